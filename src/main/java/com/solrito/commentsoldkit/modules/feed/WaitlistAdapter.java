/*
 * Lists waitlist products for FeedFragment, giving each row the product's image, name, price
 * range, variant and pre-authorization buttons. The list passed in is stored in FragmentAdapter's
 * feedProducts field, and the item count and each bound row read its current contents. Tapping
 * remove asks the interactor to delete that waitlist entry, tapping add opens WaitlistAuthActivity
 * for it, and tapping the row fills CSTransitionHolderSingleton and opens ProductActivity. The
 * holder's own activity builds the intent and logs the view, while the fragment's current activity
 * starts it.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;

import io.sentry.core.util.StringUtils;

import java.util.ArrayList;

/**
 * The adapter class for the RecyclerView, sitting inside FeedFragment
 */
public class WaitlistAdapter extends FragmentAdapter {
    /**
     * Rows of this type get a ProductHolder, and any other type gets a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;


    private CSTransitionSource source;
    private FeedFragment fragment;
    private FragmentActivity activity;
    private FeedContracts.Interactor interactor;


    /**
     * The products list is stored as given, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    WaitlistAdapter(ArrayList<CSFeedProduct> products, FragmentActivity activity, FeedFragment fragment,
                    CSTransitionSource source, FeedContracts.Interactor interactor) {
        this.feedProducts = products;
        this.activity = activity;
        this.fragment = fragment;
        this.source = source;
        this.interactor = interactor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_product_feed, parent, false);
            return new ProductHolder(view, activity, fragment, source);
        }
        // Loading rows hold only a progress bar, and onBindViewHolder leaves them untouched.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_loading, parent, false);
        return new LoadingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // The collection is copied to an array on every bind to reach the item at this
            // position.
            CSFeedProduct product = (CSFeedProduct)feedProducts.toArray()[position];
            productHolder.bindPhoto(product);
            // Made visible on every bind, so a recycled row never keeps it hidden.
            productHolder.preauthLayout.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the product at this position, not the one the holder first showed.
            productHolder.preauthRemove.setOnClickListener(view -> {
                if (interactor != null) {
                    // The waitlist ID is sent as a string, and the result comes back through the
                    // interactor's output rather than here.
                    interactor.removeProductFromWaitlist(String.valueOf(product.getWaitlistID()));
                }

            });

            productHolder.preauthAdd.setOnClickListener(view -> {
                if (activity != null) {
                    Intent intent = new Intent(activity, WaitlistAuthActivity.class);
                    // The auth screen receives the waitlist ID under the WAITLIST_ID extra.
                    intent.putExtra("WAITLIST_ID", product.getWaitlistID());
                    activity.startActivity(intent);
                }
            });
        }

    }

   @Override
    public int getItemCount() {
        // Counts every product in the stored collection; loading rows are not part of this count.
        return feedProducts.size();
    }

    /**
     * The ViewHolder for each product in the RecyclerView
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.placeCard) CardView cardView;
        @BindView(R2.id.item_image) ImageView itemImage;
        @BindView(R2.id.item_name) CSTextView itemName;
        @BindView(R2.id.item_price) CSTextView itemPrice;
        @BindView(R2.id.preauth_layout) RelativeLayout preauthLayout;
        @BindView(R2.id.preauth_add) CSButton preauthAdd;
        @BindView(R2.id.preauth_remove) CSButton preauthRemove;
        @BindView(R2.id.switcher) ViewSwitcher viewSwitcher;
        @BindView(R2.id.play_icon_layout) FrameLayout playIcon;
        @BindView(R2.id.item_variant) CSTextView itemVariant;

        // Set by bindPhoto and read by onClick, so a row must be bound before it can be tapped.
        private CSFeedProduct product;
        private FeedFragment fragment;
        private FragmentActivity activity;
        private CSTransitionSource source;

        ProductHolder(@NonNull View itemView, FragmentActivity activity, FeedFragment fragment,
                      CSTransitionSource source) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.fragment = fragment;
            this.activity = activity;
            this.source = source;
            cardView.setPreventCornerOverlap(false);
            // The whole row is the click target for opening the product.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Built with the activity passed at creation, while the launch below uses the
            // fragment's current activity.
            Intent intent = ProductActivity.newInstance(
                    activity, String.valueOf(product.getProductID()));
            // The product is copied into the transition singleton before launch so the product
            // screen can read it.
            CSTransitionHolderSingleton.getInstance().setProduct(new CSProduct(product));
            CSLogger.getInstance().logContentViewEvent(activity, product.getProductName(), source.toString(),
                    String.valueOf(product.getProductID()), product.getMaxRetail());

            // set Transition holder singleton variables
            CSTransitionHolderSingleton instance = CSTransitionHolderSingleton.getInstance();
            // Rows from the waitlist or the cart open the product in waitlist mode, with the
            // chosen color and size, removable and not editable, and the waitlist ID is saved in
            // preferences. Any other source opens it as an editable feed product.
            if (source == CSTransitionSource.WAITLIST
                    || source == CSTransitionSource.CART)
            {
                instance.setSource(CSTransitionSource.WAITLIST);
                instance.setSelectedColor(product.getColor());
                instance.setSelectedSize(product.getSize());
                instance.setRemovable(true);
                instance.setEditMode(false);
                instance.setPreAuthorized(product.isPreAuthorized());
                CSPreferencesSingleton.getInstance().putInt(
                        "WAITLIST_ID", product.getWaitlistID());
            }
            else
            {
                instance.setSource(CSTransitionSource.FEED);
                instance.setRemovable(false);
                instance.setEditMode(true);
            }

            // If the fragment is detached, getActivity returns null and the tap does nothing,
            // though the singleton has already been filled.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Started for a result with request code 0.
                activity.startActivityForResult(intent, 0);
            }

        }

        // Render the image
        void bindPhoto(CSFeedProduct product) {
            this.product = product;
            // A null thumbnail shows the placeholder instead of starting a Glide load.
            if (product.getThumbnail() != null) {
                GlideApp.with(activity)
                        .load(product.getThumbnail())
                        .into(itemImage);
            } else {
                itemImage.setImageResource(R.drawable.image_placeholder);
            }

            itemName.setText(product.getProductName());
            itemPrice.setText(product.getPriceRangeString());
            playIcon.setVisibility(product.isHasVideo() ? View.VISIBLE : View.GONE);
            preauthAdd.setVisibility(View.VISIBLE);
            preauthRemove.setVisibility(View.VISIBLE);
            // The switcher shows child 0 for pre-authorized products and child 1 otherwise.
            if (product.isPreAuthorized()) {
                viewSwitcher.setDisplayedChild(0);
            } else {
                viewSwitcher.setDisplayedChild(1);
            }

            String color = product.getColor();
            String size = product.getSize();
            String variant;
            // The variant joins the capitalized color and size with a dash and drops whichever one
            // is empty. For example, color red and size m give Red — M, and an empty color with
            // size m gives just M.
            if (color.equals("")) {
                variant = StringUtils.capitalize(size);
            } else if (size.equals("")) {
                variant = StringUtils.capitalize(color);
            } else {
                variant = StringUtils.capitalize(color) +
                        " \u2014 " + StringUtils.capitalize(size);
            }
            itemVariant.setText(variant);
        }
    }

    /**
     * Row holder showing only a progress bar; it receives no product data when bound.
     */
    static class LoadingHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.progress_bar) ProgressBar progressBar;

        LoadingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
