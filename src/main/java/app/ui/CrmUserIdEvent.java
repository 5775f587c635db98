package app.ui;

/**
 * Sets the CRM user (uidt); an empty uidt clears it.
 */
public class CrmUserIdEvent extends CrmMessage {
    private final String uidt;

    public CrmUserIdEvent(String uidt) {
        super(null);
        this.uidt = uidt;
    }

    public String getUidt() {
        return uidt;
    }
}
