/*
 * Binds a list of variant models to rows that wrap their content. Each row shows the variant's
 * text over its stock text, marks the chosen variant with selection state and a light gray
 * background, and fades unavailable ones to 40 percent opacity. A tap goes to the listener
 * together with this adapter's tag, so one listener can serve several adapters and still tell them
 * apart.
 */
package com.solrito.commentsoldkit.modules.livesale.views.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.modules.livesale.utils.LiveVariantModel

/**
 * The color or size buttons of the live sale: the value with its stock text below, the chosen one
 * highlighted, the unavailable ones dimmed (still tappable, for the waitlist). A tap is reported
 * with this adapter's tag.
 */
class VariantsAdapter(
    private var variants: MutableList<LiveVariantModel>,
    private val tag: String,
    private val listener: VariantsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface VariantsAdapterListener {
        fun onItemClick(adapterTag: String?, position: Int)
    }

    /**
     * Only swaps the list reference, so the rows on screen change only after the caller notifies
     * the adapter.
     */
    fun setDataSource(variants: MutableList<LiveVariantModel>) {
        this.variants = variants
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_text, parent, false)
        // Makes each row wrap its content, so a variant takes the width of its text rather than
        // the parent's full width.
        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val variant = variants[position]
        holder.itemView.findViewById<TextView>(R.id.row_title).text = variant.variantText
        holder.itemView.findViewById<TextView>(R.id.row_subtitle).text = variant.sizeLeftText
        // Selection, background and opacity are set on every bind because a recycled row would
        // otherwise keep the previous variant's look.
        holder.itemView.isSelected = variant.isSelected
        holder.itemView.setBackgroundColor(if (variant.isSelected) Color.LTGRAY else Color.TRANSPARENT)
        holder.itemView.alpha = if (variant.isAvailable) 1f else 0.4f
        // The position is read when the row is tapped rather than captured at bind time, so it
        // follows the row if items move.
        holder.itemView.setOnClickListener { listener.onItemClick(tag, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = variants.size
}
