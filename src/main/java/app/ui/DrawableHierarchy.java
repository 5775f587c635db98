package app.ui;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawable hierarchy composed of layers.
 * <p>
 * A layer can represent images, transformations, effects. The hierarchy allows to show and hide
 * layers (resulting in cross-fades) and allows to modify them.
 * <p>
 * The layers are, from bottom to top: background, placeholder, actual image, progress bar,
 * retry image, failure image and the overlays. The top-level drawable (RootDrawable) is
 * constant; the underlying layers can change.
 */
public class DrawableHierarchy implements Hierarchy {

    // number of fixed layers that create the hierarchy, overlays come on top
    private static final int NUM_LAYERS = 6; // backg, place, actual, prog, retry, failure
    // corresponding layer indices
    private static final int BACKGROUND_LAYER_INDEX = 0;
    private static final int PLACEHOLDER_LAYER_INDEX = 1;
    private static final int ACTUAL_IMAGE_LAYER_INDEX = 2;
    private static final int PROGRESSBAR_LAYER_INDEX = 3;
    private static final int RETRY_IMAGE_LAYER_INDEX = 4;
    private static final int FAILURE_IMAGE_LAYER_INDEX = 5;
    private static final int OVERLAY_IMAGES_INDEX = 6;
    /**
     * ColorDrawable(0) is fully transparent. The actual image layer shows it after construction
     * and after every reset.
     */
    private final Drawable placeholderDrawable = new ColorDrawable(0);
    private final DrawableLayers layers;
    private final RootDrawable topLevelDrawable;
    private final SettableDrawable settableRoot;
    private final Resources mResources;

    // rounding
    private RoundingParams roundingParams;

    /**
     * Creates a new hierarchy based on the builder. Initialize the final fields. Configure the
     * layers depending on the builder.
     */
    DrawableHierarchy(HierarchyBuilder hierarchyBuilder) {
        mResources = hierarchyBuilder.getResources();
        roundingParams = hierarchyBuilder.getRoundingParams();
        // Created before the layers because the actual image layer wraps settableRoot. Later
        // images replace its content, not the layer itself.
        settableRoot = new SettableDrawable(placeholderDrawable);

        // prepare the overlays
        int overlayNo = hierarchyBuilder.getOverlays() != null
                ? hierarchyBuilder.getOverlays().size() : 1;
        // if we have a pressed state overlay image, increases the number of images
        if (hierarchyBuilder.getPressedStateOverlay() != null) {
            // The pressed-state overlay always takes the last slot, above every other overlay.
            overlayNo++;
        }

        Drawable[] layersbuff = new Drawable[NUM_LAYERS + overlayNo];
        layersbuff[BACKGROUND_LAYER_INDEX] =
                buildScaledLayer(hierarchyBuilder.getBackground(), null);
        layersbuff[PLACEHOLDER_LAYER_INDEX] =
                buildScaledLayer(
                        hierarchyBuilder.getPlaceholderImage(),
                        hierarchyBuilder.getPlaceholderImageScaleType());
        layersbuff[ACTUAL_IMAGE_LAYER_INDEX] =
                buildLayer(
                        settableRoot,
                        hierarchyBuilder.getActualImageScaleType(),
                        hierarchyBuilder.getActualImageFocusPoint(),
                        hierarchyBuilder.getActualImageMatrix(),
                        hierarchyBuilder.getActualImageColorFilter()
                );
        layersbuff[PROGRESSBAR_LAYER_INDEX] =
                buildScaledLayer(
                        hierarchyBuilder.getProgressBarImage(),
                        hierarchyBuilder.getProgressBarImageScaleType());
        layersbuff[RETRY_IMAGE_LAYER_INDEX] =
                buildScaledLayer(
                        hierarchyBuilder.getRetryImage(),
                        hierarchyBuilder.getRetryImageScaleType());
        layersbuff[FAILURE_IMAGE_LAYER_INDEX] =
                buildScaledLayer(
                        hierarchyBuilder.getFailureImage(),
                        hierarchyBuilder.getFailureImageScaleType());
        // insert the overlay if configured
        if (overlayNo > 0) {
            int overlay = 0;
            if (hierarchyBuilder.getOverlays() != null) {
                for (Drawable image : hierarchyBuilder.getOverlays()) {
                    layersbuff[OVERLAY_IMAGES_INDEX + overlay++] =
                            buildScaledLayer(image, null);
                }
            } else {
                // Skips the reserved empty slot, so the pressed overlay lands at index 7.
                overlay++;
            }
            if (hierarchyBuilder.getPressedStateOverlay() != null) {
                layersbuff[OVERLAY_IMAGES_INDEX + overlay] =
                        buildScaledLayer(hierarchyBuilder.getPressedStateOverlay(), null);
            }
        }
        // build it all
        layers = new DrawableLayers(layersbuff);
        layers.setFadeDuration(hierarchyBuilder.getFadeDuration());

        // the top drawable
        Drawable topImgRoot = layers;
        // Rounding is applied to the whole stack here, as well as to each scaled layer in
        // buildScaledLayer.
        topImgRoot = DrawableUtils.applyRoundingParams(topImgRoot, roundingParams);
        topLevelDrawable = new RootDrawable(topImgRoot);
        // Mutated so that state changes on this drawable are not shared with other drawables built
        // from the same constant state.
        topLevelDrawable.mutate();

        // Starts from the reset state: placeholder shown; actual, progress, retry and failure
        // layers hidden.
        resetLayers();
    }

