/*
 * Fetches products for the feed screen and reports them to the output, choosing among a waitlist
 * request, a paged feed request and a screenshot list by the feed type set beforehand. setFeedType
 * has to be called before requestProducts, because the type decides the branch; a value matching
 * neither WAITLIST nor FEED goes to the screenshot list. isLoading is shared between the request
 * methods and their callbacks: it is set before a request starts and cleared in each success and
 * error callback, so overlapping calls are ignored. skipCount and endOfFeed carry paging state
 * from one feed request to the next.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.List;

import javax.inject.Inject;

/**
 * Interactor layer implementation for the Feed view
 */

public class FeedInteractor implements FeedContracts.Interactor {
    /**
     * Compared against CSFeedType values in requestProducts and set only through setFeedType.
     */
    private int feedType;
    private boolean isLoading;
    /**
     * Number of feed products received so far; it is the offset of the next request that is not a
     * cold start.
     */
    private int skipCount = 0;
    /**
     * Set when a feed or screenshot response has no products, and reset by a cold-start feed or
     * waitlist response.
     */
    private boolean endOfFeed = false;
    private FeedContracts.InteractorOutput output;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSService service;

    /**
     * Injection happens here, before any request, because serviceManager and service are filled in
     * by the application component.
     */
    FeedInteractor(CSApplication application, FeedContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    @Override
    public void requestProducts(boolean coldStart) {
        // Computed before the loading check, and a cold start always restarts at offset 0.
        // Example: after pages of 20 and 15 products, a non-cold call uses skip 35.
        int skip = coldStart ? 0 : skipCount;
        // A call made while another request is in flight is dropped, not queued.
        if (! isLoading) {
            isLoading = true;
            if (feedType == CSFeedType.WAITLIST.getValue()) {
                // Waitlist requests are always treated as cold starts, so each response clears the
                // feed first.
                requestForWaitlist(true);
            }
            else if (feedType == CSFeedType.FEED.getValue()) {
                requestForFeed(skip, coldStart);
            }
            else {
                requestForMockFeed();
            }
        }
    }

    @Override
    public void removeProductFromWaitlist(String orderID) {
        // A null ID is reported as a failure through the output and no request is sent.
        if (orderID == null) {
            output.requestFailed("Order ID is null");
            return;
        }
        serviceManager.makeRequest(true, service.removeItemFromWaitlist(orderID), new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                output.productRemovedFromWaitlist();
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public boolean isEndOfFeed(){
        return endOfFeed;
    }

    private void requestForWaitlist(boolean coldStart) {
        // In guest mode no request is sent, so isLoading is reset here because no callback will
        // clear it.
        if (CSPreferencesSingleton.getInstance().getBoolean("PREFERENCE_IS_GUEST_MODE")) {
            isLoading = false;
            return;
        }
        serviceManager.makeRequest(true, service.getWaitlist(), new CSCallback<List<CSWaitlistOrder>>() {
            @Override
            public void onSuccess(List<CSWaitlistOrder> orders) {
                int countForSkip = 0;
                isLoading = false;
                if( coldStart){
                    output.clearFeed();
                    endOfFeed =false;
                }
                if (orders!=null)
                {
                    if(orders.size()>0) {
                        for (int i = 0; i < orders.size(); i++) {
                            // Each order is wrapped as a feed product; products whose ID is 0 are
                            // neither shown nor counted.
                            CSFeedProduct product = new CSFeedProduct(orders.get(i));
                            if (product.getProductID() != 0) {
                                ++countForSkip;
                                output.addProductToFeed(product);
                            }
                        }
                    }else{
                        output.showEmptyWaitlist();
                    }
                }else{
                    output.showEmptyWaitlist();
                }
                // Covers the case where all orders were dropped for having product ID 0, leaving
                // nothing on screen.
                if (countForSkip == 0) {
                    output.showEmptyWaitlist();
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                // On error the empty state is shown before the failure message.
                output.showEmptyWaitlist();
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    private void requestForFeed(int skip, boolean coldStart) {
        serviceManager.makeRequest(false, service.getFeed(feedType, skip), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> products) {
                isLoading = false;

                // A cold start replaces the list and restarts the offset at this page's size,
                // while later pages add to it. Example: pages of 20 and then 15 products give
                // skipCount 20, then 35.
                if( coldStart){
                    output.clearFeed();
                    endOfFeed =false;
                    skipCount = products.size();
                }else {
                    skipCount += products.size();
                }
                // An empty page marks the end of the feed, which isEndOfFeed reports to callers.
                if (products.size() == 0){
                   endOfFeed = true;
                }

                output.addProductsToFeed(products);
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    private void requestForMockFeed() {
        // The screenshot list is not paged: each response clears the feed and sets skipCount to
        // its size.
        serviceManager.makeRequest(false, service.getScreenshots(), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> products) {
                isLoading = false;
                output.clearFeed();
                skipCount = products.size();
                if (products.size() == 0){
                    endOfFeed = true;
                }
                output.addProductsToFeed(products);
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

}
