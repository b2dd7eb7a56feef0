/*
 * Declares the app-wide Dagger component. The four listed modules supply the object graph, and
 * each inject method fills the @Inject members of an instance created elsewhere, such as an
 * activity, fragment, adapter, interactor, custom view, entity or service. Nothing here builds
 * those objects: a caller gets a component instance and passes an existing object to the matching
 * overload, and that object's injected fields hold their defaults until the call has run. The
 * @Singleton scope ties scoped bindings to one component instance, so shared objects are only
 * shared among callers that use the same component.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.app.CSApplicationLifecycleTracker;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.logging.FBAppEventsService;
import com.solrito.commentsoldkit.modules.card.AddCardFragment;
import com.solrito.commentsoldkit.modules.card.CardAdapter;
import com.solrito.commentsoldkit.modules.card.CardFragment;
import com.solrito.commentsoldkit.modules.card.CardInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter;
import com.solrito.commentsoldkit.modules.checkout.CheckoutFragment;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutSucceededFragment;
import com.solrito.commentsoldkit.modules.checkout.DiscountCouponFragment;
import com.solrito.commentsoldkit.modules.email.EmailInteractor;
import com.solrito.commentsoldkit.modules.feed.FeedFragment;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsAdapter;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveReplayInteractor;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveSaleInteractor;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.BoughtProductFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.CartItemsFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ControlFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductSelectionFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.VariantsFragment;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.major.MajorInteractor;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.product.ProductFragment;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.modules.profile.ProfileAdapter;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.modules.profile.ProfileInteractor;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor;
import com.solrito.commentsoldkit.modules.search.FilterActivity;
import com.solrito.commentsoldkit.modules.search.FilterInteractor;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.modules.search.SearchInteractor;
import com.solrito.commentsoldkit.modules.shipping.ShippingFragment;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthAdapter;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistPreauthFragment;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSFrameLayout;
import com.solrito.commentsoldkit.views.CSImageButton;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSRelativeLayout;
import com.solrito.commentsoldkit.views.CSTextView;
import com.solrito.commentsoldkit.views.CSView;
import com.solrito.commentsoldkit.views.MoneyViewExt;
import com.solrito.commentsoldkit.views.slideToUnlock.CSSlideToUnlock;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {ApplicationModule.class, ImageGlideModule.class, NetworkModule.class, SettingsModule.class})
@Singleton
public interface AppComponent {

    // Activities are instantiated by Android, not by Dagger. Their fields can only be filled
    // through a members-injection method like this one, called on the instance after it exists.
    void inject(SplashActivity activity);

    void inject(LoginInteractor loginInteractor);

    void inject(FeedInteractor interactor);

    void inject(FeedFragment feedFragment);

    void inject(LandingInteractor landingInteractor);

    void inject(PasswordInteractor interactor);

    void inject(OrderHistoryInteractor orderHistoryInteractor);

    void inject(SearchInteractor searchInteractor);

    void inject(FilterInteractor filterInteractor);

    void inject(SearchFragment fragment);

    void inject(ProductInteractor productInteractor);

    void inject(ProductFragment productFragment);

    void inject(ProductActivity productActivity);

    void inject(LiveSaleActivity liveSaleActivity);

    // Fragments are recreated by the framework, for example after a configuration change. Each new
    // instance starts with empty injected fields until it is passed in here again.
    void inject(BoughtProductFragment boughtProductFragment);

    void inject(ProductSelectionFragment productSelectionFragment);

    void inject(LiveSaleInteractor liveSaleInteractor);

    void inject(LiveReplayInteractor interactor);

    void inject(CartItemsFragment cartItemsFragment);

    // Custom views are constructed by inflation or in code, outside the graph. Each view type that
    // needs injected members therefore needs its own overload with that exact parameter type.
    void inject(CSEditText editText);

    void inject(FilterActivity filterActivity);

    void inject(RegisterInteractor interactor);

    void inject(FBAppEventsService fbAppEventsService);

    void inject(CSApplicationLifecycleTracker appLifecycleTracker);

    void inject(MajorActivity majorActivity);

    void inject(MajorInteractor majorInteractor);

    // Members injection needs only an existing instance, not a Dagger-made constructor. That is
    // why a plain object such as this entity can also receive bindings from the graph.
    void inject(CSProduct csProduct);

    void inject(WaitlistAuthInteractor waitlistAuthInteractor);

    void inject(WaitlistPreauthFragment waitlistPreauthFragment);

    void inject(MoneyViewExt moneyViewExt);

    void inject(CheckoutAdapter checkoutAdapter);

    void inject(CheckoutFragment checkoutFragment);

    void inject(CheckoutInteractor checkoutInteractor);

    void inject(CheckoutSucceededFragment checkoutSucceededFragment);

    void inject(DiscountCouponFragment discountCouponFragment);

    void inject(ShippingFragment shippingFragment);

    void inject(ShippingInteractor shippingInteractor);

    void inject(ProfileInteractor profileInteractor);

    void inject(ProfileAdapter profileAdapter);

    void inject(OrderHistoryDetailsAdapter orderHistoryDetailsAdapter);

    void inject(CardAdapter cardAdapter);

    void inject(CardFragment cardFragment);

    void inject(AddCardFragment addCardFragment);

    void inject(CardInteractor cardInteractor);

    void inject(EmailInteractor emailInteractor);

    // Passing the same object here more than once reassigns its injected fields each time.
    // @Singleton-scoped bindings give back the same instances, while unscoped ones may give new
    // ones.
    void inject(CSCartSingleton csCartSingleton);

    void inject(CSProgressBar csProgressBar);

    void inject(ControlFragment controlFragment);

    void inject(VariantsFragment variantsFragment);

    void inject(ProfileFragment profileFragment);

    void inject(CSButton csButton);

    void inject(WaitlistAuthAdapter waitlistAuthAdapter);

    void inject(CSFrameLayout csFrameLayout);

    void inject(CSRelativeLayout csRelativeLayout);

    // Services are also created by Android, so this overload is how a messaging service instance
    // reaches the graph.
    void inject(CSFirebaseMessagingService firebaseMessagingService);

    void inject(CSImageButton csImageButton);

    void inject(CSTextView csTextView);

    void inject(CSView csView);

    void inject(CSSlideToUnlock csSlideToUnlock);

    // Each method takes exactly one parameter and returns void. That shape marks it as members
    // injection rather than a request for an object from the graph.
    void inject(CSSettingsManager csSettingsManager);
}
