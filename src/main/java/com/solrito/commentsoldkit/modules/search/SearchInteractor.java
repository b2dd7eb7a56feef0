/*
 * Implements the search screen's three requests over the injected CSService and CSServiceManager.
 * Each result is reported to the output passed in at construction. Every call uses the private
 * Callback, which routes errors to requestFailed, so each request only supplies its success step.
 * search reads its size and in-stock filters from settingsManager.selectedSearchOptions at call
 * time, so changes to those options apply to the next search.
 */
package com.solrito.commentsoldkit.modules.search;

import android.text.TextUtils;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSLiveReplay;
import com.solrito.commentsoldkit.entities.CSSearchOptions;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.List;

import javax.inject.Inject;

public class SearchInteractor implements SearchContracts.Interactor {

    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSSettingsManager settingsManager;

    private SearchContracts.InteractorOutput output;

    SearchInteractor(CSApplication application, SearchContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void search(String text, String collectionID) {
        CSSearchOptions options = settingsManager.selectedSearchOptions;
        // Sizes are sent as one comma-separated string, so selected options S and M become "S,M".
        String sizes = TextUtils.join(",", options.getSelectedOptions());
        serviceManager.makeRequest(false, service.search(text, collectionID, sizes, options.getSearchInStock()),
                new Callback<List<CSFeedProduct>>() {
                    @Override
                    public void onSuccess(List<CSFeedProduct> products) {
                        output.searchResultsReceived(products);
                    }
                });
    }

    @Override
    public void requestCollections() {
        serviceManager.makeRequest(false, service.getCollections(), new Callback<List<CSCollection>>() {
            @Override
            public void onSuccess(List<CSCollection> collections) {
                output.collectionsReceived(collections);
            }
        });
    }

    @Override
    public void requestLiveReplays() {
        serviceManager.makeRequest(false, service.getLiveReplays(), new Callback<List<CSLiveReplay>>() {
            @Override
            public void onSuccess(List<CSLiveReplay> liveReplays) {
                output.liveReplaysReceived(liveReplays);
            }
        });
    }

    /** Every request reports its failure the same way. */
    private abstract class Callback<T> implements CSCallback<T> {
        /**
         * Callback is an inner, non-static class, so it can reach the enclosing interactor's
         * output. A failure passes on only the localized message.
         */
        @Override
        public void onError(Throwable e) {
            output.requestFailed(e.getLocalizedMessage());
        }
    }
}
