package com.solrito.commentsoldkit.modules.attribution

/**
 * What led the user to a product.
 */
sealed class AttributionSource {
    /** Found by browsing the app itself. */
    object Organic : AttributionSource()
}
