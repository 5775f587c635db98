/*
 * A bottom sheet for editing a calorie allowance: the user picks a value on a slider and flips a
 * switch between automatic and manual calculation. The fragment passes each of these inputs to a
 * presenter, and the presenter drives the screen back through the View methods. Arguments given to
 * newInstance are held in FragmentArgDelegate-backed properties and are read when the
 * presenter-building block runs. The final value goes out through returnAllowance to a listener
 * resolved in onAttach. The binding is set in onCreateView before the presenter is attached in
 * onViewCreated.
 */
package app.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradatro.android.FragmentArgDelegate
import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode
import com.dradatro.android.balance.features.profile.calorieallowance.edit.CalorieAllowanceEditContract
import com.dradatro.android.balance.features.profile.calorieallowance.edit.CalorieAllowanceEditPresenter
import com.dradatro.android.balance.lite.R
import com.dradatro.android.mvp.presenter.PresenterStore
import com.dradatro.android.ui.components.slider.RtSlider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.get

class CalorieAllowanceEditFragment : MvpBaseSheetFragment<CalorieAllowanceEditContract.Presenter>(), CalorieAllowanceEditContract.View {

    companion object {
        val TAG: String = CalorieAllowanceEditFragment::class.java.simpleName

        /**
         * The defaults -1 and null are passed unchanged into the presenter's constructor, which
         * decides how to treat them.
         */
        fun newInstance(calorieAllowance: Int = -1,
                        calculationMode: CalorieAllowanceCalculationMode? = null): CalorieAllowanceEditFragment {
            return CalorieAllowanceEditFragment().apply {
                this.calorieAllowance = calorieAllowance
                this.calorieAllowanceCalculationMode = calculationMode
            }
        }
    }

    /**
     * Assigned in onCreateView; any View method the presenter calls before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SliderCardBinding

    /**
     * Holds the slider subscription. clear() in onDestroyView lets a recreated view add a fresh
     * one, while dispose() in onDestroy makes any later add dispose its item at once.
     */
    private val subscription = CompositeDisposable()

    private val calorieAllowanceStore = FragmentArgDelegate<Int>()
    private var calorieAllowance : Int by calorieAllowanceStore

    private val calorieAllowanceCalculationModeStore = FragmentArgDelegate<CalorieAllowanceCalculationMode?>()
    private var calorieAllowanceCalculationMode : CalorieAllowanceCalculationMode? by calorieAllowanceCalculationModeStore

    private var userAllowanceListener: UserAllowanceListener? = null

    // Reuses the stored presenter if present, otherwise builds a new one from injected dependencies
    private val storedPresenter: CalorieAllowanceEditPresenter by PresenterStore.presenterStore(this) {
        // context!! means the presenter can only be built while the fragment is attached, or this
        // throws.
        val userRepository: UserRepository = get()
        val weightGoalRepository: WeightGoalRepository = get()

        val interactor = CalorieAllowanceEditInteractor(
                ResourceProvider(context!!),
                userRepository,
                weightGoalRepository)

        CalorieAllowanceEditPresenter(interactor,
                AndroidSchedulers.mainThread(),
                calorieAllowance,
                calorieAllowanceCalculationMode)
    }

    override fun getPresenter(): CalorieAllowanceEditPresenter = storedPresenter

    interface UserAllowanceListener {
        fun onUserAllowanceSet(userAllowance: Int, calculationMode: CalorieAllowanceCalculationMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with the Dradatro theme, so the sheet's layout uses that style
        // whatever theme the host has.
        binding = DataBindingUtil.inflate(inflater.cloneInContext(
                ContextThemeWrapper(context, R.style.Dradatro)),
                R.layout.fragment_calorie_allowance_details,
                container, false) as SliderCardBinding

        binding.ctaButton.setOnClickListener { presenter.onCtaClicked() }

        attachSwitchListener()
        attachCaloriesSeekbarListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here, after onCreateView has set binding, lets the presenter call showSlider
        // and the mode setters at once.
        presenter.onViewAttached(this)
    }

    override fun getScreenNameForTracking(): String {
        return "edit_calorie_allowance"
    }

    override fun onDestroyView() {
        subscription.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        subscription.dispose()
        super.onDestroy()
    }

    private fun attachSwitchListener() {
        binding.calculationModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCalculationModeChanged(isChecked)
        }
    }

    private fun attachCaloriesSeekbarListener() {
        // The method reference binds the presenter at subscription time, so each slider change
        // goes to onAllowanceChanged.
        val subscriptionSeekbar = binding.sliderView.changes.subscribe(presenter::onAllowanceChanged)
        subscription.add(subscriptionSeekbar)
    }

    override fun showSlider(zones: List<RtSlider.SeekBarZone>, stepping: Int) {
        binding.sliderView.setStepping(stepping)
        binding.sliderView.setZones(zones)
    }

    override fun showUserAllowance(allowance: Int) {
        binding.sliderView.setProgressValue(allowance)
    }

    /**
     * Setting isChecked fires the listener from attachSwitchListener when the state actually
     * changes, so the presenter gets onCalculationModeChanged(true) back.
     */
    override fun setAutomaticMode() {
        binding.calculationModeSwitch.isChecked = true
    }

    /**
     * Likewise calls back onCalculationModeChanged(false) if the switch was on.
     */
    override fun setManualMode() {
        binding.calculationModeSwitch.isChecked = false
    }

    override fun returnAllowance(
            currentUserAllowance: Int,
            calculationMode: CalorieAllowanceCalculationMode) {
        // The safe call drops the result when no listener is attached, e.g. after onDetach.
        userAllowanceListener?.onUserAllowanceSet(currentUserAllowance, calculationMode)
    }

    override fun exit() {
        dismiss()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The parent fragment is checked first, so it wins over the host context if both implement
        // the interface. If neither does, attaching fails with a RuntimeException.
        userAllowanceListener = when {
            parentFragment is UserAllowanceListener -> {
                parentFragment as UserAllowanceListener?
            }
            context is UserAllowanceListener -> {
                context
            }
            else -> {
                throw RuntimeException(context?.toString() + " must implement CalorieAllowanceEditFragment.UserAllowanceListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to its host after detaching.
        userAllowanceListener = null
    }
}
