/*
 * Compact promotion card view that inflates a data-binding layout into itself. When built from
 * XML, it reads styled attributes into a PromotionData and hands that to the binding. Content
 * normally reaches the layout through binding.setData, while setData on this view fills the bound
 * child views directly and hides the description, teaser title and secondary button when the data
 * lacks them. Two static binding adapters map a size flag of 0 or non-zero to image and button
 * sizes, and button clicks go to a PromotionClickListener set on the binding.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PromotionCompactView extends RelativeLayout {

    /**
     * Created in init, so it is non-null once any constructor returns. Every setter below writes
     * through it.
     */
    protected AbstractDetailBinding binding;

    /**
     * The code-only constructor inflates the layout but sets no data, unlike the attribute
     * constructors.
     */
    public PromotionCompactView(Context context) {
        super(context);
        init();
    }

    public PromotionCompactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionCompactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run first because setViewData dereferences binding. The TypedArray is recycled
        // right after the data is built and is not read afterwards.
        init();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtPromotionCompactView, defStyleAttr, 0);
        final PromotionData promotionData = createPromotionData(a);
        a.recycle();
        setViewData(promotionData);
    }

    @BindingAdapter("imageSize")
    public static void setImageSize(CropImageView cropImageView, int imageSize) {
        if(cropImageView == null) return;
        // Size 0 makes the image match the parent's width with a height of 200 dp converted to
        // pixels. Any other size leaves the layout params alone and calls setImageSize(1). A null
        // view is ignored.
        if (imageSize == 0) {
            int iconWidth = DeviceInfo.dpToPx(cropImageView.getContext(), 200f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconWidth);
            cropImageView.setLayoutParams(params);
        } else {
            cropImageView.setImageSize(1);
        }
    }

    @BindingAdapter("buttonSize")
    public static void setButtonSize(StyledButton button, int size) {
        if(button == null) return;
        // The mapping is inverted: promotion size 0 gives button size 1, and any other size gives
        // button size 0. A null button is ignored.
        if (size == 0) {
            button.setSize(1);
        } else {
            button.setSize(0);
        }
    }

    public void setViewData(PromotionData data) {
        binding.setData(data);
    }

    public void setOnButtonClickListener(PromotionClickListener listener) {
        binding.setListener(listener);
    }

    private void init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflates view_promotion_compact attached to this layout, so the inflated views become
        // children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_promotion_compact, this, true);
    }

    private PromotionData createPromotionData(TypedArray a) {
        // Missing string or drawable attributes come back as null, and a missing size defaults to
        // 0.
        return new PromotionData.PromotionDataBuilder()
                .setTeaser(a.getString(R.styleable.RtPromotionCompactView_rtpcvTeaser))
                .setHeadline(a.getString(R.styleable.RtPromotionCompactView_rtpcvHeadline))
                .setDescription(a.getString(R.styleable.RtPromotionCompactView_rtpcvDescription))
                .setPrimaryButtonText(a.getString(R.styleable.RtPromotionCompactView_rtpcvPrimaryButtonText))
                .setSecondaryButtonText(a.getString(R.styleable.RtPromotionCompactView_rtpcvSecondaryButtonText))
                .setImage(a.getDrawable(R.styleable.RtPromotionCompactView_rtpcvImage))
                .setSize(a.getInt(R.styleable.RtPromotionCompactView_rtpcvSize, 0))
                .build();

    }

    @VisibleForTesting(otherwise = 5)
    public void setData(@NonNull PromotionData data) {
        // The description shows only when there is a description and no teaser. Views hidden by
        // this method are not made visible again by it.
        if (data.hasDescriptionOnly()) {
            binding.descriptionView.setText(data.getDescription());
        } else {
            binding.descriptionView.setVisibility(GONE);
        }

        if (data.hasTeaser()) {
            binding.titleView.setText(data.getTeaser());
        } else {
            binding.titleView.setVisibility(GONE);
        }

        binding.headlineView.setText(data.getHeadline());
        binding.imageView.setImageDrawable(data.getImage());
        // Image and button sizes both follow data.getSize() through the static adapters.
        setImageSize(binding.imageView, data.getSize());

        binding.primaryButton.setText(data.getPrimaryButtonText());
        setButtonSize(binding.primaryButton, data.getSize());

        // The secondary button is sized only when it is shown.
        if (data.hasSecondaryButton()) {
            binding.secondaryButton.setText(data.getSecondaryButtonText());
            setButtonSize(binding.secondaryButton, data.getSize());
        } else {
            binding.secondaryButton.setVisibility(GONE);
        }
    }

    public interface PromotionClickListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
