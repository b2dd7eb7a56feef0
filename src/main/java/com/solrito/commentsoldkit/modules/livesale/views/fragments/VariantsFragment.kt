/*
 * Shows the color and size pickers for one live-sale product and lets the user add the chosen
 * variant to the cart or the waitlist. onCreate reads the product ID. onCreateView fetches the
 * product from the activity's shared LiveSaleViewModel, builds two horizontal lists and subscribes
 * to product and purchase updates. Each click and each product update runs through updateData,
 * which refreshes the selection, both adapters, the titles, the button and the toolbar.
 * selectedColor and selectedSize are shared state read by the list builders and by variant
 * matching. Purchase results arrive through observed callbacks that navigate to the next screen.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.app.CSApplication
import com.solrito.commentsoldkit.dagger.GlideApp
import com.solrito.commentsoldkit.databinding.FragmentVariantsBinding
import com.solrito.commentsoldkit.logging.CSLogger
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent
import com.solrito.commentsoldkit.modules.livesale.utils.LiveVariantModel
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation
import com.solrito.commentsoldkit.modules.livesale.utils.NavigationProvider
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModelProvider
import com.solrito.commentsoldkit.modules.livesale.views.adapters.VariantsAdapter
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistPreauthFragment
import com.solrito.commentsoldkit.entities.CSVariant
import com.solrito.commentsoldkit.utils.CSFont
import com.solrito.commentsoldkit.utils.CSSettingsManager
import com.solrito.commentsoldkit.utils.CSTransitionSource
import com.solrito.commentsoldkit.views.CSTextView
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

class VariantsFragment : Fragment(), VariantsAdapter.VariantsAdapterListener {

    /**
     * Filled by the injection in onCreate. When it or its static settings are null, the list
     * builders fall back to showing inventory counts.
     */
    @Inject
    @JvmField
    var settingsManager: CSSettingsManager? = null

    private lateinit var binding: FragmentVariantsBinding
    private lateinit var liveSaleViewModel: LiveSaleViewModel
    /**
     * Replaced by the matching entry whenever productsUpdated fires, so it can differ from the
     * object first looked up by ID.
     */
    private var product: ProductEvent? = null
    private var productID: Int? = null
    /**
     * Refreshed from the product in updateData. onItemClick indexes into this list and allSizes by
     * adapter position, so positions refer to the lists as of the last update.
     */
    private var allColors: ArrayList<String>? = null
    private var allSizes: ArrayList<String>? = null
    /**
     * An empty string means no size is chosen. Comparisons against variants lowercase both sides.
     */
    private var selectedSize: String = ""
    private var navigation: Navigation? = null
    private var photosFragment: PhotosFragment? = null

    private var sizeVariantAdapter: VariantsAdapter? = null
    private var colorVariantAdapter: VariantsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (this.activity?.application as CSApplication).csAppComponent.inject(this)
        // Stays null when no arguments were set, and that null is passed to the product lookup.
        productID = arguments?.getInt(PRODUCT_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVariantsBinding.inflate(inflater, container, false)
        // All setup runs only while an activity is attached, and that activity must implement
        // LiveSaleViewModelProvider. setupViews has to come before updateData, because updateData
        // returns early until both adapters exist.
        activity?.also { fragmentActivity ->
            liveSaleViewModel = (fragmentActivity as LiveSaleViewModelProvider).provideLiveSaleViewModel()
            product = liveSaleViewModel.getProductEventWithProductID(productID)
            setupFonts()
            setupViews()
            setupSubscriptions()
            updateData()

            // This source label goes with the content-view event, so replays and live sales are
            // logged apart.
            val viewSource = if (liveSaleViewModel.isReplay) {
                CSTransitionSource.LIVE_REPLAY.toString()
            } else {
                CSTransitionSource.LIVE_SALE.toString()
            }
            product?.productDetails?.also {
                CSLogger.getInstance().logContentViewEvent(
                    fragmentActivity,
                    it.productName,
                    viewSource,
                    "${it.productID}",
                    product?.price ?: ""
                )
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        // Prefers a Navigation from a provider and falls back to the activity itself. It is
        // re-read on every resume and used later by the purchase callbacks.
        navigation = (activity as? NavigationProvider)?.provideNavigation()
            ?: (activity as? Navigation)
        updateToolbarProductView()
    }

    /**
     * Inflates a fresh toolbar layout on every call and sets it as the custom view. With a
     * variant, the price comes from that variant. Without one, the product's own price text is
     * used.
     */
    private fun updateToolbarProductView(selectedVariant: CSVariant? = null) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowCustomEnabled(true)
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.toolbar_product_view, null)
        (activity as? AppCompatActivity)?.supportActionBar?.setCustomView(customView)
        val productImageView =
            customView.findViewById<ImageView>(R.id.product_image)
        val productNameTextView =
            customView.findViewById<TextView>(R.id.product_name)
        val productPriceTextView =
            customView.findViewById<CSTextView>(R.id.product_price)

        val productIdentifierView =
            customView.findViewById<CSTextView>(R.id.product_id)

        CSFont.AVENIR_HEAVY.apply(context, productNameTextView)
        CSFont.AVENIR_LIGHT.apply(context, productPriceTextView)
        CSFont.AVENIR_BLACK.apply(context, productIdentifierView)
        context?.also {
            GlideApp.with(it)
                .load(product?.productDetails?.filename)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(productImageView)

            productNameTextView.text = product?.productDetails?.productName
            if (selectedVariant != null) {
                // The '$' is a literal prefix, and at most two fraction digits are kept. For
                // example, 12.5 gives "$12.5" and 12.0 gives "$12".
                val df = DecimalFormat("$#.##")
                productPriceTextView.text = df.format(selectedVariant.price)
            } else {
                productPriceTextView.text = "${product?.price}"
            }
            // The product identifier badge is filled and styled only for live sales, not replays.
            if (!liveSaleViewModel.isReplay) {
                productIdentifierView.text = " ${product?.productIdentifier} "
                productIdentifierView.useTintColorForText()
                productIdentifierView.useColorForStroke()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The isAdded check keeps the pop away from a detached fragment. The home press is
                // reported as handled either way.
                if (isAdded) {
                    parentFragmentManager.popBackStack()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews() {
        product?.also { product ->
            binding.colorList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.sizeList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // allColors and allSizes are still null at this point, so both adapters start empty.
            // The updateData call that follows fills them. The tags let onItemClick tell the two
            // lists apart.
            colorVariantAdapter =
                VariantsAdapter(makeColorVariants(), COLOR_ADAPTER_TAG, this)
            sizeVariantAdapter =
                VariantsAdapter(makeSizeVariants(), SIZE_ADAPTER_TAG, this)
            binding.colorList.adapter = colorVariantAdapter
            binding.sizeList.adapter = sizeVariantAdapter
            binding.sizeList.isNestedScrollingEnabled = false
            binding.colorList.isNestedScrollingEnabled = false
            binding.addItemButton.setOnClickListener {
                // The button stays disabled until a cart or waitlist callback fires, or until
                // updateData matches a variant.
                binding.addItemButton.isEnabled = false
                this.product?.productDetails?.also {
                    // Sends the selections lowercased, so a color or size the user never picked
                    // goes as an empty string.
                    liveSaleViewModel.buyProduct(
                        it,
                        selectedColor.lowercase(Locale.getDefault()),
                        selectedSize.lowercase(Locale.getDefault())
                    )
                }
            }
            // The photos child fragment keeps this reference so product updates can be pushed to
            // it through updateContent.
            photosFragment = PhotosFragment.newInstance(product)
            photosFragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.photos_container, it, "PHOTOS_FRAGMENT")
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun setupFonts() {
        CSFont.AVENIR_HEAVY.apply(this.activity, binding.colorTitle)
        CSFont.AVENIR_HEAVY.apply(this.activity, binding.sizeTitle)
        CSFont.AVENIR_HEAVY.apply(this.activity, binding.addItemButton)
    }

    private fun setupSubscriptions() {
        // Scans every received product and adopts the one whose ID matches the current product. If
        // several match, the last one wins. The screen and the photos are refreshed even when
        // nothing matched.
        liveSaleViewModel.productsUpdated.observe(viewLifecycleOwner, Observer {
            liveSaleViewModel.receivedProducts.forEach { eventModel ->
                val productIdFromModel = eventModel.productDetails.productID
                product?.productDetails?.also {
                    if (productIdFromModel == it.productID) {
                        this.product = eventModel
                    }
                }
            }
            updateData()
            photosFragment?.updateContent(product)
        })

        // Asks for fresh content for this product's ID as a string. With no product, the ID is
        // null.
        liveSaleViewModel.requestProductContentUpdate(product?.productDetails?.productID?.toString())

        liveSaleViewModel.getProductAddedToCartCallback().observe(viewLifecycleOwner, Observer {
            // Navigation happens only when contentIfNotHandled yields a value. The button is
            // re-enabled before moving to the bought-product screen with the current selections.
            it?.contentIfNotHandled?.also {
                binding.addItemButton.isEnabled = true
                navigation?.changeFragment(
                    BoughtProductFragment.newInstance(
                        it, selectedColor, selectedSize
                    ), true
                )
            }
        })

        liveSaleViewModel.productAddedToWaitlistCallback.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                binding.addItemButton.isEnabled = true
                navigation?.changeFragment(WaitlistPreauthFragment.newInstance(it), true)
            }
        })
    }

    companion object {
        const val TITLE = "Variants"

        private const val COLOR_ADAPTER_TAG = "COLOR_ADAPTER_TAG"
        private const val SIZE_ADAPTER_TAG = "SIZE_ADAPTER_TAG"

        private const val PRODUCT_ID = "PRODUCT_ID"

        /** The product ID goes into the arguments, which the system restores with the fragment. */
        fun newInstance(productID: Int): VariantsFragment {
            val fragment = VariantsFragment()
            fragment.arguments = Bundle().apply { putInt(PRODUCT_ID, productID) }
            return fragment
        }
    }

    /**
     * An empty string means no color is chosen.
     */
    private var selectedColor: String = ""
    /**
     * An unknown tag changes no selection but still refreshes. A position outside the current list
     * throws, and the exception is caught and logged instead of crashing.
     */
    override fun onItemClick(adapterTag: String?, position: Int) {
        try {
            when (adapterTag) {
                COLOR_ADAPTER_TAG -> {
                    this.selectedColor = allColors?.get(position) ?: ""
                }
                SIZE_ADAPTER_TAG -> {
                    this.selectedSize = allSizes?.get(position) ?: ""
                }
            }
            updateData()
        } catch (e: Exception) {
            CSLogger.getInstance().logError(e.localizedMessage)
        }

    }

    /**
     * Returns at once until setupViews has created both adapters. After that it recomputes
     * options, selection, list contents, visibility, the button and the toolbar in this order.
     */
    private fun updateData() {
        if (colorVariantAdapter == null || sizeVariantAdapter == null) {
            return
        }
        this.allSizes = product?.productDetails?.allSizes
        this.allColors = product?.productDetails?.allColors

        // A single option is selected automatically. For example, allColors ["Red"] sets
        // selectedColor to "Red". Otherwise the previous choice is kept as it is.
        selectedColor = if (allColors?.size == 1) {
            allColors?.get(0) ?: ""
        } else {
            selectedColor
        }
        selectedSize = if (allSizes?.size == 1) {
            allSizes?.get(0) ?: ""
        } else {
            selectedSize
        }

        colorVariantAdapter?.setDataSource(makeColorVariants())
        colorVariantAdapter?.notifyDataSetChanged()
        sizeVariantAdapter?.setDataSource(makeSizeVariants())
        sizeVariantAdapter?.notifyDataSetChanged()

        // A total of 1 means one size and no colors, or the reverse. For example, allSizes ["OS"]
        // with no colors hides both lists. One color plus one size gives 2, and the lists stay
        // visible.
        val totalSizeOfVariants = (allSizes?.size ?: 0) + (allColors?.size ?: 0)
        if (totalSizeOfVariants == 1) {
            binding.colorList.visibility = View.GONE
            binding.sizeList.visibility = View.GONE
        }

        // Each title is hidden when its list has no entries, or when the pickers are hidden.
        binding.colorTitle.visibility = if (totalSizeOfVariants == 1 || colorVariantAdapter?.itemCount == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.sizeTitle.visibility = if (totalSizeOfVariants == 1 || sizeVariantAdapter?.itemCount == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.productDescription.text = product?.productDetails?.description

        // The button is enabled only when the selection matches a variant. Gift cards, matched
        // case-sensitively, and in-stock variants go to the cart; anything else goes to the
        // waitlist. A null product type does not count as a gift card.
        getSelectedVariant()?.also {
            binding.addItemButton.isEnabled = true
            if (
                product?.productDetails?.productType.equals(
                    "giftcard",
                    ignoreCase = false
                ) || it.quantity > 0
            ) {
                binding.addItemButton.text = "Add to Cart"
            } else {
                binding.addItemButton.text = "Add to Waitlist"
            }
        }

        updateToolbarProductView(getSelectedVariant())
    }

    /**
     * Returns the first non-null inventory entry that matches the current selection. Returns null
     * when there is no inventory or no match.
     */
    private fun getSelectedVariant(): CSVariant? {
        product?.productDetails?.inventoryArray?.also {
            for (i in it.indices) {
                val variant = it[i] ?: continue
                if (selectionCompleteForVariant(variant)) {
                    return variant
                }
            }
        }
        return null
    }

    /**
     * A variant matches when color and size both equal the selection, ignoring case. It also
     * matches on color alone if the product has no sizes, or on size alone if it has no colors.
     * For example, variant Red/M matches selection "red"/"m".
     */
    private fun selectionCompleteForVariant(variant: CSVariant): Boolean {
        val colorsEqual =
            variant.color.lowercase(Locale.getDefault()) == selectedColor.lowercase(Locale.getDefault())
        // Size is only read when a branch below needs it
        val sizesEqual by lazy {
            variant.size.lowercase(Locale.getDefault()) == selectedSize.lowercase(Locale.getDefault())
        }
        if (colorsEqual && sizesEqual) {
            return true
        }
        // With `!= false`, missing product details count as having no sizes or no colors, so the
        // looser rules apply.
        if (colorsEqual && product?.productDetails?.hasNoSizes() != false) {
            return true
        }
        if (product?.productDetails?.hasNoColors() != false && sizesEqual) {
            return true
        }
        return false
    }

    /**
     * Builds one model per color. Stock text is computed against the current size, and selection
     * uses an exact, case-sensitive comparison. Inventory counts are shown when no setting says
     * otherwise.
     */
    private fun makeColorVariants(): MutableList<LiveVariantModel> {
        val list = ArrayList<LiveVariantModel>()
        allColors?.forEach { color ->
            val stock = product?.productDetails?.getQtyForColor(
                activity, color, selectedSize,
                settingsManager?.staticSettings?.isShowInventoryCounts ?: true
            )
            list.add(
                LiveVariantModel(
                    variantText = color,
                    sizeLeftText = stock,
                    isSelected = (color == selectedColor),
                    isAvailable = checkIfColorAvailable(color)
                )
            )
        }
        return list
    }

    /**
     * Mirrors makeColorVariants for sizes. Stock and availability are computed against the current
     * color.
     */
    private fun makeSizeVariants(): MutableList<LiveVariantModel> {
        val list = ArrayList<LiveVariantModel>()
        allSizes?.forEach { size ->
            val stock =
                product?.productDetails?.getQtyForSize(
                    activity, selectedColor, size,
                    settingsManager?.staticSettings?.isShowInventoryCounts ?: true
                )
            list.add(
                LiveVariantModel(
                    variantText = size,
                    sizeLeftText = stock,
                    isSelected = (selectedSize == size),
                    isAvailable = checkIfSizeAvailable(size)
                )
            )
        }
        return list
    }

    /**
     * A color is available when the product lists it for the selected size. It counts as available
     * when product details are missing.
     */
    private fun checkIfColorAvailable(color: String): Boolean {
        return (product?.productDetails?.getAllColors(selectedSize)
            ?.contains(color)) ?: true
    }

    /**
     * A size is available when the product lists it for the selected color. It defaults to true
     * without product details.
     */
    private fun checkIfSizeAvailable(size: String): Boolean {
        return (product?.productDetails?.getAllSizes(selectedColor)
            ?.contains(size)) ?: true
    }
}
