package com.solrito.commentsoldkit.modules.livesale.utils

/**
 * One color or size button of the live sale's variant picker.
 */
data class LiveVariantModel(
    val variantText: String,
    val sizeLeftText: String?,
    val isSelected: Boolean,
    val isAvailable: Boolean
)
