/*
 * Copies a LearnDataRequest's id into the request fields under the key "id", and skips this
 * whenever the id is null.
 */
package com.raldador.beautymakeup.view.trymakeup.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `LearnDataRequest$$RequestBodyInject` : RequestBodyInject<LearnDataRequest> {


    override fun inject(request: LearnDataRequest) {
        request.id?.let{ request.addField("id",it) }
    }

}
