package com.galvozo.fota;

public final class R {
    private R() {}
}
