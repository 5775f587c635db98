/*
 * Holds the name, brand and language of one search hit as mutable fields. Each is null until set,
 * and each getter returns exactly what its setter stored.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of one food search hit.
 */
public class FoodSearchResultAttributes extends Attributes {
    private String name;
    private String brand;
    private String language;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
