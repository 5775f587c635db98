/*
 * State filter over the store from ComponentProvider: test pulls userSettings.isEnabled from a
 * snapshot, and matchesValue reports a match only when that flag is false.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

public class OptOutFilter extends StateFilter {

    @Override
    boolean matchesValue(@NonNull Object value) {
        return invert((Boolean) value);
    }

    public OptOutFilter(Context context) {
        // The state store comes from the ComponentProvider instance for this context.
        super(ComponentProvider.getInstance(context).getStateStore());
    }

    @Override
    boolean test(@NonNull StateSnapshot param) {
        return param.userSettings.isEnabled();
    }

    boolean invert(@NonNull Boolean b) {
        return !b;
    }
}
