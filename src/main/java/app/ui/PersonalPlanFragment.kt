/*
 * Screen for building or editing a personal nutrition plan. User actions go to the presenter:
 * chart click, footer reset, seek-bar drags, menu items and Back. The presenter calls back through
 * the View methods to animate the RDA slider, redraw the macro distribution, open the calorie
 * allowance dialog, or end the activity. Presenter state is written to the saved-instance bundle
 * and read back in onCreate. The presenter factory reads presenterState when the presenter is
 * first created, so restored state only reaches it if onCreate has run before that first access.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.ui.MacroNutrientDistribution
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan
import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode
import app.ui.CalorieAllowanceEditFragment
import com.dradatro.android.balance.lite.R
import app.ui.FragmentPersonalPlanConfigBinding
import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract
import com.dradatro.android.FragmentArgDelegate
import com.dradatro.android.mvp.presenter.PresenterStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.get

class PersonalPlanFragment : MvpBaseFragment<PersonalPlanContract.Presenter>(), PersonalPlanContract.View, OnBackPressedHandler, CalorieAllowanceEditFragment.UserAllowanceListener {

    companion object {
        /**
         * A null plan is allowed: the presenter factory then starts from a new PERSONAL plan row.
         * The two values are kept through FragmentArgDelegate rather than plain fields.
         */
        fun newInstance(initialPlan: NutritionPlan.Row?, isEditMode: Boolean): PersonalPlanFragment {
            return PersonalPlanFragment().apply {
                this.initialPlan = initialPlan
                this.isEditMode = isEditMode
            }
        }
    }

    private lateinit var binding: FragmentPersonalPlanConfigBinding
    /**
     * Stays null on a fresh start and is set only when onCreate receives a saved bundle.
     */
    private var presenterState: Bundle? = null
    private var initialPlan: NutritionPlan.Row? by FragmentArgDelegate()
    private var isEditMode: Boolean by FragmentArgDelegate()

    /**
     * The factory captures initialPlan and presenterState at the moment it runs. Changing either
     * afterwards does not affect a presenter that already exists.
     */
    val presenter: PersonalPlanPresenter by PresenterStore.presenterStore(this) {
        PersonalPlanPresenter(
                get(),
                get(),
                AndroidSchedulers.mainThread(),
                initialPlan ?: NutritionPlan.Row.newInstance(NutritionPlanType.PERSONAL),
                presenterState
        )
    }

    private val formatter by lazy { NumberFormatter(context) }
    /**
     * Holds the seek-bar subscription made in bind. It is disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    // the base fragment's presenter loader gets the stored presenter
    override fun createPresenter(): Any = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // This key must match the one used in onSaveInstanceState, or the saved state is silently
        // lost.
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getParcelable("PersonalPlanPresenter.State")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_plan_config, container, false)
        // isEditMode decides only the toolbar title: edit title when true, create title otherwise.
        ActivityExtensionsKt.setUpToolbar(activity as AppCompatActivity, binding.toolbarBinding.toolbar, null, true, true, false,
                if (isEditMode) {
                    getString(R.string.personal_plan_configuration_edit_title)
                } else {
                    getString(R.string.personal_plan_configuration_create_title)
                })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already inflated in onCreateView, so presenter callbacks made during attach
        // can write to it before bind wires the listeners.
        presenter.onViewAttached(this)
        bind()
    }

    private fun bind() {
        val resources = context!!.resources
        binding.sliderHeader.setDonutChartConfig(DonutChartView.DonutChartConfig(resources)
                .withRadius(resources.getDimensionPixelSize(R.dimen.pp_donut_chart_radius))
                .withRingWidth(resources.getDimensionPixelSize(R.dimen.pp_donut_chart_width).toFloat()))
        binding.setViewModel(formatter)
        binding.sliderHeader.setOnClickListener { presenter.onChartClick() }
        binding.sliderFooter.setOnClickListener { presenter.reset() }

        // Each seek-bar change is turned into a macro distribution by MacrosDistributionFunction
        // and passed to the presenter.
        disposables.add(RangeSeekBarObservable(binding.rangeSeekBar)
                .map { MacrosDistributionFunction.INSTANCE.invoke(it) }
                .subscribe { presenter.onMacroNutrientDistributionChanged(it) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("PersonalPlanPresenter.State", presenter.state())
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.personal_plan_config, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home discards and Save saves, and both report the item as handled. Any other item falls
        // through to the superclass result.
        when (item?.itemId) {
            android.R.id.home -> presenter.discard()
            R.id.menu_action_save -> presenter.save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun showCalorieAllowanceEdit(calorieAllowance: Int, calculationMode: CalorieAllowanceCalculationMode?) {
        CalorieAllowanceEditFragment.newInstance(calorieAllowance, calculationMode).show(childFragmentManager, CalorieAllowanceEditFragment.TAG)
    }

    override fun exit() {
        // exit marks the result as RESULT_OK before finishing. discard below finishes without
        // setting a result.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }

    override fun discard() {
        activity!!.finish()
    }

    /**
     * Returns true on every call, so Back never closes the screen directly; the presenter decides
     * through discard.
     */
    override fun onBackPressed(): Boolean {
        presenter.discard()
        return true
    }

    override fun updateRDA(rda: Float, lastRda: Float) {
        // With a previous value above zero, the slider animates from it for 500 ms. For example,
        // 1800 to 2000 eases through the values in between. With lastRda at 0 or below, 2000 is
        // set at once.
        if (lastRda > 0) {
            ValueAnimator.ofFloat(lastRda, rda).apply {
                duration = 500
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener { animation -> binding.setSliderValue((animation.animatedValue as Float?)?.toDouble()) }
            }.start()
        } else {
            binding.setSliderValue(rda.toDouble())
        }
    }

    override fun updateMacroNutrientDistribution(macroNutrientDistribution: MacroNutrientDistribution, force: Boolean) {
        binding.setSettings(macroNutrientDistribution)
        // When force is false, only the bound settings change and the thumbs stay where they are.
        if (force) {
            val bar = binding.rangeSeekBar
            val (leftValue, rightValue) = MacrosDistributionKt.toRangeSeekBarValues(macroNutrientDistribution)
            // move the right thumb first when the new left value lies beyond it
            if (leftValue > bar.rightThumbValue) {
                // Example: right thumb at 40 with new values 60 and 80. The right thumb goes to 80
                // first, then the left to 60, so the left never passes the right.
                bar.setRightThumbValue(rightValue)
                bar.setLeftThumbValue(leftValue)
            } else {
                // Example: thumbs at 30 and 70 with new values 10 and 20. The left moves to 10
                // first, then the right to 20.
                bar.setLeftThumbValue(leftValue)
                bar.setRightThumbValue(rightValue)
            }
        }
    }

    /**
     * Receives the result of the CalorieAllowanceEditFragment dialog opened by
     * showCalorieAllowanceEdit and hands it to the presenter unchanged.
     */
    override fun onUserAllowanceSet(userAllowance: Int, calculationMode: CalorieAllowanceCalculationMode) {
        presenter.onUserAllowanceSet(userAllowance, calculationMode)
    }
}
