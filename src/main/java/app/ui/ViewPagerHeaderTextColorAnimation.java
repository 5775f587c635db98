package app.ui;

import android.support.v4.graphics.ColorUtils;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0019\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005J \u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bH\u0016J\u0010\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u000bH\u0016J\u0010\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u000bH\u0016R\u0010\u0010\u0004\u001a\u00020\u00038\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0002\u001a\u00020\u00038\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/dradatro/android/balance/features/diary/pager/viewpageranimation/ViewPagerHeaderTextColorAnimation;", "Lcom/dradatro/android/balance/features/diary/pager/viewpageranimation/ViewPagerHeaderAnimation;", "textColorNormal", "", "textColorHighlight", "(II)V", "animate", "", "progress", "", "current", "Landroid/widget/TextView;", "next", "applyHighLight", "textView", "removeHighLight", "app_productionRelease"})
public final class ViewPagerHeaderTextColorAnimation implements app.ui.ViewPagerHeaderAnimation {
    @android.support.annotation.ColorInt()
    private final int textColorHighlight;
    @android.support.annotation.ColorInt()
    private final int textColorNormal;
    
    public ViewPagerHeaderTextColorAnimation(@android.support.annotation.ColorInt()
    int textColorNormal, @android.support.annotation.ColorInt()
    int textColorHighlight) {
        super();
        this.textColorNormal = textColorNormal;
        this.textColorHighlight = textColorHighlight;
    }
    
    @java.lang.Override()
    public void removeHighLight(@org.jetbrains.annotations.NotNull()
    android.widget.TextView textView) {
        textView.setTextColor(textColorNormal);
    }
    
    @java.lang.Override()
    public void animate(float progress, @org.jetbrains.annotations.NotNull()
    android.widget.TextView current, @org.jetbrains.annotations.NotNull()
    android.widget.TextView next) {
        int currentColor = ColorUtils.blendARGB(textColorHighlight, textColorNormal, progress);
        int nextColor = ColorUtils.blendARGB(textColorNormal, textColorHighlight, progress);
        current.setTextColor(currentColor);
        next.setTextColor(nextColor);
    }
}
