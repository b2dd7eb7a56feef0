/*
 * A collection's numeric id and title; search takes the id as a string query.
 */
package com.solrito.commentsoldkit.entities;

public class CSCollection {
    private int collectionID;
    private String title;

    public int getCollectionID() {
        return collectionID;
    }

    public String getTitle() {
        return title;
    }
}
