/*
 * Copies each EditUserRequest property to addField under a key of the same name, in order:
 * birthday, gender, profile, nickname, avatar, region.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.net.RequestBodyInject

class `EditUserRequest$$RequestBodyInject` : RequestBodyInject<EditUserRequest> {

    override fun inject(request: EditUserRequest) {

        // Every property is declared non-null, so each block runs and empty strings are still
        // added.
        request.birthday?.let {
            request.addField("birthday",it)
        }
        request.gender.let {
            request.addField("gender",it)
        }
        request.profile?.let {
            request.addField("profile",it)
        }
        request.nickname?.let {
            request.addField("nickname",it)
        }
        request.avatar?.let {
            request.addField("avatar",it)
        }


        request.region?.let {
            request.addField("region",it)
        }
    }
}
