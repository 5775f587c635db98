package app.ui;

import android.content.Context;
import android.content.Intent;

public final class ThemedTermsOfServiceActivity extends TermsOfServiceActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Starts the themed screen. showAcceptButton travels as the "extra_accept_required" extra,
         * so the reading side must use that exact key.
         */
        public final void startThemedActivity(Context context, boolean showAcceptButton) {
            Intent intent = new Intent(context, ThemedTermsOfServiceActivity.class);
            intent.putExtra("extra_accept_required", showAcceptButton);
            context.startActivity(intent);
        }
    }

}
