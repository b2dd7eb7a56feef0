package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSLiveReplay;

import java.util.List;

/**
 * Contract between the search screen, its lists and its interactor.
 */
public interface SearchContracts {

    interface InteractorOutput {
        void collectionSelected();

        void searchResultsReceived(List<CSFeedProduct> products);

        void collectionsReceived(List<CSCollection> collections);

        void liveReplaysReceived(List<CSLiveReplay> liveReplays);

        void requestFailed(String errorMessage);
    }

    interface Interactor {
        /**
         * Searches with the chosen sizes and in-stock flag of the shared search options.
         */
        void search(String text, String collectionID);

        void requestCollections();

        void requestLiveReplays();
    }
}
