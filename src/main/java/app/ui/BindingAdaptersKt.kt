@file:JvmName("BindingAdaptersKt")

package app.ui

import android.databinding.BindingAdapter
import android.view.View
import android.view.ViewGroup

/**
 * set the icon on a [StyledButton], a resource id of 0 clears it
 */
@BindingAdapter("icon")
fun setIcon(view: StyledButton, resId: Int) {
    // A resource id of 0 clears the icon instead of being passed on as a resource.
    if (resId == 0) {
        view.setIcon(null)
    } else {
        view.setIcon(resId)
    }
}

/**
 * set the sport type on a [SportTypeView]
 */
@BindingAdapter("sportType")
fun setSportType(view: SportTypeView, sportType: Int) {
    view.sportType = sportType
}

/**
 * set the selected state a [SportTypeView]
 */
@BindingAdapter("selected")
fun setSelected(view: SportTypeView, selected: Boolean) {
    view.isSelected = selected
}

/**
 * set the value on a [ValuePickerView]
 */
@BindingAdapter("rtvpValue")
fun setRtvpValue(view: ValuePickerView, value: String) {
    view.setValue(value, false)
}

/**
 * set the bottom margin on a view w/ [Float] instead of [Int]
 */
@BindingAdapter("android:layout_marginBottom")
fun setBottomMargin(view: View, bottomMargin: Float) {
    // The view's layout params must be MarginLayoutParams, otherwise this cast throws.
    with(view.layoutParams as ViewGroup.MarginLayoutParams) {
        // Only the bottom margin changes, and its Float goes through DensityUtils.toPixels first.
        setMargins(leftMargin, topMargin, rightMargin, DensityUtils.toPixels(bottomMargin))
    }
}
