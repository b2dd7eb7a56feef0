package com.solrito.commentsoldkit.modules.search;

// SKELETON: a later issue gives this its behaviour.
public class SearchInteractor {
}
