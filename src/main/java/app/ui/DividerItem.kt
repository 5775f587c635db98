/*
 * A divider row whose top and bottom margins come from optional dimension resources and whose look
 * is chosen by one of three styles. Its id is hashed from both resource ids and the style ordinal,
 * so items with the same settings get the same id. bind turns the resources into pixels, sets the
 * height, background and elevation for the style, and then assigns the layout params back to the
 * view.
 */
package app.ui

import android.support.annotation.DimenRes
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.view.ViewGroup
import com.dradatro.android.balance.lite.R
import app.ui.ItemDividerBinding
import com.xwray.groupie.databinding.BindableItem
import java.util.Objects

data class DividerItem(
    @DimenRes private val marginTopRes: Int = 0,
    @DimenRes private val marginBottomRes: Int = 0,
    private val style: DividerStyle = DividerStyle.ELEVATED_LINE
) : BindableItem<ItemDividerBinding>(
    Objects.hash(marginTopRes, marginBottomRes, style.ordinal).toLong()
) {

    override fun getLayout() = R.layout.item_divider

    override fun bind(binding: ItemDividerBinding, index: Int) {
        val context = binding.root.context

        // A resource id of 0, which is the default, means no margin, so no lookup is done for it.
        val marginTop = if (marginTopRes != 0) context.resources.getDimensionPixelOffset(marginTopRes) else 0
        val marginBottom = if (marginBottomRes != 0) context.resources.getDimensionPixelOffset(marginBottomRes) else 0

        val layoutParams = (binding.divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The left and right margins from the layout are kept, and only the top and bottom
            // ones are replaced.
            setMargins(this.leftMargin, marginTop, this.rightMargin, marginBottom)
            when (style) {
                DividerStyle.LINE -> {
                    height = ViewUtilsKt.dpToPx(context, 1f).toInt()
                    binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_light))
                    ViewCompat.setElevation(binding.divider, 0f)
                }
                DividerStyle.ELEVATED_LINE -> {
                    height = ViewUtilsKt.dpToPx(context, 1f).toInt()
                    binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_light))
                    ViewCompat.setElevation(binding.divider, context.resources.getDimensionPixelOffset(R.dimen.card_elevation).toFloat())
                }
                DividerStyle.ELEVATION -> {
                    height = context.resources.getDimensionPixelOffset(R.dimen.spacing_xs)
                    // With no background and no elevation, this style leaves only an empty gap of
                    // spacing_xs height.
                    binding.divider.background = null
                    ViewCompat.setElevation(binding.divider, 0f)
                }
            }
        }

        // The params are assigned back to the view so that the new margins and height are applied.
        binding.divider.layoutParams = layoutParams
    }

    enum class DividerStyle {
        LINE, ELEVATED_LINE, ELEVATION
    }
}
