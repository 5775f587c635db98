/*
 * Collects the app's Koin module definitions, starts Koin, and then runs the base Application
 * start, so the container is running during super.onCreate. The static get looks up an instance in
 * the global Koin registry by class. Five getters, including the start, login and APM
 * configurations, are answered from Koin through get. The CRM, network, deep-link and facade
 * getters instead build a new object bound to this application on each call.
 */
package com.dradatro.android.balance;

import android.content.Context;

import com.dradatro.android.balance.data.local.BalanceFacadeConfiguration;
import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.common.contentProvider.FacadeConfiguration;
import com.dradatro.android.common.contentProvider.FacadeConfigurationProvider;
import com.dradatro.android.common.util.DradatroBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.ApmConfig;
import app.ui.ApmConfigProvider;
import app.ui.AppStartConfig;
import app.ui.AppStartConfig2;
import app.ui.AppStartConfigProvider;
import app.ui.AppStartConfigProvider2;
import app.ui.AppStartHandler;
import app.ui.BalanceCrmConfig;
import app.ui.BalanceDeepLinkConfig;
import app.ui.ConfigModuleKt;
import app.ui.CrmConfig;
import app.ui.CrmConfigProvider;
import app.ui.DashboardModuleKt;
import app.ui.DeepLinkConfig;
import app.ui.DeepLinkConfigProvider;
import app.ui.NetworkConfiguration;
import app.ui.NetworkConfigurationProvider;
import app.ui.NutritionHubConfig;
import app.ui.OverrideModulesKt;
import app.ui.PersonalPlanModuleKt;
import app.ui.RepositoryModuleKt;
import app.ui.DiaryModuleKt;
import app.ui.StartKoinKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.standalone.StandAloneContext;

/**
 * The app's Application: starts Koin with the app's modules before the base start runs, and hands
 * the start, login, CRM, network, APM, deep-link and content-provider configurations to their
 * readers.
 */
public class BalanceApplication extends DradatroBaseApplication implements AppStartConfigProvider, AppStartConfigProvider2,
        CrmConfigProvider, NetworkConfigurationProvider, ApmConfigProvider, DeepLinkConfigProvider, FacadeConfigurationProvider {

    @Override
    public void onCreate() {
        // This is an ArrayList copy because Arrays.asList is fixed-size, and the adds that follow
        // would throw UnsupportedOperationException on it.
        List<Function0<ModuleDefinition>> modules = new ArrayList<>(Arrays.asList(ConfigModuleKt.getConfigModule(),
                DashboardModuleKt.getDashboardModule(), PersonalPlanModuleKt.getPersonalPlanModule(),
                RepositoryModuleKt.getRepositoryModule(), DiaryModuleKt.getDiaryModule()));
        modules.add(app.ui.LocalDataModuleKt.getLocalDataModule());
        modules.add(app.ui.FoodModuleKt.getFoodModule());
        // The override modules are appended after all the other modules, so they come last in the
        // list handed to startKoin.
        modules.addAll(OverrideModulesKt.getOverrideModules());
        StartKoinKt.startKoin(this, this, modules, new HashMap<>(), false, new AndroidLogger());
        // Runs only after startKoin, so calls to get made during the base start see a started Koin
        // context.
        super.onCreate();
        // the channel the app's notifications are posted on
        app.ui.NotificationHelper.createChannel(this);
        // locally created samples are linked to this application (its configuration is reached once onCreate set the instance)
        app.ui.RelationshipProvider.setApplicationInfo(app.ui.BalanceSyncUtils.createApplication(this));
        // the news feed's React host, then its bundle update
        app.ui.ReactManager.getInstance().initialize(new app.ui.BalanceContentConfig(this));
        app.ui.UpdateHelper.updateIfEnabled(this, null, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        // Requests an instance by the Kotlin class of type, with an empty name and an empty
        // parameter definition. The cast to T is unchecked, so a type mismatch surfaces at the
        // caller.
        return (T) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition()));
    }

    @Override
    public AppStartHandler createAppStartHandler(Context appContext) {
        // appContext is not used; the handler comes from the Koin registry.
        return get(AppStartHandler.class);
    }

    @Override
    public ProjectConfiguration getProjectConfiguration() {
        return get(ProjectConfiguration.class);
    }

    @Override
    public AppStartConfig getAppStartConfig() {
        return get(AppStartConfig.class);
    }

    @Override
    public AppStartConfig2 getLoginConfig() {
        return get(AppStartConfig2.class);
    }

    @Override
    public ApmConfig getApmConfig() {
        return get(ApmConfig.class);
    }

    @Override
    public CrmConfig getConfig() {
        // Builds a new BalanceCrmConfig on every call, unlike the Koin-backed getters. Repeated
        // calls never return the same instance.
        return new BalanceCrmConfig(this);
    }

    @Override
    public NetworkConfiguration getRtNetworkConfiguration() {
        return new NutritionHubConfig(this);
    }

    @Override
    public DeepLinkConfig getDeepLinkConfig() {
        return new BalanceDeepLinkConfig(this);
    }

    @Override
    public FacadeConfiguration getFacadeConfiguration() {
        // Each call creates a new BalanceFacadeConfiguration. Its cached facade list is therefore
        // per returned object, not per application.
        return new BalanceFacadeConfiguration(this);
    }
}
