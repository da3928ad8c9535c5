package com.rentenia.sdk.android.data.chain.control.rpc;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DataChainControlRpcResourceIds {
    /**
     * This class is a placeholder for the possible resource
     * identifiers of rpc data chain control module.
     */
    private DataChainControlRpcResourceIds() {
        // No instance is required.
    }
}
