package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0015\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\bH&\u00a8\u0006\t"}, d2 = {"Lcom/dradatro/android/deeplinking/engine/NavigationStep;", "T", "", "execute", "", "view", "(Ljava/lang/Object;)Z", "getTarget", "Ljava/lang/Class;", "deep-linking_release"})
public interface NavigationStep<T> {

    boolean execute(T t);

    Class<T> getTarget();

}
