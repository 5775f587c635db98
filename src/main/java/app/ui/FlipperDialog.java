/*
 * Provides a title-less dialog whose body is a ViewFlipper used as a stack of pages. The
 * subclass's createContentView supplies the root page, pushView slides a new page in from the
 * right, and popView slides back and removes the top page. stackDepth counts the pages and starts
 * at 1 for the root. The back key drives popView, and at the root popView calls the stored cancel
 * listener or dismisses, but only while cancelable is true.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public abstract class FlipperDialog extends Dialog {

    protected Activity activity;
    private ViewFlipper flipper;
    protected View currentView;
    private int stackDepth;
    private boolean flipBack = true;
    private boolean cancelable = true;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * initWindow must run first because it assigns flipper, and the root page is added to flipper.
     */
    public FlipperDialog(Activity context, boolean wrapContent) {
        super(context);
        activity = context;
        initWindow(wrapContent);
        currentView = createContentView();
        flipper.addView(currentView);
    }

    /**
     * requestWindowFeature is called before setContentView, because Android requires feature
     * requests before content is added. Width is 87.5% of the display width, so 1080 px gives 945.
     * Height is 75% of the display height, used only when wrapContent is false.
     */
    private final void initWindow(boolean wrapContent) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dradatro_dialog, null);

        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.875);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75);

        ViewGroup.LayoutParams layoutParams;
        if (wrapContent) {
            layoutParams = new android.view.ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            layoutParams = new android.view.ViewGroup.LayoutParams(width, height);
        }
        setContentView(dialogView, layoutParams);
        flipper = (ViewFlipper) dialogView.findViewById(R.id.flipper);
        stackDepth = 1;
        // Consumes every back key event, so Dialog's own back handling never runs. Only a first
        // release (ACTION_UP with no repeat) pops, so holding the key down pops once.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0)
                        popView();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void pushView(View vg) {
        stackDepth++;
        flipper.addView(vg);
        Animation inRight = createSlideInRightAnimation();
        flipper.setInAnimation(inRight);
        flipper.setOutAnimation(createSlideOutLeftAnimation());
        flipper.showNext();
    }

    public void popView() {
        // Captured before showPrevious, because after that call the flipper reports the page below
        // as current.
        View toRemove = flipper.getCurrentView();
        stackDepth--;

        // At the root, or with flipBack off, the page is never removed. When the dialog is not
        // cancelable, the decrement is undone and nothing else happens.
        if (!flipBack || stackDepth == 0) {
            if (cancelable) {
                // The view stays in the flipper, so the count is restored before closing.
                stackDepth++;
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                else {
                    dismiss();
                }
            }
            else {
                stackDepth++;
            }
        }
        else {
            flipper.setInAnimation(createSlideInLeftAnimation());
            flipper.setOutAnimation(createSlideOutRightAnimation());
            flipper.showPrevious();
            flipper.removeView(toRemove);
        }
    }

    /**
     * Each slide animation moves the page one parent width sideways over 500 ms with accelerating
     * speed.
     */
    protected Animation createSlideInLeftAnimation() {
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        inAnimation.setDuration(500);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        return inAnimation;
    }

    /**
     * Called from the constructor, before the subclass's own field initializers have run, so it
     * can rely only on state available at that point.
     */
    protected abstract View createContentView();

    protected Animation createSlideInRightAnimation() {
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        inAnimation.setDuration(500);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        return inAnimation;
    }

    protected Animation createSlideOutLeftAnimation() {
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        inAnimation.setDuration(500);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        return inAnimation;
    }

    protected Animation createSlideOutRightAnimation() {
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        inAnimation.setDuration(500);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        return inAnimation;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // The listener is stored for popView and not passed to Dialog, so in this class only the
        // back-key path through popView calls it.
        cancelListener = listener;
    }
}
