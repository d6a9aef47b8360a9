/*
 * Adds a shared set of device and app fields to each outgoing OkHttp request. A fresh map of
 * values is built on every call. For GET requests the values are added as query parameters. For a
 * POST with a form body, the form is rebuilt with the shared fields followed by the original ones.
 */
package com.torvivan.opt.net.okhttp.interceptor

import android.os.Build
import android.text.TextUtils

import androidx.collection.ArrayMap

import com.torvivan.opt.net.util.CommonUtils
import com.torvivan.opt.third.AttributionUtil
import com.blankj.utilcode.util.AppUtils

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 为请求添加公共参数
 *
 */
class ParameterInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val parameter = ArrayMap<String, String?>()
        //安卓id
        val androidid: String = CommonUtils.androidid ?: ""
        // An empty or missing ID is left out, so no key with a blank value is sent.
        if (!TextUtils.isEmpty(androidid)) {
            parameter["androdid"] = androidid
        }
        //gaid
        val gaid: String = CommonUtils.gaid ?: ""
        if (!TextUtils.isEmpty(gaid)) {
            parameter["gaid"] = gaid
        }
        //system time current time  millis
        parameter["time"] = System.currentTimeMillis().toString()

        //本机 App 的版本
        parameter["version"] = AppUtils.getAppVersionName()

        //手机生产厂商
        parameter["firm"] = Build.MANUFACTURER

        //手机的型号 相当于自己的名称
        parameter["model"] = Build.MODEL

        //填充渠道
        parameter["channel"] = AttributionUtil.getAttribution().toString()

        parameter["packageName"] = AppUtils.getAppPackageName()

        if (parameter.isEmpty()) {
            return chain.proceed(originalRequest)
        }
        when {
            "GET" == originalRequest.method -> {
                // The builder starts from the existing URL, so its current query parameters stay.
                val httpUrl = originalRequest.url.newBuilder()
                    .scheme(originalRequest.url.scheme)
                    .host(originalRequest.url.host)
                for (entry in parameter.entries) {
                    // addQueryParameter appends, so a key already in the URL ends up with two
                    // values rather than being replaced.
                    httpUrl.addQueryParameter(entry.key, entry.value.toString())
                }
                // The GET body is carried over unchanged; only the URL differs.
                originalRequest = originalRequest
                    .newBuilder()
                    .method(originalRequest.method, originalRequest.body)
                    .url(httpUrl.build())
                    .build()
            }
            "POST" == originalRequest.method && originalRequest.body is FormBody -> {
                val newFormBuilder: FormBody.Builder = FormBody.Builder()
                for (entry in parameter.entries) {
                    // addEncoded treats each value as already encoded, so it is written without
                    // further escaping.
                    newFormBuilder.addEncoded(entry.key, entry.value.toString())
                }

                val body = originalRequest.body as FormBody?
                if (body != null && body.size != 0) {
                    // The original fields keep their encoded names and values. A field that shares
                    // a name with a shared field appears twice.
                    for (i in 0 until body.size) {
                        newFormBuilder.addEncoded(
                            body.encodedName(i),
                            body.encodedValue(i)
                        )
                    }
                }
                // post() swaps in the merged form and keeps the method as POST.
                originalRequest =
                    originalRequest.newBuilder().post(newFormBuilder.build()).build()
            }
        }
        // Other methods, and POST requests whose body is not a form, reach here unchanged.
        return chain.proceed(originalRequest)
    }
}
