/*
 * Groupie list item that binds an empty-state view: an optional icon, title, main message and
 * call-to-action button, each with its own visibility flag. Content is set through setters after
 * construction and only reaches the view on the next bind. bind wires the CTA button to a
 * CtaClickForwarder, which calls back onCtaClicked and from there the stored CtaListener, so a
 * click reaches either the caller's listener or a shared no-op. Equality and the list id both
 * derive from the flags and the three text fields.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

public class EmptyStateItem extends BindableItem<BaseCustomViewBinding> {
    /**
     * Shared do-nothing listener that setListener puts in place of null, so onCtaClicked never
     * dereferences null.
     */
    private static CtaListener noOpListener = new CtaListener() {
        @Override
        public void onCtaClick() {

        }
    };
    private CtaListener listener;

    private boolean showTitle = true;
    private boolean showMainMessage = true;
    private boolean showIcon = true;
    private boolean showCtaButton = true;
    private String title;
    private String mainMessage;
    private String ctaButtonText;
    private @DrawableRes int iconDrawable;

    /**
     * -1 marks that no string resource is set; bind uses this only when it is above 0 and no
     * mainMessage string is set.
     */
    private int mainMessageRes = -1;

    public interface CtaListener {
        void onCtaClick();
    }

    public static class Builder {
        private CtaListener listener;
        private boolean showTitle = true;
        private boolean showMainMessage = true;
        private boolean showIcon = true;
        private boolean showCtaButton = true;

        public Builder() {

        }

        public Builder setListener(CtaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitleVisibility(boolean show) {
            this.showTitle = show;
            return this;
        }

        public Builder setIconVisibility(boolean show) {
            this.showIcon = show;
            return this;
        }

        /**
         * Flags left unset stay true and an unset listener stays null, which the constructor
         * replaces with the no-op.
         */
        public EmptyStateItem build() {
            return new EmptyStateItem(listener, showTitle, showMainMessage, showIcon, showCtaButton);
        }
    }


    public EmptyStateItem(CtaListener listener, boolean showTitle, boolean showMainMessage, boolean showIcon, boolean showCtaButton) {
        // The id given here is not what getId returns; getId is overridden to return the content
        // hashCode.
        super(EmptyStateItem.class.hashCode());
        this.listener = listener;
        this.showTitle = showTitle;
        this.showMainMessage = showMainMessage;
        this.showIcon = showIcon;
        this.showCtaButton = showCtaButton;
        // Runs after the direct assignment above, so a null listener becomes noOpListener.
        setListener(listener);
    }

    @Override
    public long getId() {
        return hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmptyStateItem that = (EmptyStateItem) o;

        if (showTitle != that.showTitle) return false;
        if (showMainMessage != that.showMainMessage) return false;
        if (showIcon != that.showIcon) return false;
        if (showCtaButton != that.showCtaButton) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (mainMessage != null ? !mainMessage.equals(that.mainMessage) : that.mainMessage != null)
            return false;
        return ctaButtonText != null ? ctaButtonText.equals(that.ctaButtonText) : that.ctaButtonText == null;

    }

    @Override
    public int hashCode() {
        // With all flags true and all three strings null this gives 1, 32, 993, 30784, then
        // 917086144 after three more rounds of 31 * result.
        int result = (showTitle ? 1 : 0);
        result = 31 * result + (showMainMessage ? 1 : 0);
        result = 31 * result + (showIcon ? 1 : 0);
        result = 31 * result + (showCtaButton ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (mainMessage != null ? mainMessage.hashCode() : 0);
        result = 31 * result + (ctaButtonText != null ? ctaButtonText.hashCode() : 0);
        return result;
    }

    @Override
    public int getLayout() {
        return R.layout.item_empty_state;
    }

    @Override
    public void bind(BaseCustomViewBinding binding, int position) {
        binding.customView.setIconVisibility(showIcon);
        // Zero means no icon was chosen, so the view keeps whatever drawable it already has.
        if (showIcon && iconDrawable != 0) {
            binding.customView.setIconDrawable(DrawableUtils.getDrawable(binding.getRoot().getContext(), iconDrawable));
        }

        binding.customView.setTitleVisibility(showTitle);
        if (showTitle) {
            binding.customView.setTitle(title);
        }

        binding.customView.setMainMessageVisibility(showMainMessage);
        if (showMainMessage) {
            // A literal string wins over a resource; if neither is set, the view's message is left
            // unchanged.
            if (mainMessage != null) {
                binding.customView.setMainMessage(mainMessage);
            } else if (mainMessageRes > 0) {
                binding.customView.setMainMessage(binding.getRoot().getContext().getString(mainMessageRes));
            }
        }

        binding.customView.setCtaButtonVisibility(showCtaButton);
        if (showCtaButton) {
            // A fresh forwarder is attached on every bind, so clicks route back to this item.
            binding.customView.setOnCtaButtonClickListener(new CtaClickForwarder(this));
            binding.customView.setCtaButtonText(ctaButtonText);
        }
    }

    final void onCtaClicked() {
        listener.onCtaClick();
    }

    public void setMainMessageRes(@StringRes int ctaMessageRes) {
        mainMessageRes = ctaMessageRes;
    }

    public void setMainMessage(String ctaMessageString) {
        mainMessage = ctaMessageString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCtaButtonText(String ctaButtonText) {
        this.ctaButtonText = ctaButtonText;
    }

    public void setListener(@Nullable CtaListener listener) {
        if (listener == null) {
            this.listener = noOpListener;
        } else {
            this.listener = listener;
        }
    }
}
