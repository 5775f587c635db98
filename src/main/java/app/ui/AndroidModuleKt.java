/*
 * Looks up the Android Context in a module definition's Koin instance registry, resolving it by
 * its class with no parameters, so module code can reach the context bound at startup.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

public final class AndroidModuleKt {
    public static final Context androidContext(ModuleDefinition receiver$0) {
        Function0 defaultParameters = ParameterListKt.emptyParameterDefinition();
        // The registry is reached through the module's Koin context, so resolution fails unless a
        // Context was bound there first.
        return (Context) receiver$0.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, defaultParameters));
    }
}
