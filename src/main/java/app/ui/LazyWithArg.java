package app.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003B\u0019\u0012\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0013\u0010\b\u001a\u00028\u00012\u0006\u0010\t\u001a\u00028\0\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u000b\u001a\u00020\fR\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/dradatro/android/content/util/LazyWithArg;", "I", "O", "", "initializer", "Lkotlin/Function1;", "(Lkotlin/jvm/functions/Function1;)V", "value", "get", "initWith", "(Ljava/lang/Object;)Ljava/lang/Object;", "isInitialized", "", "content_release"})
public final class LazyWithArg<I, O> {
    private final Function1<I, O> initializer;
    private Object value;

    public LazyWithArg(Function1<? super I, ? extends O> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "initializer");
        this.initializer = (Function1<I, O>) function1;
        this.value = UninitializedValue.INSTANCE;
    }

    public final boolean isInitialized() {
        return !Intrinsics.areEqual(this.value, UninitializedValue.INSTANCE);
    }

    public final O get(I i) {
        if (!isInitialized()) {
            this.value = this.initializer.invoke(i);
        }
        return (O) this.value;
    }
}
