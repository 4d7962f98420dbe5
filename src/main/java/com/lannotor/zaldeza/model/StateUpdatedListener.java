package com.lannotor.zaldeza.model;

/**
 * Told when the app's State changes.
 */
public interface StateUpdatedListener {
    void onStateUpdated();
}
