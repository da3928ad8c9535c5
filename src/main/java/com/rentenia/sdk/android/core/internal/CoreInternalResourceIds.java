package com.rentenia.sdk.android.core.internal;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class CoreInternalResourceIds {
    /**
     * This class is a placeholder for the possible resource identifiers of internal modules.
     */
    private CoreInternalResourceIds() {
        // No instance is required.
    }
}
