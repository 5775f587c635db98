// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: `module { ... }` for Kotlin.
package org.koin.dsl.module

import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.context.ModuleDsl
import org.koin.dsl.path.Path

typealias Module = () -> ModuleDefinition

/** A module: each call runs the body against a new module definition. */
fun module(path: String = Path.ROOT, createOnStart: Boolean = false, override: Boolean = false,
           definition: ModuleDsl.() -> Unit): Module =
    { ModuleDsl(path, createOnStart, override).apply(definition) }
