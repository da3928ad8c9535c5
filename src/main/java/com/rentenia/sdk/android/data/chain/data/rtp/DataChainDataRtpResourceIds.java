package com.rentenia.sdk.android.data.chain.data.rtp;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DataChainDataRtpResourceIds {
    /**
     * This class is a placeholder for the possible resource 
     * identifiers of rtp data chain module.
     */
    private DataChainDataRtpResourceIds() {
        // No instance is required.
    }
}
