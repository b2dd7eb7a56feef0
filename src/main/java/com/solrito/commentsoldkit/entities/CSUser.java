package com.solrito.commentsoldkit.entities;

/**
 * The signed-in user as the server returns it on login and registration, with its session token.
 */
public class CSUser {
    private String token;
    private String name;
    private String email;

    public String getToken() {
        return token;
    }
}
