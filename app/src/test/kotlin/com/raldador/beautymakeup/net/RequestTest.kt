/*
 * Checks the request layer end to end against a StubServer that setUp starts before each test and
 * tearDown stops after it. Requests go out through RequestManager.sendRequest, and the private
 * send helper turns the asynchronous listener callbacks into a blocking result by polling an
 * AtomicReference. The tests cover several paths: the JSON body a request writes, and the token
 * stored on BmApplication letting later requests pass. They also check that a request without a
 * body goes out as GET, that RequestManager.requests empties while cancels race with replies, and
 * that a server refusal reaches onRequestFailure with its own code and message.
 */
package com.raldador.beautymakeup.net

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.LoginRequest
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.bean.LoginInfo
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.ArticleDetailRequest
import com.raldador.beautymakeup.view.home.request.LikeRequest
import com.raldador.beautymakeup.view.home.request.SearchKeyWordsRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicReference

/** The request layer against the stand-in server: bodies, the token header, GET without fields, refusals. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * lateinit because the server only exists between setUp and tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Sends as the screens do; true with the reply on success, false on failure. */
    private fun send(request: BaseRequest, clazz: Class<*>?, isList: Boolean = false): Pair<Boolean, BaseResponse<Any>> {
        // The listener may be called off the test thread, so the outcome is held in an
        // AtomicReference, and send waits for it to become non-null.
        val result = AtomicReference<Pair<Boolean, BaseResponse<Any>>>()
        RequestManager.sendRequest(request, clazz, isList, object : OnRequestListener {
            override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) = result.set(true to response)
            override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) = result.set(false to response)
        })
        TestSupport.waitUntil { result.get() != null }
        return result.get()
    }

    @Test
    fun injectedFieldsAndTokenReachTheServer() {
        val body = Buffer()
        // writeTo puts the body into an okio Buffer, so the JSON sent on the wire, with noteId
        // before type, can be compared as a plain string.
        LikeRequest("n1", 1).requestBody!!.writeTo(body)
        assertEquals("""{"noteId":"n1","type":1}""", body.readUtf8())

        val login = send(LoginRequest("device-t"), LoginInfo::class.java).second.data as LoginInfo
        // Storing the login token on the application instance is what lets the following like
        // pass; without it the server refuses, as refusedReplyReachesOnRequestFailure shows.
        BmApplication.getInstance().token = login.token
        assertTrue(send(LikeRequest("n1", 1), null).first)
        // Reading the note back as ArticleInfo confirms the like was recorded for this user, not
        // merely acknowledged.
        assertTrue((send(ArticleDetailRequest("n1"), ArticleInfo::class.java).second.data as ArticleInfo).is_like)
        // the same device logs in as the same user
        assertEquals(login.userId, (send(LoginRequest("device-t"), LoginInfo::class.java).second.data as LoginInfo).userId)
    }

    @Test
    fun requestWithoutInjectorGoesOutAsGet() {
        val request = SearchKeyWordsRequest()
        assertNull(request.requestBody)
        val (ok, response) = send(request, String::class.java, true)
        assertTrue(ok)
        // call is read after sending, so the method checked is the one on the OkHttp request that
        // actually went out.
        assertEquals("GET", request.call!!.request().method)
        assertTrue((response.data as List<*>).isNotEmpty())
    }

    @Test
    fun repliesArrivingWhileAScreenCancelsLeaveNoEntries() {
        val replies = java.util.concurrent.atomic.AtomicInteger()
        val counting = object : OnRequestListener {
            override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) { replies.incrementAndGet() }
            override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) { replies.incrementAndGet() }
        }
        val closed = object : OnRequestListener {
            override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {}
            override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {}
        }
        repeat(100) { RequestManager.sendRequest(SearchKeyWordsRequest(), String::class.java, true, counting) }
        // another screen closes (onDestroy cancels its requests) while the replies come in on OkHttp's threads
        while (replies.get() < 100) RequestManager.cancel(closed)
        // However the cancels interleaved with the replies, every finished request must leave the
        // shared list, or this wait never ends.
        TestSupport.waitUntil { RequestManager.requests.isEmpty() }
    }

    @Test
    fun refusedReplyReachesOnRequestFailure() {
        // not logged in: the server refuses the like with its own code and message
        val (ok, response) = send(LikeRequest("n1", 1), null)
        // The server's own code and message pass through to the failure callback unchanged.
        assertFalse(ok)
        assertEquals(401, response.code)
        assertEquals("请先登录", response.message)
    }
}
