/*
 * Shows the screen after a product is added to a waitlist, offering to preauthorize payment so the
 * item is bought automatically once available. The host activity supplies a shared
 * CheckoutViewModel. onCreateView injects dependencies, asks that model for the waitlisted
 * product, then builds the list and slider before subscribing to the model's LiveData. A completed
 * slide calls performPreAuthorize, and the observers then react to the outcome with a dialog, the
 * progress bar, or navigation to a success screen.
 */
package com.solrito.commentsoldkit.modules.waitlistauth

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.app.CSApplication
import com.solrito.commentsoldkit.databinding.FragmentWaitlistPreauthBinding
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter
import com.solrito.commentsoldkit.modules.checkout.CheckoutSucceededFragment
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModel
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModelProvider
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation
import com.solrito.commentsoldkit.modules.livesale.utils.NavigationProvider
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModelProvider
import com.solrito.commentsoldkit.utils.CSFont
import com.solrito.commentsoldkit.utils.CSSettingsManager
import com.solrito.commentsoldkit.views.slideToUnlock.CSSlideToUnlockListener
import com.facebook.FacebookSdk
import javax.inject.Inject
import kotlin.math.roundToInt

class WaitlistPreauthFragment : Fragment() {

    /**
     * Starts equal to TITLE and is replaced in onCreate by the "TITLE" argument when present;
     * onResume shows it in the action bar.
     */
    private var fragmentTitle: String = "Added to Your Waitlist"
    @Inject lateinit var settingsManager: CSSettingsManager
    /**
     * Stays null when the fragment has no arguments, in which case no waitlisted product is
     * requested.
     */
    private var waitlistID: Int? = null
    private var navigation: Navigation? = null
    private var adapter: CheckoutAdapter? = null
    /**
     * Decides whether the action bar shows the up/home button for this screen.
     */
    private var isForGeneralCheckout: Boolean = false
    private lateinit var checkoutViewModel: CheckoutViewModel
    private lateinit var binding: FragmentWaitlistPreauthBinding

