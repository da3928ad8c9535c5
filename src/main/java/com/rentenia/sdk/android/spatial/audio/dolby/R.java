package com.rentenia.sdk.android.spatial.audio.dolby;

public final class R {
    private R() {
    }
}