    /**
     * Build the inner most layer. The color filter is set on that drawable, then the scale/crop
     * and the matrix are applied.
     *
     * @param drawable    bottom-most drawable
     * @param scaleType   scale type
     * @param focusPoint  focus point
     * @param matrix      matrix to apply
     * @param colorFilter color filter
     * @return the built drawable
     */
    private Drawable buildLayer(
            Drawable drawable,
            ScaleTypes.ScaleType scaleType,
            PointF focusPoint,
            Matrix matrix,
            ColorFilter colorFilter) {
        // The filter goes on the innermost drawable, so it stays in effect whatever scale or
        // matrix wrappers are put around it.
        drawable.setColorFilter(colorFilter);
        Drawable result = drawable;
        // Order matters. The matrix wraps the scaled result, so it applies on top of the scale
        // type.
        result = DrawableUtils.applyScaleType(result, scaleType, focusPoint);
        result = DrawableUtils.applyMatrix(result, matrix);
        return result;
    }

    /**
     * For a layer, applies the rounding params and wraps with scaletype drawable.
     *
     * @param drawable  drawable to apply transformations on.
     * @param scaleType scale type to apply
     * @return the transformed drawable
     */
    private Drawable buildScaledLayer(
            Drawable drawable,
            ScaleTypes.ScaleType scaleType) {
        Drawable result = drawable;
        // Rounding wraps the raw drawable first, and the scale-type wrapper goes around that.
        result = DrawableUtils.applyRoundingParams(result, roundingParams, mResources);
        result = DrawableUtils.applyScaleType(result, scaleType);
        return result;
    }

    /**
     * Resets the top level drawable
     */
    private void resetTopDrawable() {
        settableRoot.setDrawable(placeholderDrawable);
    }

    /**
     * Resets the layers. All layers are made invisible, except the background and placeholder.
     */
    private void resetLayers() {
        if (layers != null) {
            // Visibility changes made before endBatchMode are grouped into one batch.
            layers.beginBatchMode();
            layers.resetFadeState();
            hideOptionalLayers();
            showLayer(PLACEHOLDER_LAYER_INDEX);
            // Finishes the fade at once, so a reset shows the placeholder without cross-fading.
            layers.fadeInLayers();
            layers.endBatchMode();
        }
    }

