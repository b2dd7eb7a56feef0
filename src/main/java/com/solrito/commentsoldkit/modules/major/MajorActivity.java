package com.solrito.commentsoldkit.modules.major;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSViewPager;

// SKELETON: a later issue gives this its behaviour.
public class MajorActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView title;
    AppBarLayout toolbarLayout;
    TabLayout tabLayout;
    CSViewPager viewPager;
    CSCartMenuItem cartItem;

    public void goToTab(int position) {
    }
}
