package com.solrito.commentsoldkit.modules.livesale.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.modules.livesale.utils.LiveVariantModel

// SKELETON: the live sale issue gives this its behaviour.
class VariantsAdapter(
    private var variants: MutableList<LiveVariantModel>,
    private val tag: String,
    private val listener: VariantsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface VariantsAdapterListener {
        fun onItemClick(adapterTag: String?, position: Int)
    }

    fun setDataSource(variants: MutableList<LiveVariantModel>) {
        this.variants = variants
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = variants.size
}
