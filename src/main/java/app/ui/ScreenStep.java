package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002\u00a8\u0006\u0003"}, d2 = {"Lcom/dradatro/android/deeplinking/engine/basesteps/ScreenNavigationStep;", "T", "Lcom/dradatro/android/deeplinking/engine/NavigationStep;", "deep-linking_release"})
public interface ScreenStep<T> extends NavigationStep<T> {
}
