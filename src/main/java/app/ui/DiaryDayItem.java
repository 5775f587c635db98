/*
 * A list row for one diary day, bound to a DiaryDayBinding. It shows the date as formatted by
 * NumberFormatter and forwards taps on the container to an optional Callback. When highlighted, it
 * enlarges the name and uses the primary dark colour. The item id handed to the parent is the
 * date's epoch day, so distinct dates give distinct ids. equals and hashCode also cover callback
 * and highlight, so toggling the highlight makes an item unequal to its earlier copy.
 */
package app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

@Instrumented
public final class DiaryDayItem extends BindableItem<DiaryDayBinding> {
    public static final Companion Companion = new Companion();
    private final LocalDate date;
    /**
     * May be null; bind reads it again at click time, so a callback set before the click is the
     * one used.
     */
    private Callback callback;
    private boolean isHighlight;

    public interface Callback {
        void onDayItemClicked(LocalDate day);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this != obj) {
            if (obj instanceof DiaryDayItem) {
                DiaryDayItem diaryDayItem = (DiaryDayItem) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two items with null callbacks
                // and the same date and highlight match.
                if (Intrinsics.areEqual(this.date, diaryDayItem.date) && Intrinsics.areEqual(this.callback, diaryDayItem.callback) && this.isHighlight == diaryDayItem.isHighlight) {
                    areEqual = true;
                    return areEqual;
                }
            }
            areEqual = false;
            return areEqual;
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        Object obj = this.date;
        // The hash is (dateHash * 31 + callbackHash) * 31 + (1 if highlighted else 0), with 0 for
        // a null field. Two items that differ only in highlight therefore differ by exactly 1.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Callback callback = this.callback;
        int combined = (hashCode + (callback != null ? callback.hashCode() : 0)) * 31;
        boolean highlight = this.isHighlight;
        if (highlight) {
            highlight = true;
        }
        return combined + (highlight ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DiaryDayItem(date=" + this.date + ", callback=" + this.callback + ", isHighlight=" + this.isHighlight + ")";
    }

    public final Callback getCallback() {
        return this.callback;
    }

    public final boolean getHighlight() {
        return this.isHighlight;
    }

    public final void setHighlight(boolean isHighlight) {
        this.isHighlight = isHighlight;
    }

    public DiaryDayItem(LocalDate date, Callback callback, boolean isHighlight) {
        // The epoch day becomes the item id, for example 1970-01-02 gives 1 and 1969-12-31 gives
        // -1.
        super(date.toEpochDay());
        this.date = date;
        this.callback = callback;
        this.isHighlight = isHighlight;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_diary_day;
    }

    @Override
    public final void bind(DiaryDayBinding diaryDayBinding, int position) {
        Context context = diaryDayBinding.getRoot().getContext();
        CharSequence formatMealDate = new NumberFormatter(context).formatMealDate(this.date);
        TextView textView = diaryDayBinding.name;
        textView.setText(formatMealDate);
        FrameLayout frameLayout = diaryDayBinding.container;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback is looked up when the tap happens, not when the row is bound, and a
                // null callback makes the tap do nothing.
                Callback callback = DiaryDayItem.this.getCallback();
                if (callback != null) {
                    callback.onDayItemClicked(DiaryDayItem.this.date);
                }
            }
        };
        // Registered through New Relic's view instrumentation
        if (frameLayout instanceof View) {
            ViewInstrumentation.setOnClickListener(frameLayout, listener);
        } else {
            frameLayout.setOnClickListener(listener);
        }
        // Both branches set scale and colour explicitly, so nothing from an earlier bind of the
        // same view carries over. The return keeps the reset below from undoing the highlight.
        if (this.isHighlight) {
            textView = diaryDayBinding.name;
            textView.setScaleX(1.2f);
            textView = diaryDayBinding.name;
            textView.setScaleY(1.2f);
            diaryDayBinding.name.setTextColor(ContextCompat.getColor(context, R.color.text_primary_dark));
            return;
        }
        // Not highlighted: scale 1.0 and the secondary dark colour undo any earlier enlargement.
        textView = diaryDayBinding.name;
        textView.setScaleX(1.0f);
        textView = diaryDayBinding.name;
        textView.setScaleY(1.0f);
        diaryDayBinding.name.setTextColor(ContextCompat.getColor(context, R.color.text_secondary_dark));
    }
}
