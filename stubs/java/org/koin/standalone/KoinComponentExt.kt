// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: lookups from a KoinComponent.
package org.koin.standalone

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterListKt

/** Looks up an instance of T now. A module limits the lookup to the definitions of that module path. */
inline fun <reified T : Any> KoinComponent.get(name: String = "", module: String? = null,
                                               noinline parameters: ParameterDefinition = ParameterListKt.emptyParameterDefinition()): T =
    StandAloneContext.getKoinContext().instanceRegistry.resolve(InstanceRequest(name, T::class, module, parameters)) as T

/** Looks up an instance of T on first use. */
inline fun <reified T : Any> KoinComponent.inject(name: String = "", module: String? = null,
                                                  noinline parameters: ParameterDefinition = ParameterListKt.emptyParameterDefinition()): Lazy<T> =
    lazy { get<T>(name, module, parameters) }
