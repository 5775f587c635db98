// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the code that builds an instance.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList

typealias Definition<T> = (ParameterList) -> T
