/*
 * Fetches search sizes through an injected settings manager and reports the result to the output
 * given at construction. The constructor injects the service, service manager and settings manager
 * from the application's component, so they are set before getSearchSizes can run. That method
 * passes the first two to the settings manager and relays its success or error to the output.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class FilterInteractor implements FilterContracts.Interactor {

    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSSettingsManager settingsManager;


    private FilterContracts.InteractorOutput output;

    FilterInteractor(CSApplication csApplication, FilterContracts.InteractorOutput output) {
        csApplication.getCSAppComponent().inject(this);

        this.output = output;
    }

    @Override
    public void getSearchSizes() {
        settingsManager.getSearchSizes(service, serviceManager, new CSSettingsManager.SettingsManagerListener() {
            @Override
            public void onSuccess() {
                // The callback carries no data, so the result is read from the manager's
                // selectedSearchOptions field after success.
                output.searchSizesReceived(settingsManager.selectedSearchOptions);
            }

            @Override
            public void onError(String errorMsg) {
                output.searchSizesFailed(errorMsg);
            }
        });
    }
}
