// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: parameter suppliers.
package org.koin.core.parameter;

import kotlin.jvm.functions.Function0;

public final class ParameterListKt {
    private ParameterListKt() {
    }

    /** A supplier of no parameters, used when a lookup passes none. */
    public static Function0<ParameterList> emptyParameterDefinition() {
        return ParameterList::new;
    }
}
