package zaldeza.dose

import tapering.ResultStatus

/**
 * One state of a dose action request: loading, success with its data, or failure with a message.
 */
data class ActionResult<out T>(val status: ResultStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): ActionResult<T> = ActionResult(ResultStatus.SUCCESS, data, null)

        fun <T> failure(message: String, data: T?): ActionResult<T> = ActionResult(ResultStatus.ERROR, data, message)

        fun <T> loading(data: T?): ActionResult<T> = ActionResult(ResultStatus.LOADING, data, null)
    }
}