    /**
     * Hides all optional layers.
     */
    private void hideOptionalLayers() {
        // The placeholder is hidden too, and callers then show the one layer they want. Background
        // and overlays are never touched here.
        hideLayer(PLACEHOLDER_LAYER_INDEX);
        hideLayer(ACTUAL_IMAGE_LAYER_INDEX);
        hideLayer(PROGRESSBAR_LAYER_INDEX);
        hideLayer(RETRY_IMAGE_LAYER_INDEX);
        hideLayer(FAILURE_IMAGE_LAYER_INDEX);
    }

    /**
     * Makes the given layer visible.
     *
     * @param index layer to make visible
     */
    private void showLayer(int index) {
        // Negative indices are ignored.
        if (index < 0) {
            return;
        }
        layers.showLayer(index);
    }

    /**
     * Hides the given layer.
     */
    private void hideLayer(int index) {
        if (index < 0) {
            return;
        }
        layers.hideLayer(index);
    }

    /**
     * Sets progress and shows layer. If the progress is 100%, hide the layer.
     */
    private void setProgress(float progress) {
        Drawable progressBarDrawable = layers.getDrawable(PROGRESSBAR_LAYER_INDEX);
        if (progressBarDrawable == null) {
            return;
        }

        // The threshold is 0.999 rather than 1 so that a float landing just below 1 still counts
        // as finished.
        if (progress >= 0.999f) {
            // The animation runs only while the progress layer is visible.
            if (progressBarDrawable instanceof Animatable) {
                ((Animatable) progressBarDrawable).stop();
            }
            hideLayer(PROGRESSBAR_LAYER_INDEX);
        } else {
            if (progressBarDrawable instanceof Animatable) {
                ((Animatable) progressBarDrawable).start();
            }
            showLayer(PROGRESSBAR_LAYER_INDEX);
        }

        // Drawable levels span 0 to 10000, so progress 0.25 gives level 2500.
        progressBarDrawable.setLevel(Math.round(progress * 10000));
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return topLevelDrawable;
    }

    @Override
    public void reset() {
        resetTopDrawable();
        resetLayers();
    }

    @Override
    public void setImage(Drawable drawable, float progress, boolean immediate) {
        Drawable layer = DrawableUtils.applyRoundingParams(drawable, roundingParams, mResources);
        // Mutated so that changes made on this layer do not leak to other users of the same
        // drawable state.
        layer.mutate();
        settableRoot.setDrawable(layer);

        layers.beginBatchMode();
        hideOptionalLayers();
        // The actual image is shown first. setProgress may then also show the progress layer on
        // top when progress is below 0.999.
        showLayer(ACTUAL_IMAGE_LAYER_INDEX);
        setProgress(progress);

        // Without immediate, the visibility change cross-fades over the fade duration.
        if (immediate) {
            layers.fadeInLayers();
        }

        layers.endBatchMode();
    }

    @Override
    public void setProgress(float progress, boolean immediate) {
        // With no progress drawable there is nothing to show, and no batch is started.
        if (layers.getDrawable(PROGRESSBAR_LAYER_INDEX) == null) {
            return;
        }

        layers.beginBatchMode();
        setProgress(progress);

        if (immediate) {
            layers.fadeInLayers();
        }

        layers.endBatchMode();
    }

    @Override
    public void showFailureImage(Throwable throwable) {
        layers.beginBatchMode();
        hideOptionalLayers();

        // Without a failure drawable, the placeholder is shown instead.
        if (layers.getDrawable(FAILURE_IMAGE_LAYER_INDEX) != null) {
            showLayer(FAILURE_IMAGE_LAYER_INDEX);
        } else {
            showLayer(PLACEHOLDER_LAYER_INDEX);
        }

        layers.endBatchMode();
    }

