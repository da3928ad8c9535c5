package access;

import org.jetbrains.annotations.NotNull;

import entries.EntryList;

import enumsupport.EntryLists;

public enum ContentAccess {
    OPEN("open"),
    PAYWALL("paywall");

    private static final EntryList entries;
    @NotNull
    private final String param;

    static {
        ContentAccess[] contentAccessArray = ContentAccess.values();
        entries = EntryLists.of(contentAccessArray);
    }

    /**
     * param is fixed per constant and differs from name(): OPEN gives "open" and PAYWALL gives
     * "paywall".
     */
    private ContentAccess(String param) {
        this.param = param;
    }

    @NotNull
    public static EntryList getEntries() {
        return entries;
    }

    @NotNull
    public final String getParam() {
        return this.param;
    }
}
