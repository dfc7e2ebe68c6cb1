package unnamed

/**
 * What LoginActivity.applyState renders. The three counters are events: a changed [status] shows
 * [message] (as a toast when [toast]) and hides the progress dialog, a changed [closeCode] closes
 * the screen and a changed [countdown] starts the code button's countdown.
 */
data class LoginState(
    @JvmField val status: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val toast: Boolean = false,
    @JvmField val closeCode: Int = 0,
    @JvmField val countdown: Int = 0,
)
