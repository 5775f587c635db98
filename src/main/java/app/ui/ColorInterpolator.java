/*
 * Maps a fraction of a transition to a packed int color.
 */
package app.ui;

public interface ColorInterpolator {
    int interpolate(float fraction);
}