    @Override
    public void showRetryImage(Throwable throwable) {
        layers.beginBatchMode();
        hideOptionalLayers();

        // Without a retry drawable, the placeholder is shown instead.
        if (layers.getDrawable(RETRY_IMAGE_LAYER_INDEX) != null) {
            showLayer(RETRY_IMAGE_LAYER_INDEX);
        } else {
            showLayer(PLACEHOLDER_LAYER_INDEX);
        }

        layers.endBatchMode();
    }

    @Override
    public void setOverlay(Drawable drawable) {
        topLevelDrawable.setOverlay(drawable);
    }

    /**
     * Gets the layer at specified index. Unwraps one wrapping drawable, then a scaled drawable,
     * if present.
     *
     * @param index the index
     * @return the layer at index
     */
    private LayerSlot getLayer(int index) {
        LayerSlot slot = layers.getSlot(index);
        // Unwraps at most one wrapper of each kind, in this order. setDrawable on the returned
        // slot keeps the outer wrappers, such as the scale type.
        if (slot.getDrawable() instanceof WrappingDrawable) {
            slot = (WrappingDrawable) slot.getDrawable();
        }
        if (slot.getDrawable() instanceof ScaledDrawable) {
            slot = (ScaledDrawable) slot.getDrawable();
        }
        return slot;
    }

    /**
     * Sets the layer at the specified index. Honors the rounding params set.
     *
     * @param index the layer index
     * @param drawable the drawable or null to remove any drawable at the specified index
     */
    private void setLayer(int index, Drawable drawable) {
        if (drawable == null) {
            // Null clears the whole slot, wrappers included. A non-null drawable only replaces the
            // content inside the existing wrappers.
            layers.setLayer(index, null);
            return;
        }

        Drawable layer = DrawableUtils.applyRoundingParams(drawable, roundingParams, mResources);
        getLayer(index).setDrawable(layer);
    }

    /**
     * Gets the scale layer at index. If it's not a ScaledDrawable, creates one wrapping it.
     */
    private ScaledDrawable getScaleLayer(int index) {
        LayerSlot layer = getLayer(index);
        if (layer instanceof ScaledDrawable) {
            return (ScaledDrawable) layer;
        }
        // When no ScaledDrawable is found, returns a new one with FIT_XY around the layer.
        return DrawableUtils.createScaledLayer(layer, ScaleTypes.ScaleType.FIT_XY);
    }

    /**
     * Sets the current fade duration
     *
     * @param durationMs the new duration, in ms
     */
    public void setFadeDuration(int durationMs) {
        layers.setFadeDuration(durationMs);
    }

    /**
     * Specify a scale-type for the actual image.
     *
     * @param scaleType new scale type
     */
    public void setActualImageScaleType(ScaleTypes.ScaleType scaleType) {
        Preconditions2.checkNotNull(scaleType);
        getScaleLayer(ACTUAL_IMAGE_LAYER_INDEX).setScaleType(scaleType);
    }

    /**
     * Sets the color filter to be applied to the actual image.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes on settableRoot, so it stays in place when setImage swaps the image
        // inside it.
        settableRoot.setColorFilter(colorFilter);
    }

    /**
     * Sets the new placeholder image.
     *
     * @param drawable the new placeholder image
     * @param scaleType the scale type to apply for this layer
     */
    public void setPlaceholderImage(Drawable drawable, ScaleTypes.ScaleType scaleType) {
        setLayer(PLACEHOLDER_LAYER_INDEX, drawable);
        getScaleLayer(PLACEHOLDER_LAYER_INDEX).setScaleType(scaleType);
    }

    /**
     * Sets the corresponding rounding params on the root drawable, and on each layer
     *
     * @param roundingParams the new rounding params
     */
    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        DrawableUtils.applyRoundingParams(topLevelDrawable, this.roundingParams);
        // Covers every layer, overlays included, not only the six fixed ones.
        for (int i = 0; i < layers.getNumberOfLayers(); i++) {
            DrawableUtils.updateLayer(getLayer(i), this.roundingParams, mResources);
        }
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
