package model;

import java.util.Arrays;

/**
 * The PEQ filter coefficients for one sample rate, as the headset stores them: the sample rate id
 * followed by the coefficient block.
 */
public final class EqCoef {
    public final int sampleRateId;
    public final byte[] coefficients;

    public EqCoef(int sampleRateId, byte[] coefficients) {
        this.sampleRateId = sampleRateId;
        this.coefficients = coefficients == null ? new byte[0] : coefficients.clone();
    }

    /** Sample rate id (one byte), block length (two bytes, little endian), then the block. */
    public byte[] toBytes() {
        byte[] out = new byte[3 + coefficients.length];
        out[0] = (byte) sampleRateId;
        out[1] = (byte) (coefficients.length & 0xFF);
        out[2] = (byte) ((coefficients.length >> 8) & 0xFF);
        System.arraycopy(coefficients, 0, out, 3, coefficients.length);
        return out;
    }

    @Override
    public String toString() {
        return "EqCoef{rate=" + sampleRateId + ", " + Arrays.toString(coefficients) + "}";
    }
}
