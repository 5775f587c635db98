package app.ui

/**
 * Empty RunCallback implementation; a single instance serves every caller since nothing is stored.
 */
object NoOpRunnableFourth : RunCallback {
    override fun run() {}
}
