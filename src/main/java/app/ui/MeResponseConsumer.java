/*
 * RxJava consumer that casts each received value to MeResponse and passes it, together with the
 * application given at construction, to dispatchMeResponse.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.common.util.DradatroBaseApplication;

import io.reactivex.functions.Consumer;

public class MeResponseConsumer implements Consumer {

    private final DradatroBaseApplication app;

    public MeResponseConsumer(DradatroBaseApplication app) {
        this.app = app;
    }

    @Override
    public void accept(Object value) {
        // A value of any other type fails with ClassCastException.
        DradatroBaseApplication.dispatchMeResponse(app, (MeResponse) value);
    }
}
