package app.ui

/**
 * Singleton whose run() has no effect, for callers that must supply a RunCallback.
 */
object NoOpRunnableSecond : RunCallback {
    override fun run() {}
}
