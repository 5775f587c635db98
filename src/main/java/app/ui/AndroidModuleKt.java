package app.ui;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\f\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u0007\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0002\u00a8\u0006\u0005", d2 = {"androidApplication",
        "Landroid/app/Application;", "Lorg/koin/dsl/context/ModuleDefinition;", "androidContext",
        "Landroid/content/Context;", "koin-android_release"})
public final class AndroidModuleKt {
    public static final Context androidContext(ModuleDefinition receiver$0) {
        Function0 defaultParameters = ParameterListKt.emptyParameterDefinition();
        return (Context) receiver$0.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, defaultParameters));
    }
}
