package com.solrito.commentsoldkit.api;

/**
 * Receives the result of one request made through {@link CSServiceManager}, on the main thread.
 */
public interface CSCallback<T> {
    void onSuccess(T response);

    /**
     * The message of the throwable is what the server answered, or why the request was not sent.
     */
    void onError(Throwable e);
}
