/*
 * Adapts CombinedRule.combineValues to the combiner that Observable.combineLatest needs; it
 * receives the latest RuleResult from each source as an Object array.
 */
package app.ui;

import io.reactivex.functions.Function;

class CombineFunction implements Function<Object[], Boolean> {

    private final CombinedRule rule;

    public CombineFunction(CombinedRule rule) {
        this.rule = rule;
    }

    @Override
    public Boolean apply(Object[] ruleResults) throws Exception {
        return rule.combineValues(ruleResults);
    }
}
