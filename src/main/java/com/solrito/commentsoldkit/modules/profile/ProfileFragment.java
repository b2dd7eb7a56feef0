package com.solrito.commentsoldkit.modules.profile;

import androidx.fragment.app.Fragment;

// SKELETON: a later issue gives this its behaviour.
public class ProfileFragment extends Fragment {
}
