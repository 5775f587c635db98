/*
 * Holds a downloaded food with its default serving and all of its servings as an immutable value
 * object. Equality, hash and string form are all built from one array that values() fills with
 * every field in order. Those three methods therefore always agree, and they stay in step when a
 * field is added to that array.
 */
package com.dradatro.android.network.nutrition.domain;

import java.util.Arrays;
import java.util.List;

/**
 * A food with its servings, as the food detail request returns it. deletedAt is -1 when the food is not deleted; downloadedAt is when it was fetched.
 */
public class FoodDetail {
    private final String id;
    private final String name;
    private final String brand;
    private final String language;
    private final List<String> barcodes;
    private final Serving defaultServing;
    private final List<Serving> servings;
    /**
     * Primitive, so unlike the boxed deletedAt of the attribute classes it can never be null.
     */
    private final long deletedAt;
    private final long downloadedAt;

    public FoodDetail(String id, String name, String brand, String language, List<String> barcodes, Serving defaultServing, List<Serving> servings, long deletedAt, long downloadedAt) {
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.language = language;
        this.barcodes = barcodes;
        this.defaultServing = defaultServing;
        this.servings = servings;
        this.deletedAt = deletedAt;
        this.downloadedAt = downloadedAt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public Serving getDefaultServing() {
        return defaultServing;
    }

    public List<Serving> getServings() {
        return servings;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public long getDownloadedAt() {
        return downloadedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoodDetail)) {
            return false;
        }
        FoodDetail other = (FoodDetail) o;
        return Arrays.equals(values(), other.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Boxes deletedAt and downloadedAt into Long, so Arrays.equals compares them by value, and
     * compares the lists with List.equals, element by element and in order. Two details of the
     * same food fetched at different times differ only in downloadedAt, so they are not equal.
     */
    private Object[] values() {
        return new Object[]{id, name, brand, language, barcodes, defaultServing, servings, deletedAt, downloadedAt};
    }

    @Override
    public String toString() {
        return "FoodDetail" + Arrays.toString(values());
    }
}
