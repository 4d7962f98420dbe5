package app.location.download

interface LocationCallback {
    fun onSuccess()
    fun onFailure()
}
