// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the body of a module, collecting
// its definitions.
package org.koin.dsl.context;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.KoinContext;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.standalone.StandAloneContext;

public class ModuleDefinition {
    public final String path;
    /** Every single of the module is created when Koin starts. */
    public final boolean createOnStart;
    /** Every definition of the module may replace an earlier one. */
    public final boolean override;
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();

    public ModuleDefinition(String path, boolean createOnStart, boolean override) {
        this.path = path;
        this.createOnStart = createOnStart;
        this.override = override;
    }

    public List<BeanDefinition<?>> getDefinitions() {
        return definitions;
    }

    /** The context of the started Koin, where the definitions' own lookups are resolved. */
    public KoinContext getKoinContext() {
        return StandAloneContext.getKoinContext();
    }
}
