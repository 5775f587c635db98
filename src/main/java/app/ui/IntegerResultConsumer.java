/*
 * RxJava consumer that casts each received value to Integer and passes it, with the stored
 * application, to dispatchUserEvent.
 */
package app.ui;

import com.dradatro.android.common.util.DradatroBaseApplication;

import io.reactivex.functions.Consumer;

public class IntegerResultConsumer implements Consumer {

    private final DradatroBaseApplication app;

    public IntegerResultConsumer(DradatroBaseApplication app) {
        this.app = app;
    }

    @Override
    public void accept(Object value) {
        // A value that is not an Integer throws ClassCastException here.
        DradatroBaseApplication.dispatchUserEvent(app, (Integer) value);
    }
}
