package com.solrito.commentsoldkit.modules.livesale.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModel;
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModelProvider;
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModelProvider;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductSelectionFragment;

import javax.inject.Inject;

/**
 * The live sale, or the replay given by the String extra LIVE_REPLAY_ID: its products, then a
 * product's variants, then the cart or waitlist result. Its result is always RESULT_OK.
 */
public class LiveSaleActivity extends AppCompatActivity
        implements LiveSaleViewModelProvider, CheckoutViewModelProvider, Navigation {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private LiveSaleViewModel liveSaleViewModel;
    private CheckoutViewModel checkoutViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);
        setContentView(R.layout.activity_live_sale);
        setSupportActionBar(findViewById(R.id.toolbar));
        liveSaleViewModel = new LiveSaleViewModel(service, serviceManager, getIntent().getStringExtra("LIVE_REPLAY_ID"));
        checkoutViewModel = new CheckoutViewModel(service, serviceManager);
        liveSaleViewModel.getMessage().observe(this, event -> {
            String message = event.getContentIfNotHandled();
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Purchases change stock: the search tab reloads when this screen closes.
        setResult(RESULT_OK);
        changeFragment(new ProductSelectionFragment(), false);
    }

    /**
     * Home goes back a page, closing the screen from the first one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public LiveSaleViewModel provideLiveSaleViewModel() {
        return liveSaleViewModel;
    }

    @Override
    public CheckoutViewModel provideCheckoutViewModel() {
        return checkoutViewModel;
    }

    @Override
    public void changeFragment(Fragment fragment, boolean addToBackStack) {
        if (!addToBackStack && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Takes the place of the current page, so back leads to the page before it.
            getSupportFragmentManager().popBackStack();
            addToBackStack = true;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
