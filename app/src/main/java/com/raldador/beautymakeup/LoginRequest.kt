/*
 * Sends an anonymous login by device id: BaseRequest.getRequestBody finds the inject class by this
 * class's name plus "$$RequestBodyInject" and has it put deviceId into the JSON body, while
 * getTestJson gives a canned success reply whenever requestForTest is set.
 */
package com.raldador.beautymakeup

import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.RequestBodyInject
import com.google.gson.JsonObject

// Adds the request's fields to its body.
class `LoginRequest$$RequestBodyInject` : RequestBodyInject<LoginRequest> {
    override fun inject(request: LoginRequest) {
        request.addField("deviceId", request.deviceId)
    }
}

/**
 * Anonymous login by device id; the reply is a LoginInfo.
 */
class LoginRequest(var deviceId: String) : BaseRequest() {

    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            val root = JsonObject()
            root.addProperty("code", 0)
            root.addProperty("message", "success")
            val data = JsonObject()
            data.addProperty("userId", "uid100")
            data.addProperty("token", "token100")
            root.add("data", data)
            return root.toString()
        }
        // Outside test mode there is no canned reply, so the request goes to the network.
        return ""
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/login"
    }
}
