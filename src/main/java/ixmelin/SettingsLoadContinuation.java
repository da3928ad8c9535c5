package ixmelin;

import app.content.VoiceFile;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion;
import device.battery.AppKitDeviceInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for IxmeLinDownloader.deleteIxmeLinFile. The device, language, version and
 * helper fields keep its locals across suspensions.
 */
public final class SettingsLoadContinuation extends ContinuationImpl {
    public AppKitDeviceInfo device;
    public VoiceLanguage language;
    public Object result;
    public int label;
    public final IxmeLinDownloader owner;
    public VoiceVersion repository;
    public VoiceFile helper;

    public SettingsLoadContinuation(IxmeLinDownloader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resume value and sets the sign bit of label, then calls deleteIxmeLinFile
        // again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteIxmeLinFile(null, null, null, null, this);
    }
}
