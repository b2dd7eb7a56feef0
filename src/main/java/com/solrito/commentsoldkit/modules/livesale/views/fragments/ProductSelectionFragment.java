package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import androidx.fragment.app.Fragment;

// SKELETON: the live sale issue gives this its behaviour.
public class ProductSelectionFragment extends Fragment {
}
