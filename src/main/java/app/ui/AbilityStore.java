/*
 * Keeps the set of ability names granted to the current user, saving it as one '#'-joined
 * preference string and restoring it from that string when the store is built. updateAbilities
 * takes the server's map of name to flag. When nothing is known yet it adds the granted names
 * outright; otherwise it merges the map into the known list. It then saves and pushes the store
 * itself to subscribers of observe(), who receive it on the main thread. clear empties the list,
 * saves and notifies the same way.
 */
package app.ui;

import com.dradatro.android.common.util.preference.Preference;

import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class AbilityStore {

    /**
     * Created lazily by getInstance on its first call; every caller then shares this one list and
     * subject.
     */
    private static AbilityStore instance = null;
    private Subject<AbilityStore> subject;
    /**
     * In-memory copy of the granted names. hasAbility reads it, and every change rewrites it to
     * abilitiesPref.
     */
    private List<String> abilities;
    private Preference<String> abilitiesPref;

    private AbilityStore() {
        // toSerialized lets updateAbilities and clear call onNext from different threads. Being a
        // PublishSubject, it replays nothing to late subscribers.
        subject = PublishSubject.<AbilityStore>create().toSerialized();
        abilitiesPref = new Preference<>(String.class, "abilities", "");
        String storedAbilities = abilitiesPref.get();
        // An empty stored string means no abilities; otherwise "a#b" splits back into [a, b], the
        // inverse of saveAbilities.
        if (!TextUtils.isEmpty(storedAbilities)) {
            String[] abilityArray = storedAbilities.split("#");
            abilities = new ArrayList<>(Arrays.asList(abilityArray));
        } else {
            abilities = new ArrayList<>();
        }
    }

    public static AbilityStore getInstance() {
        if (instance == null) {
            instance = new AbilityStore();
        }
        return instance;
    }

    public void updateAbilities(MeResponse me) {
        HashMap<String, Boolean> newAbilities = me.getAbilities();
        // A null map leaves the list, the preference and subscribers untouched.
        if (newAbilities == null) {
            return;
        }
        // Both paths add names flagged true, but only a merge removes known names now flagged
        // false. Names absent from the map always stay as they are.
        if (abilities.isEmpty()) {
            addAbilities(newAbilities);
        } else {
            mergeAbilities(newAbilities);
        }
        subject.onNext(this);
    }

    public boolean hasAbility(String ability) {
        return abilities.contains(ability);
    }

    private void addAbilities(HashMap<String, Boolean> abilityMap) {
        for (Map.Entry entry : abilityMap.entrySet()) {
            if (entry.getValue() == Boolean.TRUE) {
                abilities.add((String) entry.getKey());
            }
        }
        saveAbilities(abilities);
    }

    private void mergeAbilities(HashMap<String, Boolean> abilityMap) {
        for (Map.Entry entry : abilityMap.entrySet()) {
            if (hasAbility((String) entry.getKey())) {
                if (entry.getValue() == Boolean.FALSE) {
                    abilities.remove(entry.getKey());
                }
            } else if (entry.getValue() == Boolean.TRUE) {
                abilities.add((String) entry.getKey());
            }
        }
        saveAbilities(abilities);
    }

    private void saveAbilities(List<String> abilities) {
        String joined = TextUtils.join("#", abilities.toArray(new String[0]));
        abilitiesPref.set(joined);
    }

    public void clear() {
        abilities.clear();
        saveAbilities(abilities);
        subject.onNext(this);
    }

    public Observable<AbilityStore> observe() {
        // hide() keeps callers from pushing into the subject; they see only emissions made after
        // subscribing.
        return subject.hide().observeOn(UiSchedulers.mainThread());
    }
}
