package app.ui;

import android.content.ComponentCallbacks;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import org.koin.android.logger.AndroidLogger;
import org.koin.Koin;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.log.Logger;
import org.koin.android.ext.koin.KoinExt;
import org.koin.standalone.StandAloneContext;

@Metadata(mv = {1, 1, 11}, d1 = "\0`\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u001aD\u0010\0\u001a\u0002H\u0001\"\u0006\b\0\u0010\u0001\u0018\u0001*\u00020\u00022\b\b\u0002\u0010\u0003\u001a\u00020\u00042\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0012\b\n\u0010\u0006\u001a\f\u0012\u0004\u0012\u00020\b0\u0007j\u0002`\tH\u0086\b\u00a2\u0006\u0002\u0010\n\u001aE\u0010\u000b\u001a\b\u0012\u0004\u0012\u0002H\u00010\f\"\u0006\b\0\u0010\u0001\u0018\u0001*\u00020\u00022\b\b\u0002\u0010\u0003\u001a\u00020\u00042\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0012\b\n\u0010\u0006\u001a\f\u0012\u0004\u0012\u00020\b0\u0007j\u0002`\tH\u0086\b\u001a#\u0010\r\u001a\b\u0012\u0004\u0012\u0002H\u00010\f\"\u0006\b\0\u0010\u0001\u0018\u0001*\u00020\u00022\u0006\u0010\u000e\u001a\u00020\u0004H\u0086\b\u001a0\u0010\r\u001a\b\u0012\u0004\u0012\u0002H\u00010\f\"\u0006\b\0\u0010\u0001\u0018\u0001*\u00020\u00022\u0006\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u000f\u001a\u0002H\u0001H\u0086\b\u00a2\u0006\u0002\u0010\u0010\u001a\u0012\u0010\u0011\u001a\u00020\u0012*\u00020\u00022\u0006\u0010\u0013\u001a\u00020\u0004\u001a\u0014\u0010\u0014\u001a\u00020\u0012*\u00020\u00022\u0006\u0010\u0013\u001a\u00020\u0004H\u0007\u001a\u001a\u0010\u0015\u001a\u00020\u0012*\u00020\u00022\u0006\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0017\u001aT\u0010\u0018\u001a\u00020\u0012*\u00020\u00022\u0006\u0010\u0019\u001a\u00020\u001a2\u0016\u0010\u001b\u001a\u0012\u0012\u000e\u0012\f\u0012\u0004\u0012\u00020\u001d0\u0007j\u0002`\u001e0\u001c2\u0014\b\u0002\u0010\u001f\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00170 2\b\b\u0002\u0010!\u001a\u00020\"2\b\b\u0002\u0010#\u001a\u00020$\u00a8\u0006%", d2 = {"get",
        "T", "Landroid/content/ComponentCallbacks;", "name", "", "module", "parameters", "Lkotlin/Function0;",
        "Lorg/koin/core/parameter/ParameterList;", "Lorg/koin/core/parameter/ParameterDefinition;",
        "(Landroid/content/ComponentCallbacks;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;",
        "inject", "Lkotlin/Lazy;", "property", "key", "defaultValue",
        "(Landroid/content/ComponentCallbacks;Ljava/lang/String;Ljava/lang/Object;)Lkotlin/Lazy;", "release", "",
        "path", "releaseContext", "setProperty", "value", "", "startKoin", "context", "Landroid/content/Context;",
        "modules", "", "Lorg/koin/dsl/context/ModuleDefinition;", "Lorg/koin/dsl/module/Module;", "extraProperties", "",
        "loadProperties", "", "logger", "Lorg/koin/log/Logger;", "koin-android_release"})
public final class StartKoinKt {
    // Bits of mask select the default for extraProperties (4), loadProperties (8) and logger (16)
    public static void startKoin$default(ComponentCallbacks componentCallbacks, Context context, List modules, Map extraProperties, boolean loadProperties, Logger logger, int mask, Object marker) {
        startKoin(componentCallbacks, context, modules, (mask & 4) != 0 ? (Map) new HashMap<>() : extraProperties, (mask & 8) != 0 ? false : loadProperties,
                (mask & 0x10) != 0 ? (Logger) new AndroidLogger() : logger);
    }

    public static final void startKoin(ComponentCallbacks componentCallbacks, Context context, List<? extends Function0<ModuleDefinition>> modules, Map<String, ? extends Object> extraProperties, boolean loadProperties, Logger logger) {
        Koin.setLogger(logger);
        Koin koinApplication = KoinExt.with(StandAloneContext.startKoin(modules), context);
        if (loadProperties || (!extraProperties.isEmpty())) {
            StandAloneContext.loadProperties(false, loadProperties, extraProperties);
            KoinExt.bindAndroidProperties(koinApplication, context, null);
        }
        StandAloneContext.createEagerInstances(ParameterListKt.emptyParameterDefinition());
    }
}
