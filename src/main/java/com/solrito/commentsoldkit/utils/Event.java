package com.solrito.commentsoldkit.utils;

/**
 * A value posted once through LiveData, such as a message or a navigation, that an observer
 * should act on only once even when it observes again.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, null afterwards.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
