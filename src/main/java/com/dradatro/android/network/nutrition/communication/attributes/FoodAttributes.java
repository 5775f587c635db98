/*
 * Holds the attributes of a food as mutable fields, each left null until set. The name maps a
 * language key to the food's name in that language.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Attributes;
import java.util.List;
import java.util.Map;

/**
 * Attributes of a food resource. The name is given per language.
 */
public class FoodAttributes extends Attributes {
    private Map<String, String> name;
    private String brand;
    private List<String> barcodes;
    /**
     * Boxed, so an absent value stays null, unlike a primitive long, which would read as 0.
     */
    private Long deletedAt;

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public Long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }
}
