package com.solrito.commentsoldkit.modules.product;

// SKELETON: a later issue gives this its behaviour.
public class ProductInteractor {
}
