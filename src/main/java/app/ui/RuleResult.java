package app.ui;

/**
 * Represents the result of a rule.
 */
public class RuleResult {

    /**
     * Value of the rule result (true/false)
     */
    public boolean getValue() {
        return value;
    }

    private boolean value;

    /**
     * Key of the rule result
     */
    public String getKey() {
        return key;
    }

    /**
     * CombinedRule matches this key against its ToggleRule keys and ignores keys it does not know.
     */
    private String key;
}
