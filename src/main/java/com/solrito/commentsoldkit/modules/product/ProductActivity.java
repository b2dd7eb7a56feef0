package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSViewPager;
import ss.com.bannerslider.Slider;

// SKELETON: a later issue gives this its behaviour.
public class ProductActivity extends AppCompatActivity {

    public static Intent newInstance(Context context, String productId) {
        return new Intent(context, ProductActivity.class);
    }

    CSProgressBar progressBar;
    TextView toolbarTitle;
    Slider bannerSlider;
    Toolbar toolbar;
    VideoControlMenu videoControlMenu;
    TextView photoCount;
    CSNestedScrollView scrollView;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;
    CSViewPager productViewPager;
    RecyclerView productTabs;
    TextView stlText;
    LinearLayout stlLayout;
    CSCartMenuItem cartMenuItem;
}
