package com.rentenia.sdk.android.api.model.eq;

/**
 * Identifies an equalizer preset slot: a factory preset or a custom one, by its index.
 * (A Java interface, so Kotlin implementers override the functions and Kotlin readers use the
 * properties index / isFactoryIndex.)
 */
public interface PresetIndex {
    boolean isFactoryIndex();

    int getIndex();
}
