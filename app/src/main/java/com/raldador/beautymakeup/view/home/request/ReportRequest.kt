/*
 * Builds a report request that carries an id and a numeric type to a fixed report endpoint. The
 * inject class copies both fields into the body, and in test mode the request can also return a
 * canned success reply.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

// Adds the request's fields to its body.
class `ReportRequest$$RequestBodyInject` : com.raldador.beautymakeup.net.RequestBodyInject<ReportRequest> {
    override fun inject(request: ReportRequest) {
        request.id?.let {
            request.addField("id", it)
        }
        // The type is added on every call, even when it is zero.
        request.addField("type", request.type)
    }

}

class ReportRequest(var id: String, var type: Int) : BaseRequest() {

    /**
     * Built only when BmApplication.requestForTest is set. Its data is an empty object.
     */
    override fun getTestJson(): String {
        if (!BmApplication.requestForTest) return ""
        val root = JsonObject()
        // The canned reply pairs code 0 with the message "success".
        root.addProperty("code", 0)
        root.addProperty("message", "success")
        val dataArray = JsonObject()

        root.add("data", dataArray)
        return root.toString()
    }

    override fun getUrl(): String {
        // The URL has no parameters, so id and type travel only in the body.
        return "http://203.0.113.10:7001/report"
    }
}
