package app.ui;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0.\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u001a\u0018\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0007\u001a\u0018\u0010\u0006\u001a\u00020\u00012\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0007\u001a\u0018\u0010\u000b\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0007\u00a8\u0006\u000f", d2 = {"setHtmlText", "", "v", "Landroid/widget/TextView;", "htmlString", "", "setImageViewResource", "imageView", "Landroid/widget/ImageView;", "resource", "", "setVisibility", "Landroid/view/View;", "visible", "", "databinding-util_release"})
public final class BindingAdaptersKt2 {
    @BindingAdapter(requireAll = true, value = {"android:src"})
    public static final void setImageSrc(ImageView imageView, int resource) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        imageView.setImageResource(resource);
    }

    @BindingAdapter({"android:visibility"})
    public static final void setVisibility(View v, boolean visible) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        v.setVisibility(visible ? 0 : 8);
    }

    @BindingAdapter(requireAll = true, value = {"app:html_text"})
    public static final void setHtmlText(TextView v, String htmlString) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(htmlString, "htmlString");
        v.setText(Html.fromHtml(htmlString));
    }
}
