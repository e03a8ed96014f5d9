package com.raldador.beautymakeup

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** What the tests share: the local stand-in server, and waiting for work that ends off the main thread. */
object TestSupport {
    /** Starts a fresh stand-in server on a free port and points the app's HTTP at it. */
    fun startServer(): StubServer {
        val server = StubServer.start(0)
        System.setProperty("beautymakeup.server", server.origin())
        return server
    }

    /** Runs the main looper, and its clock, until [done] holds; fails after [timeoutMs] of real time. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
