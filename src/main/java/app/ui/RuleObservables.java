package app.ui;

import java.util.HashMap;
import io.reactivex.Observable;

public class RuleObservables {
    /**
     * Returns the internal observables that are mapped by the rule id
     * @return the rule observables mapped by the rule id
     */
    public HashMap<String, Observable<RuleResult>> getObservables() {
        // Returns the live map rather than a copy, so changes to it affect every later lookup.
        return observables;
    }

    private HashMap<String, Observable<RuleResult>> observables = new HashMap<>();
}
