// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Button assignment (info 5): payload = key slot (left 0-3, right 4-7: tap, double, triple, long), function id. */
public abstract class KeyRequest extends SettingRequest {

    protected KeyRequest(int slot, byte function) {
        super((byte) 5, (byte) slot, function);
    }

    public static class LeftSingleTapKeyRequest extends KeyRequest {
        public LeftSingleTapKeyRequest(byte function) { super(0, function); }
    }

    public static class LeftDoubleTapKeyRequest extends KeyRequest {
        public LeftDoubleTapKeyRequest(byte function) { super(1, function); }
    }

    public static class LeftTripleTapKeyRequest extends KeyRequest {
        public LeftTripleTapKeyRequest(byte function) { super(2, function); }
    }

    public static class LeftLongPressKeyRequest extends KeyRequest {
        public LeftLongPressKeyRequest(byte function) { super(3, function); }
    }

    public static class RightSingleTapKeyRequest extends KeyRequest {
        public RightSingleTapKeyRequest(byte function) { super(4, function); }
    }

    public static class RightDoubleTapKeyRequest extends KeyRequest {
        public RightDoubleTapKeyRequest(byte function) { super(5, function); }
    }

    public static class RightTripleTapKeyRequest extends KeyRequest {
        public RightTripleTapKeyRequest(byte function) { super(6, function); }
    }

    public static class RightLongPressKeyRequest extends KeyRequest {
        public RightLongPressKeyRequest(byte function) { super(7, function); }
    }

    public static KeyRequest rightLongPressKeyRequest(byte function) {
        return new RightLongPressKeyRequest(function);
    }
}
