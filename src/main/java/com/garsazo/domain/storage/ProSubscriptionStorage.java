package com.garsazo.domain.storage;

/**
 * Storage for Pro-subscription.
 */
public interface ProSubscriptionStorage {

    /**
     * Changes Pro-subscription status.
     * @param isPro true if there is an active Pro-subscription, false otherwise.
     */
    void setPro(boolean isPro);

    /**
     * @return Pro-subscription status.
     */
    boolean isPro();
}
