/*
 * Passes a FocusMyRequest's uploaderId and type to addField under keys of the same name. Both are
 * non-null, so both are always added.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `FocusMyRequest$$RequestBodyInject` : RequestBodyInject<FocusMyRequest> {

    override fun inject(request: FocusMyRequest) {

        request.uploaderId?.let {
            request.addField("uploaderId",it)
        }
        request.type.let {
            request.addField("type",it)
        }
    }
}
