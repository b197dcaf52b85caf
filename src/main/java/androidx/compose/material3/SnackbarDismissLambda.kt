package androidx.compose.material3

// kind 0 reports the action as performed and returns Unit;
// other kinds report a dismissal and return true.
class SnackbarDismissLambda(
    @JvmField val data: SnackbarHostState.SnackbarDataImpl,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Resumes the continuation only while it is active, so a second click or a late dismissal
     * never resumes it twice.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            val continuation = data.continuation
            if (continuation.isActive) {
                val result = SnackbarResult.ActionPerformed
                continuation.resumeWith(Result.success(result))
            }
            return Unit
        } else {
            val continuation = data.continuation
            if (continuation.isActive) {
                val result = SnackbarResult.Dismissed
                continuation.resumeWith(Result.success(result))
            }
            // The true result lets callers that expect a Boolean, such as dismiss confirmations,
            // accept the dismissal.
            return true
        }
    }
}
