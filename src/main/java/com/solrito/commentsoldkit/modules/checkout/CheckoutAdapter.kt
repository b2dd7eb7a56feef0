package com.solrito.commentsoldkit.modules.checkout

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.entities.CSCard
import com.solrito.commentsoldkit.entities.CSCart
import com.solrito.commentsoldkit.entities.CSFeedProduct
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation

// SKELETON: the preauthorize issue gives this its behaviour.
class CheckoutAdapter(
    val activity: FragmentActivity?,
    val viewModel: CheckoutViewModel,
    val isWaitlist: Boolean,
    val navigation: Navigation? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setCart(cart: CSCart) {
    }

    fun setCard(card: CSCard) {
    }

    fun setWaitlistProduct(product: CSFeedProduct?) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 0
}
