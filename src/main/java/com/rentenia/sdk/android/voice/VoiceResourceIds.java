/*
 * Empty final class whose private constructor blocks outside instantiation.
 */
package com.rentenia.sdk.android.voice;

public final class VoiceResourceIds {

    private VoiceResourceIds() {

    }

}
