package app.ui;

/**
 * ClusterStackView casts its Context to this type. Every rule key must map to an observable here.
 */
public interface RuleObservableProvider {
    /**
     * Return the rule observables that are used for the visibility of
     * specific cluster views
     * @return the rule observables
     */
    RuleObservables getRuleObservables();
}
