// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.interfaces.rcsp.translation;

import com.jieli.bluetooth.bean.translation.AudioData;
import com.jieli.bluetooth.bean.translation.TranslationMode;

/** A translation engine the app hands to the headset SDK: it takes the recorded audio and answers with translated audio. */
public interface IAITranslationApi {
    boolean isWorking();

    void startTranslating(TranslationMode mode, AITranslationCallback callback);

    void stopTranslating();

    void writeAudio(AudioData audio);
}
