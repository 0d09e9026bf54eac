/*
 * Holds one price string, fixed in the constructor and returned unchanged by getPrice.
 */
package com.elderix.tutuyue.bean.eventbus;

public class EditPrice {

    private final String price;

    public EditPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
