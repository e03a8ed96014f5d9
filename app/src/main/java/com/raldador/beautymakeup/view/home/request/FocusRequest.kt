/*
 * Targets the follow-uploader endpoint with an uploader id and an Int type, both copied into the
 * body by the inject class below. In test mode getTestJson returns code 0, message "success" and
 * an empty data object; otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.RequestBodyInject
import com.google.gson.JsonObject

class FocusRequest(id: String, var type : Int) : BaseRequest() {

    /**
     * The constructor id is stored under this name, so it reaches the body as "uploaderId", not
     * "id".
     */
    var uploaderId: String = id

    override fun getUrl(): String =
        "http://203.0.113.10:7001/follow_uploader"

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else {
            ""
        }
    }

    fun getTestJson2() : String{
        val json1 = JsonObject()
        json1.addProperty("code", 0)
        json1.addProperty("message", "success")
        val data = JsonObject()

        json1.add("data", data)
        return json1.toString()
    }
}

class `FocusRequest$$RequestBodyInject` : RequestBodyInject<FocusRequest> {
    override fun inject(
        request: FocusRequest
    ) {
        val uploaderId = request.uploaderId
        if (uploaderId != null) {
            request.addField("uploaderId", uploaderId)
        }
        // type is a non-null Int, so it is added every time, after uploaderId.
        request.addField("type", request.type)
    }
}
