/*
 * Contract that returns a decorated PopupView, given one and a Context.
 */
package app.ui;

import android.content.Context;

public interface PopupDecorator {

    PopupView decorate(PopupView popupView, Context context);

}
