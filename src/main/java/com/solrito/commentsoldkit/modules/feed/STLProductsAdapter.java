/*
 * Shows a list of image addresses as circular icons loaded with Glide, and forwards any row tap to
 * a single listener callback. Items come in through clear, addItem and addItems, each of which
 * redraws the whole list. Taps carry no position, so the listener learns only that some icon was
 * tapped.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.dagger.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class STLProductsAdapter extends RecyclerView.Adapter<STLProductsAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Image addresses in display order; the row at position n loads data.get(n).
     */
    private ArrayList<String> data;
    private STLProductsAdapterListener listener;

    public STLProductsAdapter(STLProductsAdapterListener listener){
        data = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public STLProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View postView = inflater.inflate(R.layout.list_row_bundle, parent, false);

        // Return a new holder instance
        return new ViewHolder(postView);
    }

    @Override
    public void onBindViewHolder(STLProductsAdapter.ViewHolder holder, int position) {
        // A null address (fallback) and a failed load (error) both show the placeholder, and the
        // image is circle-cropped and cross-faded in.
        GlideApp.with(holder.itemView.getContext())
                .load(data.get(position))
                .fallback(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.icon);

        // The adapter itself handles clicks, so every row reports the same onClick without its
        // position.
        holder.itemView.setOnClickListener(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.icon)
        ImageView icon;
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns icon from the inflated list_row_bundle layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addItem(String item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<String> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps do nothing.
        if (listener != null) {
            listener.bundleAdapterOnClick();
        }
    }

    public interface STLProductsAdapterListener {
        void bundleAdapterOnClick();
    }
}
