// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Equalizer (info 4): payload = kind (0 preset, 1 custom), id, band gains in dB. */
public abstract class EqRequest extends SettingRequest {

    protected EqRequest(byte kind, byte id, byte... gains) {
        super((byte) 4, concat(kind, id, gains));
    }

    private static byte[] concat(byte kind, byte id, byte[] gains) {
        byte[] out = new byte[gains.length + 2];
        out[0] = kind;
        out[1] = id;
        System.arraycopy(gains, 0, out, 2, gains.length);
        return out;
    }

    public static class PresetEqRequest extends EqRequest {
        public PresetEqRequest(byte id, byte... gains) {
            super((byte) 0, id, gains);
        }
    }

    public static class CustomEqRequest extends EqRequest {
        public CustomEqRequest(byte id, byte... gains) {
            super((byte) 1, id, gains);
        }
    }
}
