/*
 * Reuses the live sale layout and toolbar, builds one CheckoutViewModel through
 * WaitlistAuthInteractor, and shows WaitlistPreauthFragment in the container. Fragments inside
 * reach that shared model through provideCheckoutViewModel and move between screens through
 * changeFragment, which replaces whatever the container shows.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModel;
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModelProvider;
import com.solrito.commentsoldkit.modules.livesale.utils.Navigation;

/**
 * Preauthorizes one waitlisted item, given by the int extra WAITLIST_ID.
 */
public class WaitlistAuthActivity extends AppCompatActivity implements CheckoutViewModelProvider, Navigation {
    private CheckoutViewModel checkoutViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_sale);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Built before the first fragment is added, so a fragment that asks for the model finds it
        // set.
        checkoutViewModel = new WaitlistAuthInteractor((CSApplication) getApplication()).makeCheckoutViewModel();
        // A missing extra gives id 0; the first fragment is kept off the back stack, so back from
        // it closes the activity.
        changeFragment(WaitlistPreauthFragment.Companion.newInstance(getIntent().getIntExtra("WAITLIST_ID", 0),
                WaitlistPreauthFragment.Companion.getTITLE(), false), false);
    }

    @Override
    public CheckoutViewModel provideCheckoutViewModel() {
        return checkoutViewModel;
    }

    @Override
    public void changeFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
