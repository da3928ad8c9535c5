/*
 * Mutable holder for six byte settings. After either constructor, e is always 0; the no-argument
 * constructor sets all six to 0.
 */
package app.codec;

public final class ChannelParams {
    public byte a;
    public byte b;
    public byte c;
    public byte d;
    public byte e;
    public byte f;

    public ChannelParams(byte a, byte b, byte c, byte d, byte f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = (byte) 0;
        this.f = f;
    }

    public ChannelParams() {
        this((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
    }
}
