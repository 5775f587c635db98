/*
 * Shows a goal-choice screen whose three buttons each stand for a weight goal type, with a
 * first-start or in-app look. onCreateView inflates the binding and picks the look.
 * onPresenterReady hands the presenter to setupViews, which attaches it, fills the buttons array
 * and wires the clicks. A click slides the other buttons left one after another and later reports
 * the chosen goal to the presenter. The binding must exist before setupViews runs, because
 * setupViews reads its rows.
 */
package app.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.GoalType as WeightGoalType
import com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal.ChooseGoalContract
import com.dradatro.android.balance.features.weightgoal.goaltour.base.BaseGoalTourFragment
import com.dradatro.android.balance.lite.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

class ChooseGoalFragment : BaseGoalTourFragment<ChooseGoalContract.Presenter>(), ChooseGoalContract.View {

    companion object {
        @JvmStatic
        fun newInstance() = ChooseGoalFragment()
    }

    private lateinit var binding: ChooseGoalBinding
    /**
     * Stays null until setupViews fills it, and the click handlers dereference it with !!.
     */
    private var buttons: Array<Button>? = null

    override fun createPresenter() = buildPresenter()

    override fun onPresenterReady(presenter: ChooseGoalContract.Presenter) {
        setupViews(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_goal, container, false)
        // The two looks set the same dividers and profile icon to opposite visibilities, and each
        // sets its own headline.
        if (isFirstStart) {
            showFirstStartUi()
        } else {
            showInAppUi()
        }

        return binding.root
    }

    fun buildPresenter(): ChooseGoalContract.Presenter {
        val interactor = ChooseGoalInteractor(weightGoalDataProvider, get())
        val scheduler = AndroidSchedulers.mainThread()
        return ChooseGoalPresenter(interactor, scheduler)
    }

    fun setupViews(presenter: ChooseGoalContract.Presenter) {
        // The base class is told about the presenter before the presenter gets this view.
        super.onPresenterAttached(presenter)
        presenter.onViewAttached(this)

        // The array order sets the animation order: the delays grow in the order the remaining
        // buttons appear here.
        buttons = arrayOf<Button>(binding.settingsRow, binding.pairedDevicesRow, binding.moreSettingsRow)
        setupGoalButton(binding.settingsRow, WeightGoalType.LOSE_WEIGHT)
        setupGoalButton(binding.pairedDevicesRow, WeightGoalType.GAIN_WEIGHT)
        setupGoalButton(binding.moreSettingsRow, WeightGoalType.STAY_HEALTHY)
    }

    override fun onNavigateForwardClicked() {
        hostActivity.onNavigateForwardClicked()
    }

    override fun getScreenNameForTracking(): String? = "set_weightgoal_choose_goal"

    private fun showFirstStartUi() {
        binding.settingsRowDivider3.visibility = View.GONE
        binding.profileRowDivider2.visibility = View.VISIBLE
        binding.profileIcon.visibility = View.VISIBLE
        binding.profileRowDivider1.visibility = View.VISIBLE
        binding.settingsRowDivider1.visibility = View.VISIBLE
        binding.settingsRowDivider2.visibility = View.GONE
        binding.ekTitle.setText(R.string.goal_tour_choose_goal_headline_first)

        // Only development builds show this row, and tapping it skips the tour through the host
        // activity.
        if (BuildFlavor.isDevelopmentBuild()) {
            ViewExtensionsKt.setVisible(binding.clubProfileRow, true)
            binding.clubProfileRow.setOnClickListener {
                hostActivity.onSkipClicked()
            }
        }
    }

    private fun showInAppUi() {
        binding.settingsRowDivider3.visibility = View.VISIBLE
        binding.profileRowDivider2.visibility = View.GONE
        binding.profileIcon.visibility = View.GONE
        binding.profileRowDivider1.visibility = View.GONE
        binding.settingsRowDivider1.visibility = View.GONE
        binding.settingsRowDivider2.visibility = View.VISIBLE
        binding.ekTitle.setText(R.string.goal_tour_choose_goal_headline_inapp)

    }

    /**
     * The header title is shown exactly when the presenter passes true.
     */
    override fun showCustomCaloriesOverrideWarning(isVisible: Boolean) {
        ViewExtensionsKt.setVisible(binding.headerTitle, isVisible)
    }

    // region private implementation
    private fun setupGoalButton(goalButton: StyledButton, weightGoalType: WeightGoalType) = goalButton.setOnClickListener {
        val displayDuration = 100L
        // The goal is reported after 300 ms (3 × 100), once both slide animations have started.
        goalButton.postDelayed({ getPresenter()?.onGoalTypeSelected(weightGoalType) }, displayDuration * 3)

        // Example: tapping pairedDevicesRow starts settingsRow's slide at 0 ms and
        // moreSettingsRow's at 100 ms.
        var delay = 0L
        buttons!!.filter { it != goalButton }
                .forEach {
                    ButtonAnimationsKt.animateToLeft(it, delay)
                    delay += (displayDuration)
                }
    }
    // endregion

}
