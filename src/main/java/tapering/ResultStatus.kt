package tapering

/**
 * State of a tapering medication request as its observers see it.
 */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
