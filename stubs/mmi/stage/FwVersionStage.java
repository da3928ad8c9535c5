// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). A bud's firmware-version read (RACE 7175 with the bud's role id,
// answered by an indication): the answer's version text and (where the answer carries them, each
// ending in a zero) the bud's vendor and product ids go to the listeners' notifyFwVersion and
// notifyFwInfo, as the AB158x family's firmware-version stage (tws.MmiStageSetOnOff) hands them on.
package mmi.stage;

import app.mmi.MmiManager;

import mmilistener.AncNotifyListener;

public class FwVersionStage extends LegacyRaceStage {

    public FwVersionStage(MmiManager manager) {
        super(manager);
    }

    @Override
    protected void parse(byte[] body) {
        final String[] texts = new String(body, java.nio.charset.StandardCharsets.US_ASCII).split("\0", -1);
        final byte roleId = role.getId();
        // Told once the manager has moved on from this stage, as the TWS read's answer is.
        Runnable tell = () -> {
            for (Object l : mmiManager.callback.listeners.values()) {
                if (l instanceof AncNotifyListener) {
                    ((AncNotifyListener) l).notifyFwVersion(roleId, texts[0].trim());
                    if (texts.length > 2) {
                        ((AncNotifyListener) l).notifyFwInfo(roleId, texts[1], texts[2]);
                    }
                }
            }
        };
        if (mmiManager.handler != null) {
            mmiManager.handler.post(tell);
        } else {
            tell.run();
        }
    }
}
