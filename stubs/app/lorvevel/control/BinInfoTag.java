// Stand-in for the chip vendor's SDK (not served by any registry): the entry tags of the vendor
// firmware file's info block, as RelayFotaControl#fileContainsTag walks it (first type byte of
// each entry). The tree only says that the name entry's tag is 32 (kept here as FW_name); every
// other byte value below is this stand-in's own choice, picked only to be distinct.
package app.lorvevel.control;

public enum BinInfoTag {
    PackageInfo((byte) 0x01),
    VersionInfo((byte) 0x02),
    MoverInfo((byte) 0x10),
    MoverSHA((byte) 0x11),
    IC_name((byte) 0x21),
    FW_name((byte) 0x20);

    private final byte value;

    BinInfoTag(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
