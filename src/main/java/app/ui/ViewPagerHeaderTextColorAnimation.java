/*
 * Cross-fades the text colours of two pager header labels: animate blends each label between the
 * normal and highlight colours by scroll progress, and removeHighLight resets a label to the
 * normal colour.
 */
package app.ui;

import android.support.v4.graphics.ColorUtils;

import kotlin.Metadata;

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
        // blendARGB returns its first colour at ratio 0 and its second at 1. So at progress 0
        // current is highlighted and next is normal, at 1 they have swapped, and at 0.5 both show
        // the midway colour.
        int currentColor = ColorUtils.blendARGB(textColorHighlight, textColorNormal, progress);
        int nextColor = ColorUtils.blendARGB(textColorNormal, textColorHighlight, progress);
        current.setTextColor(currentColor);
        next.setTextColor(nextColor);
    }
}
