/*
 * An image view that can hold a width-to-height ratio while measuring and can crop and position
 * its image through an image matrix. The constructor reads the crop mode and ratio attributes. Any
 * crop mode other than -1 enables cropping, after which updateCrop switches to MATRIX scaling and
 * creates a CropMatrixHelper once a drawable is present. Each setFrame then recomputes the matrix.
 * The ratio comes either from a preset size index or from explicit width and height ratios, and
 * onMeasure replaces the measured size with the one AspectRatioHelper computes.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CropImageView extends AppCompatImageView {

    /**
     * -1 means no crop mode; CropMatrixHelper returns without changing the matrix for this value.
     */
    private int cropType = -1;

    private boolean croppingEnabled = false;

    /**
     * Field initializers run after the superclass constructor returns, so getContext is already
     * available here and the helper exists before applyAttributes fills it.
     */
    private AspectRatioHelper ratioHelper = new AspectRatioHelper(getContext());

    private boolean ratioEnabled;

    /**
     * Stays null until cropping is enabled while a drawable is set; setFrame checks for null
     * before using it.
     */
    private CropMatrixHelper matrixHelper;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            applyAttributes(attrs);
        }
        // The image setters may be called from the superclass constructor before croppingEnabled
        // is read from attributes, so this call sets up cropping for a drawable that is already
        // present.
        updateCrop();
    }

    public int getCropType() {
        return cropType;
    }

    /**
     * Does not enable cropping or create the helper. The relayout leads to setFrame, which
     * recomputes the matrix only if a helper already exists.
     */
    public void setCropType(int cropType) {
        this.cropType = cropType;
        setWillNotCacheDrawing(false);
        requestLayout();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateCrop();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateCrop();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateCrop();
    }

    /**
     * Only stores the flag. It takes effect at the next image set, when updateCrop runs.
     */
    public void setCroppingEnabled(boolean croppingEnabled) {
        this.croppingEnabled = croppingEnabled;
    }

    /**
     * Does not turn on ratioEnabled, so the new ratio changes measurement only if a ratio was
     * already enabled.
     */
    public void setRatio(float widthRatio, float heightRatio) {
        this.ratioHelper.setWidthRatio(widthRatio);
        this.ratioHelper.setHeightRatio(heightRatio);
        this.requestLayout();
    }

    /**
     * Index 0 gives 2:1, 1 gives 3:2, 2 gives 1:1 and 3 gives 4:1. Any other index leaves the
     * ratio enabled with the helper's existing ratios. There is no relayout here, and CENTER_CROP
     * is replaced by MATRIX whenever updateCrop runs with cropping enabled.
     */
    public void setImageSize(int imageSize) {
        ratioEnabled = true;
        ratioHelper.setUseWidth(true);
        setScaleType(ScaleType.CENTER_CROP);
        switch (imageSize) {
            case 0:
                ratioHelper.setWidthRatio(2f);
                ratioHelper.setHeightRatio(1f);
                break;
            case 1:
                ratioHelper.setWidthRatio(3f);
                ratioHelper.setHeightRatio(2f);
                break;
            case 2:
                ratioHelper.setWidthRatio(1f);
                ratioHelper.setHeightRatio(1f);
                break;
            case 3:
                ratioHelper.setWidthRatio(4f);
                ratioHelper.setHeightRatio(1f);
                break;
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Skipped in the layout preview. Otherwise the matrix is recomputed on every frame change,
        // because it depends on the view size.
        if (!isInEditMode() && matrixHelper != null && getDrawable() != null) {
            matrixHelper.updateMatrix();
        }
        return changed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioEnabled) {
            // Measures normally first, then lets the ratio helper derive the final size from the
            // measured width and height.
            ratioHelper.measure(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(ratioHelper.getWidth(), ratioHelper.getHeight());
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RtImageView);

        cropType = array.getInt(R.styleable.RtImageView_rtivCropMode, -1);

        // Setting a crop mode in XML enables cropping on its own; no separate attribute is needed.
        if (cropType != -1) {
            // crop mode is set
            croppingEnabled = true;
        }

        // A preset size takes priority over explicit ratios, and explicit ratios apply only when
        // both the width and the height ratio are given.
        if (array.hasValue(R.styleable.RtImageView_rtivSize)) {
            // The status-bar flag is passed to the helper before setImageSize so the preset ratio
            // is measured with it.
            boolean includeStatusBarInRatio = array.getBoolean(R.styleable.RtImageView_rtivIncludeStatusBarInRatio, false);
            ratioHelper.setIncludeStatusBar(includeStatusBarInRatio);
            int imageRatioType = array.getInt(R.styleable.RtImageView_rtivSize, 0);
            setImageSize(imageRatioType);
        } else if (array.hasValue(R.styleable.RtImageView_rtivWidthRatio) && array.hasValue(R.styleable.RtImageView_rtivHeightRatio)) {
            ratioEnabled = true;
            ratioHelper.loadAttributes(
                    attrs,
                    R.styleable.RtImageView,
                    R.styleable.RtImageView_rtivRatioFixedDimension,
                    R.styleable.RtImageView_rtivWidthRatio,
                    R.styleable.RtImageView_rtivHeightRatio,
                    R.styleable.RtImageView_rtivIncludeStatusBarInRatio
            );
        }
        array.recycle();
    }

    private void updateCrop() {
        if (croppingEnabled) {
            // we have to scale the image ourselves
            setScaleType(ScaleType.MATRIX);
            if (getDrawable() != null) {
                // A new helper is created on every image set while cropping is enabled.
                matrixHelper = new CropMatrixHelper(this);
            }
        }
    }
}
