package ui.base

/**
 * Result of a back-end call, posted by the repositories and observed by the screens.
 */
sealed class UiState {
    class UiStateLoaded(val body: String) : UiState()

    /** A 401 answer: the text of the error body. */
    class UiStateLoading(val action: String) : UiState()

    class UiStateError(val code: Int = 0, val message: String) : UiState()

    class UiStateEmpty(val body: String) : UiState()

    class UiStateUnauthorized(val message: String) : UiState()

    object NoResponse : UiState()

    class Message(val message: String) : UiState()

    class ErrorState(val message: String?) : UiState()

    class Loaded(val el: String) : UiState()

    class Loading(val el: String) : UiState()

    class Error(val code: Int, val el: String) : UiState() {
        constructor(message: String) : this(0, message)
    }

    class EmptyBody(val body: String) : UiState()

    class Unauthorized(val message: String) : UiState()

    class HttpError(val code: Int, val message: String) : UiState()
}
