/*
 * Blends two packed ARGB colors channel by channel. The constructor splits each color into alpha,
 * red, green and blue scaled to 0..1, and interpolate mixes them linearly by a fraction and packs
 * the result back into an int color.
 */
package app.ui;

import android.graphics.Color;

public class ArgbInterpolator implements ColorInterpolator {

    private float[] startComponents = new float[4];
    private float[] endComponents = new float[4];
    /**
     * Scratch buffer that every interpolate call overwrites, so a call allocates nothing, but
     * concurrent calls on one instance write into the same array.
     */
    private float[] blendedComponents = new float[4];

    public ArgbInterpolator(int start, int end) {
        startComponents[0] = Color.alpha(start) / 255F;
        startComponents[1] = Color.red(start) / 255F;
        startComponents[2] = Color.green(start) / 255F;
        startComponents[3] = Color.blue(start) / 255F;

        endComponents[0] = Color.alpha(end) / 255F;
        endComponents[1] = Color.red(end) / 255F;
        endComponents[2] = Color.green(end) / 255F;
        endComponents[3] = Color.blue(end) / 255F;
    }

    @Override
    public int interpolate(float fraction) {
        // A fraction of 0 gives the start color and 1 the end color. For example, alpha going from
        // 0 to 255 at 0.5 blends to 0.5, and 255 * 0.5 = 127.5 is truncated to 127 by the int cast
        // below.
        float invertedFraction = 1F - fraction;
        blendedComponents[0] = startComponents[0] * invertedFraction + endComponents[0] * fraction;
        blendedComponents[1] = startComponents[1] * invertedFraction + endComponents[1] * fraction;
        blendedComponents[2] = startComponents[2] * invertedFraction + endComponents[2] * fraction;
        blendedComponents[3] = startComponents[3] * invertedFraction + endComponents[3] * fraction;
        return Color.argb(
                (int) (255F * blendedComponents[0]),
                (int) (255F * blendedComponents[1]),
                (int) (255F * blendedComponents[2]),
                (int) (255F * blendedComponents[3])
        );
    }
}
