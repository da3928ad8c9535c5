/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package com.rentenia.sdk.android.ui;

public final class UiResources {
    private UiResources() {
    }
}
