package app.media

enum class Status { SUCCESS, LOADING, ERROR }

/**
 * A load result as the list observers read it: its status, and the data on success.
 */
sealed class Resource<T>(val status: Status, val data: T?, val message: String?) {
    /**
     * Only success carries data and only error carries a message. Loading carries neither.
     */
    class ResourceSuccess<T>(data: T) : Resource<T>(Status.SUCCESS, data, null)
    class ResourceError<T>(message: String) : Resource<T>(Status.ERROR, null, message)
    class ResourceLoading<T> : Resource<T>(Status.LOADING, null, null)
}
