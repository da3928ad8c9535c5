package app.dispatch10;

/** A topic of the headset's notifications that subscribers register for (a feature category). */
public interface SubscriptionTopic {
}
