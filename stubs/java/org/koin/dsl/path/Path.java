// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: module paths.
package org.koin.dsl.path;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Path {
    /** The path of a module declared without one. */
    public static final String ROOT = "";

    private Path() {
    }

    /** The path of a module named after a class: the class's package. */
    public static String moduleName(KClass<?> clazz) {
        Package pkg = JvmClassMappingKt.getJavaClass(clazz).getPackage();
        return pkg != null ? pkg.getName() : ROOT;
    }
}
