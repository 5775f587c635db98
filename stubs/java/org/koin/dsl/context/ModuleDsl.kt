// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the Kotlin module body,
// `module { single { X(get()) } factory { Y() } }`.
package org.koin.dsl.context

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition

class ModuleDsl(path: String, createOnStart: Boolean, override: Boolean) : ModuleDefinition(path, createOnStart, override) {

    /** Declares an instance that is created once, on first lookup, and then shared. */
    inline fun <reified T : Any> single(name: String = "", createOnStart: Boolean = false, override: Boolean = false,
                                        noinline definition: Definition<T>) {
        getDefinitions().add(BeanDefinition(name, T::class, null, null, true, createOnStart, override, definition))
    }

    /** Declares an instance that is created anew on each lookup. */
    inline fun <reified T : Any> factory(name: String = "", override: Boolean = false, noinline definition: Definition<T>) {
        getDefinitions().add(BeanDefinition(name, T::class, null, null, false, false, override, definition))
    }

    /** Looks up an instance of T, for a definition's constructor arguments. */
    inline fun <reified T : Any> get(name: String = "",
                                     noinline parameters: ParameterDefinition = ParameterListKt.emptyParameterDefinition()): T =
        getKoinContext().instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters)) as T
}
