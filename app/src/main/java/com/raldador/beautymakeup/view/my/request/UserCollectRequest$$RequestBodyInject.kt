/*
 * Passes a UserCollectRequest's uploaderId and loadKind to addField under keys of the same name.
 * Both are non-null Strings, so both are always added.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `UserCollectRequest$$RequestBodyInject` : RequestBodyInject<UserCollectRequest> {

    override fun inject(request: UserCollectRequest) {

        request.uploaderId?.let {
            request.addField("uploaderId",it)
        }
        request.loadKind?.let {
            request.addField("loadKind",it)
        }
    }
}
