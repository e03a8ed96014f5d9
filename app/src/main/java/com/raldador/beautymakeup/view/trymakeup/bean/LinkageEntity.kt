/*
 * Contract for an item exposing a sticker state, package URL, settable path and SenseAR material.
 */
package com.raldador.beautymakeup.view.trymakeup.bean

import com.sensetime.sensearsourcemanager.SenseArMaterial

interface LinkageEntity {

    var state: StickerState?

    val pkgUrl: String?

    fun setPath(path: String)

    fun getSenseArMaterial(): SenseArMaterial?
}