    companion object {

        /**
         * Mutable, and a default argument is evaluated at each call, so newInstance uses whatever
         * value TITLE holds at that moment.
         */
        var TITLE = "Added to Your Waitlist"

        /** The values go into the arguments, which the system restores with the fragment. */
        fun newInstance(waitlistID: Int, title: String = TITLE, isForGeneralCheckout:Boolean = false): WaitlistPreauthFragment {
            val fragment = WaitlistPreauthFragment()
            fragment.arguments = Bundle().apply {
                putInt("WAITLIST_ID", waitlistID)
                putString("TITLE", title)
                putBoolean("IS_FOR_GENERAL_CHECKOUT", isForGeneralCheckout)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            waitlistID = it.getInt("WAITLIST_ID")
            // The two-argument getString returns the current default when the key is missing, so
            // the title is never left null.
            fragmentTitle = it.getString("TITLE", fragmentTitle)
            isForGeneralCheckout = it.getBoolean("IS_FOR_GENERAL_CHECKOUT")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWaitlistPreauthBinding.inflate(inflater, container, false)
        // Without an activity the view is returned bare: nothing is injected and no model, adapter
        // or observers are set up.
        if (activity == null) {
            return binding.root
        }
        // Injection goes through the application object reached via the Facebook SDK context,
        // which must be a CSApplication or the cast throws.
        val application = FacebookSdk.getApplicationContext() as CSApplication
        application.csAppComponent.inject(this)

        activity?.let { activityNotNull ->

             if(activityNotNull is LiveSaleViewModelProvider){
                // For live sale hosts, the bottom sheet's maximum height is adjusted before this
                // content is shown.
                activityNotNull.provideLiveSaleViewModel()?.updateBottomSheetDialogMaxHeight(true)
            }

            // Unchecked cast: the host activity must implement CheckoutViewModelProvider. The
            // model is shared with that activity rather than owned by this fragment.
            checkoutViewModel = (activityNotNull as CheckoutViewModelProvider).provideCheckoutViewModel()

            waitlistID?.let {
                checkoutViewModel.requestWaitlistedProduct(it)
            }
            // setupElements must run before setupSubscriptions, because the observers push data
            // into the adapter it creates.
            setupFonts()
            setupElements()
            setupSubscriptions()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? AppCompatActivity)?.supportActionBar?.title = fragmentTitle
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(isForGeneralCheckout)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(isForGeneralCheckout)
        (activity as? AppCompatActivity)?.supportActionBar?.customView = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefers a Navigation supplied by the activity and falls back to the activity itself. It
        // stays null if the activity offers neither, and every navigation call is null-safe.
        navigation = (activity as? NavigationProvider)?.provideNavigation() ?: (activity as? Navigation)
    }

    override fun onPause() {
        super.onPause()
        // Returns the slider to its start so a user coming back does not find it already
        // completed.
        binding.slideToUnlock.reset()
    }

    private fun setupFonts() {
        CSFont.AVENIR_BOOK.apply(activity, binding.title)
    }

    private fun setupElements() {
        // The adapter receives the same view model and navigation, so its rows act on the shared
        // checkout state.
        adapter = CheckoutAdapter(activity, checkoutViewModel, true, navigation = navigation)
        binding.cartList.adapter = adapter
        binding.cartList.isNestedScrollingEnabled = false
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.cartList.layoutManager = staggeredGridLayoutManager

        binding.slideToUnlock.setOnSlideToUnlockListener(object: CSSlideToUnlockListener {
            override fun onSlideFinished() {
                // Reaching the end of the slider is the only trigger for preauthorization here.
                // Results come back through messageLiveData, controlsEnabled and purchaseSucceed.
                checkoutViewModel.performPreAuthorize()
            }
        })

        //title text
        val message = "Would you like to preauthorize so that you can automatically purchase this product as soon as it becomes available?"
        val spannableStringBuilder = SpannableStringBuilder(message)
        // Offsets count back from the end, so bold covers the 32 characters that stop just before
        // the final character. Editing the message's wording shifts which words are bold.
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), spannableStringBuilder.length - 33, spannableStringBuilder.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Applies the fixed line height from the first character up to, but not including, the
        // last one.
        spannableStringBuilder.setSpan(AbsoluteHeightSpan(60), 0, spannableStringBuilder.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = spannableStringBuilder
    }

    // Gives every line a fixed height, scaling the descent to keep the baseline proportion.
    private class AbsoluteHeightSpan(private val _height: Int) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {

            // Natural line height. Ascent is negative, so with ascent -40 and descent 10 the size
            // is 50.
            val size: Int = fm.descent - fm.ascent
            // Returns early on a zero or negative size, so the division below can never divide by
            // zero.
            if (size <= 0)
                return

            val ratio: Float = (_height * 1.0f) / size

            // Worked example with a height of 60, ascent -40 and descent 10: ratio 1.2, descent
            // becomes 12 and ascent becomes -48, giving a 60-pixel line with the same baseline
            // proportion.
            fm.descent = (ratio * fm.descent).roundToInt()
            fm.ascent = fm.descent - _height

        }
    }

    private fun setupSubscriptions() {

        // Each observer below is tied to viewLifecycleOwner, so it stops once the view is
        // destroyed. Events act only when getContentIfNotHandled yields a value.
        checkoutViewModel.messageLiveData.observe(viewLifecycleOwner, Observer { messageEvent ->
            messageEvent?.let {
                it.getContentIfNotHandled()?.let { message ->
                    activity?.let { activityNotNull ->
                        val builder = AlertDialog.Builder(activityNotNull)
                        builder.setMessage("$message")
                                .setPositiveButton("Ok") { _, _ -> }
                        builder.show()
                        // Resets the slider after showing the message so the user can slide again.
                        binding.slideToUnlock.reset()
                    }
                }
            }
        })

        checkoutViewModel.controlsEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            enabled?.let {
                it.getContentIfNotHandled()?.let { enabledNotNull ->
                    binding.progressBar.visibility = if (enabledNotNull) View.GONE else View.VISIBLE
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        checkoutViewModel.purchaseSucceed.observe(viewLifecycleOwner, Observer { isSucceed ->
            isSucceed?.let {
                it.getContentIfNotHandled()?.let { isSucceedNotNull ->
                    if (isSucceedNotNull) {
                        // Only a true result navigates; false is ignored and the user stays on
                        // this screen.
                        navigation?.changeFragment(CheckoutSucceededFragment.newInstance("Success! You have preauthorized this item. You will be notified when it becomes available."), false)
                    }
                }
            }
        })

        checkoutViewModel.showContent.observe(viewLifecycleOwner, Observer { showCheckoutContent ->
            showCheckoutContent?.let {
                if (it) {
                    binding.cartCheckoutProgressActivity.showContent()
                    binding.slideToUnlock.visibility = View.VISIBLE
                } else {
                    binding.slideToUnlock.visibility = View.GONE
                    // With no content, the slider is hidden and the cart empty state is shown in
                    // its place.
                    binding.cartCheckoutProgressActivity.showEmpty(resources.getDrawable(R.drawable.ic_icon_tray_cart), getString(R.string.empty_cart_title), getString(R.string.empty_cart_subtitle))
                }
            }
        })

        checkoutViewModel.cart.observe(viewLifecycleOwner, Observer { cart ->
            if (cart != null && cart.products != null) {
                adapter?.setCart(cart)
            }
        })

        checkoutViewModel.defaultCard.observe(viewLifecycleOwner, Observer { card ->
            card?.let {
                adapter?.setCard(card)
            }
        })

        checkoutViewModel.waitlistProduct.observe(viewLifecycleOwner, Observer {
            // The value is forwarded as received, including null.
            adapter?.setWaitlistProduct(it)
        })

    }
}
