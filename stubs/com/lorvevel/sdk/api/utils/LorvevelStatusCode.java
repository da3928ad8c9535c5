// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** Result of an SDK request. */
public enum LorvevelStatusCode {
    STATUS_SUCCESS(0, "Success"),
    STATUS_FAIL(1, "Fail"),
    STATUS_CANCEL(2, "Cancel"),
    STATUS_TIMEOUT(3, "Timeout"),
    STATUS_UNKNOWN(0xFF, "Unknown");

    private final int value;
    private final String description;

    LorvevelStatusCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() { return value; }

    public String getDescription() { return description; }
}
