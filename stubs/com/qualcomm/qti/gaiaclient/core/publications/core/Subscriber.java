// Stand-in for the Qualcomm GAIA client library (not served by any registry): a listener registered
// with the publication manager for one subscription, called on the thread its execution type names.
package com.qualcomm.qti.gaiaclient.core.publications.core;

public interface Subscriber {
    Subscription getSubscription();

    ExecutionType getExecutionType();
}
