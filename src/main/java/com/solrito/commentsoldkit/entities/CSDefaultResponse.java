package com.solrito.commentsoldkit.entities;

/**
 * The server's plain answer: a message saying what was done, or why it was refused.
 */
public class CSDefaultResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
