package com.garsazo.domain.storage;

/**
 * Storage for the app run count.
 */
public interface AppRunsCountStorage {

    /**
     * Increments the current value of the app run count and saves it in the storage.
     */
    void incrementRunCount();

    /**
     * @return Current value of the app run count.
     */
    int getRunCount();
}
