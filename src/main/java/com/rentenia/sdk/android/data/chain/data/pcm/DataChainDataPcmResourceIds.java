package com.rentenia.sdk.android.data.chain.data.pcm;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DataChainDataPcmResourceIds {
    /**
     * This class is a placeholder for the possible resource 
     * identifiers of pcm data chain module.
     */
    private DataChainDataPcmResourceIds() {
        // No instance is required.
    }
}
