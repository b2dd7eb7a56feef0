/*
 * Lets the user pick sizes and an in-stock flag, stored directly on the shared settings manager's
 * selectedSearchOptions. onCreate injects the manager, binds the views, asks the interactor for
 * the size list, and builds the adapter over that same options object. The switch, the list and
 * the clear button therefore all edit one shared state. Results return through searchSizesReceived
 * and searchSizesFailed, which act only while the activity is still alive.
 */
package com.solrito.commentsoldkit.modules.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSSearchOptions;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class FilterActivity extends AppCompatActivity implements
        FilterContracts.InteractorOutput
{
    private FilterContracts.Interactor interactor;
    private Unbinder unbinder;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.toolbar_title)
    TextView title;

    @BindView(R2.id.search_categories)
    RecyclerView recyclerView;

    @BindView(R2.id.search_in_stock_title)
    TextView inStockTextView;

    @BindView(R2.id.search_in_stock_title_enable_switch)
    Switch inStockEnableSwitch;

    @BindView(R2.id.clear_button)
    Button clearButton;

    private FilterAdapter adapter;

    @Inject
    CSSettingsManager settingsManager;

    public static FilterActivity newInstance()
    {
        return new FilterActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((CSApplication) this.getApplication()).getCSAppComponent().inject(this);
        // Injection above must come before the adapter and switch read settingsManager; binding
        // must follow setContentView so the views exist.
        this.setContentView(R.layout.activity_filter);
        unbinder = ButterKnife.bind(this);

        // The size request starts before the adapter is created; searchSizesReceived checks
        // adapter for null before redrawing.
        interactor = new FilterInteractor((CSApplication)this.getApplication(), this);
        interactor.getSearchSizes();

        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // An empty title hides the default action bar title; the toolbar_title view shows the
            // screen title instead.
            actionBar.setTitle("");
        }

        CSFont.AVENIR_MEDIUM.apply(this, title);
        title.setText("Pick Sizes");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared options object itself, so notifyDataSetChanged is enough to
        // show later changes to it.
        adapter = new FilterAdapter(settingsManager.selectedSearchOptions);
        recyclerView.setAdapter(adapter);

        CSFont.AVENIR_MEDIUM.apply(this, inStockTextView);
        inStockEnableSwitch.setChecked(settingsManager.selectedSearchOptions.getSearchInStock());
        // Each toggle writes straight to the shared options, with no separate save step.
        inStockEnableSwitch.setOnCheckedChangeListener((compoundButton, isChecked) ->
                settingsManager.selectedSearchOptions.setSearchInStock(isChecked));

        // After clearing, the switch is reset to whatever the cleared options report, and the list
        // is redrawn.
        clearButton.setOnClickListener(v ->
        {
            settingsManager.selectedSearchOptions.clearSelectedOptions();
            inStockEnableSwitch.setChecked(settingsManager.selectedSearchOptions.getSearchInStock());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's back arrow arrives as android.R.id.home and behaves like the system
            // back action.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        unbinder.unbind();
    }

    @Override
    public void searchSizesReceived(CSSearchOptions options) {
        // Ignored once the activity is finishing or destroyed, so a late reply touches no
        // torn-down views.
        if (!isFinishing() && !isDestroyed()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void searchSizesFailed(String error) {
        // Uses the same guard, so no toast appears from a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }
}
