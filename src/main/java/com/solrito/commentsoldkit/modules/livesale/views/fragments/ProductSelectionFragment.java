/*
 * Lists the products a live sale has received by reading them from the activity's shared view
 * model on every bind and count, without copying them. The whole list is redrawn whenever the view
 * model's products-updated signal fires. A tap on a row moves to the variants page for that
 * product's ID through the activity's navigation, and onResume titles the action bar according to
 * whether the sale is a replay.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModelProvider;

/**
 * The first page of a live sale: its products (name and sale price); a tap opens the variants.
 */
public class ProductSelectionFragment extends Fragment {
    private LiveSaleViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity must implement LiveSaleViewModelProvider, or this cast throws a
        // ClassCastException.
        viewModel = ((LiveSaleViewModelProvider) requireActivity()).provideLiveSaleViewModel();
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.list_row_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row data and getItemCount both read the same view model list, so there is no
                // separate copy to keep in step.
                ProductEvent event = viewModel.getReceivedProducts().get(position);
                ((TextView) holder.itemView.findViewById(R.id.row_title)).setText(event.getProductDetails().getProductName());
                ((TextView) holder.itemView.findViewById(R.id.row_subtitle)).setText(event.getPrice());
                // The activity must implement Navigation; the new fragment and the true flag are
                // passed to its changeFragment unchanged.
                holder.itemView.setOnClickListener(view -> ((Navigation) requireActivity()).changeFragment(
                        VariantsFragment.Companion.newInstance(event.getProductDetails().getProductID()), true));
            }

            @Override
            public int getItemCount() {
                return viewModel.getReceivedProducts().size();
            }
        };
        list.setAdapter(adapter);
        // Observing with the view's lifecycle owner ends the observation when the view is
        // destroyed, so a recreated view does not add a second observer; any update redraws every
        // row.
        viewModel.getProductsUpdated().observe(getViewLifecycleOwner(), updated -> adapter.notifyDataSetChanged());
        return list;
    }

    /**
     * Takes the toolbar back from the variants page.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        actionBar.setTitle(viewModel.isReplay() ? "Replay" : "Live Sale");
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
