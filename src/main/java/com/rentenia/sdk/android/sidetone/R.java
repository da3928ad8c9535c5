package com.rentenia.sdk.android.sidetone;

public final class R {
    private R() {
    }
}
