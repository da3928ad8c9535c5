/*
 * Wraps a list of broadcast entries; the constructor stores the caller's list reference without
 * copying it.
 */
package com.galvozo.devicemanager.data;

import java.util.List;

public class LeAudioBisListAdd {
    public final List list;

    public LeAudioBisListAdd(List< LeAudioBisItem > list) {
        this.list = list;
    }

    public List< LeAudioBisItem > getList() {
        return list;
    }
}
