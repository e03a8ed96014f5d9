/*
 * Copies the request's loadKind into its body as the field "loadKind" through addField.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `UserLikeRequest$$RequestBodyInject` : RequestBodyInject<UserLikeRequest> {

    override fun inject(request: UserLikeRequest) {
        request.loadKind?.let { request.addField("loadKind", it) }
    }
}
