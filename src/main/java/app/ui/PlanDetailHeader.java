/*
 * A Groupie list item that shows a plan's title, its start date and an edit button. The caller
 * passes all three as ready-made display text. The button is hidden unless the plan is
 * configurable, and a tap on it invokes the callback the caller supplied.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The plan detail's title with its start date and, for a configurable plan, the edit button.
 */
public final class PlanDetailHeader extends Item<ViewHolder> {
    private final String title;
    private final String startedOnDate;
    private final String editButtonText;
    private final boolean isConfigurable;
    private final Function0<Unit> onEditClicked;

    public PlanDetailHeader(String title, String startedOnDate, String editButtonText, boolean isConfigurable, Function0<Unit> onEditClicked) {
        this.title = title;
        this.startedOnDate = startedOnDate;
        this.editButtonText = editButtonText;
        this.isConfigurable = isConfigurable;
        this.onEditClicked = onEditClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.item_plan_detail_header;
    }

    @Override
    public void bind(ViewHolder viewHolder, int position) {
        View root = viewHolder.itemView;
        ((TextView) root.findViewById(R.id.plan_detail_header_title)).setText(title);
        ((TextView) root.findViewById(R.id.plan_detail_header_started)).setText(startedOnDate);
        TextView edit = root.findViewById(R.id.plan_detail_header_edit);
        edit.setText(editButtonText);
        // GONE rather than INVISIBLE, so the header of a non-configurable plan keeps no space for
        // the button.
        edit.setVisibility(isConfigurable ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, replacing whatever an earlier item set on the
        // recycled view; it is set even when the button is hidden.
        edit.setOnClickListener(v -> onEditClicked.invoke());
    }
}
