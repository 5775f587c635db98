/*
 * Holds the views of a debug settings screen as public final fields for callers to read and wire
 * up. These are buttons for cache clearing, saving, syncing and test data; switches for sync,
 * premium and mocked data sources; two language and region entry fields; and status texts. The
 * constructor only stores each argument and passes the root and field count to ViewDataBinding, so
 * the binding behaviour comes from a subclass.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Subclasses supply every view through the protected constructor; the fields are final and are not
 * reassigned afterwards.
 */
public abstract class DebugSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonClearCache;
    @NonNull
    public final Button buttonConfigureMockedFatSecretApi;
    @NonNull
    public final Button buttonGenerateSportActivity;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final Button buttonSyncNow;
    @NonNull
    public final MultiAutoCompleteTextView editTextLanguage;
    @NonNull
    public final MultiAutoCompleteTextView editTextRegion;
    @NonNull
    public final TextView rnaVersion;
    @NonNull
    public final Switch switchEnableSync;
    @NonNull
    public final Switch switchShowSyncToasts;
    @NonNull
    public final Switch switchUseMockedFatSecretApi;
    @NonNull
    public final Switch switchUseMockedSportActivities;
    @NonNull
    public final Switch switchUserPremium;
    @NonNull
    public final TextView textEnvironment;
    @NonNull
    public final TextView textSyncState;
    @NonNull
    public final TextView textUserName;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
     * subclass may register; DebugSettingsBinding passes 0.
     */
    protected DebugSettingsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button buttonClearCache, Button buttonConfigureMockedFatSecretApi, Button buttonGenerateSportActivity, Button buttonSave, Button buttonSyncNow, MultiAutoCompleteTextView editTextLanguage, MultiAutoCompleteTextView editTextRegion, TextView rnaVersion, Switch switchEnableSync, Switch switchShowSyncToasts, Switch switchUseMockedFatSecretApi, Switch switchUseMockedSportActivities, Switch switchUserPremium, TextView textEnvironment, TextView textSyncState, TextView textUserName) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClearCache = buttonClearCache;
        this.buttonConfigureMockedFatSecretApi = buttonConfigureMockedFatSecretApi;
        this.buttonGenerateSportActivity = buttonGenerateSportActivity;
        this.buttonSave = buttonSave;
        this.buttonSyncNow = buttonSyncNow;
        this.editTextLanguage = editTextLanguage;
        this.editTextRegion = editTextRegion;
        this.rnaVersion = rnaVersion;
        this.switchEnableSync = switchEnableSync;
        this.switchShowSyncToasts = switchShowSyncToasts;
        this.switchUseMockedFatSecretApi = switchUseMockedFatSecretApi;
        this.switchUseMockedSportActivities = switchUseMockedSportActivities;
        this.switchUserPremium = switchUserPremium;
        this.textEnvironment = textEnvironment;
        this.textSyncState = textSyncState;
        this.textUserName = textUserName;
    }
}
