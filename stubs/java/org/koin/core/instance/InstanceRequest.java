// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: one lookup of an instance.
package org.koin.core.instance;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;

public final class InstanceRequest {
    public final String name;
    public final KClass<?> clazz;
    /** Module path the definition must be declared in, or null for any module. */
    public final String module;
    public final Function0<ParameterList> parameters;

    public InstanceRequest(String name, KClass<?> clazz, String module, Function0<ParameterList> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.module = module;
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "'" + kotlin.jvm.JvmClassMappingKt.getJavaClass(clazz).getName() + "'" + (name.isEmpty() ? "" : " named '" + name + "'");
    }
}
