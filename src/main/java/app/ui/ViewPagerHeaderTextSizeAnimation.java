/*
 * Scales two ViewPager header labels against each other as a page scrolls. The current label
 * shrinks from the highlight scale to the normal scale while the next label grows from normal to
 * highlight, both linear in progress. removeHighLight resets a label to the normal scale.
 */
package app.ui;

import android.animation.FloatEvaluator;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerHeaderTextSizeAnimation implements ViewPagerHeaderAnimation {
    
    private final float textScaleNormal;
    private final float textScaleHighlight;
    private final FloatEvaluator textSizeEvaluator;

    public ViewPagerHeaderTextSizeAnimation(float textScaleNormal, float textScaleHighlight) {
        this.textScaleNormal = textScaleNormal;
        this.textScaleHighlight = textScaleHighlight;
        this.textSizeEvaluator = new FloatEvaluator();
    }

    @Override
    public void animate(float progress, TextView current, TextView next) {
        Intrinsics.checkParameterIsNotNull(current, "current");
        Intrinsics.checkParameterIsNotNull(next, "next");
        // FloatEvaluator returns start + progress × (end − start). With normal 1.0, highlight 1.5
        // and progress 0.4, the current label gets 1.3 and the next gets 1.2.
        Float currentTextScale = (Float) textSizeEvaluator.evaluate(progress, (Number) textScaleHighlight, (Number) textScaleNormal);
        if (currentTextScale == null) {
            Intrinsics.throwNpe();
        }
        currentTextScale = (float) currentTextScale;
        Float nextTextScale = (Float) textSizeEvaluator.evaluate(progress, (Number) textScaleNormal, (Number) textScaleHighlight);
        if (nextTextScale == null) {
            Intrinsics.throwNpe();
        }
        nextTextScale = (float)nextTextScale;
        // View scale is changed instead of text size, so the label is redrawn without a new layout
        // pass; X and Y change together to keep proportions.
        current.setScaleX(currentTextScale);
        current.setScaleY(currentTextScale);
        next.setScaleX(nextTextScale);
        next.setScaleY(nextTextScale);
    }

    @Override
    public void removeHighLight(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        // Uses the same normal scale the animation ends on.
        textView.setScaleX(textScaleNormal);
        textView.setScaleY(textScaleNormal);
    }
}
