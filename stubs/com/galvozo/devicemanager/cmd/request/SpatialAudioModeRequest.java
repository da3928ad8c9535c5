// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Spatial audio mode (info 24). */
public class SpatialAudioModeRequest extends SettingRequest {

    public SpatialAudioModeRequest(com.galvozo.devicemanager.data.SpatialAudioMode mode) {
        super((byte) 24, mode.getMode());
    }
}
