package com.rentenia.sdk.android.spatial.audio.domain;

public final class R {
    private R() {
    }
}
