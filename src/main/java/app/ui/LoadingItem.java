/*
 * Groupie list item that shows either an error container, a loading container or neither, chosen
 * by an int state. In the error state a click on the error container goes through
 * RetryClickListener to onRetryClicked and then to the RetryListener, which setListener never
 * leaves null. setState only stores the value; the views change on the next bind.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

@Instrumented
public class LoadingItem extends BindableItem<BaseLoadingErrorBinding> {
    private static RetryListener noOpListener = new RetryListener() {
        @Override
        public void onRetry() {

        }
    };
    private int state;
    private RetryListener listener;

    @Override
    public void bind(@NonNull BaseLoadingErrorBinding binding, int position) {
        updateViews(binding, position);
    }

    public interface RetryListener {
        void onRetry();
    }

    public LoadingItem(int initialState, RetryListener listener) {
        // Every LoadingItem gets the same id here, and equality and hashCode depend on state
        // alone, so a state of 2 hashes to 2.
        super(LoadingItem.class.hashCode());
        this.state = initialState;
        setListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoadingItem that = (LoadingItem) o;

        return state == that.state;

    }

    @Override
    public int hashCode() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getLayout() {
        return R.layout.item_loading;
    }

    public void updateViews(BaseLoadingErrorBinding binding, int position) {
        // 3, 2 and 1 are the only handled states; any other value leaves visibility and the click
        // listener as they were.
        if (state == 3) {
            // error container is shown and clickable to retry
            binding.errorContainer.setVisibility(View.VISIBLE);
            binding.loadingContainer.setVisibility(View.GONE);

            ViewInstrumentation.setOnClickListener(binding.errorContainer, new RetryClickListener(this));
        } else if (state == 2) {
            // loading indicator is shown
            binding.errorContainer.setVisibility(View.GONE);
            binding.loadingContainer.setVisibility(View.VISIBLE);

            // Removes the retry listener so the hidden error container cannot trigger onRetry.
            ViewInstrumentation.setOnClickListener(binding.errorContainer, null);
        } else if (state == 1) {
            // nothing is shown
            binding.errorContainer.setVisibility(View.GONE);
            binding.loadingContainer.setVisibility(View.GONE);

            ViewInstrumentation.setOnClickListener(binding.errorContainer, null);
        }
    }

    /**
     * The clicked view is ignored; only the listener is called.
     */
    final void onRetryClicked(View view) {
        listener.onRetry();
    }

    public void setListener(@Nullable RetryListener listener) {
        if (listener == null) {
            this.listener = noOpListener;
        } else {
            this.listener = listener;
        }
    }
}
