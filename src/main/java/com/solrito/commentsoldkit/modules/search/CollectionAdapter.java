/*
 * Shows collections as cards, of which at most one can be selected. A tap toggles the selection
 * and notifies the search output. The selection is a single index, which both selectedCollectionID
 * and the bind colors read, and each change redraws the old and new positions. The collections
 * list is public, so items are supplied from outside.
 */
package com.solrito.commentsoldkit.modules.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private SearchContracts.InteractorOutput output;

  private int selectedPosition = -1; //-1 when no collection is selected

  private CSSettingsManager settingsManager;

  public ArrayList<CSCollection> collections;

  CollectionAdapter(Context context, SearchContracts.InteractorOutput output,
      CSSettingsManager settingsManager) {
    this.context = context;
    this.output = output;
    this.settingsManager = settingsManager;

    collections = new ArrayList<>();
  }

  public void deselectAll() {
    notifyItemChanged(selectedPosition);
    selectedPosition = -1;
  }

  /**
   * Returns the selected collection's ID as text, or an empty string when nothing is selected or
   * the index falls outside the list. Example: selectedPosition 2 with three collections returns
   * the third one's ID.
   */
  public String selectedCollectionID() {
    if (selectedPosition >= 0 && selectedPosition < collections.size()) {
      return String.valueOf(collections.get(selectedPosition).getCollectionID());
    }
    return "";
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_column_collection, viewGroup, false);
    return new ItemViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof ItemViewHolder) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      CSCollection collection = collections.get(i);

      // The data and the selection are both read at the bind index i.
      boolean isSelected = selectedPosition == i;

      // A selected card takes the config's tint, parsed from a color string, with white text; all
      // other cards are white with black text.
      holder.collectionLayout.setCardBackgroundColor(
          isSelected ? Color.parseColor(settingsManager.getAppConfig().getColors().getTint())
              : Color.WHITE);
      holder.collectionTitle.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
      holder.collectionTitle.setText(collection.getTitle());
    }
  }

  @Override public int getItemCount() {
    return collections.size();
  }

  @Override public int getItemViewType(int position) {
    // There is a single view type, so every item uses list_column_collection.
    return 0;
  }

  class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R2.id.collection_layout) CardView collectionLayout;
    @BindView(R2.id.collection_title) TextView collectionTitle;

    private ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      view.setOnClickListener(this);

      CSFont.AVENIR_MEDIUM.apply(view.getContext(), collectionTitle);
    }

    @Override public void onClick(View view) {
      int position = this.getAdapterPosition();

      // Rejects NO_POSITION (-1) and any index beyond the current list.
      if (position < 0 || position >= collections.size()) {
        return;
      }

      // The old selection is redrawn first so its card loses the tint, then the new index is
      // redrawn. Example: with 1 selected, tapping 3 redraws 1 and 3; tapping 3 again sets the
      // selection back to -1.
      notifyItemChanged(selectedPosition);

      if (position == selectedPosition) {
        selectedPosition = -1;
      } else {
        selectedPosition = position;
      }

      notifyItemChanged(selectedPosition);

      // Called after every accepted tap, whether the tap selected a card or cleared the selection.
      output.collectionSelected();
    }
  }
}
