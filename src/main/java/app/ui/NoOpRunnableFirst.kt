package app.ui

/**
 * run() does nothing; usable wherever a Runnable is required but no action.
 */
object NoOpRunnableFirst : Runnable {
    override fun run() {}
}
