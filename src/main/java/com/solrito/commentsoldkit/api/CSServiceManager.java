package com.solrito.commentsoldkit.api;

import com.google.gson.Gson;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the requests of CSService and hands each result to its callback. The Retrofit instance
 * delivers on the main thread, so callbacks may touch views.
 */
public class CSServiceManager {

    /**
     * @param requiresUser true for requests made on behalf of the signed-in user; without a stored
     *                     session token such a request is not sent and fails at once
     */
    public <T> void makeRequest(boolean requiresUser, Call<T> call, CSCallback<T> callback) {
        if (requiresUser && !CSPreferencesSingleton.getInstance().hasSession()) {
            callback.onError(new Exception("Please log in first."));
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new Exception(errorMessage(response)));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * The server explains a refusal as {"message": "..."}; anything else falls back to the status.
     */
    private static String errorMessage(Response<?> response) {
        try {
            CSDefaultResponse body = new Gson().fromJson(response.errorBody().string(), CSDefaultResponse.class);
            if (body != null && body.getMessage() != null) {
                return body.getMessage();
            }
        } catch (Exception ignored) {
            // not JSON: use the status below
        }
        return "Request failed (" + response.code() + ")";
    }
}
