package com.rentenia.sdk.android.spatial.audio.data;

public final class R {
    private R() {
    }
}
