// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.model;

import com.lorvevel.liblinker.constant.LinkTypeEnum;

/** Where and how to open a link. */
public abstract class LinkParam {
    private final String linkAddress;
    private String relatedAddress;

    protected LinkParam(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public final String getLinkAddress() {
        return linkAddress;
    }

    /** Address of the other earbud of the pair, if known. */
    public final String getRelatedAddress() {
        return relatedAddress;
    }

    public final void setRelatedAddress(String relatedAddress) {
        this.relatedAddress = relatedAddress;
    }

    public abstract LinkTypeEnum getLinkType();
}
