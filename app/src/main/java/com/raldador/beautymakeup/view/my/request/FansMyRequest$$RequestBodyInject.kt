/*
 * Passes a FansMyRequest's uploaderId and type to addField under keys of the same name. Both are
 * non-null, so both are always added.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `FansMyRequest$$RequestBodyInject` : RequestBodyInject<FansMyRequest> {

    override fun inject(request: FansMyRequest) {

        request.uploaderId?.let {
            request.addField("uploaderId",it)
        }
        request.type.let {
            request.addField("type",it)
        }
    }
}
