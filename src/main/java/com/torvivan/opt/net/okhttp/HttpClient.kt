package com.torvivan.opt.net.okhttp

import com.google.gson.Gson
import com.torvivan.opt.net.okhttp.interceptor.ParameterInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The app's one HTTP client: every request goes through ParameterInterceptor.
 * The backend's base URL is a setting: the system property [BASE_URL_KEY], else
 * [DEFAULT_BASE_URL] (this machine).
 */
object HttpClient {
    const val BASE_URL_KEY = "backend_url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"

    val gson = Gson()

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ParameterInterceptor())
        .build()

    val baseUrl: String
        get() = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL)

    /** GETs [path] under the base URL and returns the response body. */
    suspend fun get(path: String): String =
        call(Request.Builder().url(baseUrl + path).build())

    /** POSTs [fields] as a form to [path] under the base URL and returns the response body. */
    suspend fun post(path: String, fields: Map<String, String>): String {
        val body = FormBody.Builder()
        fields.forEach { (key, value) -> body.add(key, value) }
        return call(Request.Builder().url(baseUrl + path).post(body.build()).build())
    }

    private suspend fun call(request: Request): String = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
            response.body?.string() ?: ""
        }
    }
}
