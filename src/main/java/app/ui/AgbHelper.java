package app.ui;

import android.content.Context;
import android.content.Intent;

/** Shows the terms (AGB) screen a logged-in user still has to accept. */
public final class AgbHelper {
    public static final AgbHelper INSTANCE = new AgbHelper();

    private AgbHelper() {
    }

    public final void showAgbScreen(Context context) {
        Intent intent = new Intent(context, ThemedTermsOfServiceActivity.class);
        intent.putExtra(TermsOfServiceActivity.EXTRA_ACCEPT_REQUIRED, true);
        // started from the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
