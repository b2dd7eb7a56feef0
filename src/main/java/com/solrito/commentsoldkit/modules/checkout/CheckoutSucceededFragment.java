package com.solrito.commentsoldkit.modules.checkout;

import androidx.fragment.app.Fragment;

// SKELETON: the preauthorize issue gives this its behaviour.
public class CheckoutSucceededFragment extends Fragment {

    public static CheckoutSucceededFragment newInstance(String message) {
        return new CheckoutSucceededFragment();
    }
}
