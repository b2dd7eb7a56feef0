/*
 * Hosts the main tabbed screen, made of a view pager with four pages whose titles all come from
 * one array, a tab strip linked to that pager, and a toolbar title that follows the selected page.
 * The pager adapter creates the feed, search, waitlist and profile fragments. It keeps a reference
 * to the search fragment, so that a result from the live sale screen reloads the search data.
 * goToTab switches pages by index.
 */
package com.solrito.commentsoldkit.modules.major;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.modules.feed.FeedFragment;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.modules.search.SearchFragmentUpdater;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSViewPager;

/**
 * The main screen: a tab each for the feed, the search, the waitlist and the profile.
 */
public class MajorActivity extends AppCompatActivity {
    /**
     * The order of this array fixes the page order: getItem's positions 0 to 3 must match these
     * entries, and getCount and getPageTitle both read from this array.
     */
    private static final String[] TAB_TITLES = {"Feed", "Search", "Waitlist", "Profile"};
    /** The live sale screen answers under this code when it closes. */
    public static final int LIVE_SALE_REQUEST = 11;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView title;
    @BindView(R2.id.app_bar)
    AppBarLayout toolbarLayout;
    @BindView(R2.id.tabs)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    CSViewPager viewPager;
    @BindView(R2.id.cart_menu_item)
    CSCartMenuItem cartItem;

    private Unbinder unbinder;

    private SearchFragmentUpdater searchFragmentUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the custom title view shows the page name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only the shown tab is resumed, so the waitlist reloads each time it is selected.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return FeedFragment.newInstance(CSFeedType.FEED);
                    case 1:
                        // The reference is stored when the pager creates this page, and it stays
                        // null until then, which is why onActivityResult checks for null.
                        SearchFragment searchFragment = new SearchFragment();
                        searchFragmentUpdater = searchFragment;
                        return searchFragment;
                    case 2:
                        return FeedFragment.newInstance(CSFeedType.WAITLIST);
                    // Position 3, and any other index, gives the profile page.
                    default:
                        return new ProfileFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(TAB_TITLES[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // onPageSelected does not fire for the starting page when the pager is set up, so its
        // title is set here directly.
        title.setText(TAB_TITLES[0]);
    }

    public void goToTab(int position) {
        // ViewPager clamps an out-of-range index to the first or last page.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the live sale screen reloads the
        // search page, a cancel included.
        if (requestCode == LIVE_SALE_REQUEST && searchFragmentUpdater != null) {
            searchFragmentUpdater.reloadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
