package com.rentenia.sdk.android.core.api;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class CoreApiResourceIds {
    /**
     * This class is a placeholder for the possible resource identifiers of APIs.
     */
    private CoreApiResourceIds() {
        // No instance is required.
    }
}
