/*
 * RecyclerView item animator that lets each Groupie item choose, through AnimationConfig, whether
 * its add, remove and move are animated. A skipped animation is reported as finished at once
 * through the matching dispatch call, so RecyclerView is not left waiting on the holder. Defaults
 * differ by kind: adds and removes animate only when the item opts in, while moves animate unless
 * the item opts out.
 */
package app.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;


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
            // Non-Groupie holders, items without AnimationConfig and items whose getAnimateAdd is
            // false all end here, finishing without any animation.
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
        // The default is inverted here: an item that isn't an AnimationConfig still gets the
        // normal move animation.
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
        // With change animations off, an updated item rebinds in the same holder instead of
        // cross-fading between an old and a new holder.
        this.setSupportsChangeAnimations(false);
    }
}
