// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.model;

import com.lorvevel.liblinker.constant.LinkTypeEnum;
import com.lorvevel.liblinker.constant.UuidTable;

import java.util.UUID;

/** An RFCOMM link. */
public class SppLinkParam extends LinkParam {
    private final UUID sppUUID;

    public SppLinkParam(String linkAddress) {
        this(linkAddress, UuidTable.LORVEVEL_SPP_UUID);
    }

    public SppLinkParam(String linkAddress, UUID sppUUID) {
        super(linkAddress);
        this.sppUUID = sppUUID;
    }

    public final UUID getSppUUID() {
        return sppUUID;
    }

    @Override
    public LinkTypeEnum getLinkType() {
        return LinkTypeEnum.SPP;
    }
}
