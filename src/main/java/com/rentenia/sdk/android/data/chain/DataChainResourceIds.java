package com.rentenia.sdk.android.data.chain;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DataChainResourceIds {
    /**
     * This class is a placeholder for the possible resource 
     * identifiers of data chain module.
     */
    private DataChainResourceIds() {
        // No instance is required.
    }
}
