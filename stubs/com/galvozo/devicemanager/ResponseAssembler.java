// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager;

import android.os.Handler;

import java.io.ByteArrayOutputStream;

/** FrameParser's state for merging the frames of one message (fields as FrameParser uses them). */
public final class ResponseAssembler {

    public final Handler handler;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public Integer total;
    public byte cmd;
    public byte cmdType;
    public int frameSeq;

    public ResponseAssembler(Handler handler) {
        this.handler = handler;
    }
}
