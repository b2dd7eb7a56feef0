package com.solrito.commentsoldkit.modules.feed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.attribution.AttributionSource;
import com.solrito.commentsoldkit.modules.attribution.EventStore;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;

import java.util.LinkedHashSet;

/**
 * A FeedAdapter extends RecyclerView Adapter and handles laying out the information for each
 * entity that exists in the list of CSFeedProducts.
 *
 * It follows the standard implementation of {@link FragmentAdapter} with CSFeedProduct passed
 * in the constructor and implements standard Adapter methods.
 *
 * @see FeedFragment
 * @see FragmentAdapter
 */
public class FeedAdapter extends FragmentAdapter {

    //region Members

    public FragmentActivity activity;
    public Fragment fragment;
    public CSTransitionSource source;

    private final int VIEW_TYPE_ITEM = 0;

    //endregion


    //region Constructor

    /**
     * [Constructor] - Sets the initial feed products and dependencies that are passed through
     * from the Fragment.
     */
    public FeedAdapter(LinkedHashSet<CSFeedProduct> feedProducts, FragmentActivity activity, Fragment fragment,
                       CSTransitionSource source) {
        // The set is stored as given, not copied, so the fragment's later additions and clears
        // show up here.
        this.feedProducts = feedProducts;
        this.activity = activity;
        this.fragment = fragment;
        this.source   = source;
    }

    //endregion


