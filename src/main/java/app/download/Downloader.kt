package app.download

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class Downloader {

    private val client = OkHttpClient()

    class Builder private constructor(private val host: String) {

        fun get(url: String?): Request = getWithHeaders(url, emptyMap())

        fun getWithHeaders(url: String?, headers: Map<String, String?>): Request {
            val builder = Request.Builder().url(if (url.isNullOrBlank()) host else url).get()
            headers.forEach { (name, value) -> if (value != null) builder.header(name, value) }
            return builder.build()
        }

        companion object {
            @JvmStatic
            fun forHost(host: String): Builder = Builder(host)
        }
    }

    companion object {
        @JvmStatic
        var listener: DownloadListener? = null

        @JvmStatic
        var headers: Map<String, String>? = null

        private var instance: Downloader? = null

        @JvmStatic
        fun getInstance(): Downloader? = instance

        @JvmStatic
        fun setInstance(downloader: Downloader?) {
            instance = downloader
        }

        /** Runs the request on OkHttp's dispatcher and reports the outcome to [listener]. */
        @JvmStatic
        fun enqueue(request: Request, tag: String) {
            val target = listener
            val downloader = instance ?: Downloader().also { instance = it }
            downloader.client.newCall(request.newBuilder().tag(tag).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    target?.onDownloadFailed()
                }

                override fun onResponse(call: Call, response: Response) {
                    headers = response.headers.toMap()
                    when {
                        response.code == 304 -> {
                            response.close()
                            target?.onResponse(304, null)
                        }
                        response.isSuccessful -> if (target != null) target.onResponse(response.code, response.body) else response.close()
                        else -> {
                            response.close()
                            target?.onDownloadFailed()
                        }
                    }
                }
            })
        }
    }
}
