/*
 * Passes a UserInfoRequest's uploaderId to addField under that key. It is non-null, so it is
 * always added.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `UserInfoRequest$$RequestBodyInject` : RequestBodyInject<UserInfoRequest> {

    override fun inject(request: UserInfoRequest) {

        request.uploaderId?.let {
            request.addField("uploaderId",it)
        }
    }
}
