package app.constants;

/**
 * One shared instance with GATT status 256, a GATT_CONN_* alias that the derived codes reuse.
 */
public final class ValueHolderQ extends BaseCode {
    public static final ValueHolderQ INSTANCE = new ValueHolderQ(256, 0, 2);

    public ValueHolderQ(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
