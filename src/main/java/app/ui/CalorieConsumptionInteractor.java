package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.calorieconsumption.CalorieConsumptionContract;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import java.util.Collections;
import java.util.Locale;

/**
 * Quick calories: the language and default name of a new row, and storing or deleting an edited one.
 */
public final class CalorieConsumptionInteractor implements CalorieConsumptionContract.Interactor {

    private final Context context;
    private final ConsumptionContentProviderManager consumptionContentProviderManager;

    public CalorieConsumptionInteractor(Context context, ConsumptionContentProviderManager consumptionContentProviderManager) {
        this.context = context;
        this.consumptionContentProviderManager = consumptionContentProviderManager;
    }

    /** A name the user typed is in the device's language. */
    @Override
    public String getCustomLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The default name is the app's own text, in the app's language. */
    @Override
    public String getDefaultLanguage() {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    @Override
    public String getDefaultFoodName() {
        return context.getString(R.string.calorie_consumption_default_food_name);
    }

    @Override
    public void saveConsumption(ConsumptionSample.Row consumption) {
        consumptionContentProviderManager.insertOrUpdateConsumptionSamples(Collections.singletonList(consumption));
    }

    @Override
    public void deleteConsumption(ConsumptionSample.Row consumption) {
        consumptionContentProviderManager.deleteConsumptionSamples(Collections.singletonList(consumption));
    }

    @Override
    public void trackEvent(ConsumptionEvent event) {
        LogFacade.debug("CalorieConsumptionInteractor", "track " + event);
    }
}
