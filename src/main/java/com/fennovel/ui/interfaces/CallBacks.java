/*
 * Contracts for a generic observer that takes any object, and for player events.
 */
package com.fennovel.ui.interfaces;

public interface CallBacks {
    void callbackObserver(Object notifyData);

    interface playerCallBack {
        void onPlayingEnd();

        void onItemClickOnItem(Integer position);
    }
}
