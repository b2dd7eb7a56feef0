package com.solrito.commentsoldkit.entities;

/**
 * One color and size of a product, with its stock and price.
 */
public class CSVariant {
    private String color = "";
    private String size = "";
    private int quantity;
    private double price;

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
