/*
 * Wraps a slider from a data-bound layout in a FrameLayout that also shows the slider's formatted
 * value, a description of its current zone and an optional annotation marker. The showValue and
 * showZoneDescription flags are set from XML attributes during init, and their setters subscribe
 * to or dispose the slider's progressChanges and zoneChanges streams. Zone changes also drive a
 * color animator on the description text. setAnnotation places a line and a label at the x
 * position of a given progress value, waiting for a layout pass when sizes are not yet known.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dradatro.android.balance.lite.R
import com.dradatro.android.ui.components.slider.RtSlider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ValueSliderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view, so the slider and text views are children of this
     * FrameLayout.
     */
    private val binding: ViewValueSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_value_slider, this, true)
    /**
     * Replaced each time showValue is set to true, after the previous subscription is disposed, so
     * at most one subscription writes the value text.
     */
    var sliderChangesDisposable: Disposable? = null
    var sliderZoneChangesDisposable: Disposable? = null

    // Animates the zone description text color between the current and the zone's color
    private val textColorAnimator by lazy {
        // The single value 0 only holds a place; setIntValues supplies the from and to colors
        // before each start. ArgbEvaluator blends each color channel separately instead of
        // interpolating the packed integer.
        ValueAnimator.ofInt(0).apply {
            // Applies until animationDuration is assigned, whose setter overwrites it.
            duration = 300
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animation -> binding.sliderValueDescription.setTextColor(animation.animatedValue as Int) }
        }
    }

    /**
     * Read inside the subscription on every emission, so a new formatter takes effect from the
     * next progress change onward.
     */
    var formatter: (Int) -> String = { value -> "$value" }

    var animationDuration: Long = 150
        set(value) {
            field = value
            binding.slider.setAnimationDuration(value)
            // Reading the lazy animator here creates it if it does not exist yet.
            textColorAnimator.duration = value
        }

    var showAnnotation: Boolean = true
        set(value) {
            field = value
            ViewExtensionsKt.setVisible(binding.sliderAnnotationValue, value)
            ViewExtensionsKt.setVisible(binding.sliderAnnotationLine, value)
        }

    var showValue: Boolean = true
        set(value) {
            field = value
            ViewExtensionsKt.setVisible(binding.sliderValue, value)

            // Disposing first means setting true twice does not leave two subscriptions updating
            // the same text.
            if (value) {
                sliderChangesDisposable?.dispose()
                sliderChangesDisposable =
                        binding.slider.progressChanges.subscribe { progress -> binding.sliderValue.text = formatter(progress) }
            } else {
                sliderChangesDisposable?.dispose()
            }
        }

    var showZoneDescription: Boolean = true
        set(value) {
            field = value
            ViewExtensionsKt.setVisible(binding.sliderValueDescription, value)

            if (value) {
                sliderZoneChangesDisposable?.dispose()
                sliderZoneChangesDisposable =
                        binding.slider.zoneChanges.subscribe { zone ->
                            binding.sliderValueDescription.text = zone.data as CharSequence?

                            textColorAnimator.apply {
                                // Cancelling a running fade lets the new fade start from the color
                                // currently shown, even partway through a transition.
                                if (isStarted) {
                                    cancel()
                                }

                                setIntValues(binding.sliderValueDescription.currentTextColor, zone.color
                                        ?: ThemeUtils.resolveThemeColor(context, R.attr.rtbTextColor))
                                start()
                            }

                        }
            } else {
                sliderZoneChangesDisposable?.dispose()
            }
        }

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_value_slider, this)
        }
        // Runs after the property initializers, because the setters need binding and the animator.
        parseAndSetAttributes(attrs, defStyleAttr)
    }

    fun setZones(value: List<RtSlider.SeekBarZone>) {
        binding.slider.setZones(value)
    }

    fun getProgressValue() = binding.slider.progressValue

    fun setProgressValue(value: Int) = binding.slider.setProgressValue(value)

    fun setProgressValue(progress: Int, animate: Boolean) = binding.slider.setProgressValue(progress, animate)

    fun setStepping(stepping: Int) {
        binding.slider.setStepping(stepping)
    }

    val changes: Observable<Int> get() = binding.slider.changes

    fun setAnnotation(text: String, value: Int) {
        // Only after layout, with none pending, are the widths and progressToX results current.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val sliderValue = binding.slider.progressToX(value)
            binding.sliderAnnotationLine.x = sliderValue - binding.sliderAnnotationLine.width / 2.0f
            binding.sliderAnnotationValue.text = text

            val bounds = Rect()
            binding.sliderAnnotationValue.paint.getTextBounds(text, 0, text.length, bounds)
            // Keeps the label inside the view. With width 300, text width 40 and sliderValue 290,
            // the centered x is 270, which is capped at 260, so the label ends flush with the
            // right edge.
            binding.sliderAnnotationValue.x = Math.max(0f, Math.min(sliderValue - bounds.width() / 2.0f, width - bounds.width().toFloat()))
        } else {
            // Positions are only known after layout, so defer until the next layout pass
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes this a one-shot callback for the next
                    // layout pass.
                    v?.removeOnLayoutChangeListener(this)

                    val sliderValue = binding.slider.progressToX(value)
                    binding.sliderAnnotationLine.x = sliderValue - binding.sliderAnnotationLine.width / 2.0f
                    binding.sliderAnnotationValue.text = text

                    val bounds = Rect()
                    binding.sliderAnnotationValue.paint.getTextBounds(text, 0, text.length, bounds)
                    binding.sliderAnnotationValue.x = Math.max(0f, Math.min(sliderValue - bounds.width() / 2.0f, this@ValueSliderView.width - bounds.width().toFloat()))
                }
            })
        }
    }

    private fun parseAndSetAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RtValueSliderView, defStyleAttr, 0)

        showAnnotation = attributes.getBoolean(R.styleable.RtValueSliderView_rtvsShowAnnotation, showAnnotation)
        showValue = attributes.getBoolean(R.styleable.RtValueSliderView_rtvsShowValue, showValue)
        showZoneDescription = attributes.getBoolean(R.styleable.RtValueSliderView_rtvsShowZoneDescription, showZoneDescription)
        // When the attribute is absent, the slider's current progress value is passed as the
        // stepping.
        setStepping(attributes.getInt(R.styleable.RtValueSliderView_rtvsStepping, this.getProgressValue()))
        binding.sliderValueDescription.apply {
            // Setting min and max lines to the same number keeps the description at a fixed
            // height, one line by default.
            val lines = attributes.getInt(R.styleable.RtValueSliderView_rtvsZoneDescriptionLines, 1)
            minLines = lines
            maxLines = lines
        }

        attributes.recycle()
    }

}
