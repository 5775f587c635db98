/*
 * Describes one subscription of a user: an active flag, plan name, status, payment provider and
 * three Long time values. Status and provider are free strings, so comparisons depend on exact
 * spelling.
 */
package at.dradatro.server.comm.resources.data.user;

/**
 * A subscription of the user: plan, status (paid, trial, gift, activated) and validity (legacy API).
 */
public class SubscriptionData implements java.io.Serializable {
    /**
     * A primitive boolean, unlike the boxed fields here. It cannot be null and defaults to false,
     * so a subscription built without calling setActive reads as inactive. Its getter uses a get
     * prefix rather than is.
     */
    private boolean active;
    private String planName;
    private String status;
    private String paymentProvider;
    private Long paidContractSince;
    /**
     * validFrom and validTo are separate Longs. This class does not fix their unit or check that
     * validTo is not before validFrom.
     */
    private Long validFrom;
    private Long validTo;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public Long getPaidContractSince() {
        return paidContractSince;
    }

    public void setPaidContractSince(Long paidContractSince) {
        this.paidContractSince = paidContractSince;
    }

    public Long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Long validFrom) {
        this.validFrom = validFrom;
    }

    public Long getValidTo() {
        return validTo;
    }

    public void setValidTo(Long validTo) {
        this.validTo = validTo;
    }
}
