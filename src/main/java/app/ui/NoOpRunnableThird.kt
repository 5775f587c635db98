/*
 * Runnable singleton whose run() deliberately performs no action whatsoever.
 */
package app.ui

object NoOpRunnableThird : Runnable {
    override fun run() {}
}
