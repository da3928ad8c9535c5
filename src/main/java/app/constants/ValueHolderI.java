package app.constants;

/**
 * One shared instance with GATT status 8, a GATT_CONN_* alias that the derived codes reuse.
 */
public final class ValueHolderI extends BaseCode {
    public static final ValueHolderI INSTANCE = new ValueHolderI(8, 0, 2);

    public ValueHolderI(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
