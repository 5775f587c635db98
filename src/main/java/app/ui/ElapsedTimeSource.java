/*
 * Supplies an elapsed-time reading, so callers can substitute the clock behind it.
 */
package app.ui;

public interface ElapsedTimeSource
{
    long elapsedRealtime();
}
