/*
 * Static data-binding adapters let layout XML attributes set an image resource, set view
 * visibility from a boolean, and render an HTML string into a TextView. Each adapter first rejects
 * a null view or string by throwing, then applies the value directly to the view.
 */
package app.ui;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingAdaptersKt2 {
    @BindingAdapter(requireAll = true, value = {"android:src"})
    public static final void setImageSrc(ImageView imageView, int resource) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        imageView.setImageResource(resource);
    }

    @BindingAdapter({"android:visibility"})
    public static final void setVisibility(View v, boolean visible) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The values 0 and 8 are View.VISIBLE and View.GONE, so false removes the view from layout
        // entirely rather than just hiding it.
        v.setVisibility(visible ? 0 : 8);
    }

    @BindingAdapter(requireAll = true, value = {"app:html_text"})
    public static final void setHtmlText(TextView v, String htmlString) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(htmlString, "htmlString");
        v.setText(Html.fromHtml(htmlString));
    }
}
