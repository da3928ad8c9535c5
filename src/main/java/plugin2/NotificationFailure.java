/*
 * Single failure value, signalling that registering for notifications did not succeed.
 */
package plugin2;

public enum NotificationFailure {
    NOTIFICATION_REGISTRATION_FAILED
}
