/*
 * Shows the options held by a CSSearchOptions object as tappable rows, with an image visible in
 * each row whose option is selected. The adapter reads the same option list for the row count and
 * for each row's text. A tap flips that option's state in the shared CSSearchOptions object and
 * redraws the list, so that object is both the data source and the store of the user's choices.
 */
package com.solrito.commentsoldkit.modules.search;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.entities.CSSearchOptions;
import com.solrito.commentsoldkit.utils.CSFont;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private CSSearchOptions selectedSearchOptions;

    FilterAdapter(CSSearchOptions selectedSearchOptions) {
        this.selectedSearchOptions = selectedSearchOptions;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_filter_option, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The option is read before the holder type check, so position must be below the size that
        // getItemCount reports.
        final String option = selectedSearchOptions.getSearchOptions().get(position);
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.titleTextView.setText(option);

            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left.
            if(selectedSearchOptions.isOptionSelected(option)) {
                itemHolder.enableSwitch.setVisibility(View.VISIBLE);
            } else {
                itemHolder.enableSwitch.setVisibility(View.GONE);
            }

            // The listener captures this row's option string, not its position. Flipping the state
            // and calling notifyDataSetChanged rebinds the rows, so each indicator follows the new
            // state.
            itemHolder.itemView.setOnClickListener(view -> {
                boolean optionSelected = selectedSearchOptions.isOptionSelected(option);
                selectedSearchOptions.setOptionState(option, !optionSelected);
                notifyDataSetChanged();
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list, so it changes if the list in
        // selectedSearchOptions changes.
        return selectedSearchOptions.getSearchOptions().size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.title)
        TextView titleTextView;

        @BindView(R2.id.enable_switch)
        ImageView enableSwitch;

        private ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The tint is applied once, when the holder is created, and not again on each bind.
            DrawableCompat.setTint(enableSwitch.getDrawable(), Color.BLACK);
            CSFont.AVENIR_MEDIUM.apply(view.getContext(), titleTextView);
        }
    }
}
