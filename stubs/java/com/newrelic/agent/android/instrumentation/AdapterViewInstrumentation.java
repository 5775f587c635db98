// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// Plain pass-through: sets the item click listener on the adapter view.
package com.newrelic.agent.android.instrumentation;

import android.widget.AdapterView;

public final class AdapterViewInstrumentation {

    private AdapterViewInstrumentation() {
    }

    public static void setOnItemClickListener(AdapterView<?> adapterView, AdapterView.OnItemClickListener listener) {
        adapterView.setOnItemClickListener(listener);
    }
}
