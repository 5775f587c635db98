/*
 * Touch listener whose onTouch hands each event to DocomoConnectListener.handleTouch and returns
 * its result; INSTANCE is one shared copy.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class DelegatingTouchListener implements View.OnTouchListener {

    public static final DelegatingTouchListener INSTANCE = new DelegatingTouchListener();

    public DelegatingTouchListener() {}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return DocomoConnectListener.handleTouch(view, motionEvent);
    }

}
