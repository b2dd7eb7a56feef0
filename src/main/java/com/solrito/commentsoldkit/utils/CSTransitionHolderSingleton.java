/*
 * One instance, created when the class loads, carries mutable fields from the screen that opens a
 * product screen to that screen: the opener sets them, the product screen reads them. Nothing here
 * resets the fields, so a value stays until the next opener overwrites it.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.entities.CSProduct;

/**
 * Hands the tapped product and how to show it from a list to the product screen.
 */
public class CSTransitionHolderSingleton {
    /**
     * Created eagerly in the static initializer, so getInstance never returns null.
     */
    private static final CSTransitionHolderSingleton instance = new CSTransitionHolderSingleton();

    private CSProduct product;
    private CSTransitionSource source;
    private boolean removable;
    private boolean editMode;
    /**
     * Both start as empty strings, so their getters give "" rather than null until a value is set.
     */
    private String selectedColor = "";
    private String selectedSize = "";
    private boolean preAuthorized;

    public static CSTransitionHolderSingleton getInstance() {
        return instance;
    }

    public CSProduct getProduct() {
        return product;
    }

    public void setProduct(CSProduct product) {
        this.product = product;
    }

    public void setSource(CSTransitionSource source) {
        this.source = source;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setPreAuthorized(boolean preAuthorized) {
        this.preAuthorized = preAuthorized;
    }
}
