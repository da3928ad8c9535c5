// Stand-in for the Qualcomm GAIA client library (not served by any registry): the thread on which a
// publication is delivered to a subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.core;

public enum ExecutionType {
    UI_THREAD,
    BACKGROUND
}
