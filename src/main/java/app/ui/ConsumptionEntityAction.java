package app.ui;

import java.io.Serializable;

/**
 * What a detail screen did with the consumption it returns (created, updated or deleted), sent
 * back as the result's action extra.
 */
public final class ConsumptionEntityAction implements Serializable {
    private final EntityChangeType changeType;

    public ConsumptionEntityAction(EntityChangeType changeType) {
        this.changeType = changeType;
    }

    public EntityChangeType getChangeType() {
        return changeType;
    }
}
