package com.solrito.commentsoldkit.modules.attribution

/**
 * Keeps in memory which products the user opened and what led to each.
 */
class EventStore private constructor() {
    val events = mutableListOf<Pair<AttributionSource, Int>>()

    fun add(source: AttributionSource, productID: Int) {
        events.add(source to productID)
    }

    companion object {
        private val instance = EventStore()

        fun getInstance(): EventStore = instance
    }
}
