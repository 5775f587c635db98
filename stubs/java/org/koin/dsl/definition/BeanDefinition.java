// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: how to build one kind of instance.
package org.koin.dsl.definition;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;
import org.koin.dsl.path.Path;

public final class BeanDefinition<T> {
    public final String name;
    public final KClass<?> primaryType;
    /** Further types the instance is also found by. */
    public final List<KClass<?>> types;
    public final String path;
    /** A single is created once and then shared; otherwise each lookup creates a new instance. */
    public final boolean isSingleton;
    /** A single created when Koin starts rather than on first lookup. */
    public final boolean isEager;
    /** May replace an earlier definition of the same name and type. */
    public final boolean allowOverride;
    public final Function1<ParameterList, T> definition;

    /** A null types or path stands for none and the root module. */
    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, String path,
                          boolean isSingleton, boolean isEager, boolean allowOverride, Function1<ParameterList, T> definition) {
        this.name = name;
        this.primaryType = primaryType;
        this.types = types != null ? types : new ArrayList<>();
        this.path = path != null ? path : Path.ROOT;
        this.isSingleton = isSingleton;
        this.isEager = isEager;
        this.allowOverride = allowOverride;
        this.definition = definition;
    }

    /** Whether a lookup of this class (and name, unless empty) is answered by this definition. */
    public boolean matches(String requestedName, KClass<?> clazz) {
        if (!requestedName.isEmpty() && !requestedName.equals(name)) {
            return false;
        }
        Class<?> wanted = JvmClassMappingKt.getJavaClass(clazz);
        if (JvmClassMappingKt.getJavaClass(primaryType) == wanted) {
            return true;
        }
        for (KClass<?> type : types) {
            if (JvmClassMappingKt.getJavaClass(type) == wanted) {
                return true;
            }
        }
        return false;
    }

    /** Whether this definition is declared in the module of that path or in one below it. */
    public boolean isIn(String modulePath) {
        return modulePath.isEmpty() || path.equals(modulePath) || path.startsWith(modulePath + ".");
    }

    @Override
    public String toString() {
        return (isSingleton ? "Single" : "Factory") + "[" + (name.isEmpty() ? "" : "name='" + name + "', ")
                + "class='" + JvmClassMappingKt.getJavaClass(primaryType).getName() + "'" + (path.isEmpty() ? "" : ", path='" + path + "'") + "]";
    }
}
