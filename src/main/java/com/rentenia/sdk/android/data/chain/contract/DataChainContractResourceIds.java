package com.rentenia.sdk.android.data.chain.contract;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DataChainContractResourceIds {
    /**
     * This class is a placeholder for the possible resource 
     * identifiers of data chain contract module.
     */
    private DataChainContractResourceIds() {
        // No instance is required.
    }
}
