// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: loads modules into a context.
package org.koin;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.log.Logger;

public final class Koin {
    private static Logger logger;
    private final KoinContext koinContext;

    public Koin(KoinContext koinContext) {
        this.koinContext = koinContext;
    }

    public static void setLogger(Logger value) {
        logger = value;
    }

    public static void log(String message) {
        if (logger != null) {
            logger.debug(message);
        }
    }

    public KoinContext getKoinContext() {
        return koinContext;
    }

    /** Runs each module and declares its definitions, which take the module's path and flags. */
    public Koin build(List<? extends Function0<? extends ModuleDefinition>> modules) {
        for (Function0<? extends ModuleDefinition> module : modules) {
            ModuleDefinition body = module.invoke();
            for (BeanDefinition<?> definition : body.getDefinitions()) {
                koinContext.getInstanceRegistry().declare(inModule(definition, body));
            }
        }
        return this;
    }

    private static <T> BeanDefinition<T> inModule(BeanDefinition<T> definition, ModuleDefinition module) {
        return new BeanDefinition<>(definition.name, definition.primaryType, definition.types, module.path, definition.isSingleton,
                definition.isEager || (definition.isSingleton && module.createOnStart), definition.allowOverride || module.override,
                definition.definition);
    }
}
