/*
 * Shows a confirmation row for a product just put in the cart. newInstance stores the product
 * event, color and size in fields, onCreateView fills the title, subtitle and detail lines from
 * them, and onResume retitles the activity's action bar.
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
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;

/**
 * What was just put in the cart: the product, its color and its size.
 */
public class BoughtProductFragment extends Fragment {
    /**
     * Set only through newInstance, and onCreateView reads its product name, so the fragment must
     * be created that way.
     */
    private ProductEvent productEvent;
    private String color;
    private String size;

    public static BoughtProductFragment newInstance(ProductEvent productEvent, String color, String size) {
        BoughtProductFragment fragment = new BoughtProductFragment();
        fragment.productEvent = productEvent;
        fragment.color = color;
        fragment.size = size;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_row_text, container, false);
        ((TextView) view.findViewById(R.id.row_title)).setText(productEvent.getProductDetails().getProductName());
        ((TextView) view.findViewById(R.id.row_subtitle)).setText("Color: " + color);
        ((TextView) view.findViewById(R.id.row_detail)).setText("Size: " + size);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        actionBar.setTitle("Added to Your Cart");
        // Turns off any custom action bar view so that the plain title set above is what shows.
        actionBar.setDisplayShowCustomEnabled(false);
    }
}
