package com.solrito.commentsoldkit.modules.profile;

// SKELETON: a later issue gives this its behaviour.
public class ProfileInteractor {
}
