// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// Plain pass-through: each call sets the listener on the view.
package com.newrelic.agent.android.instrumentation;

import android.view.View;

public final class ViewInstrumentation {

    private ViewInstrumentation() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }
}
