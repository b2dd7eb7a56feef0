package com.solrito.commentsoldkit.modules.search;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solrito.commentsoldkit.views.CSBannerView;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSTextView;
import com.solrito.commentsoldkit.views.CSView;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

// SKELETON: a later issue gives this its behaviour.
public class SearchFragment extends Fragment implements SearchFragmentUpdater {
    EditText searchEditText;
    CSView toolbarLine;
    CSTextView title;
    ImageView logoBannerImage;
    CSCartMenuItem cartMenuItem;
    RecyclerView collectionView;
    RecyclerView liveReplaysView;
    RecyclerView recyclerView;
    CSButton filterButton;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressRelativeLayout progressRelativeLayout;
    Button guestBanner;
    Button liveSaleBanner;
    TextView liveSalesTitle;
    TextView feedTitle;
    CSNestedScrollView nestedScrollView;
    CSBannerView notificationBanner;

    void goToFilters() {
    }

    void goToLogin() {
    }

    void goToLiveSale() {
    }

    @Override
    public void reloadData() {
    }
}
