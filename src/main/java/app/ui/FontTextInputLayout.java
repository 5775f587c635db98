/*
 * A text input layout that loads a bold font once, on first use, and applies it once an EditText
 * child is added. It also sets the hint and error text appearances. The layout can hide the error
 * text while still keeping the error state enabled. Whether the text is hidden comes from an
 * attribute read in the constructor and can be changed later through setShowErrorText.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class FontTextInputLayout extends TextInputLayout {
    private final Lazy boldTypefaceLazy;
    private boolean hideErrorText;

    public FontTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The font resource is loaded on the first getBoldTypeface call and reused after that.
        this.boldTypefaceLazy = LazyKt.lazy(new Function0() {
            public Object invoke() {
                return ResourcesCompat.getFont(context, R.font.adineue_pro_bold);
            }
        });
        setHintTextAppearance(R.style.Dradatro_FloatingLabel);
        setErrorTextAppearance(R.style.Dradatro_FloatingLabel_Error);
        readAttributes(attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The typeface is applied only when the added child is an EditText, not for other
        // children.
        if (child instanceof EditText) {
            setTypeface(getBoldTypeface());
        }
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        // When hiding is on and there is more than one child, the second child is made GONE.
        // Setting a single-space error keeps the layout in its error state without readable text.
        if (enabled && hideErrorText && getChildCount() > 1) {
            View child = getChildAt(1);
            if (child != null) {
                child.setVisibility(View.GONE);
            }
            setError(" ");
        }

        // Turning the error off while hiding is on also clears the placeholder error.
        if (!enabled && hideErrorText) {
            setError(null);
        }
    }

    /**
     * Only stores the inverted flag; it takes effect at the next setErrorEnabled call.
     */
    public final void setShowErrorText(boolean showErrorText) {
        this.hideErrorText = !showErrorText;
    }

    private final void readAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RtTextInputLayout, 0, 0);

        // The finally block recycles the array even if reading the attribute throws.
        try {
            // A default of false means the error text is shown unless the attribute says
            // otherwise.
            this.hideErrorText = array.getBoolean(R.styleable.RtTextInputLayout_rttilHideErrorTextLine, false);
        } finally {
            array.recycle();
        }

    }

    public FontTextInputLayout(Context context) {
        this(context, null, 0);
    }

    public FontTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final Typeface getBoldTypeface() {
        return (Typeface) boldTypefaceLazy.getValue();
    }
}
