/*
 * Holds the user id given at construction for a request to the same path FansMyRequest uses. Only
 * the type value in the body differs: 1 here, 0 there. While BmApplication.requestForTest is set,
 * getTestJson returns 15 fake users. Otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class FocusMyRequest(uid: String) : BaseRequest() {
        var uploaderId: String = uid
        var type: Int = 1

        override fun getTestJson(): String {
            return if (BmApplication.requestForTest) {
                getTestJson2()
            } else ""
        }

        fun getTestJson2(): String {

            val root = JsonObject()
            root.addProperty("code",0)
            root.addProperty("message","success")
            val list = ArrayList<UserInfo>()
            for (k in 1..15){

                // Unlike in FansMyRequest, the boolean argument of every fake user is fixed to
                // true rather than drawn from randomLike.
                list.add(UserInfo("uid$k",
                    TestDataGenerator.randomImageUrl,
                    TestDataGenerator.randomName,
                    "1992-05-06",
                   0,
                    TestDataGenerator.randomImageUrl,
                    TestDataGenerator.randomTitle,
                    TestDataGenerator.randomTitle,
                    TestDataGenerator.randomTitle,
                    TestDataGenerator.randomTime,
                    true,
                    TestDataGenerator.randomNum,
                    TestDataGenerator.randomNum,
                    TestDataGenerator.randomNum,
                    TestDataGenerator.randomNum,
                    TestDataGenerator.randomNum
                ))
            }


            // Gson turns the list into JSON text, which is parsed back so it can be attached as
            // the data array.
            val dataO = JsonParser.parseString(Gson().toJson(list))
            root.add("data",dataO.asJsonArray)
            return root.toString()
        }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/request_follower"
    }

}
