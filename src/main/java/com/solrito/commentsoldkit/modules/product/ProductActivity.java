/*
 * Shows a product's detail screen from the product stored in CSTransitionHolderSingleton, not from
 * the intent. The screen has the toolbar title, a photo slider with a position counter, a one-page
 * pager holding ProductFragment, a shop-the-look thumbnail strip for products that have one, and
 * video controls for products with a video. The video control menu is released in onDestroy before
 * the activity is torn down.
 */
package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.feed.STLProductsAdapter;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSViewPager;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import ss.com.bannerslider.Slider;

/**
 * Shows the product held in CSTransitionHolderSingleton: photos, video controls and a
 * ProductFragment.
 */
public class ProductActivity extends AppCompatActivity {

    /**
     * Only puts the ID into the intent; onCreate reads the product from the singleton, so the
     * product must be set there before this activity starts.
     */
    public static Intent newInstance(Context context, String productId) {
        return new Intent(context, ProductActivity.class).putExtra("PRODUCT_ID", productId);
    }

    @BindView(R2.id.progress_bar)
    CSProgressBar progressBar;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.banner_slider)
    Slider bannerSlider;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.video_control_menu)
    VideoControlMenu videoControlMenu;
    @BindView(R2.id.photo_count)
    TextView photoCount;
    @BindView(R2.id.scroll_view)
    CSNestedScrollView scrollView;
    @BindView(R2.id.appBar)
    AppBarLayout appBar;
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.view_pager)
    CSViewPager productViewPager;
    @BindView(R2.id.product_tabs)
    RecyclerView productTabs;
    @BindView(R2.id.stl_text)
    TextView stlText;
    @BindView(R2.id.stl_layout)
    LinearLayout stlLayout;
    @BindView(R2.id.cart_menu_item)
    CSCartMenuItem cartMenuItem;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The product must already be held in the singleton, because the next line reads its name.
        CSProduct product = CSTransitionHolderSingleton.getInstance().getProduct();
        toolbarTitle.setText(product.getProductName());

        // The slider's adapter, the counter and the page listener all read this one list, so its
        // size sets the number of pages.
        List<String> photos = product.getPhotos();
        bannerSlider.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new ImageView added to the container and returned as its own key,
                // which is why isViewFromObject compares by identity and destroyItem can remove
                // the view directly.
                ImageView image = new ImageView(ProductActivity.this);
                GlideApp.with(ProductActivity.this).load(photos.get(position))
                        .placeholder(R.drawable.image_placeholder).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        bannerSlider.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so position 0 of five photos shows 1/5.
                photoCount.setText((position + 1) + "/" + photos.size());
            }
        });
        // Sets the counter for the first photo, because onPageSelected does not fire when the
        // slider is set up.
        photoCount.setText("1/" + photos.size());

        // With a count of one, the pager only ever holds one ProductFragment, which reads the same
        // singleton product; only the shown page is resumed.
        productViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new ProductFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        // The strip is hidden for products without shop-the-look, and the list is set up only when
        // it will be shown.
        stlLayout.setVisibility(product.isShopTheLook() ? View.VISIBLE : View.GONE);
        if (product.isShopTheLook()) {
            productTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter is built with null and filled with the product's thumbnails before it is
            // attached to the list.
            STLProductsAdapter stlProductsAdapter = new STLProductsAdapter(null);
            stlProductsAdapter.addItems(product.getShopTheLookThumbnails().getThumbnails());
            productTabs.setAdapter(stlProductsAdapter);
        }
        if (product.isHasVideo()) {
            videoControlMenu.setVideoUrl(product.getVideoUrl());
        } else {
            // Without a video the controls are hidden and are never given a URL.
            videoControlMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button simply finishes this activity instead of opening a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The video controls are released before the superclass call, while the bound views are
        // still in place; unbinding comes last.
        videoControlMenu.release();
        super.onDestroy();
        unbinder.unbind();
    }
}
