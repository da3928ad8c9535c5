package com.rentenia.sdk.android.custom.command;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class CustomCommandResourceIds {
    /**
     * This class is a placeholder for the possible resource 
     * identifiers of custom command module.
     */
    private CustomCommandResourceIds() {
        // No instance is required.
    }
}
