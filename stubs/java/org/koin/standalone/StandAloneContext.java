// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the one Koin of the process.
package org.koin.standalone;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kotlin.jvm.functions.Function0;

import org.koin.Koin;
import org.koin.core.KoinContext;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

public final class StandAloneContext {
    private static KoinContext koinContext;

    private StandAloneContext() {
    }

    public static synchronized KoinContext getKoinContext() {
        if (koinContext == null) {
            throw new IllegalStateException("Koin is not started");
        }
        return koinContext;
    }

    /** Starts Koin with these modules; a start drops the definitions and singles of an earlier start. */
    public static synchronized Koin startKoin(List<? extends Function0<? extends ModuleDefinition>> modules) {
        koinContext = new KoinContext();
        return loadKoinModules(modules);
    }

    /** Adds modules to the started Koin. */
    public static synchronized Koin loadKoinModules(List<? extends Function0<? extends ModuleDefinition>> modules) {
        return new Koin(getKoinContext()).build(modules);
    }

    /** Loads properties from the environment, the class path's koin.properties and the given map. */
    public static void loadProperties(boolean useEnvironmentProperties, boolean useKoinPropertiesFile, Map<String, ?> extraProperties) {
        Map<String, Object> values = new HashMap<>();
        if (useEnvironmentProperties) {
            values.putAll(System.getenv());
            System.getProperties().forEach((key, value) -> values.put(key.toString(), value));
        }
        if (useKoinPropertiesFile) {
            try (InputStream in = StandAloneContext.class.getResourceAsStream("/koin.properties")) {
                if (in != null) {
                    Properties file = new Properties();
                    file.load(in);
                    file.forEach((key, value) -> values.put(key.toString(), value));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read koin.properties", e);
            }
        }
        values.putAll(extraProperties);
        getKoinContext().setProperties(values);
    }

    public static void createEagerInstances(Function0<ParameterList> parameters) {
        getKoinContext().getInstanceRegistry().createEagerInstances(parameters);
    }
}
