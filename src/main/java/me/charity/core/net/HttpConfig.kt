/*
 * Sets up the app-wide HTTP stack: configure builds an OkHttpClient, hands it to RxHttp and
 * registers a hook that adds device and user headers to each request. Identity values such as the
 * token, device IDs and channel are kept in an MMKV store with the ID "RxHttp". The hook reads
 * them on every request, so a new value applies to later requests. configure must run first,
 * because it sets baseUrl and installs the hook.
 */
package me.charity.core.net

import android.app.Application
import android.os.Build
import android.webkit.WebSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.elvivan.start.BuildConfig
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import me.charity.core.R
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.param.Param

object HttpConfig : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("RxHttp")

    @JvmStatic
    var userToken: String by mmkvString("")
    @JvmStatic
    var macAddress: String by mmkvString("")
    @JvmStatic
    var androidID: String by mmkvString("")
    @JvmStatic
    var mobileOAID: String by mmkvString("")
    @JvmStatic
    var mobileIMEI: String by mmkvString("")
    /**
     * Only packageChannel has a non-empty default; the other stored values read as empty strings
     * until they are assigned.
     */
    @JvmStatic
    var packageChannel: String by mmkvString("default")
    @JvmStatic
    var deviceNO: String by mmkvString("")

    /**
     * RxHttp uses this as the default domain, and configure assigns it at startup.
     */
    @JvmField
    @DefaultDomain
    var baseUrl: String = "" // 全局的baseUrl

    private fun buildUserAgent(application: Application): String { //设置全局的UA 处理中文问题
        // If the WebView user agent throws, the http.agent system property is used instead; the !!
        // throws if that property is also null.
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(application)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }!!
        val sb = StringBuilder()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.toInt() <= 0x1F || c.toInt() >= 0x7F) {
                sb.append(String.format("\\u%04x", c.toInt()))
            } else {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }

    @JvmStatic
    var userAgent = ""

    private fun addCommonHeaders(context: Application, param: Param): Param {
        // 设置公共参数 这里调用一次就会给每个OkHttpReq->Request->Headers生效一次
        param.method.apply {
            if (!this.isGet()) {
                isPost()
            }
        }

        // The user agent is rebuilt for every request and cached in userAgent.
        userAgent = buildUserAgent(context)
        param.addHeader("token", userToken)
        param.addHeader("User-Agent", userAgent)
        param.addHeader("channel", packageChannel)
        param.addHeader("platform", "Android")
        param.addHeader("versioncode", AppUtils.getAppVersionCode().toString())
        param.addHeader("brandmodel", "${Build.BRAND}_${Build.MODEL}")
        param.addHeader("bundleid", AppUtils.getAppPackageName())
        param.addHeader("os", "android")
        param.addHeader("imei", mobileIMEI)
        param.addHeader("oaid", mobileOAID)
        param.addHeader("mac", macAddress)
        param.addHeader("androidid", androidID)
        return param.addHeader("deviceno", deviceNO)
    }

    /**
     * 最开始调用, 配置OkHttpClient和RxHttp
     */
    fun configure(context: Application) {
        // The backend's address is a setting: the JVM property backend.url (the start command and
        // the tests point it at the backend stand-in), else the string resource backend_url.
        baseUrl = System.getProperty("backend.url") ?: context.getString(R.string.backend_url)
        OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // Cookies are saved in the external cache directory, so they survive restarts.
            cookieJar(CookieStore(File(context.externalCacheDir, "OkhttpCookie")))
            // 不使用系统代理
            proxy(Proxy.NO_PROXY)
            // Debug logging is on in any non-release build, and every assembled param passes
            // through addCommonHeaders.
            RxHttpPlugins.init(this.build())
                .setDebug(BuildConfig.BUILD_TYPE != "release", true, 2)
                .setConverter(GsonConverter.create(GsonUtils.getGson()))
                .setOnParamAssembly { addCommonHeaders(context, it) }
        }
    }
}
