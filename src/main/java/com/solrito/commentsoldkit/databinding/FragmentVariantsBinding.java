/*
 * Gives typed access to the fragment_variants layout. inflate builds the view tree, optionally
 * attaches it to a parent, and hands it to bind. bind finds a button, two titled recycler lists, a
 * photo container, a description text and a nested scroll view by id. The results are stored in
 * final fields set once through the private constructor, and getRoot returns the RelativeLayout at
 * the top.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSNestedScrollView;

/**
 * No instance exists unless all eight child views were found, so callers can use the public fields
 * without null checks.
 */
public final class FragmentVariantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CSButton addItemButton;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final FrameLayout photosContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final CSNestedScrollView scrollView;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final TextView sizeTitle;

  private FragmentVariantsBinding(@NonNull RelativeLayout rootView,
      @NonNull CSButton addItemButton, @NonNull RecyclerView colorList,
      @NonNull TextView colorTitle, @NonNull FrameLayout photosContainer,
      @NonNull TextView productDescription, @NonNull CSNestedScrollView scrollView,
      @NonNull RecyclerView sizeList, @NonNull TextView sizeTitle) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.colorList = colorList;
    this.colorTitle = colorTitle;
    this.photosContainer = photosContainer;
    this.productDescription = productDescription;
    this.scrollView = scrollView;
    this.sizeList = sizeList;
    this.sizeTitle = sizeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach, so bind always receives the layout's own root view;
    // attaching is done by addView below. That call requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariantsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one exits with its id.
    int id;
    // Lookups run in alphabetical id order, and that order decides which id is reported when
    // several are absent. If color_title and size_list are both missing, color_title is named,
    // because the search stops there.
    missingId: {
      id = R.id.add_item_button;
      // findViewById checks rootView and all its descendants, so each view may sit at any depth,
      // for example inside the scroll view.
      CSButton addItemButton = rootView.findViewById(id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = rootView.findViewById(id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = rootView.findViewById(id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.photos_container;
      FrameLayout photosContainer = rootView.findViewById(id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CSNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.size_list;
      RecyclerView sizeList = rootView.findViewById(id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.size_title;
      TextView sizeTitle = rootView.findViewById(id);
      if (sizeTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout. The
      // arguments follow the constructor's parameter order.
      return new FragmentVariantsBinding((RelativeLayout) rootView, addItemButton, colorList,
          colorTitle, photosContainer, productDescription, scrollView, sizeList, sizeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
