/*
 * Empty final class; its private constructor stops anyone creating instances.
 */
package com.rentenia.sdk.android.wear.detection;

public final class WearDetectionResourceIds {

    private WearDetectionResourceIds() {

    }

}
