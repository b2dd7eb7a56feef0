/*
 * Base RecyclerView adapter over a collection of feed products, which subclasses supply through
 * the public feedProducts field. On its own it reports no items and view type 0 for every
 * position, and it creates loading rows. Binding writes product data only into
 * FeedAdapter.ProductHolder rows, picking the product by position.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSFeedProduct;

import java.util.AbstractCollection;

public abstract class FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public AbstractCollection<CSFeedProduct> feedProducts = null;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_loading, parent, false);
        return new FeedAdapter.LoadingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FeedAdapter.ProductHolder) {
            // AbstractCollection has no index lookup, so the collection is copied to an array and
            // indexed in iteration order.
            CSFeedProduct product = (CSFeedProduct)feedProducts.toArray()[position];
            ((FeedAdapter.ProductHolder) holder).bindPhoto(product);
        }

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
