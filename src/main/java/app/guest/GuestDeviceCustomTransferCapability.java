/*
 * Handles voice commands for a guest device by logging the command name and answering only the
 * isGuestDevice command, with true; any other command gets null. The object arguments are ignored.
 */
package app.guest;

import app.logging.Logger;

import voice.VoiceCommandService;

import kotlin.coroutines.Continuation;

public final class GuestDeviceCustomTransferCapability implements VoiceCommandService {
    @Override // voice.VoiceCommandService
    public final Object sendCommand(String str, Object[] objArr, Continuation continuation) {
        Logger.instance.debug("GuestDeviceCustomTransferCapability: send: ".concat(str));
        if (str.equals("isGuestDevice")) {
            return Boolean.TRUE;
        }
        return null;
    }
}
