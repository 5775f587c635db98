/*
 * Adds swipe-to-delete to a RecyclerView backed by a Groupie adapter. attachToRecyclerView must be
 * called first: it stores the list that onSwiped reads and installs an ItemTouchHelper driven by
 * this callback. During a swipe, onChildDraw paints a red strip and a trash icon on the uncovered
 * side. A finished swipe hands the item to the adapter's markPendingDeletion.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.dradatro.android.balance.lite.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.TouchCallback

class SwipeToDeleteHelper(context: Context) : TouchCallback() {

    /**
     * The tinted icon is mandatory; a null result throws here and construction fails.
     */
    private val deleteIcon: Drawable = DrawableUtils.getTintedDrawable(context, R.drawable.ic_trash, R.color.white)!!
    private val iconSize = deleteIcon.intrinsicWidth
    private val deleteIconMargin = context.resources.getDimensionPixelSize(R.dimen.diary_sport_activity_margin_left)
    private val backgroundDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.red_red_light))
    private lateinit var recyclerView: RecyclerView

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Returning false rejects every drag move, so only swipes have any effect.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Skips drawing for a holder that is no longer bound to an adapter position.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val itemView = viewHolder.itemView

        // Fills only the uncovered strip: a left swipe of 120 on a row whose right edge is 1080
        // gives bounds 960 to 1080.
        backgroundDrawable.setBounds(
            if (dX < 0) itemView.right + dX.toInt() else itemView.left,
            itemView.top,
            if (dX < 0) itemView.right else itemView.left + dX.toInt(),
            itemView.bottom)
        backgroundDrawable.draw(c)

        // Centres the icon vertically; a row 200 high with a 48-pixel icon places it 76 below the
        // row's top.
        val deleteIconTop = itemView.top + (itemView.height - iconSize) / 2
        val deleteIconBottom = deleteIconTop + iconSize
        val deleteIconLeft = if (dX < 0) itemView.right - deleteIconMargin - iconSize else itemView.left + deleteIconMargin
        val deleteIconRight = if (dX < 0) itemView.right - deleteIconMargin else itemView.left + deleteIconMargin + iconSize
        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteIcon.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The adapter must be both a GroupAdapter and a SwipeToDeleteGroupAdapter, or these casts
        // throw.
        val item = (recyclerView.adapter as GroupAdapter<*>).getItem(viewHolder.adapterPosition)
        (recyclerView.adapter as SwipeToDeleteGroupAdapter).markPendingDeletion(item)
    }

}
