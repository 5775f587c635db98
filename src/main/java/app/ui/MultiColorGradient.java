/*
 * Gradient paint that sets one solid color on the paint and changes it with progress, blending the
 * two colors whose positions surround the progress value. setRange narrows the active colors to
 * those whose cells overlap the range and spreads them evenly across it in colors2 and positions2,
 * which setProgress reads. No shader is used.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiColorGradient extends ColorGradient {

    /**
     * These fields refer to the colors and positions arrays as they are at construction.
     * updateColors replaces both with newly built arrays.
     */
    protected int[] colors2 = colors;
    private float[] positions2 = positions;

    public MultiColorGradient(Context context, GradientGeometry config) {
        super(context, config);
    }

    @Override
    public void updateShader() {}

    // Blends between the two colors surrounding the progress
    @Override
    public void setProgress(float progress) {
        // positions2 is null when no colors passed the last range filter, because computePositions
        // returns null for zero colors. In that case progress leaves the paint unchanged.
        if (positions2 == null) {
            return;
        }

        // binarySearch needs positions2 sorted ascending. computePositions produces that order
        // when start <= end, which setRange ensures.
        int index = Arrays.binarySearch(positions2, progress);
        if (index >= 0) {
            paint.setColor(colors2[index]);
        } else {
            // This turns the negative result into the insertion point. With positions2 = [0.2,
            // 0.5, 0.8], progress 0.35 gives -2, so index is 1 and i0 is 0, and the blend fraction
            // is (0.35 - 0.2) / 0.3 = 0.5. Progress 0.1 gives index 0, equal to i0, so the first
            // color is used. Progress 0.9 gives index 3, past the end, so colors2[2] is used.
            index = (index + 1) * -1;
            int i0 = Math.max(0, index - 1);
            if (index >= positions2.length || i0 == index) {
                paint.setColor(colors2[i0]);
            } else {
                final float positionsRange = positions2[index] - positions2[i0];
                progress -= positions2[i0];
                progress = progress / positionsRange;

                final int currentColor = ColorUtils.blendARGB(colors2[i0], colors2[index], progress);
                paint.setColor(currentColor);
            }
        }
    }

    @Override
    protected void initPositions(int colorsLength) {
        if (colorsLength < 2) {
            throw new IllegalArgumentException("needs >= 2 number of colors, otherwise call setColor(int color)");
        }

        // Positions mark each cell's start, so 4 colors give 0, 0.25, 0.5 and 0.75. Fewer than 2
        // colors are rejected.
        positions = new float[colorsLength];
        float cellSize = (1f / colorsLength);
        for (int i = 0; i < colorsLength; i++) {
            positions[i] = cellSize * i;
        }
    }

    @Override
    public void setRange(@FloatRange(from = 0f, to = 1f) float start,
                         @FloatRange(from = 0f, to = 1f) float end) {
        // Orders the bounds so updateColors always receives start <= end.
        if (start < end) {
            updateColors(start, end);
        } else {
            updateColors(end, start);
        }
    }


    @Override
    public void setColor(int color) {
        // gracefully ignore call for single color
    }


    @Nullable
    protected float[] computePositions(int colorsLength,
                                       @FloatRange(from = 0f, to = 1f) float start,
                                       @FloatRange(from = 0f, to = 1f) float end) {
        // Zero or negative counts return null, and one color gets the single position 1. For 3
        // colors from 0.2 to 0.8 the cell size is 0.3, giving 0.2, 0.5 and 0.8.
        if (colorsLength <= 0) return null;
        if (colorsLength == 1) return new float[]{1f};

        float range = Math.abs(start - end);

        float[] positions = new float[colorsLength];
        positions[0] = start;
        positions[colorsLength - 1] = end;
        float cellSize = range / (colorsLength - 1);
        for (int i = 1; i < colorsLength - 1; i++) {
            positions[i] = cellSize * i + start;
        }
        return positions;
    }

    protected void updateColors(@FloatRange(from = 0f, to = 1f) float start,
                                @FloatRange(from = 0f, to = 1f) float end) {
        List<Integer> filteredColors = new ArrayList<>();

        // This filters against the full colors and positions arrays, not colors2 and positions2,
        // so each range starts again from all colors. A color's cell runs from its position to the
        // next one, or to 1 for the last color. With positions 0, 0.25, 0.5 and 0.75 and a range
        // of 0.3 to 0.6, only colors 1 and 2 overlap, and they are placed at 0.3 and 0.6.
        int numberColors = positions.length;
        for (int i = 0; i < numberColors; i++) {
            float nextPosition = (numberColors - 1) > i ? positions[i + 1] : 1f;
            if (positions[i] <= end && nextPosition > start) {
                filteredColors.add(colors[i]);
            }
        }

        colors2 = new int[filteredColors.size()];

        for (int i = 0; i < filteredColors.size(); i++) {
            colors2[i] = filteredColors.get(i);
        }

        positions2 = computePositions(filteredColors.size(), start, end);
    }
}
