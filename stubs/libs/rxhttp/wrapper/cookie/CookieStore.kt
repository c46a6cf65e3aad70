// Stand-in for RxHttp's CookieStore (not served): cookies kept in memory and, when persistent, in one
// file per host under the given directory.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStore(private val directory: File) : CookieJar {
    private val cookies = HashMap<String, MutableMap<String, Cookie>>()

    private fun of(url: HttpUrl) = cookies.getOrPut(url.host) {
        val file = File(directory, url.host)
        val saved = if (file.exists()) file.readLines().mapNotNull { Cookie.parse(url, it) } else emptyList()
        saved.associateByTo(LinkedHashMap()) { it.name }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = of(url)
        cookies.forEach { kept[it.name] = it }
        directory.mkdirs()
        File(directory, url.host).writeText(kept.values.filter { it.persistent }.joinToString("\n"))
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        of(url).values.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
}
