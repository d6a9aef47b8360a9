package com.torvivan.opt.net

import android.os.Looper
import com.torvivan.opt.backend.BackendServer
import com.torvivan.opt.net.okhttp.HttpClient
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in on a free local port and points the app's base-URL setting at it. */
object TestBackend {
    fun start(): BackendServer = BackendServer().start().also { System.setProperty(HttpClient.BASE_URL_KEY, it.url) }

    /** Runs the main looper until [condition] holds (network calls finish on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
