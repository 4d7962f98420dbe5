package app.download

interface DownloadListener {
    fun onResponse(code: Int, resp: Any?)
    fun onDownloadFailed()
}
