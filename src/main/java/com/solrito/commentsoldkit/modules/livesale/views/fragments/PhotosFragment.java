package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import androidx.fragment.app.Fragment;

import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;

// SKELETON: the live sale issue gives this its behaviour.
public class PhotosFragment extends Fragment {

    public static PhotosFragment newInstance(ProductEvent productEvent) {
        return new PhotosFragment();
    }

    public void updateContent(ProductEvent productEvent) {
    }
}
