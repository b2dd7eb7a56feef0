package com.solrito.commentsoldkit.modules.register;

// SKELETON: a later issue gives this its behaviour.
public class RegisterInteractor {
}
