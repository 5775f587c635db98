package app.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dradatro.android.balance.features.weightgoal.data.WeightGoalType
import com.dradatro.android.balance.features.weightgoal.goaltour.base.BaseGoalTourFragment
import com.dradatro.android.balance.lite.R
import com.dradatro.android.balance.lite.databinding.FragmentChooseGoalBinding
import com.dradatro.android.ui.components.button.RtButton
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

class ChooseGoalFragment : BaseGoalTourFragment<ChooseGoalContract.Presenter>(), ChooseGoalContract.View {

    companion object {
        @JvmStatic
        fun newInstance() = ChooseGoalFragment()
    }

    private lateinit var binding: FragmentChooseGoalBinding
    private var buttons: Array<Button>? = null

    override fun createPresenter() = buildPresenter()

    override fun onPresenterReady(presenter: ChooseGoalContract.Presenter) {
        setupViews(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_goal, container, false)
        // Must run after `binding` is assigned, since both variants toggle the inflated views.
        if (isFirstStart) {
            showFirstStartUi()
        } else {
            showInAppUi()
        }

        return binding.root
    }

    fun buildPresenter(): ChooseGoalContract.Presenter {
        val interactor = ChooseGoalInteractor(weightGoalDataProvider, get())
        // The presenter gets the main-thread scheduler because its results end up touching views.
        val scheduler = AndroidSchedulers.mainThread()
        return ChooseGoalPresenter(interactor, scheduler)
    }

    fun setupViews(presenter: ChooseGoalContract.Presenter) {
        super.onPresenterAttached(presenter)
        presenter.onViewAttached(this)

        buttons = arrayOf<Button>(binding.loseWeight, binding.gainWeight, binding.eatHealthy)
        setupGoalButton(binding.loseWeight, WeightGoalType.LOSE_WEIGHT)
        setupGoalButton(binding.gainWeight, WeightGoalType.GAIN_WEIGHT)
        setupGoalButton(binding.eatHealthy, WeightGoalType.STAY_HEALTHY)
    }

    override fun onNavigateForwardClicked() {
        hostActivity.onNavigateForwardClicked()
    }

    override fun getScreenNameForTracking(): String? = "set_weightgoal_choose_goal"

    private fun showFirstStartUi() {
        binding.spacingTop.visibility = View.GONE
        binding.logoSpacingTop.visibility = View.VISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.logoSpacingBottom.visibility = View.VISIBLE
        binding.spacingTextButtonL.visibility = View.VISIBLE
        binding.spacingTextButtonX.visibility = View.GONE
        binding.firstLabel.setText(R.string.goal_tour_choose_goal_headline_first)

        // The skip button is only shown and wired on first start in development builds.
        if (BuildFlavor.isDevelopmentBuild) {
            binding.buttonSkip.setVisible(true)
            binding.buttonSkip.setOnClickListener {
                hostActivity.onSkipClicked()
            }
        }
    }

    private fun showInAppUi() {
        binding.spacingTop.visibility = View.VISIBLE
        binding.logoSpacingTop.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.logoSpacingBottom.visibility = View.GONE
        binding.spacingTextButtonL.visibility = View.GONE
        binding.spacingTextButtonX.visibility = View.VISIBLE
        binding.firstLabel.setText(R.string.goal_tour_choose_goal_headline_inapp)

    }

    override fun showCustomCaloriesOverrideWarning(isVisible: Boolean) {
        binding.customCaloriesWarning.setVisible(isVisible)
    }

    // region private implementation
    private fun setupGoalButton(goalButton: RtButton, weightGoalType: WeightGoalType) = goalButton.setOnClickListener {
        val displayDuration = 100L
        // The goal is reported after 300 ms (3 × 100), so the other buttons, which start sliding
        // at 0 and 100 ms, have begun moving before the presenter reacts.
        goalButton.postDelayed({ presenter?.onGoalTypeSelected(weightGoalType) }, displayDuration * 3)

        // Each further button starts 100 ms after the previous one, giving a staggered exit.
        var delay = 0L
        // The pressed button is excluded so that it stays in place while the others slide away.
        // `buttons` is filled in `setupViews` before any listener is set, so it is non-null by the
        // time a click arrives.
        buttons!!.filter { it != goalButton }
                .forEach {
                    it.animateToLeft(delay)
                    delay += (displayDuration)
                }
    }
    // endregion

}
