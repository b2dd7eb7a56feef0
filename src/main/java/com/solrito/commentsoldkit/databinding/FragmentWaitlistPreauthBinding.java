/*
 * Binds the fragment_waitlist_preauth layout: inflate creates the view tree, and bind finds each
 * required child by id and keeps it in a final field. The constructor runs only once all five
 * lookups succeed, so a binding never holds a null view. If a child is missing, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.slideToUnlock.CSSlideToUnlock;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

/**
 * Holds the root of the fragment_waitlist_preauth layout and its five required children.
 */
public final class FragmentWaitlistPreauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressRelativeLayout cartCheckoutProgressActivity;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CSSlideToUnlock slideToUnlock;

  @NonNull
  public final TextView title;

  private FragmentWaitlistPreauthBinding(@NonNull LinearLayout rootView, @NonNull ProgressRelativeLayout cartCheckoutProgressActivity, @NonNull RecyclerView cartList, @NonNull ProgressBar progressBar, @NonNull CSSlideToUnlock slideToUnlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.cartCheckoutProgressActivity = cartCheckoutProgressActivity;
    this.cartList = cartList;
    this.progressBar = progressBar;
    this.slideToUnlock = slideToUnlock;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitlistPreauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitlistPreauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs to cast; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_waitlist_preauth, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitlistPreauthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one exits with its id.
    int id;
    // Each break leaves the block with id still set to the view just looked up, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.cart_checkout_progress_activity;
      ProgressRelativeLayout cartCheckoutProgressActivity = rootView.findViewById(id);
      if (cartCheckoutProgressActivity == null) {
        break missingId;
      }

      id = R.id.cart_list;
      RecyclerView cartList = rootView.findViewById(id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slide_to_unlock;
      CSSlideToUnlock slideToUnlock = rootView.findViewById(id);
      if (slideToUnlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentWaitlistPreauthBinding((LinearLayout) rootView, cartCheckoutProgressActivity, cartList, progressBar, slideToUnlock, title);
    }
    // Turns the numeric id into its full resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
