// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: modules declared from Java.
package org.koin.dsl.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.path.Path;

public final class Modules {
    private Modules() {
    }

    /** A module: each call runs the body against a new ModuleDefinition. A null path is the root. */
    public static Function0<ModuleDefinition> module(String path, boolean createOnStart, boolean override,
                                                     Function1<? super ModuleDefinition, Unit> body) {
        String modulePath = path != null ? path : Path.ROOT;
        return () -> {
            ModuleDefinition module = new ModuleDefinition(modulePath, createOnStart, override);
            body.invoke(module);
            return module;
        };
    }
}
