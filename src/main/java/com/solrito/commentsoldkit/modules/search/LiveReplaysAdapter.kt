/*
 * Feeds a RecyclerView with live-replay entries, picking a standard or a wide row layout from each
 * item's isWideCell flag. Callers append items with addLiveReplays or empty the list with clear,
 * and both redraw every row. Each row loads a thumbnail with Glide; a live item also shows a muted
 * video preview through the row's own ExoPlayerHelper, while non-live binds and recycled rows stop
 * that player. Tapping a row launches LiveSaleActivity for a result through MajorActivity.
 */
package com.solrito.commentsoldkit.modules.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.dagger.GlideApp
import com.solrito.commentsoldkit.databinding.ListRowLiveReplayBinding
import com.solrito.commentsoldkit.databinding.ListRowLiveReplayWideBinding
import com.solrito.commentsoldkit.entities.CSLiveReplay
import com.solrito.commentsoldkit.entities.posted
import com.solrito.commentsoldkit.modules.livesale.utils.ExoPlayerHelper
import com.solrito.commentsoldkit.modules.livesale.viewmodel.PlayerTime
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity
import com.solrito.commentsoldkit.modules.major.MajorActivity
import com.solrito.commentsoldkit.utils.CSFont
import com.solrito.commentsoldkit.utils.CSSettingsManager

/**
 * settingsManager may be null; it is handed only to standard rows, which read the tint colour from
 * it.
 */
