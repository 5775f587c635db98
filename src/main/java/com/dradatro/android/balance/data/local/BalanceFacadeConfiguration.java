/*
 * Lazily builds a fixed list of content-provider facades on the first request and returns that
 * same list afterwards. Five of the six facades get an authority derived from the package name.
 * The Context kept for building them is the application context where one exists.
 */
package com.dradatro.android.balance.data.local;

import android.content.Context;

import com.dradatro.android.balance.features.food.data.FoodFacade;
import com.dradatro.android.balance.features.plan.data.NutritionPlanFacade;
import com.dradatro.android.balance.features.weightgoal.data.NutritionWeightGoalFacade;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;
import com.dradatro.android.common.contentProvider.FacadeConfiguration;
import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.friends.model.facade.UsersFacade;
import com.dradatro.android.user.model.UserFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The facades of the app's BalanceContentProvider, all under its authority. The application
 * returns this from FacadeConfigurationProvider.getFacadeConfiguration(); the facades are built
 * once, which also sets their static content uris.
 */
public class BalanceFacadeConfiguration implements FacadeConfiguration {

    private final Context context;
    private List<ContentProviderFacade> facades;

    public BalanceFacadeConfiguration(Context context) {
        // Stores the application context when available, so an Activity passed in is not the
        // context kept. If no application context exists, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized List<ContentProviderFacade> getFacades() {
        if (facades == null) {
            // For example, package com.example.app gives com.example.app.contentProvider.SQLite.
            final String authority = context.getPackageName() + ".contentProvider.SQLite";
            final List<ContentProviderFacade> list = new ArrayList<>();
            list.add(new SampleFacade(context, authority));
            list.add(new FoodFacade(context, authority));
            list.add(new NutritionPlanFacade(context, authority));
            list.add(new NutritionWeightGoalFacade(context, authority));
            // UsersFacade is the only facade built without the authority.
            list.add(new UsersFacade(context));
            list.add(new UserFacade(context, authority));
            // The list is an unmodifiable view, so callers cannot add or remove facades from the
            // cached list.
            facades = Collections.unmodifiableList(list);
        }
        return facades;
    }
}
