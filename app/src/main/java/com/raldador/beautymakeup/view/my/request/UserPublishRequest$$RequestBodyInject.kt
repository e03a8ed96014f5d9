/*
 * Copies uploaderId, loadKind and type from the request into body fields of the same names, and
 * type is added unconditionally.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `UserPublishRequest$$RequestBodyInject` : RequestBodyInject<UserPublishRequest> {

    override fun inject(request: UserPublishRequest) {
        request.uploaderId?.let { request.addField("uploaderId", it) }
        request.loadKind?.let { request.addField("loadKind", it) }
        request.addField("type", request.type)
    }
}
