// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.rcsp.translation;

import com.jieli.bluetooth.bean.translation.AudioData;

/** Told by a translation engine (IAITranslationApi) of the translated audio and of failures. */
public interface AITranslationCallback {
    void onTranslatedAudio(AudioData audio);

    void onError(int code, String message);
}
