/*
 * Shows a row of option icons that collapses to one chosen option. Tapping an option slides it to
 * the row's start, shrinks the others, fades its title in and rotates in a clear button. Tapping
 * clear animates the full row back. setOptions rebuilds the children, and tryInitialLayout applies
 * the starting state once the view and the selected option have a width. Container children are
 * option views tagged with an OptionViewHolder or untagged Space dividers, which every loop skips.
 * A listener is told of each selection and each clear.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import java.util.List;

@Instrumented
public class OptionChooser extends FrameLayout implements View.OnClickListener{

    private View clearButton;
    /**
     * The holder currently shown in collapsed form, or null while the full row is shown.
     */
    private OptionViewHolder selectedHolder = null;
    private List<OptionItem> options;
    private OptionItem selectedOption;
    private ViewGroup container;
    private TextView selectedText;
    private OptionChooserListener callback;
    /**
     * Makes the initial state apply only once per setOptions call; it is reset there and set in
     * tryInitialLayout.
     */
    private boolean initialized;

    public void setCallback(OptionChooserListener callback) {
        this.callback = callback;
    }

    public OptionChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OptionChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionChooser(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views must exist in the inflated content, and this must run before setOptions,
        // because populateOptions uses container.
        container = (ViewGroup) findViewById(R.id.view_option_chooser_options_container);
        selectedText = (TextView) findViewById(R.id.view_option_chooser_selected_text);
        clearButton = findViewById(R.id.view_option_chooser_clear);
        if (clearButton instanceof View) {
            ViewInstrumentation.setOnClickListener((View) clearButton, this);
        } else {
            clearButton.setOnClickListener(this);
        }
        // The clear button and title start fully transparent until a selection reveals them.
        clearButton.setAlpha(0);

        selectedText.setAlpha(0);
    }

    /**
     * Every option is disabled while collapsed, so only the clear button reacts. The unselected
     * options shrink away and the selected one moves to the start.
     */
    private void animateSelection(boolean animated) {
        if (selectedHolder == null) {
            return;
        }
        final int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = container.getChildAt(i);
            final Object tag = child.getTag();
            if (!(tag instanceof OptionViewHolder)) {
                continue;
            }
            final OptionViewHolder holder = (OptionViewHolder) tag;
            holder.root.setEnabled(false);
            if (holder != selectedHolder) {
                if (animated) {
                    animateHolderState(holder, false);
                } else {
                    setHolderState(holder, false);
                }
            }
        }
        final OptionViewHolder selectedOptionHolder = selectedHolder;
        if (animated) {
            animateHolderState(selectedOptionHolder, true);
        } else {
            setHolderState(selectedOptionHolder, true);
        }
    }

    private void setHolderState(OptionViewHolder holder, boolean selected) {
        if (selected) {
            // The distance from the option's left edge to the container's padding start. For
            // example, left 240 with padding 16 gives a translation of -224, placing the option at
            // the start.
            final int horizontalTranslation = holder.root.getLeft() - container.getPaddingLeft();
            holder.icon.setScaleY(1f);
            holder.icon.setScaleX(1f);
            holder.root.setTranslationX(-horizontalTranslation);
            selectedText.setTranslationX(0);
            selectedText.setAlpha(1f);
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setRotation(0);
            clearButton.setAlpha(1f);
        } else {
            holder.icon.setScaleX(0f);
            holder.icon.setScaleY(0f);
        }
    }

    private void animateHolderState(OptionViewHolder holder, boolean selected) {
        if (selected) {
            final int horizontalTranslation = holder.root.getLeft() - container.getPaddingLeft();
            holder.root.animate().cancel();
            // A previous slide still running is cancelled so the new 700ms slide starts cleanly.
            holder.root.animate().translationX(-horizontalTranslation).setDuration(700).setStartDelay(0).setInterpolator(Interpolators.getDefault()).start();

            // The title starts displaced by the same distance, then slides to zero while fading in
            // 100ms later, so it appears to follow the option.
            selectedText.setTranslationX(horizontalTranslation);
            selectedText.setAlpha(0);
            selectedText.animate().translationX(0).alpha(1).setDuration(700).setStartDelay(100).setInterpolator(Interpolators.getDefault()).start();

            clearButton.setVisibility(View.VISIBLE);
            clearButton.setRotation(-60);
            clearButton.setAlpha(0f);
            // Clearing the end action keeps the hide action queued by animateOptionsIn from being
            // attached to this fade-in.
            clearButton.animate().withEndAction(null).cancel();
            clearButton.animate().withEndAction(null).rotation(0).alpha(1f).setDuration(300).setListener(null).start();
        } else {
            holder.icon.animate().scaleX(0f).scaleY(0f).setDuration(300).setStartDelay(0).setInterpolator(Interpolators.getDefault()).start();
        }
    }

    /**
     * Both flag values show every option again: true animates the row back, and false snaps it
     * back at once with the title and clear button hidden.
     */
    private void setOptionsExpanded(final boolean expanded) {
        final int childCount = container.getChildCount();
        final OptionViewHolder selectedOptionViewHolder = this.selectedHolder;
        if (selectedOptionViewHolder != null) {
            // This needs selectedOption to be set whenever a holder is selected, which is why
            // onClick clears selectedOption only after calling this method.
            selectedOptionViewHolder.icon.setImageResource(selectedOption.unselectedIconRes);
        }
        if (!expanded) {
            for (int i = 0; i < childCount; i++) {
                final View child = container.getChildAt(i);
                final Object tag = child.getTag();
                if (!(tag instanceof OptionViewHolder)) {
                    continue;
                }
                final OptionViewHolder holder = (OptionViewHolder) tag;
                holder.root.setEnabled(true);
                holder.icon.setScaleX(1f);
                holder.icon.setScaleY(1f);
                holder.root.setTranslationX(0);
            }
            selectedText.setAlpha(0f);
            clearButton.setAlpha(0f);
            clearButton.setRotation(60);
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            animateOptionsIn(childCount);
        }
    }

    private void animateOptionsIn(int childCount) {
        int delayIndex = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = container.getChildAt(i);
            final Object tag = child.getTag();
            if (!(tag instanceof OptionViewHolder)) {
                continue;
            }
            final OptionViewHolder holder = (OptionViewHolder) tag;
            holder.root.setEnabled(true);
            // The selected option slides back from the start to its own place. The others grow
            // back in one by one, 100ms apart by child position; for example, the third option
            // starts at 200ms.
            if (holder.equals(selectedHolder)) {
                holder.root.animate().translationX(0).setDuration(300).alpha(1f).setStartDelay(0).setInterpolator(Interpolators.getDefault()).start();
            } else {
                holder.icon.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).setStartDelay(delayIndex * 100).setInterpolator(Interpolators.getDefault()).start();
            }
            delayIndex++;
        }
        selectedText.animate().alpha(0f).setDuration(100).setStartDelay(0).setInterpolator(Interpolators.getDefault()).start();
        // The clear button becomes INVISIBLE only after its 300ms fade and rotation finish.
        clearButton.animate().rotation(60).alpha(0f).setDuration(300).withEndAction(
                new Runnable() {
                    @Override
                    public void run() {
                        clearButton.setVisibility(View.INVISIBLE);
                    }
                }
        ).start();
    }

    @Override
    public void onClick(View v) {
        // Clearing animates the row open before forgetting the holder. The clear button is then
        // disabled so repeated taps do nothing until the next selection. onClear fires even if
        // nothing was selected.
        if (v == clearButton) {
            if (selectedHolder != null) {
                setOptionsExpanded(true);
                selectedHolder = null;
            }
            selectedOption = null;
            clearButton.setEnabled(false);
            if (callback != null) {
                callback.onClear();
            }
            return;
        }
        final Object tag = v.getTag();
        if (tag instanceof OptionViewHolder) {
            selectHolder((OptionViewHolder) tag, true);
            if (callback != null) {
                // By this point selectHolder has set selectedOption, so the id reported is the
                // tapped option's.
                callback.onOptionSelected(selectedOption.id);
            }
        }
    }

    /**
     * The chosen option switches to its selected icon and the title shows its text before the row
     * animates, or snaps when animated is false.
     */
    private void selectHolder(OptionViewHolder holder, boolean animated) {
        selectedHolder = holder;
        selectedOption = selectedHolder.option;
        selectedText.setText(selectedOption.titleRes);
        selectedHolder.icon.setImageResource(selectedOption.selectedIconRes);
        clearButton.setEnabled(true);
        animateSelection(animated);
    }

    /**
     * An id that matches no option leaves nothing selected. Layout is applied now if the view
     * already has a width; otherwise it waits for onSizeChanged or onLayout.
     */
    public void setOptions(List<OptionItem> options, int selectedId) {
        this.options = options;
        selectedOption = findOptionById(options, selectedId);
        initialized = false;
        populateOptions();
        tryInitialLayout();
    }

    private OptionItem findOptionById(List<OptionItem> options, int selectedId) {
        for (OptionItem option : options) {
            if (option.id == selectedId) {
                return option;
            }
        }
        return null;
    }

    /**
     * The translations depend on getLeft, so the view and the selected option must both be laid
     * out before anything is applied. Each guard defers the work to a later size or layout
     * callback.
     */
    private void tryInitialLayout() {
        if (getWidth() == 0) {
            return;
        }
        if (options == null) {
            return;
        }
        if (selectedHolder != null && selectedHolder.root.getWidth() == 0) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        if (selectedHolder == null) {
            setOptionsExpanded(false);
        } else {
            selectHolder(selectedHolder, false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        tryInitialLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        tryInitialLayout();
    }

    private void populateOptions() {
        selectedHolder = null;
        container.removeAllViews();
        final LayoutInflater from = LayoutInflater.from(getContext());
        // Options wrap their content. Between each pair sits a weight-1 Space, so the options
        // spread evenly with no spacer after the last; three options give five children.
        final LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final LinearLayout.LayoutParams divider = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        divider.weight = 1;
        for (int i = 0; i < options.size(); i++) {
            final OptionItem option = options.get(i);
            final View optionView = from.inflate(R.layout.list_item_option_chooser, this, false);
            final OptionViewHolder holder = new OptionViewHolder(optionView, option);

            if (selectedOption != null && selectedOption.id == option.id) {
                selectedHolder = holder;
            }

            optionView.setTag(holder);
            // Options start clickable only when nothing is preselected; a preselected row is
            // unlocked by the clear button.
            holder.root.setEnabled(selectedOption == null);
            if (holder.root instanceof View) {
                ViewInstrumentation.setOnClickListener((View) holder.root, this);
            } else {
                holder.root.setOnClickListener(this);
            }
            // A reference comparison is enough because selectedOption was taken from this same
            // list.
            holder.icon.setImageResource(option == selectedOption ? option.selectedIconRes : option.unselectedIconRes);
            container.addView(optionView, childParams);
            if (i < options.size() - 1) {
                final Space dividerSpace = new Space(getContext());
                container.addView(dividerSpace, divider);
            }
        }
    }

    public static class OptionItem {
        public int id;
        @DrawableRes public int selectedIconRes;
        @DrawableRes public int unselectedIconRes;
        @StringRes public int titleRes;
    }

    /**
     * Ties an option view to its item. The item layout must contain the
     * list_item_option_chooser_image view.
     */
    public static class OptionViewHolder {
        public View root;
        public ImageView icon;

        private final OptionItem option;

        public OptionViewHolder(View root, OptionItem option) {
            this.root = root;
            this.icon = (ImageView) root.findViewById(R.id.list_item_option_chooser_image);
            this.option = option;
        }
    }

    /**
     * Implemented by the owner to react to choices; onOptionSelected receives the OptionItem id.
     */
    public interface OptionChooserListener {
        void onClear();
        void onOptionSelected(int id);
    }
}