class LiveReplaysAdapter(val activity: Activity, val settingsManager: CSSettingsManager?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var liveReplays = ArrayList<CSLiveReplay>()

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val WIDE_TYPE_ITEM = 0
        private const val STANDARD_TYPE_ITEM = 1
    }

    /**
     * Appends without removing duplicates, then rebinds the whole list rather than just the
     * inserted range.
     */
    fun addLiveReplays(liveReplays: List<CSLiveReplay>) {
        this.liveReplays.addAll(liveReplays)
        notifyDataSetChanged()
    }

    /**
     * Id of the last item, or 0 when the list is empty; for items with ids [12, 7] it returns 7.
     */
    val lastLiveReplayID: Int
        get() = if (liveReplays.size == 0) 0 else liveReplays[liveReplays.size - 1].id

    fun clear() {
        liveReplays.clear()
        notifyDataSetChanged()
    }

    /**
     * True if at least one item is live; it filters the whole list rather than stopping at the
     * first match.
     */
    fun hasLiveItem(): Boolean {
        return liveReplays.filter { it.isLive }.isNotEmpty()
    }

    override fun getItemViewType(position: Int): Int {
        // A replay with isWideCell true maps to WIDE_TYPE_ITEM (0), and any other replay maps to
        // STANDARD_TYPE_ITEM (1).
        return if (!liveReplays[position].isWideCell) STANDARD_TYPE_ITEM else WIDE_TYPE_ITEM
    }

    /**
     * Only WIDE_TYPE_ITEM gets the wide layout; any other view type falls through to the standard
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == WIDE_TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_row_live_replay_wide, parent, false)
            return ItemViewHolderWide(v)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_row_live_replay, parent, false)
        return ItemViewHolder(v, settingsManager)
    }

    /**
     * The replay is looked up by the holder's adapter position, and each click listener captures
     * that replay object at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val liveReplay = liveReplays[holder.getAdapterPosition()]
            holder.bind(liveReplay)
            holder.itemView.setOnClickListener {
                openLiveSaleActivity(liveReplay)
            }
            // The standard row also listens on the video surface, so a tap on the visible preview
            // opens the sale too.
            holder.binding.videoView.videoSurfaceView?.setOnClickListener {
                openLiveSaleActivity(liveReplay)
            }
        } else if (holder is ItemViewHolderWide) {
            val liveReplay = liveReplays[holder.getAdapterPosition()]
            holder.bind(liveReplay)
            holder.itemView.setOnClickListener {
                openLiveSaleActivity(liveReplay)
            }
        }

    }

    /**
     * Does nothing unless the hosting activity is a MajorActivity. A live replay gets an empty
     * bundle, so LIVE_REPLAY_ID is sent only for recorded replays.
     */
    private fun openLiveSaleActivity(liveReplay: CSLiveReplay) {
        (activity as? MajorActivity)?.let { majorActivity ->
            val bundle = Bundle()
            if (!liveReplay.isLive) {
                bundle.putString("LIVE_REPLAY_ID", liveReplay.id.toString())
            }
            val intent = Intent(majorActivity, LiveSaleActivity::class.java).apply {
                putExtras(bundle)
            }
            // The request code routes the result back to MajorActivity's onActivityResult.
            majorActivity.startActivityForResult(intent, MajorActivity.LIVE_SALE_REQUEST)
        }
    }

    override fun getItemCount(): Int {
        return liveReplays.size
    }

    /**
     * A recycled row stops its player; binding a live item prepares it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ItemViewHolder)?.exoPlayerHelper?.player?.stop()
        (holder as? ItemViewHolderWide)?.exoPlayerHelper?.player?.stop()
    }

    /**
     * Standard row; its fonts and ExoPlayerHelper are set once in init and reused for every replay
     * bound to this holder.
     */
    class ItemViewHolder(itemView: View, val settingsManager: CSSettingsManager?) : RecyclerView.ViewHolder(itemView), ExoPlayerHelper.ExoPlayerHelperListener {
        var binding: ListRowLiveReplayBinding = ListRowLiveReplayBinding.bind(itemView)

        var exoPlayerHelper: ExoPlayerHelper? = null

        init {
            CSFont.AVENIR_HEAVY.apply(itemView.context, binding.name)
            CSFont.AVENIR_BOOK.apply(itemView.context, binding.whenPosted)
            CSFont.AVENIR_BOOK.apply(itemView.context, binding.viewers)

            // The holder registers itself as the player listener, but its callbacks below do
            // nothing.
            exoPlayerHelper = ExoPlayerHelper(itemView.context, binding.videoView, null, this)
        }

        fun bind(liveReplay: CSLiveReplay) {
            val icon = binding.icon
            // Uses animatedThumb when it is non-null and sourceThumb otherwise; the placeholder is
            // shown for a null model or a failed load.
            GlideApp.with(itemView.context)
                .load(liveReplay.animatedThumb ?: liveReplay.sourceThumb)
                .fallback(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(icon)

            binding.name.text = liveReplay.name
            binding.viewers.text = liveReplay.peakViewers.toString()
            // Both branches set every view the other branch changes, because a recycled holder
            // keeps whatever state its previous bind left behind.
            if (liveReplay.isLive) {
                val conf = settingsManager?.appConfig
                // Falls back to black when the config, its colors or the tint is null; a tint
                // string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                val tintColor = conf?.colors?.tint ?: "#000000"

                // The gradient runs from the tint at the bottom to fully transparent white at the
                // top.
                val colors = intArrayOf(Color.parseColor(tintColor), Color.parseColor("#00ffffff"))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                gradientDrawable.cornerRadius = 0f
                binding.gradientBackground.background = gradientDrawable
                binding.whenPosted.text = "Streaming now"
                binding.playIcon.visibility = View.GONE

                binding.liveTagLayout.visibility = View.VISIBLE
                binding.liveTagLayout.flipToLiveLayout()

                // The preview is muted right after its URL is set, and the video view is made
                // visible after that.
                exoPlayerHelper?.setMediaURL(liveReplay.sourceUrl, true)
                exoPlayerHelper?.mutePlayer()
                binding.videoView.visibility = View.VISIBLE
            } else {
                // Puts back the stock black gradient in case a live bind on this holder replaced
                // it with a tint gradient.
                binding.gradientBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bottom_top_gradient_black)
                binding.whenPosted.text = liveReplay.posted()
                binding.playIcon.visibility = View.VISIBLE

                binding.liveTagLayout.visibility = View.GONE
                binding.videoView.visibility = View.GONE
                // Stops a preview that may still be playing from a live replay this holder showed
                // earlier.
                exoPlayerHelper?.player?.stop()
            }
        }

        /**
         * The player callbacks are empty, so state changes, errors and progress have no effect on
         * the row.
         */
        override fun onPlayerStateChanged(playbackState: Int) {
        }

        override fun onPlayerError() {
        }

        override fun onPlayerProgress(playerTime: PlayerTime) {
        }
    }

    /**
     * Wide row; unlike the standard row, it has no settings and no click listener on the video
     * surface.
     */
    class ItemViewHolderWide(itemView: View) : RecyclerView.ViewHolder(itemView), ExoPlayerHelper.ExoPlayerHelperListener {
        var binding: ListRowLiveReplayWideBinding = ListRowLiveReplayWideBinding.bind(itemView)

        var exoPlayerHelper: ExoPlayerHelper? = null

        init {
            CSFont.AVENIR_BLACK.apply(itemView.context, binding.name)
            CSFont.AVENIR_BOOK.apply(itemView.context, binding.whenPosted)
            CSFont.AVENIR_BOOK.apply(itemView.context, binding.viewers)
            CSFont.AVENIR_BOOK.apply(itemView.context, binding.products)

            exoPlayerHelper = ExoPlayerHelper(itemView.context, binding.videoView, null, this)
        }

        fun bind(liveReplay: CSLiveReplay) {
            // The wide row always loads sourceThumb and never the animated thumbnail.
            GlideApp.with(itemView.context)
                .load(liveReplay.sourceThumb)
                .fallback(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.icon)

            if (liveReplay.isLive) {
                binding.liveTagLayout.visibility = View.VISIBLE
                binding.liveTagLayout.flipToLiveLayout()
                binding.name.text = liveReplay.name
                // Live wide rows hide the gradient completely instead of drawing a tinted one.
                binding.gradientBackground.visibility = View.GONE
                binding.whenPosted.text = "Streaming now"
                binding.playIcon.visibility = View.GONE

                // Product count, product icon and tag are hidden for live items and shown again in
                // the non-live branch.
                binding.productsIcon.visibility = View.GONE
                binding.products.visibility = View.GONE
                binding.tag.visibility = View.GONE

                // Renders the count with a suffix, for example a peakViewers of 42 shows "42
                // views".
                binding.viewers.text = "${liveReplay.peakViewers} views"

                exoPlayerHelper?.setMediaURL(liveReplay.sourceUrl, true)
                exoPlayerHelper?.mutePlayer()
                binding.videoView.visibility = View.VISIBLE
            } else {
                binding.name.text = liveReplay.name

                binding.whenPosted.text = liveReplay.posted()
                binding.viewers.text = "${liveReplay.peakViewers} views"
                // productCount is shown with a suffix, for example 3 shows "3 products".
                binding.products.text = "${liveReplay.productCount} products"

                binding.liveTagLayout.visibility = View.GONE
                binding.gradientBackground.visibility = View.VISIBLE
                binding.playIcon.visibility = View.VISIBLE
                binding.productsIcon.visibility = View.VISIBLE
                binding.products.visibility = View.VISIBLE

                // A non-null label makes the tag visible and sets its text; without one it is hidden.
                binding.tag.visibility = View.GONE
                liveReplay.label?.let { label ->
                    binding.tag.visibility = View.VISIBLE
                    binding.tag.text = label
                }

                binding.videoView.visibility = View.GONE
                // Stops any preview left over from a live replay this wide holder showed before.
                exoPlayerHelper?.player?.stop()
            }
        }

        /**
         * The wide row also ignores all player callbacks.
         */
        override fun onPlayerStateChanged(playbackState: Int) {
        }

        override fun onPlayerError() {
        }

        override fun onPlayerProgress(playerTime: PlayerTime) {
        }
    }
}