    //region Adapter Lifecycle Methods - onCreateViewHolder, onBindViewHolder, getItemCount,
    // getItemViewType

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading row.
        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_product_feed, parent, false);
            return new ProductHolder(view, activity, fragment, source);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProductHolder) {
            // A LinkedHashSet has no index access, so it is copied to an array and read in
            // insertion order; position 3 is the fourth product added.
            CSFeedProduct feedProduct = (CSFeedProduct) feedProducts.toArray()[position];
            ((ProductHolder) holder).bindPhoto(feedProduct);
        }
    }

    @Override
    public int getItemCount() {
        return feedProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a product row.
        return VIEW_TYPE_ITEM;
    }

    //endregion


    //region Product Feed Recycler View Holder

    /**
     * A FeedAdapter.ProductHolder implements RecyclerView ViewHolder and maps results to a CSFeedProduct
     * based on a View of layout
     *
     * @see RecyclerView.ViewHolder
     */
    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            STLProductsAdapter.STLProductsAdapterListener {

        //region Private Members

        @BindView(R2.id.placeCard)
        CardView cardView;
        @BindView(R2.id.item_image)
        ImageView itemImage;
        @BindView(R2.id.item_name)
        CSTextView itemName;
        @BindView(R2.id.item_price)
        CSTextView itemPrice;
        @BindView(R2.id.preauth_add)
        CSButton itemModifier;
        @BindView(R2.id.recycler_view)
        RecyclerView stlProductsRecyclerView;
        @BindView(R2.id.play_icon_layout)
        FrameLayout playIcon;

        private STLProductsAdapter stlProductsAdapter;
        private FragmentActivity activity;
        private Fragment fragment;
        private CSTransitionSource source;
        private CSFeedProduct product;

        //endregion


        //region Constructor

        /**
         * [Constructor] - Binds UI components, stores the dependencies passed through from
         * FeedAdapter and sets up the non-scrolling horizontal shop-the-look products list.
         */
        ProductHolder(View itemView, FragmentActivity activity, Fragment fragment, CSTransitionSource source) {
            super(itemView);
            // Binding must precede the view setup below, which uses the bound fields.
            ButterKnife.bind(this, itemView);

            this.fragment = fragment;
            this.activity = activity;
            this.source   = source;

            // Stops CardView from adding inner padding for its corners, so the photo reaches the
            // card edges.
            this.cardView.setPreventCornerOverlap(false);

            itemView.setOnClickListener(this);

            // The thumbnail row's size does not depend on how many thumbnails it holds.
            stlProductsRecyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    // The row never scrolls, so horizontal drags on the thumbnails are not taken
                    // by it.
                    return false;
                }
            };

            stlProductsRecyclerView.setLayoutManager(layoutManager);
            // The holder is the thumbnail adapter's listener, so tapping a thumbnail opens the
            // same product as tapping the card.
            stlProductsAdapter = new STLProductsAdapter(this);
            stlProductsRecyclerView.setAdapter(stlProductsAdapter);

            itemName.setVisibility(View.VISIBLE);
            itemPrice.setVisibility(View.VISIBLE);
        }

        //endregion


        //region UI Update Listeners

        /**
         * [Listener] - Updates the global CSTransitionHolderSingleton for the clicked feed product,
         * logs the view and opens ProductActivity
         */
        @SuppressWarnings("all")
        @Override
        public void onClick(View v) {

            // product is set in bindPhoto; a click can only reach a holder that has been bound.
            Intent i = ProductActivity.newInstance(activity, String.valueOf(product.getProductID()));

            // ProductActivity reads the product from the shared transition holder, so it must be
            // filled before the activity starts.
            CSTransitionHolderSingleton.getInstance().setProduct(new CSProduct(product));

            CSLogger.getInstance().logContentViewEvent(activity, product.getProductName(),
                    source.toString(), String.valueOf(product.getProductID()), product.getMaxRetail());

            EventStore.Companion.getInstance().add(AttributionSource.Organic.INSTANCE, product.getProductID());

            CSTransitionHolderSingleton instance = CSTransitionHolderSingleton.getInstance();

            // Cart and waitlist taps both open in waitlist mode: removable and not editable. Every
            // other source opens as a feed item: editable and not removable.
            if(source == CSTransitionSource.WAITLIST || source == CSTransitionSource.CART) {
                instance.setSource(CSTransitionSource.WAITLIST);
                instance.setRemovable(true);
                instance.setEditMode(false);
            } else {
                instance.setSource(CSTransitionSource.FEED);
                instance.setRemovable(false);
                instance.setEditMode(true);
            }

            // Removable products start from the fragment; the others start from the host activity
            // for a result with request code 0, so the result goes to the activity's
            // onActivityResult.
            if(CSTransitionHolderSingleton.getInstance().isRemovable()) {
                fragment.startActivity(i);
            } else {
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.startActivityForResult(i, 0);
                }
            }
        }

        //endregion


        //region Data Setter and Helper Methods

        /**
         * [Setter] - Loads the feedProduct's image file into the view itemImage and binds its
         * name, price, video icon and shop-the-look thumbnails
         * [Note] - Uses GlideApp.class, the custom version of Glide and applies rounded corners around photo
         */
        void bindPhoto(CSFeedProduct feedProduct) {
            // Stored first so a click on this recycled holder opens the product now shown.
            product = feedProduct;
            // Null filenames show the fallback, failed loads the error image; both are the same
            // placeholder. The corner radius is 14 pixels.
            GlideApp.with(activity)
                    .load(feedProduct.getFilename())
                    .fallback(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                    .into(itemImage);

            itemName.setText(feedProduct.getProductName());
            itemPrice.setText(feedProduct.getPriceRangeString());

            // Views on a recycled holder keep their old state, so visibility is set for both
            // outcomes on every bind.
            playIcon.setVisibility(feedProduct.isHasVideo() ? View.VISIBLE : View.GONE);

            stlProductsRecyclerView.setVisibility(feedProduct.isShopTheLook() ? View.VISIBLE : View.GONE);

            // The thumbnails are replaced on every bind; a null container or an empty list leaves
            // the adapter empty.
            stlProductsAdapter.clear();
            if(feedProduct.getShopTheLookThumbnails() != null &&
                    feedProduct.getShopTheLookThumbnails().getThumbnails().size() > 0) {
                stlProductsAdapter.addItems(feedProduct.getShopTheLookThumbnails().getThumbnails());
            }
        }

        @Override
        public void bundleAdapterOnClick() {
            // onClick never reads its view argument, so passing null takes the same path as a card
            // tap.
            onClick(null);
        }

        //endregion
    }

    //endregion


    //region Loading Recycler View Holder

    /**
     * A FeedAdapter.LoadingHolder implements RecyclerView ViewHolder for the loading row layout
     *
     * @see RecyclerView.ViewHolder
     */
    static class LoadingHolder extends RecyclerView.ViewHolder {

        //region Constructor

        LoadingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //endregion
    }

    //endregion
}
