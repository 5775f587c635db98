/*
 * Bound function reference to a presenter's onSportTypeClicked, usable as a one-argument Kotlin
 * function. invoke unboxes the Number argument to int, calls through the presenter's static bridge
 * and returns Unit. getName, getSignature and getOwner describe the target for reflection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

final class SportTypeClickReference extends FunctionReference implements Function1 {
    
    public final void invoke(int p1) {
        SportTypePickerPresenter.handleSportTypeClick((SportTypePickerPresenter) this.receiver, p1);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Number argument fails here with a ClassCastException.
        invoke(((Number)p1).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onSportTypeClicked";
    }

    @Override
    public final String getSignature() {
        return "onSportTypeClicked(I)V";
    }

    SportTypeClickReference(SportTypePickerPresenter sportTypePickerPresenter) {
        super(1, sportTypePickerPresenter);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SportTypePickerPresenter.class);
    }
}
