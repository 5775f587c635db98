/*
 * Immutable card model pairing a payload of type T with an icon resource, a title and a
 * description. Each value is stored as given and returned unchanged by its getter.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class CardItem<T> {
    @DrawableRes
    private final int iconRes;
    private final String title;
    private final String description;
    private final T data;

    public CardItem(@NonNull T data, @DrawableRes int iconRes, String title, @NonNull String description) {
        this.data = data;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public T getData() {
        return data;
    }
}
