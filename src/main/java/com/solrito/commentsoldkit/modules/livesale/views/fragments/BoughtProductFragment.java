package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import androidx.fragment.app.Fragment;

import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;

// SKELETON: the live sale issue gives this its behaviour.
public class BoughtProductFragment extends Fragment {

    public static BoughtProductFragment newInstance(ProductEvent productEvent, String color, String size) {
        return new BoughtProductFragment();
    }
}
