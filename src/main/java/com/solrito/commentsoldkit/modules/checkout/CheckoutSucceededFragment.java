/*
 * Shows one closing message in a TextView built in code, with no layout file. newInstance stores
 * the message on the fragment, and onCreateView reads it when the view is made.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * The closing page of a checkout or preauthorization: one message.
 */
public class CheckoutSucceededFragment extends Fragment {
    private String message;

    public static CheckoutSucceededFragment newInstance(String message) {
        CheckoutSucceededFragment fragment = new CheckoutSucceededFragment();
        fragment.message = message;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // setPadding takes raw pixels, so this is 48 pixels on every side.
        textView.setPadding(48, 48, 48, 48);
        textView.setText(message);
        return textView;
    }
}
