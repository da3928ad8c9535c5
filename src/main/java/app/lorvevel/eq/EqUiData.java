package app.lorvevel.eq;

/**
 * The PEQ UI data block the headset keeps beside its coefficients (the editor's band values as
 * the app last saved them), as raw bytes.
 */
public final class EqUiData {
    public final byte[] data;

    public EqUiData(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }
}
