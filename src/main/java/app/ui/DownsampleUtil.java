/*
 * Picks an integer sample size for decoding an EncodedImage against the request's ResizeOptions.
 * computeResizeScale turns the requested size into a scale, swapping the image sides for a 90 or
 * 270 degree rotation. When ᐝᵣ() is iF.ʽۦ, calculateSampleSize converts that scale in power-of-two
 * steps, and otherwise in whole-number steps. It then raises the sample size until the longer side
 * fits the maximum bitmap size.
 */
package app.ui;

/** Utility class for determining downsampled size. */
public class DownsampleUtil {
     /** Determine the sample size for decoding the given image */
    public static int calculateSampleSize(
            final ImageRequest request,
            final EncodedImage encodedImage) {
        // When EncodedImage.ˎ rejects the image, the method returns 1 and skips everything below.
        if(!EncodedImage.ˎ(encodedImage)) {
            return 1;
        }
        final float ratio = computeResizeScale(request, encodedImage);
        final int sampleSize;
        if (encodedImage.ᐝᵣ() == com.facebook.imageformat.iF.ʽۦ) {
            sampleSize = computePowerOfTwoSampleSize(ratio);
        } else {
            sampleSize = computeSampleSizeBelow(ratio);
        }
        final int maxSize = Math.max(encodedImage.getHeight(), encodedImage.getWidth());
        float maxBitmapSize;
        final ResizeOptions resizeOptions = request.getResizeOptions();
        // Fall back to 2048 when no resize options are given.
        maxBitmapSize = resizeOptions != null ? resizeOptions.ˋᐢ : 2048;
        int downsampleSize = sampleSize;
        // This uses integer division of the longer side. With a longer side of 5000, a limit of
        // 2048 and a start of 1, the whole-number path goes 2 then 3 (1666), and the power-of-two
        // path goes 2 then 4 (1250).
        while (maxSize / downsampleSize > maxBitmapSize) {
            if (encodedImage.ᐝᵣ() == com.facebook.imageformat.iF.ʽۦ) {
                downsampleSize *= 2;
            } else {
                downsampleSize++;
            }
        }
        return downsampleSize;
    }

    /** Determine the downsampling ratio for an image */
    static float computeResizeScale(
            final ImageRequest request,
            final EncodedImage encodedImage) {

        Preconditions2.checkArgument(EncodedImage.ˎ(encodedImage));

        final ResizeOptions resizeOptions = request.getResizeOptions();
        // Missing or non-positive requested sizes, or a zero image side, give a scale of 1.0,
        // which also keeps the divisions below from dividing by zero.
        if(resizeOptions == null ||
           resizeOptions.height <= 0 ||
           resizeOptions.width <= 0 ||
           encodedImage.getWidth() == 0 ||
           encodedImage.getHeight() == 0 ) {
            return 1.0f;
        }

        final int rotationDegrees = getRotationDegrees(request, encodedImage);

        final boolean swapDimensions = rotationDegrees == 90 || rotationDegrees == 270;

        final int inWidth = swapDimensions ?
                encodedImage.getHeight() : encodedImage.getWidth();
        final int inHeight = swapDimensions ?
                encodedImage.getWidth() : encodedImage.getHeight();

        final float widthRatio = (float) resizeOptions.width / (float) inWidth;
        final float heightRatio = (float) resizeOptions.height / (float) inHeight;

        // The larger ratio keeps both scaled sides at least the requested size. A 400x300 request
        // on a 2000x1000 image gives 0.2 and 0.3, so 0.3. At 90 degrees the sides become
        // 1000x2000, giving 0.4 and 0.15, so 0.4.
        final float ratio = Math.max(widthRatio, heightRatio);

        FLog.ˎ("DownsampleUtil",
                "Downsample - Specified size: %dx%d, image size: %dx%d " +
                        "ratio: %.1f x %.1f, ratio: %.3f for %s",
                resizeOptions.width,
                resizeOptions.height,
                inWidth, inHeight,
                widthRatio, heightRatio, ratio,
                request.getSourceUri().toString());

        return ratio;
    }

    /**
     * Raises k from 2 until 1/k + 1/(3(k²−k)) is at or below the ratio, then returns k−1. For
     * ratio 0.4, k=2 gives 0.667 (above) and k=3 gives 0.389, so the method returns 2.
     */
    static int computeSampleSizeBelow(final float ratio) {
        if(ratio > 0.6666667f) {
            return 1;
        }

        int nextScale = 2;

        // Find the next value that goes below the ratio.
        final float ratioRemainExponent = 1f/3f;
        double ratioRemain = Math.pow(nextScale, 2.0) - nextScale;

        while(true) {
            double downsampleScale = 1.0 / nextScale +
                    ratioRemainExponent * (1.0 / ratioRemain);
            if(downsampleScale <= ratio) {
                break;
            }
            nextScale++;
            ratioRemain = Math.pow(nextScale, 2.0) - nextScale;
        }

        return nextScale - 1;
    }

    /**
     * Doubles k from 2 until 2/(3k) is at or below the ratio, then returns k. Ratio 0.5 returns 2
     * (0.333), and ratio 0.2 returns 4 (0.167).
     */
    static int computePowerOfTwoSampleSize(final float ratio) {
        if(ratio > 0.6666667f) {
            return 1;
        }

        int nextScale = 2;

        // Find the next power of two that goes below the ratio.
        while(true) {
            double downsampleScale = 1.0 / (nextScale * 2) +
                    (1.0f/3.0f) * (1.0 / (nextScale * 2));

            if(downsampleScale <= ratio) {
                break;
            }

            nextScale *= 2;
        }

        return nextScale;
    }

    /**
     * Returns 0 when ˑᐧ() on the rotation options is false. Otherwise it returns ei.ᐝᐩ(), which
     * Preconditions2 checks is 0, 90, 180 or 270.
     */
    private static int getRotationDegrees(final ImageRequest request,
                                          final EncodedImage ei) {
        int totalRotationDegrees = 0;

        if (!request.getRotationOptions().ˑᐧ()) {
            return totalRotationDegrees;
        }

        int rotationAngle = ei.ᐝᐩ();

        Preconditions2.checkArgument(
                rotationAngle == 0 ||
                        rotationAngle == 90 ||
                        rotationAngle == 180 ||
                        rotationAngle == 270);

        totalRotationDegrees = rotationAngle;

        return totalRotationDegrees;
    }
}
