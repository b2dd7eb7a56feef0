/*
 * Holds the size options a search can use, the options chosen in the order first chosen, and an
 * in-stock flag. clearSelectedOptions resets both the selection and the flag.
 */
package com.solrito.commentsoldkit.entities;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The sizes a search can be narrowed to, the ones chosen, and whether only stock is shown.
 */
public class CSSearchOptions {
    /**
     * setSearchOptions replaces this list outright, and the getter returns the field itself rather
     * than a copy.
     */
    private List<String> searchOptions = new ArrayList<>();
    /**
     * This field is final and never replaced. A LinkedHashSet keeps the order of first selection,
     * and selecting an option that is already chosen changes nothing.
     */
    private final Set<String> selectedOptions = new LinkedHashSet<>();
    private boolean searchInStock;

    public List<String> getSearchOptions() {
        return searchOptions;
    }

    public void setSearchOptions(List<String> searchOptions) {
        this.searchOptions = searchOptions;
    }

    public Set<String> getSelectedOptions() {
        return selectedOptions;
    }

    public boolean isOptionSelected(String option) {
        return selectedOptions.contains(option);
    }

    /**
     * Deselecting an option that was never selected is a no-op.
     */
    public void setOptionState(String option, boolean selected) {
        if (selected) {
            selectedOptions.add(option);
        } else {
            selectedOptions.remove(option);
        }
    }

    public boolean getSearchInStock() {
        return searchInStock;
    }

    public void setSearchInStock(boolean searchInStock) {
        this.searchInStock = searchInStock;
    }

    public void clearSelectedOptions() {
        selectedOptions.clear();
        searchInStock = false;
    }
}
