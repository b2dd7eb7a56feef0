package com.solrito.commentsoldkit.entities

import android.text.format.DateUtils

/**
 * A live stream that is on now, or the replay of one that has ended.
 */
class CSLiveReplay {
    var id: Int = 0
    var isLive: Boolean = false
    var isWideCell: Boolean = false
    var name: String? = null
    var label: String? = null
    var animatedThumb: String? = null
    var sourceThumb: String? = null
    var sourceUrl: String? = null
    var peakViewers: Int = 0
    var productCount: Int = 0
    /** When the stream started, in epoch milliseconds. */
    var postedAt: Long = 0
}

/**
 * How long ago the stream was posted, e.g. "2 hours ago".
 */
fun CSLiveReplay.posted(): CharSequence =
    DateUtils.getRelativeTimeSpanString(postedAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
