package app.constants;

/**
 * One shared instance with GATT status 62, a GATT_CONN_* alias that the derived codes reuse.
 */
public final class ValueHolderO extends BaseCode {
    public static final ValueHolderO INSTANCE = new ValueHolderO(62, 0, 2);

    public ValueHolderO(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
