/*
 * A Groupie data-binding list item that shows one text, given as a string or a string resource,
 * with optional top and bottom margins from dimension resources. Its item id is the string's hash
 * when a string is given, otherwise the resource id.
 */
package app.ui

import android.support.annotation.DimenRes
import android.support.annotation.StringRes
import android.view.ViewGroup
import com.dradatro.android.balance.lite.R
import app.ui.ItemSimpleTextBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * An item that shows a simple text, given either as string resource or as string.
 */
data class SimpleTextItem(
    @StringRes private val textResId: Int = 0,
    private val text: String? = null,
    @DimenRes private val marginTopRes: Int = 0,
    @DimenRes private val marginBottomRes: Int = 0
) : BindableItem<ItemSimpleTextBinding>(text?.hashCode()?.toLong() ?: textResId.toLong()) {

    override fun getLayout(): Int = R.layout.item_simple_text

    /**
     * Runs after the superclass constructor has already taken the id; with neither input, that id
     * would be 0.
     */
    init {
        if (textResId == 0 && text == null) {
            throw IllegalArgumentException("You should provide either resource id or string value to display a simple text item")
        }
    }

    override fun bind(binding: ItemSimpleTextBinding, position: Int) {
        binding.root.let { view ->
            val context = view.context
            val marginTop: Int
            val marginBottom: Int
            // A resource id of 0 means no margin, giving 0 px.
            marginTop = if (marginTopRes != 0) context.resources.getDimensionPixelOffset(marginTopRes) else 0
            marginBottom = if (marginBottomRes != 0) context.resources.getDimensionPixelOffset(marginBottomRes) else 0
            (binding.text.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Left and right margins keep the layout's values; only top and bottom are
                // replaced.
                setMargins(leftMargin, marginTop, rightMargin, marginBottom)
            }

            // A non-null string wins over the resource id when both are set, matching how the id
            // is chosen.
            if (text == null) {
                binding.text.setText(textResId)
            } else {
                binding.text.text = text
            }
        }
    }
}
