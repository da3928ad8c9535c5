package config;

/** The FOTA flags under this package's name; they are the fields of globals.FotaGlobals. */
public final class FotaGlobals extends globals.FotaGlobals {
    private FotaGlobals() {
    }
}
