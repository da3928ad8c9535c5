package app.dispatch10;

/**
 * A listener of one topic of the headset's notifications; its callbacks run on the thread its
 * execution type names.
 */
public interface Subscriber {

    SubscriptionTopic getSubscription();

    ExecutionType getExecutionType();
}
