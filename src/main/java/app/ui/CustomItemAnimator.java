package app.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J2\u0010\u0007\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\tH\u0016J\u0012\u0010\r\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\u000e", d2 = {"Lcom/dradatro/android/balance/ui/recyclerview/CustomItemAnimator;",
        "Landroid/support/v7/widget/DefaultItemAnimator;", "()V", "animateAdd", "", "viewHolder",
        "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "animateMove", "fromX", "", "fromY", "toX", "toY",
        "animateRemove", "app_productionRelease"})
public final class CustomItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        ViewHolder groupieViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        Item item = groupieViewHolder != null ? groupieViewHolder.getItem() : null;
        boolean shouldAnimate = item instanceof AnimationConfig && ((AnimationConfig)item).getAnimateAdd();
        boolean animated;
        if (shouldAnimate) {
            animated = super.animateAdd(viewHolder);
        } else {
            this.dispatchAddFinished(viewHolder);
            animated = true;
        }

        return animated;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        ViewHolder groupieViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        Item item = groupieViewHolder != null ? groupieViewHolder.getItem() : null;
        boolean shouldAnimate = item instanceof AnimationConfig && ((AnimationConfig)item).getAnimateRemove();
        boolean animated;
        if (shouldAnimate) {
            animated = super.animateRemove(viewHolder);
        } else {
            this.dispatchRemoveFinished(viewHolder);
            animated = true;
        }

        return animated;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        ViewHolder groupieViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        Item item = groupieViewHolder != null ? groupieViewHolder.getItem() : null;
        boolean skipMove = item instanceof AnimationConfig && !((AnimationConfig)item).getAnimateMove();
        boolean animated;
        if (skipMove) {
            this.dispatchMoveFinished(viewHolder);
            animated = true;
        } else {
            animated = super.animateMove(viewHolder, fromX, fromY, toX, toY);
        }

        return animated;
    }

    public CustomItemAnimator() {
        this.setSupportsChangeAnimations(false);
    }
}
