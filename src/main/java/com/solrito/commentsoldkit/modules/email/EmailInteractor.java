package com.solrito.commentsoldkit.modules.email;

// SKELETON: a later issue gives this its behaviour.
public class EmailInteractor {
}
