package com.solrito.commentsoldkit.modules.search;

/**
 * Contract between the search screen, its lists and its interactor.
 */
public interface SearchContracts {

    interface InteractorOutput {
        void collectionSelected();
    }
}
