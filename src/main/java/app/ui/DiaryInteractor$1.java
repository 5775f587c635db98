/*
 * A singleton one-argument function that logs a Throwable at wtf level under the DiaryInteractor
 * tag as a failed user data upload, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DiaryInteractor$updateUserWeight$2 extends Lambda implements Function1 {
    public static final DiaryInteractor$updateUserWeight$2 INSTANCE = new DiaryInteractor$updateUserWeight$2();

    DiaryInteractor$updateUserWeight$2() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // An argument that is not a Throwable fails this cast, and a null argument fails the check
        // below.
        invoke((Throwable) it);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        LogFacade.wtf("DiaryInteractor", "Uploading user data failed!", it);
    }
}
