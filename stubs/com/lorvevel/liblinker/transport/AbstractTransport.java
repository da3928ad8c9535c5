// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.transport;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Cuts the byte stream of a link into packets. */
public abstract class AbstractTransport {
    public enum Type {
        /** Bytes are handed on as they arrive. */
        RAW,
        /** Framed packets: channel byte, type byte, 2-byte little-endian length, then that many bytes. */
        H4
    }

    public abstract Type getType();

    /** Adds received bytes and returns the packets completed by them. */
    public abstract List<byte[]> onDataReceived(byte[] data);

    public abstract void reset();

    public static AbstractTransport create(Type type) {
        return type == Type.H4 ? new H4Transport() : new RawTransport();
    }

    static final class RawTransport extends AbstractTransport {
        @Override
        public Type getType() { return Type.RAW; }

        @Override
        public List<byte[]> onDataReceived(byte[] data) {
            List<byte[]> out = new ArrayList<>();
            if (data != null && data.length > 0) {
                out.add(data.clone());
            }
            return out;
        }

        @Override
        public void reset() {
        }
    }

    static final class H4Transport extends AbstractTransport {
        private static final int HEADER = 4;
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        @Override
        public Type getType() { return Type.H4; }

        @Override
        public synchronized List<byte[]> onDataReceived(byte[] data) {
            List<byte[]> out = new ArrayList<>();
            if (data != null) {
                pending.write(data, 0, data.length);
            }
            byte[] buf = pending.toByteArray();
            int pos = 0;
            while (buf.length - pos >= HEADER) {
                int length = (buf[pos + 2] & 0xFF) | ((buf[pos + 3] & 0xFF) << 8);
                int total = HEADER + length;
                if (buf.length - pos < total) {
                    break;
                }
                byte[] packet = new byte[total];
                System.arraycopy(buf, pos, packet, 0, total);
                out.add(packet);
                pos += total;
            }
            pending.reset();
            pending.write(buf, pos, buf.length - pos);
            return out;
        }

        @Override
        public synchronized void reset() {
            pending.reset();
        }
    }
}
