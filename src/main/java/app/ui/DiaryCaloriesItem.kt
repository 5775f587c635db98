/*
 * Shows one diary day's calorie and macro totals, plus burned calories from sport activities, as a
 * single list row with an optional notification that fades in and out. setDiaryData stores the
 * day's data and the animate flag, then calls notifyChanged so that bind runs again. bind either
 * pushes those values into the bound views or, before any data arrives, clears them and hides the
 * sport-activity parts. The two fade methods share caloriesNotificationAnimation and
 * notificationFadingOut, so a new fade can cancel the running one and bind can tell whether a
 * fade-out is in progress.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.View
import app.ui.DiaryData
import com.dradatro.android.balance.lite.R
import app.ui.ItemDiaryCaloriesBinding
import app.ui.NumberFormatter as BalanceFormatter
import com.xwray.groupie.databinding.BindableItem
import org.threeten.bp.LocalDate

/**
 * The fixed id 1L passed to BindableItem gives every instance the same item id. Equality is
 * overridden below, so the data-class equality that would include the click lambdas is not used.
 */
data class DiaryCaloriesItem(private val date: LocalDate,
                             private val closeNotificationClick: () -> Unit,
                             private val notificationContainersClick: () -> Unit) :
        BindableItem<ItemDiaryCaloriesBinding>(1L) {

    private var diaryData : DiaryData? = null
    /**
     * This flag is passed to every calories and macros setter in bind, so it applies to the whole
     * row on the next bind.
     */
    private var animate : Boolean = false
    private lateinit var balanceFormatter: BalanceFormatter

    var showNewSportActivitiesNotification : Boolean by NotifiableDelegateKt.notifiable(false)

    private var caloriesNotificationAnimation : AnimatorSet? = null
    /**
     * This is true from the start of animateNotificationOut until animateNotificationIn runs. bind
     * reads it together with isRunning to detect a fade-out that is still in progress.
     */
    private var notificationFadingOut : Boolean = false

    fun setDiaryData(diaryData : DiaryData, animate : Boolean) {
        // A change in either value alone triggers a rebind. For example, the same DiaryData with
        // animate switching from false to true still calls notifyChanged.
        if (this.diaryData != diaryData || this.animate != animate) {
            this.diaryData = diaryData
            this.animate = animate
            notifyChanged()
        }
    }
    
    private fun animateNotificationIn(viewBinding: ItemDiaryCaloriesBinding) {
        // Cancelling first stops two fades from driving the same alpha properties at the same
        // time. Without it, a cancelled fade-out could still reach its end block and hide the
        // views just shown.
        caloriesNotificationAnimation?.run { if (isRunning) cancel() }
        val fadeInNotificationText = ObjectAnimator.ofFloat(viewBinding.diarySportActivityNotification, "alpha", 0f, 0.95f)
        notificationFadingOut = false
        val fadeInNotificationTriangle = ObjectAnimator.ofFloat(viewBinding.diarySportActivityNotificationTriangle, "alpha", 0f, 0.95f)
        caloriesNotificationAnimation = AnimatorSet().apply { 
            duration = 600
            interpolator = FastOutSlowInInterpolator()
            playTogether(fadeInNotificationText, fadeInNotificationTriangle)
            // The views are set VISIBLE only when the set starts, so they first appear at alpha 0
            // rather than at a stale opacity.
            onAnimationStart {
                viewBinding.diarySportActivityNotification.visibility = View.VISIBLE
                viewBinding.diarySportActivityNotificationTriangle.visibility = View.VISIBLE
            }
            start()
        }
    }

    private fun animateNotificationOut(viewBinding: ItemDiaryCaloriesBinding) {
        caloriesNotificationAnimation?.run { if (isRunning) cancel() }
        val fadeOutNotificationText = ObjectAnimator.ofFloat(viewBinding.diarySportActivityNotification, "alpha", 0.95f, 0f)
        notificationFadingOut = true
        val fadeOutNotificationTriangle = ObjectAnimator.ofFloat(viewBinding.diarySportActivityNotificationTriangle, "alpha", 0.95f, 0f)
        caloriesNotificationAnimation = AnimatorSet().apply {
            duration = 250
            interpolator = FastOutLinearInInterpolator()
            playTogether(fadeOutNotificationText, fadeOutNotificationTriangle)
            // The views become GONE only after the fade finishes. Until then their visibility
            // stays VISIBLE, which bind relies on when it combines visibility with
            // notificationFadingOut.
            onAnimationEnd {
                viewBinding.diarySportActivityNotification.visibility = View.GONE
                viewBinding.diarySportActivityNotificationTriangle.visibility = View.GONE
            }
            start()
        }
    }

    override fun getLayout(): Int = R.layout.item_diary_calories

    override fun bind(viewBinding: ItemDiaryCaloriesBinding, position: Int) {

        // The formatter is created once, from the first bound view's context, and reused on later
        // binds.
        if (!this::balanceFormatter.isInitialized) {
            balanceFormatter = BalanceFormatter(viewBinding.root.context)
        }

        // The mutable property is copied to a local so that it can be smart-cast to non-null
        // inside the branch.
        val safeDiaryData = diaryData

        // Listeners are reset on every bind, so each recycled view calls this item's callbacks.
        viewBinding.closeNotificationButton.setOnClickListener { closeNotificationClick.invoke() }
        viewBinding.diarySportActivityNotification.setOnClickListener { notificationContainersClick.invoke() }
        viewBinding.burnedCaloriesContainer.setOnClickListener { notificationContainersClick.invoke() }

        if (safeDiaryData != null) {
            viewBinding.caloriesView.setCaloriesRecommendedDailyAllowance(safeDiaryData.rda.toFloat(), animate)
            viewBinding.caloriesView.setCurrentCalories(safeDiaryData.aggregatedCalories.toFloat(), animate)
            viewBinding.macrosView.setCarbohydrate(safeDiaryData.aggregatedCarbohydrate, safeDiaryData.recommendedCarbohydrate, animate)
            viewBinding.macrosView.setFat(safeDiaryData.aggregatedFat, safeDiaryData.recommendedFat, animate)
            viewBinding.macrosView.setProtein(safeDiaryData.aggregatedProtein, safeDiaryData.recommendedProtein, animate)

            val dayOfYear = safeDiaryData.date.dayOfYear
            viewBinding.leftImage.setImageResource(DiaryBackgroundImgProvider.getLeftImage(dayOfYear))
            viewBinding.rightImage.setImageResource(DiaryBackgroundImgProvider.getRightImage(dayOfYear))

            // The container is hidden when the activity data is empty, yet its text is still set
            // below from totalCalories.
            viewBinding.burnedCaloriesContainer.visibility = if (safeDiaryData.sportActivitiesData.isEmpty()) View.GONE else View.VISIBLE

            viewBinding.burnedCaloriesText.text = balanceFormatter.formatCalories(safeDiaryData.sportActivitiesData.totalCalories)
            viewBinding.diarySportActivityNotificationText.text =
                    viewBinding.root.resources.getString(R.string.diary_sport_activity_notification_text,
                                           balanceFormatter.formatCalories(safeDiaryData.sportActivitiesData.totalCalories))

            when {
                // The notification's current visibility, unless a fade-out is still running, serves as its shown state, so a fade runs
                // only on a real change. Rebinding with the same flag leaves a visible
                // notification untouched instead of replaying the fade.
                showNewSportActivitiesNotification && (viewBinding.diarySportActivityNotification.visibility != View.VISIBLE ||
                        (notificationFadingOut && caloriesNotificationAnimation?.isRunning == true)) -> animateNotificationIn(viewBinding)
                // A fade-out starts only while the notification is VISIBLE. A notification that is
                // already GONE stays untouched when the flag is false.
                !showNewSportActivitiesNotification && viewBinding.diarySportActivityNotification.visibility == View.VISIBLE -> animateNotificationOut(viewBinding)
            }

        } else {
            viewBinding.caloriesView.clear()
            viewBinding.macrosView.clear()

            // Without data, the background images come from the constructor date instead of the
            // data's date, so the row still gets its images.
            val dayOfYear = date.dayOfYear
            viewBinding.leftImage.setImageResource(DiaryBackgroundImgProvider.getLeftImage(dayOfYear))
            viewBinding.rightImage.setImageResource(DiaryBackgroundImgProvider.getRightImage(dayOfYear))
            viewBinding.diarySportActivityNotificationTriangle.visibility = View.GONE
            viewBinding.diarySportActivityNotification.visibility = View.GONE
            viewBinding.burnedCaloriesContainer.visibility = View.GONE
        }
    }

    /**
     * Only diaryData and date are compared. The animate flag, the callbacks and the notification
     * flag do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiaryCaloriesItem

        if (diaryData != other.diaryData) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // A null diaryData contributes 0, so the hash is then 31 * 0 + date.hashCode(), which
        // equals date.hashCode().
        var result = diaryData?.hashCode() ?: 0
        result = 31 * result + date.hashCode()
        return result
    }


}
