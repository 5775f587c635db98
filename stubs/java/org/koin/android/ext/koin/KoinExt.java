// Stand-in for Koin 1.0 (org.koin:koin-android), not served on Maven Central: the Android context in Koin.
package org.koin.android.ext.koin;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.Koin;
import org.koin.dsl.definition.BeanDefinition;

public final class KoinExt {
    private KoinExt() {
    }

    /** Declares the context as a single of Context, and of Application when it is one. */
    public static Koin with(Koin koin, Context context) {
        List<KClass<?>> types = context instanceof Application
                ? Collections.singletonList(Reflection.getOrCreateKotlinClass(Application.class)) : new ArrayList<>();
        koin.getKoinContext().getInstanceRegistry().declare(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Context.class),
                types, null, true, false, true, parameters -> context));
        return koin;
    }

    /** Loads the properties file from the app's assets, when there is one. A null file is koin.properties. */
    public static Koin bindAndroidProperties(Koin koin, Context context, String file) {
        try (InputStream in = context.getAssets().open(file != null ? file : "koin.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            Map<String, Object> values = new HashMap<>();
            properties.forEach((key, value) -> values.put(key.toString(), value));
            koin.getKoinContext().setProperties(values);
        } catch (IOException e) {
            Koin.log("no properties file in assets: " + e.getMessage());
        }
        return koin;
    }
}
