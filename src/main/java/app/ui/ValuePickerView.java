/*
 * Clickable row that shows a title, a value and an error text through a data-binding layout.
 * Construction inflates the layout, resolves four theme colors, then applies XML attributes.
 * setValue recolors the title and, when validation is on, shows the error state for an empty
 * value; setErrorVisible reflects that state in the binding and the divider color. Title, value
 * and error visibility are saved in a Bundle along with the parent's state and replayed through
 * the same setters on restore.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class ValuePickerView extends RelativeLayout {

    private ValuePickerBinding binding;
    @ColorInt
    private int colorRedRed;
    @ColorInt
    private int dividerColor;
    @ColorInt
    private int textColorSecondary;
    @ColorInt
    private int textColorTertiary;

    public ValuePickerView(Context context) {
        this(context, null);
    }

    public ValuePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValuePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    public void setValue(String value, boolean errorValidation) {
        // The title gets textColorSecondary only when the value is empty and validation is on, and
        // textColorTertiary otherwise. For example, setValue(null, true) uses the secondary color
        // and shows the error, while setValue(null, false) uses the tertiary color and leaves
        // error visibility unchanged.
        binding.titleView.setTextColor(TextUtils.isEmpty(value) && errorValidation ? textColorSecondary:textColorTertiary);
        binding.setValue(value);
        if (errorValidation) {
            setErrorVisible(TextUtils.isEmpty(value));
        }
    }

    public void setValue(String value) {
        // This overload always validates.
        setValue(value, true);
    }

    public void setErrorText(String text) {
        binding.setErrorText(text);
    }

    public void setErrorVisible(boolean visible) {
        // This switches the divider between colorRedRed and dividerColor, so both must already be
        // resolved, as initView does before applying attributes.
        binding.setErrorShown(visible);
        binding.dividerView.setBackgroundColor(visible ? colorRedRed : dividerColor);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // These keys must match the ones read in onRestoreInstanceState.
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putBoolean("errorShown", binding.isErrorShown());
        state.putString("title", binding.getTitle());
        state.putString("value", binding.getValue());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Title and value are restored first because setValue may change error visibility. The
            // saved errorShown flag is applied after it so the saved state wins. The parent's own
            // state is then unwrapped for super, and a non-Bundle state goes to super unchanged.
            setTitle(bundle.getString("title"));
            setValue(bundle.getString("value"));
            setErrorVisible(bundle.getBoolean("errorShown"));
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // The binding is inflated first because the setters applied from attributes write to it.
        // Theme colors are resolved before applyAttributes because setValue and setErrorVisible
        // read them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_value_picker, this, true);
        setBackgroundResource(getSelectableBackgroundRes());
        setClickable(true);
        textColorSecondary = ThemeUtils.resolveThemeColor(getContext(), android.R.attr.textColorSecondary);
        textColorTertiary = ThemeUtils.resolveThemeColor(getContext(), android.R.attr.textColorTertiary);
        colorRedRed = ThemeUtils.resolveThemeColor(getContext(), R.attr.colorRedRed);
        dividerColor = ThemeUtils.resolveThemeColor(getContext(), R.attr.dividerColor);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtValuePicker, defStyleAttr, 0);
        try {
            applyAttributes(a);
        } finally {
            // Recycled in finally so the TypedArray is released even if applying attributes
            // throws.
            a.recycle();
        }
    }

    private void applyAttributes(TypedArray a) {
        setTitle(a.getString(R.styleable.RtValuePicker_rtvpTitle));
        setValue(a.getString(R.styleable.RtValuePicker_rtvpValue));
        setErrorText(a.getString(R.styleable.RtValuePicker_rtvpErrorText));
        // The error starts hidden even though setValue above may have shown it for an empty value.
        // The title color chosen by setValue stays as it is.
        setErrorVisible(false);
    }

    private int getSelectableBackgroundRes() {
        // Resolves the theme's selectableItemBackground to a resource id, or 0 when the theme does
        // not define it.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{
                android.R.attr.selectableItemBackground
        });
        int backgroundResource = a.getResourceId(0, 0);
        a.recycle();
        return backgroundResource;
    }

    @VisibleForTesting(otherwise = 5)
    public void setTitleTextInternal(String text) {
        // Writes the text through the binding and also straight into the title view, so the view's
        // text is set immediately.
        setTitle(text);
        binding.titleView.setText(text);
    }

    @VisibleForTesting(otherwise = 5)
    public void setValueTextInternal(String text) {
        // The value goes through setValue, so validation and the title color apply, and is also
        // written straight into the value view.
        setValue(text);
        binding.valueView.setText(text);
    }

    @VisibleForTesting(otherwise = 5)
    public void setErrorTextInternal(String text) {
        // Writes the error text through the binding and also straight into the error view.
        setErrorText(text);
        binding.errorTextView.setText(text);
    }
}
