package com.solrito.commentsoldkit.modules.login;

// SKELETON: a later issue gives this its behaviour.
public class LoginInteractor {
}
