package com.solrito.commentsoldkit.modules.password;

// SKELETON: a later issue gives this its behaviour.
public class PasswordInteractor {
}
