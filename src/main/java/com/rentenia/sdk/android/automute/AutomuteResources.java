/*
 * Holds no members, and its private constructor prevents any instance.
 */
package com.rentenia.sdk.android.automute;

public final class AutomuteResources {
    private AutomuteResources() {}
}
