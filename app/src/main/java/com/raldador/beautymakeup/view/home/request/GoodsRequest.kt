/*
 * Targets the goods endpoint, and the inject class adds the request's id as the "id" body field.
 * When BmApplication.requestForTest is false, getTestJson returns an empty string; otherwise it
 * builds code 0, message "success" and four generated goods entries.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.RequestBodyInject
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.GoodsInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class GoodsRequest(var id: String) : BaseRequest() {

    override fun getUrl(): String =
        "http://203.0.113.10:7001/goods"

    override fun getTestJson(): String {
        // Returns early, so none of the test data is built outside test mode.
        if (!BmApplication.requestForTest) return ""
        val json1 = JsonObject()
        json1.addProperty("code", 0)
        json1.addProperty("message", "success")
        val data = ArrayList<GoodsInfo>()

        // This local id hides the id property inside the method, so the generated goods are
        // numbered id1 to id4 whatever id the request was given.
        var id = 1
        while(true){
            data.add(GoodsInfo("id$id", TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomNikename()))
            id++
            if(id > 4)
                break
        }
        json1.add("data", JsonParser.parseString(Gson().toJson(data)).asJsonArray)
        return json1.toString()
    }
}

class `GoodsRequest$$RequestBodyInject` : RequestBodyInject<GoodsRequest> {
    override fun inject(
        request: GoodsRequest
    ) {
        val id = request.id
        if (id != null) {
            request.addField("id", id)
        }
    }
}
