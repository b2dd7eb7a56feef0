/*
 * Shows one product photo that fills its view with a center crop. newInstance stores the product
 * event, and onCreateView builds the ImageView and then calls updateContent. updateContent loads
 * the event's filename through Glide and shows the placeholder while the image loads and again if
 * it fails.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;

/**
 * The photo of the product shown on the variants page.
 */
public class PhotosFragment extends Fragment {
    private ProductEvent productEvent;
    private ImageView imageView;

    public static PhotosFragment newInstance(ProductEvent productEvent) {
        PhotosFragment fragment = new PhotosFragment();
        fragment.productEvent = productEvent;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Draws whichever event updateContent stored before the view existed.
        updateContent(productEvent);
        return imageView;
    }

    /**
     * Shows this product (it may have been reloaded); before the view exists it is only kept.
     */
    public void updateContent(ProductEvent productEvent) {
        // The event is stored even while there is no view, so the later load in onCreateView uses
        // the latest one; a null event leaves the current image as it is.
        this.productEvent = productEvent;
        if (imageView != null && productEvent != null) {
            GlideApp.with(imageView)
                    .load(productEvent.getProductDetails().getFilename())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView);
        }
    }
}
