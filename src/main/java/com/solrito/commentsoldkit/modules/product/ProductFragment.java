/*
 * Shows the product held in CSTransitionHolderSingleton and handles its add button, with the
 * holder deciding the mode. In removable mode the held color and size are shown and the button
 * removes the saved waitlist entry; otherwise the user picks a color and a size from dialogs.
 * Requests go through ProductInteractor, which reports back through requestSucceeded and
 * requestFailed, and after a successful removal the activity closes.
 */
package com.solrito.commentsoldkit.modules.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.views.CSButton;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Name, price and description of the held product. A feed item is added to the cart (in stock) or
 * the waitlist (out of stock) in the chosen color and size; a waitlist item is removed.
 */
public class ProductFragment extends Fragment implements ProductInteractor.Output {
    @BindView(R2.id.product_name)
    TextView productNameTextView;
    @BindView(R2.id.product_price)
    TextView productPriceTextView;
    @BindView(R2.id.product_description)
    TextView productDescriptionTextView;
    @BindView(R2.id.add_item_button)
    CSButton addItemButton;
    @BindView(R2.id.size_button)
    Button sizeSelectButton;
    @BindView(R2.id.color_button)
    Button colorSelectButton;
    @BindView(R2.id.spacer)
    View spacer;

    private Unbinder unbinder;

    /**
     * The holder's flags are read at each step rather than copied, so onCreateView, addItemPressed
     * and requestSucceeded all check its current state.
     */
    private final CSTransitionHolderSingleton holder = CSTransitionHolderSingleton.getInstance();
    private CSProduct product;
    private ProductInteractor interactor;
    /**
     * An empty string means nothing has been chosen yet; both the button labels and the checks in
     * addItemPressed rely on this.
     */
    private String color = "";
    private String size = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        interactor = new ProductInteractor((CSApplication) requireActivity().getApplication(), this);
        product = holder.getProduct();
        productNameTextView.setText(product.getProductName());
        productPriceTextView.setText(product.getPriceRangeString());
        // Parses the HTML description into plain text and trims the whitespace the markup leaves
        // at either end.
        productDescriptionTextView.setText(HtmlCompat.fromHtml(product.getDescription(),
                HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());
        if (holder.isRemovable()) {
            color = holder.getSelectedColor();
            size = holder.getSelectedSize();
            addItemButton.setText("Remove from Waitlist");
        }
        // Outside edit mode the color and size buttons are disabled, so the shown choice cannot be
        // changed.
        colorSelectButton.setEnabled(holder.isEditMode());
        sizeSelectButton.setEnabled(holder.isEditMode());
        showChoice();
        return view;
    }

    @OnClick(R2.id.add_item_button)
    void addItemPressed() {
        if (holder.isRemovable()) {
            // Removal uses the waitlist ID stored in preferences, not this product's ID.
            interactor.removeFromWaitlist(CSPreferencesSingleton.getInstance().getInt("WAITLIST_ID"));
        } else if (color.isEmpty() && !product.hasNoColors()) {
            toast("Please choose a color");
        } else if (size.isEmpty() && !product.hasNoSizes()) {
            toast("Please choose a size");
        } else {
            CSVariant variant = product.getVariant(color, size);
            // Once the choice is complete, a variant in stock goes to the cart, while a missing
            // variant or a zero quantity puts the choice on the waitlist; for example, red in size
            // M with quantity 0 goes to the waitlist.
            if (variant != null && variant.getQuantity() > 0) {
                interactor.addToCart(product.getProductID(), color, size);
            } else {
                interactor.addToWaitlist(product.getProductID(), color, size);
            }
        }
    }

    @OnClick(R2.id.size_button)
    void sizeButtonPressed() {
        pick(product.getAllSizes(), false);
    }

    @OnClick(R2.id.color_button)
    void colorButtonPressed() {
        pick(product.getAllColors(), true);
    }

    private void pick(List<String> values, boolean isColor) {
        // The dialog's index maps back into this array, so which picks the same string the user
        // saw.
        String[] items = values.toArray(new String[0]);
        new AlertDialog.Builder(requireContext()).setItems(items, (dialog, which) -> {
            if (isColor) {
                color = items[which];
            } else {
                size = items[which];
            }
            showChoice();
        }).show();
    }

    private void showChoice() {
        colorSelectButton.setText(color.isEmpty() ? "Color" : color);
        sizeSelectButton.setText(size.isEmpty() ? "Size" : size);
    }

    @Override
    public void requestSucceeded(String message) {
        toast(message);
        // A success closes the activity only in removable mode; after an add, the screen stays
        // open.
        if (holder.isRemovable()) {
            requireActivity().finish();
        }
    }

    @Override
    public void requestFailed(String message) {
        toast(message);
    }

    private void toast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
