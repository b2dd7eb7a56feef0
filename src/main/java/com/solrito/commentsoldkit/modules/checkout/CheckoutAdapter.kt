/*
 * Shows the products being paid for as rows, then one row for the payment card once a card is set.
 * Products come either from a cart through setCart or from one waitlisted product through
 * setWaitlistProduct. Each setter replaces its data and redraws every row. All rows share one text
 * layout, and any of its views without text is hidden.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.entities.CSCard
import com.solrito.commentsoldkit.entities.CSCart
import com.solrito.commentsoldkit.entities.CSFeedProduct
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation
import java.util.Locale

/**
 * The products being paid for (the cart's, or one waitlisted product), then the card that pays.
 */
class CheckoutAdapter(
    val activity: FragmentActivity?,
    val viewModel: CheckoutViewModel,
    val isWaitlist: Boolean,
    val navigation: Navigation? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions 0 to products.size - 1 are products. The card row, if present, is at position
     * products.size.
     */
    private var products: List<CSFeedProduct> = emptyList()
    private var card: CSCard? = null

    fun setCart(cart: CSCart) {
        products = cart.products
        notifyDataSetChanged()
    }

    fun setCard(card: CSCard) {
        this.card = card
        notifyDataSetChanged()
    }

    fun setWaitlistProduct(product: CSFeedProduct?) {
        // A null product leaves the list empty, so only the card row can show.
        products = listOfNotNull(product)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_row_text, parent, false)
        ) {}

    /**
     * A position past the product list gives the card row, whose subtitle and detail are null and
     * so hidden. A price is formatted with Locale.US to two decimals, so 12.5 shows as "$12.50".
     * With no variant matching the product's color and size, priceRangeString is shown instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A product row: name, "Red — M", the variant's price; the card row: "Visa •••• 4242".
        val texts = products.getOrNull(position)?.let { p ->
            listOf(
                p.productName,
                listOf(p.color, p.size).filter { it.isNotEmpty() }
                    .joinToString(" \u2014 ") { it.replaceFirstChar(Char::uppercase) },
                p.getVariant(p.color, p.size)?.let { String.format(Locale.US, "$%.2f", it.price) }
                    ?: p.priceRangeString
            )
        } ?: listOf("${card?.brand} \u2022\u2022\u2022\u2022 ${card?.last4}", null, null)
        listOf(R.id.row_title, R.id.row_subtitle, R.id.row_detail).forEachIndexed { i, id ->
            holder.itemView.findViewById<TextView>(id).apply {
                text = texts[i]
                visibility = if (texts[i] == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * For example, two cart products plus a card give 3 rows, and with no card set, 2 rows.
     */
    override fun getItemCount(): Int = products.size + (if (card == null) 0 else 1)
}
