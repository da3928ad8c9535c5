/*
 * Holds no members, and its private constructor prevents any instance.
 */
package com.rentenia.sdk.android.auth;

public final class AuthResources {
    private AuthResources() {}
}
