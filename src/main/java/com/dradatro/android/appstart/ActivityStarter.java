package com.dradatro.android.appstart;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Starts a stack of screens at once: the last intent is the one on top.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void startActivities(Context context, List<Intent> intents) {
        context.startActivities(intents.toArray(new Intent[0]));
    }
}
