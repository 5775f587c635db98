/*
 * Starts Koin for an Android app and binds it to the context. The $default variant fills in
 * omitted arguments from a bit mask and then delegates to startKoin. startKoin sets the logger,
 * starts the modules, optionally loads properties and finally creates eager instances.
 */
package app.ui;

import android.content.ComponentCallbacks;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import org.koin.android.logger.AndroidLogger;
import org.koin.Koin;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.log.Logger;
import org.koin.android.ext.koin.KoinExt;
import org.koin.standalone.StandAloneContext;

public final class StartKoinKt {
    // Bits of mask select the default for extraProperties (4), loadProperties (8) and logger (16)
    public static void startKoin$default(ComponentCallbacks componentCallbacks, Context context, List modules, Map extraProperties, boolean loadProperties, Logger logger, int mask, Object marker) {
        // For example, mask 0x1C yields an empty map, false and an AndroidLogger, so startKoin
        // skips the property block.
        startKoin(componentCallbacks, context, modules, (mask & 4) != 0 ? (Map) new HashMap<>() : extraProperties, (mask & 8) != 0 ? false : loadProperties,
                (mask & 0x10) != 0 ? (Logger) new AndroidLogger() : logger);
    }

    public static final void startKoin(ComponentCallbacks componentCallbacks, Context context, List<? extends Function0<ModuleDefinition>> modules, Map<String, ? extends Object> extraProperties, boolean loadProperties, Logger logger) {
        // The logger is set before startup so that the log output of module loading goes to it.
        Koin.setLogger(logger);
        Koin koinApplication = KoinExt.with(StandAloneContext.startKoin(modules), context);
        // Properties load only if file loading is requested or extra properties are given;
        // otherwise both calls are skipped.
        if (loadProperties || (!extraProperties.isEmpty())) {
            StandAloneContext.loadProperties(false, loadProperties, extraProperties);
            KoinExt.bindAndroidProperties(koinApplication, context, null);
        }
        // Eager instances are created last, after the modules and any properties are in place.
        StandAloneContext.createEagerInstances(ParameterListKt.emptyParameterDefinition());
    }
}
