// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: a supplier of parameters.
package org.koin.core.parameter

typealias ParameterDefinition = () -> ParameterList
