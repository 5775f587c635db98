package app.ui

/**
 * Empty Runnable implementation; a single instance serves every caller since nothing is stored.
 */
object NoOpRunnableFourth : Runnable {
    override fun run() {}
}
