package app.ui;

import android.content.Context;

import app.ui.Qi;
import app.ui.RK;
import app.ui.Sx;
import app.ui.aiB;
import app.ui.aiJ;
import app.ui.aiR;

@Qi(ˌᵌ = {1, 1, 11}, ˌᶧ = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\f\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u0007\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0002\u00a8\u0006\u0005", ˌᶴ = {"androidApplication",
        "Landroid/app/Application;", "Lorg/koin/dsl/context/ModuleDefinition;", "androidContext",
        "Landroid/content/Context;", "koin-android_release"})
public final class AndroidModuleKt {
    public static final Context androidContext(aiR receiver$0) {
        RK defaultParameters = aiJ.ـﭠ();
        return (Context) receiver$0.ـﯦ().ـᵤ().ॱ(new aiB("", Sx.ˈ(Context.class), null, defaultParameters));
    }
}
