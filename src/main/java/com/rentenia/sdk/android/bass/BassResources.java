/*
 * Holds no members, and its private constructor prevents any instance.
 */
package com.rentenia.sdk.android.bass;

public final class BassResources {
    private BassResources() {}
}
