package app.ui

/**
 * run() does nothing; usable wherever a RunCallback is required but no action.
 */
object NoOpRunnableFirst : RunCallback {
    override fun run() {}
}
