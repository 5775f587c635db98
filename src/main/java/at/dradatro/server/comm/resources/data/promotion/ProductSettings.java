/*
 * Pairs one product id with the list of feature names attached to it.
 */
package at.dradatro.server.comm.resources.data.promotion;

import java.util.List;

/**
 * Features of a product the user owns (legacy API).
 */
public class ProductSettings {
    private String productId;
    private List<String> features;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object. Returns
     * null if the list was never set.
     */
    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }
}
