package app.ui

/**
 * Singleton whose run() has no effect, for callers that must supply a Runnable.
 */
object NoOpRunnableSecond : Runnable {
    override fun run() {}
}
