/*
 * Holds one UserGoalData for a goal tour. Init seeds it from logged-in user preferences, then from
 * a device account, else from defaults. The lifecycle callbacks save and restore it through a
 * Bundle, write it to preferences and sync at tour start, insert a weight goal record when a
 * context attaches, and post it as sticky UserData when the tour finishes. onCreate replaces the
 * object built in init.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import at.dradatro.server.comm.resources.data.user.UserData
import com.dradatro.android.balance.features.weightgoal.goaltour.GoalTourContract
import com.dradatro.android.user.UserHelper
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.EventBus
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class WeightGoalInteractor(private val isFirstStart: Boolean, deviceAccountHandler: DeviceAccountHandler) : GoalTourContract.GoalTourInteractor, KoinComponent {

    companion object {
        /**
         * Bundle key under which weightGoalData is serialized and restored.
         */
        private const val ARG_WEIGHT_GOAL_DATA = "weightGoalData"
    }

    private val weightGoalStore2 by inject<NutritionWeightGoalContentProviderManager>()

    /**
     * getDataSource hands out this same instance, so the tour's edits land here and are what the
     * later callbacks read.
     */
    private var weightGoalData = UserGoalData()

    init {

        // When isFirstStart is true, preferences are skipped even for a logged-in user, so the
        // device account or the defaults are used instead.
        if (!isFirstStart && UserPreferences.getInstance() != null && UserPreferences.getInstance().isLoggedInUser) {
            val userPreferences = UserPreferences.getInstance()
            weightGoalData.birthDate = userPreferences.birthdate.get()
            weightGoalData.gender = userPreferences.gender.get()
            weightGoalData.currentWeight = userPreferences.weight.get()
            // Each field here is read from the same preference that onStartTour later writes it
            // back to, so the pairing survives a round trip.
            weightGoalData.height = userPreferences.unitSystemWeight.get()

            weightGoalData.activityLevel = userPreferences.height.get()
            weightGoalData.activityMinutes = userPreferences.unitSystem.get()

            weightGoalData.isFirstStart = isFirstStart
        } else if (deviceAccountHandler.loadActiveAccount()) {
            weightGoalData.gender = deviceAccountHandler.gender
            deviceAccountHandler.birthday?.let { weightGoalData.birthDate = it }
            // The !! makes these calls throw if the loaded account has no weight or height.
            weightGoalData.currentWeight = deviceAccountHandler.weight!!
            weightGoalData.activityLevel = deviceAccountHandler.height!!
            weightGoalData.activityMinutes = 1
            weightGoalData.height = 0
            weightGoalData.isFirstStart = isFirstStart
        } else {
            // Defaults give no weight or height, so onFinishTour leaves those out and only the
            // flags are set.
            weightGoalData.activityMinutes = 1
            weightGoalData.height = 0
            weightGoalData.isFirstStart = isFirstStart
        }
    }

    override fun getDataSource(): UserGoalData {
        return weightGoalData
    }

    override fun onContextAttached(context: Context?) {
        // With a null context no goal record is inserted.
        context ?: return
        val userId = UserPreferences.getInstance().userId.get()
        val creationTimestamp = System.currentTimeMillis()
        val calorieDelta = weightGoalData.goalType.calorieDelta
        weightGoalStore2.insertNewWeightGoalData(userId, creationTimestamp, weightGoalData.goalType, weightGoalData.currentWeight, weightGoalData.targetWeight, calorieDelta)
    }

    override fun onFinishTour() {
        val userData = UserData()
        // A value of 0f counts as unset, so that weight or height and its unit are left out of the
        // UserData.
        if (weightGoalData.currentWeight != 0f) {
            userData.setWeight(weightGoalData.currentWeight)
            userData.setWeightUnit(weightGoalData.height)
        }
        if (weightGoalData.activityLevel != 0f) {
            userData.setHeight(weightGoalData.activityLevel)
            // For example, activityMinutes 1 gives unit byte 0, and any other value gives 1.
            userData.setUnit((if (weightGoalData.activityMinutes == 1) 0 else 1).toByte())
        }
        if (weightGoalData.birthDate != null) {
            userData.setBirthday(weightGoalData.birthDate!!.timeInMillis)
        }
        if (weightGoalData.gender != null) {
            userData.setGender(weightGoalData.gender)
        }
        // Posted sticky, so a subscriber that registers later still receives the latest UserData.
        EventBus.getDefault().postSticky(UserDataHolder(userData))
    }

    override fun onStartTour() {
        val userPreferences = UserPreferences.getInstance()
        userPreferences.height.set(weightGoalData.activityLevel)
        userPreferences.weight.set(weightGoalData.currentWeight)
        userPreferences.unitSystem.set(weightGoalData.activityMinutes)
        userPreferences.unitSystemWeight.set(weightGoalData.height)
        // Sync errors are only logged, and success is not handled.
        UserHelper.syncDirtyUserData().subscribeBy(
                onError = {
                    LogFacade.wtf("GoalTourInteractor", "Uploading user data failed!", it)
                })
    }

    override fun isUpNavigationEnabled(): Boolean {
        return isFirstStart
    }

    override fun onCreate(bundle: Bundle) {
        // If the key is missing, the null fails the non-null cast and throws.
        weightGoalData = bundle.getSerializable(ARG_WEIGHT_GOAL_DATA) as UserGoalData
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putSerializable(ARG_WEIGHT_GOAL_DATA, weightGoalData)
    }

}
