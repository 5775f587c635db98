/*
 * Header item for the weight-goal section. bindHeader sets the title from the goal type's string
 * resource. It also builds a popup menu from menu_change_goal and gives the overflow button a
 * click listener that holds that menu. A picked menu entry goes to WeightGoalMenuListener, which
 * uses the static bridge to reach the private handler. That handler tells the GoalChangeListener a
 * goal change was asked for. The id, equality and hash code use only goalType, so the listener
 * plays no part in identity.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.balance.lite.R;

import java.util.Objects;

@Instrumented public class WeightGoalHeaderItem extends BaseBindableItem
{
    private final GoalType goalType;
    private GoalChangeListener goalListener;

    @Override
    public void bind(@NonNull ViewDataBinding itemViewBinding, int position)
    {
        bindHeader((DataBindingBase) itemViewBinding, position);
    }

    public WeightGoalHeaderItem(GoalType goalType, GoalChangeListener goalListener)
    {
        this.goalType = goalType;
        this.goalListener = goalListener;
    }

    @Override
    public long getId()
    {
        return goalType.hashCode();
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_weight_info_header;
    }

    public void bindHeader(@NonNull final DataBindingBase itemViewBinding, int position)
    {
        itemViewBinding.titleText.setText(goalType.getTitleResId());
        // A new PopupMenu is built on every bind. It is anchored to the overflow button so that it
        // opens beside it.
        final PopupMenu menu = new PopupMenu(itemViewBinding.getRoot().getContext(), itemViewBinding.overflowButton);
        menu.inflate(R.menu.menu_change_goal);
        menu.setOnMenuItemClickListener(new WeightGoalMenuListener(this));
        itemViewBinding.overflowButton.setOnClickListener(new PopupMenuClickListener(menu));
    }

    private boolean onGoalMenuItemClicked(MenuItem menuItem)
    {
        goalListener.onChangeGoalClicked();
        // Any entry picked triggers the same callback, and returning true marks the click as
        // handled.
        return true;
    }

    static void showGoalMenu(PopupMenu menu, View view)
    {
        menu.show();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WeightGoalHeaderItem that = (WeightGoalHeaderItem) o;
        return goalType == that.goalType;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(goalType);
    }

    // gives WeightGoalMenuListener access to the private click handler
    static boolean access$4200(WeightGoalHeaderItem item, MenuItem menuItem)
    {
        return item.onGoalMenuItemClicked(menuItem);
    }

    public interface GoalChangeListener
    {
        void onChangeGoalClicked();
    }
}
