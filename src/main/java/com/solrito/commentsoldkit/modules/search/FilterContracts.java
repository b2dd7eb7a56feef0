/*
 * Pairs a request for search sizes with callbacks that carry either the resulting options or an
 * error message.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.entities.CSSearchOptions;

public interface FilterContracts {

    interface InteractorOutput {
        void searchSizesReceived(CSSearchOptions searchOptions);
        void searchSizesFailed(String errorMsg);
    }

    interface Interactor {
        void getSearchSizes();
    }
}
