/*
 * Adds the delete request's id to the request body as the field named id.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `DeleteArticleRequest$$RequestBodyInject` : RequestBodyInject<DeleteArticleRequest> {

    override fun inject(request: DeleteArticleRequest) {

        request.id?.let { request.addField("id", it) }
    }
}
