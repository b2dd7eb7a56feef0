package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.entities.CSFeedProduct;

import java.util.List;

/**
 * Contracts that handle the interface and support implementation for an MVP setup.
 *
 * @see FeedFragment
 */
public interface FeedContracts {

    /**
     * Contract details specific to the interactor output
     */
    interface InteractorOutput {
        /**
         * Called when the waitlist has no products, to show the empty state with its browse
         * action.
         */
        void showEmptyWaitlist();

        void clearFeed();

        void addProductsToFeed(List<CSFeedProduct> feedItemProducts);

        void addProductToFeed(CSFeedProduct feedProduct);

        void requestFailed(String errorMessage);

        void productRemovedFromWaitlist();
    }

    /**
     * Contract details specific to the interactor
     */
    interface Interactor {
        /**
         * true reloads from the start; false asks for the next page.
         */
        void requestProducts(boolean isColdLoad);

        void setFeedType(int type);

        void removeProductFromWaitlist(String feedProductId);

        /**
         * Checked before asking for another page so a short final page does not cause endless
         * requests.
         */
        boolean isEndOfFeed();
    }
}
