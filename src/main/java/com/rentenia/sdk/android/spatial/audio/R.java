package com.rentenia.sdk.android.spatial.audio;

public final class R {
    private R() {
    }
}
