/*
 * Evaluates a boolean condition over named toggle values and exposes the result as an observable
 * visibility stream. Each key in values must have an external RuleResult observable from the
 * provider. combineLatest emits only after every source has emitted once. On each emission it
 * copies every result into the matching ToggleRule and evaluates the condition again.
 */
package app.ui;

import android.support.annotation.NonNull;

import java.io.Serializable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombinedRule implements Serializable {

    public Observable<Boolean> observeVisibility(RuleObservableProvider ruleProvider) throws IllegalArgumentException {
        // With no toggles the condition has no inputs that can change, so one evaluation is
        // emitted and the stream completes.
        if (values.isEmpty()) {
            return Observable.just(condition.isSatisfied());
        } else {
            List<Observable<RuleResult>> observables = collectRuleObservables(ruleProvider);
            // distinctUntilChanged drops repeats, so observers only see changes in visibility.
            return Observable.combineLatest(
                    observables,
                    new CombineFunction(this))
                    .distinctUntilChanged();
        }
    }

    @NonNull
    private List<Observable<RuleResult>> collectRuleObservables(RuleObservableProvider ruleProvider) throws IllegalArgumentException {
        HashMap<String, Observable<RuleResult>> externalObservables = ruleProvider.getRuleObservables().getObservables();
        List<Observable<RuleResult>> observables = new ArrayList<>(values.size());

        for (String key : values.keySet()) {
            Observable<RuleResult> toObserve = externalObservables.get(key);
            // A key with no registered observable makes observeVisibility throw
            // IllegalArgumentException before anything is subscribed.
            if (toObserve == null) {
                throw new IllegalArgumentException("missing rule observables: " + key);
            }

            observables.add(toObserve);
        }

        return observables;
    }

    final Boolean combineValues(Object[] ruleResults) throws Exception {
        // Update the internal rules
        for (int i = 0, l = ruleResults.length; i < l; i++) {
            // A result whose key has no toggle is ignored and leaves the toggles unchanged.
            RuleResult rule = (RuleResult) ruleResults[i];
            ToggleRule toggleRule = values.get(rule.getKey());
            if (toggleRule != null) {
                toggleRule.setValue(rule.getValue());
            }
        }
        // Evaluate boolean expression
        return condition.isSatisfied();
    }

    private BooleanRule condition;
    private Map<String, ToggleRule> values;
}
