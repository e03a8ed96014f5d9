/*
 * Sends the app's HTTP calls through one shared OkHttp client and turns each JSON reply into a
 * BaseResponse handed to the request's listener. sendRequest records the request in requests, then
 * either builds and enqueues the call or parses testJson at once. Code 0 goes to onRequestSuccess;
 * other codes, network errors and parse errors go to onRequestFailure, and the request is then
 * dropped from the list. Both cancel overloads cancel matching calls and clear their listeners.
 * When a target class is given, fromJson builds the generic BaseResponse type by hand and parses
 * with adapters that turn empty or null values into 0 or empty strings.
 */
package com.raldador.beautymakeup.net

import android.text.TextUtils
import android.util.Log
import com.raldador.beautymakeup.BmApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object RequestManager {
    const val TAG = "RequestManager"
    /**
     * Built once in init and never replaced; getOkHttpClient returns this same instance, so other
     * callers share its connection pool and interceptor.
     */
    private var okHttpClient: OkHttpClient
    // Callbacks remove entries on OkHttp's threads while callers add and cancel on theirs.
    val requests: MutableList<BaseRequest> = Collections.synchronizedList(ArrayList<BaseRequest>())
    init {
        // Connect and read each give up after 60 seconds; the 30-second ping only applies to
        // connections that send pings, such as HTTP/2 and web sockets.
        okHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // Every request carries the login token; the system property beautymakeup.server,
                // when set (e.g. http://127.0.0.1:7001), sends it to that origin instead.
                val request = chain.request().newBuilder()
                // The token is read again for each request, so a token saved by setLoginToken
                // after one reply is sent with the next call without rebuilding the client.
                val token = BmApplication.getInstance()?.token
                if (!TextUtils.isEmpty(token)) request.header("token", token!!)
                // Only scheme, host and port are swapped; the path and query of the original URL
                // are kept. A value that doesn't parse as an HTTP URL leaves the URL as built.
                val server = System.getProperty("beautymakeup.server", "")!!.toHttpUrlOrNull()
                if (server != null) request.url(chain.request().url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build())
                chain.proceed(request.build())
            }
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    fun sendRequest(
        baseRequest: BaseRequest,
        clazz: Class<*>?,
        isList: Boolean,
        listener: OnRequestListener?
    ) {
        // The request is listed before anything else runs, and each branch below removes it again
        // once its listener has been called.
        requests.add(baseRequest)
        baseRequest.listener = listener
        val url = baseRequest.getUrl()
        val building = Request.Builder()
        // If getRequestBody returns null, post is skipped and the builder keeps OkHttp's default
        // GET method.
        if(baseRequest.isGetType) building.get()
        else baseRequest.getRequestBody()?.let { building.post(it) }
        building.url(url)
        val request = building.build()
        val call = okHttpClient.newCall(request)
        Log.d(TAG,"sendRequest: " +"sendRequest: $baseRequest")
        // The call is stored before dispatch so cancel can reach it through the request.
        baseRequest.call = call
        // A non-empty testJson replaces the network. The reply is parsed and the listener is
        // called synchronously on the caller's thread, the call is never enqueued, and no new
        // token is saved.
        if(!TextUtils.isEmpty(baseRequest.testJson)){
            // The plain Gson here has none of the adapters used by fromJson, so null strings and
            // empty numbers are not defaulted on this path.
            if(clazz == null){
                try {
                    val baseResponse: BaseResponse<Any> =
                        Gson().fromJson(baseRequest.testJson, BaseResponse::class.java) as BaseResponse<Any>
                    if (baseResponse.code == 0) {
                        baseRequest.listener?.onRequestSuccess(baseRequest, baseResponse)
                    } else {
                        baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                    }
                }catch (e :Exception){
                    e.printStackTrace()
                    // Any exception becomes a failure with code -2, including one thrown by
                    // onRequestSuccess, so a listener can see a failure after its own success
                    // call.
                    val baseResponse = BaseResponse<Any>(-2,"接口异常")
                    baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                }
            }else{
                try {
                    val baseResponse: BaseResponse<Any> =
                        fromJson(baseRequest.testJson,clazz,isList)
                    if (baseResponse.code == 0) {
                        baseRequest.listener?.onRequestSuccess(baseRequest, baseResponse)
                    } else {
                        baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                    }
                }catch (e :Exception){
                    e.printStackTrace()
                    val baseResponse = BaseResponse<Any>(-2,"接口异常")
                    baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                }
            }

            requests.remove(baseRequest)
            return
        }
        // OkHttp calls these methods on its own threads, so listeners are invoked off the caller's
        // thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Log.d(
                    TAG,
                    "onFailure: " + "onFailure: $baseRequest   \n" +
                            "response.failure  " + e.message
                )
                // Transport failures, including a call cancelled through cancel, report code -9999
                // with the exception message. A listener already cleared by cancel is not called.
                val baseResponse = BaseResponse<Any>(-9999, e.message.toString())
                baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                requests.remove(baseRequest)
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it; it is read once here
                // and used by both parse branches.
                var body = response.body!!.string()
                // the body may carry a new login token, so only its size is logged
                Log.d(
                    TAG,
                    "onResponse: " + "onResponse: $baseRequest   \n" +
                            "response.body length  ${body.length}"
                )
                if(clazz == null){
                    try {
                        val baseResponse: BaseResponse<Any> =
                            Gson().fromJson(body, BaseResponse::class.java) as BaseResponse<Any>
                        // Only the code field decides success; the HTTP status is not checked, so
                        // any parsable body with code 0 succeeds.
                        if (baseResponse.code == 0) {
                            baseRequest.listener?.onRequestSuccess(baseRequest, baseResponse)
                            // The new token is stored after the listener returns, so a request
                            // started from inside onRequestSuccess still sends the old token.
                            if (!TextUtils.isEmpty(baseResponse.newToken)) {
                                BmApplication.getInstance().setLoginToken(baseResponse.newToken)
                            }
                        } else {
                            baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                        }
                    }catch (e :Exception){
                        e.printStackTrace()
                        val baseResponse = BaseResponse<Any>(-2,"接口异常")
                        baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                    }

                }else{
                    try {
                        val baseResponse: BaseResponse<Any> =
                            fromJson(body,clazz,isList)
                        if (baseResponse.code == 0) {
                            baseRequest.listener?.onRequestSuccess(baseRequest, baseResponse)
                            if (!TextUtils.isEmpty(baseResponse.newToken)) {
                                BmApplication.getInstance().setLoginToken(baseResponse.newToken)
                            }
                        } else {
                            baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                        }
                    }catch (e :Exception){
                        e.printStackTrace()
                        val baseResponse = BaseResponse<Any>(-2,"接口异常")
                        baseRequest.listener?.onRequestFailure(baseRequest, baseResponse)
                    }
                }
                // Removal comes after the listener call, so cancel(listener) called from inside
                // the callback still finds this request.
                requests.remove(baseRequest)
            }
        })
    }

    /**
     * Matches by equals, so several listed requests can be cancelled at once if equals says they
     * match. Listeners are cleared while the list lock is held; the entries are removed
     * afterwards, with each remove taking the lock again.
     */
    fun cancel(request: BaseRequest) {
        val cancelRequests: ArrayList<BaseRequest> = arrayListOf()
        synchronized(requests) {
            for ( mRequest in requests) {
                if (mRequest == request) {
                    mRequest.call?.cancel()
                    mRequest.listener = null
                    cancelRequests.add(mRequest)
                }
            }
        }
        for ( mRequest in cancelRequests) {
            requests.remove(mRequest)
        }
    }

    /**
     * Cancels every listed request whose listener equals the given one. Clearing the listener does
     * not stop a callback that has already read it on another thread.
     */
    fun cancel(listener: OnRequestListener) {
        val cancelRequests: ArrayList<BaseRequest> = arrayListOf()
        synchronized(requests) {
            for ( mRequest in requests) {
                if (mRequest.listener == listener) {
                    mRequest.call?.cancel()
                    mRequest.listener = null
                    cancelRequests.add(mRequest)
                }
            }
        }
        for ( mRequest in cancelRequests) {
            requests.remove(mRequest)
        }
    }


    /**
     * Builds BaseResponse<List<clazz>> when isList is true, otherwise a type whose raw class is
     * clazz. For example, clazz = User with isList = true reads the reply as
     * BaseResponse<List<User>>.
     */
    fun fromJson(json: String, clazz: Type, isList: Boolean): BaseResponse<Any> {
        val type: ParameterizedType = object : ParameterizedType {
            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return BaseResponse::class.java
            }

            // Gson reads getRawType and getActualTypeArguments from these hand-built types to
            // choose adapters for BaseResponse and its single type argument.
            override fun getActualTypeArguments(): Array<Type> {
                val type = arrayOfNulls<Type>(1)
                for (i in type.indices) {
                    type[i] = object : ParameterizedType {
                        override fun getOwnerType(): Type? {
                            return null
                        }

                        override fun getRawType(): Type {
                            return if (isList) {
                                List::class.java
                            } else {
                                clazz
                            }
                        }

                        override fun getActualTypeArguments(): Array<Type> {
                            val typeArguments = arrayOfNulls<Type>(1)
                            for (i in typeArguments.indices) {
                                typeArguments[i] = clazz
                            }
                            @Suppress("UNCHECKED_CAST")
                            return typeArguments as Array<Type>
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return type as Array<Type>
            }
        }
        // A new Gson is built on each call, so the Int adapter and the string factory only affect
        // replies parsed here.
        val gson = GsonBuilder()
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
                .create()
        return gson.fromJson(json, type)

    }

    /**
     * Registered for the primitive int type: a value whose string form is empty or "null" becomes
     * 0, so such values in int fields don't fail parsing.
     */
    class IntegerDefault0Adapter : JsonSerializer<Int>, JsonDeserializer<Int> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Int {
            try {
                // Any exception from asString is ignored, so values without a string form still go
                // on to asInt.
                if (json.asString == "" || json.asString == "null") {
                    return 0
                }
            } catch (e: java.lang.Exception) {
            }
            try {
                // For example, 42 and "42" both give 42, while "abc" throws NumberFormatException,
                // which is rethrown as JsonSyntaxException.
                return json.asInt
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(
            src: Int?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * Maps an empty string or the text "null" to "" and otherwise returns asString; it is not
     * among the adapters fromJson registers.
     */
    class StringDefaultAdapter : JsonSerializer<String?>, JsonDeserializer<String?> {
        override fun serialize(
            src: String?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonPrimitive(src)
        }

        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext?
        ): String {
            try {
                Log.d("wyblog", "deserialize: " + json.asString)
                if (json.asString == "" || json.asString == "null") {
                    return ""
                }
            } catch (e: java.lang.Exception) {
            }
            try {
                return json.asString
            } catch (e: java.lang.NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }
    }

    /**
     * Gson asks each factory once per type. Returning null for non-String types leaves those types
     * to the other adapters, so every String field, list element or map value parsed by fromJson
     * goes through StringNullAdapter.
     */
    class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val clazz: Class<T> = type.rawType as Class<T>
            return if (clazz == String::class.java) {
                StringNullAdapter() as TypeAdapter<T>
            } else null // this adapter only targets strings
        }
    }

    class StringNullAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            // A JSON null must be consumed with nextNull before returning, or the reader stays on
            // that token. For example, {"name":null} gives name "".
            if (reader.peek() === JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            // nextString also accepts numbers and returns their text, so 12 becomes "12"; booleans
            // and objects throw instead.
            return reader.nextString()
        }

        override fun write(writer: JsonWriter, value: String?) {
            // Writing null as "" matches read, so strings written by this adapter never appear as
            // JSON null.
            if (value == null) {
                writer.value("")
                return
            }
            writer.value(value)
        }
    }
}
