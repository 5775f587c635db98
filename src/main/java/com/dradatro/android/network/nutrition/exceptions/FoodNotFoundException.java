package com.dradatro.android.network.nutrition.exceptions;

/**
 * Signals that the server knows no food for the requested serving id or barcode.
 */
public class FoodNotFoundException extends Exception {
    public FoodNotFoundException() {
        super("food not found");
    }
}
