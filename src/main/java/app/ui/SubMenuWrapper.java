/*
 * Adapts a support-library SupportSubMenu to the framework SubMenu interface. Each header, icon
 * and item call is forwarded to the wrapped object kept by MenuWrapper. Setters return this
 * wrapper rather than the wrapped result, so chained calls stay on the framework type.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;
import android.support.v4.internal.view.SupportSubMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

@RequiresApi(14)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SubMenuWrapper extends MenuWrapper implements SubMenu {
    SubMenuWrapper(Context context, SupportSubMenu object) {
        super(context, object);
    }

    /**
     * Casts the field inherited from MenuWrapper, so the constructor must have received a
     * SupportSubMenu.
     */
    public SupportSubMenu getSupportSubMenu() {
        return (SupportSubMenu) mWrappedObject;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        getSupportSubMenu().setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        getSupportSubMenu().setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        getSupportSubMenu().setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        getSupportSubMenu().setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        getSupportSubMenu().setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        getSupportSubMenu().clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        getSupportSubMenu().setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        getSupportSubMenu().setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        return getMenuItemWrapper(getSupportSubMenu().getItem());
    }
}
