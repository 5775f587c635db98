/*
 * Holds the id and status string of one verified purchase, the payload of
 * PurchaseGoldResponseV2.data. Status is free text, so comparisons must match its exact spelling.
 */
package at.dradatro.server.comm.resources.data.gold.v2;

/**
 * The verified purchase of PurchaseGoldResponseV2 (legacy API v2).
 */
public class PurchaseGoldResponseV2Data {
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
