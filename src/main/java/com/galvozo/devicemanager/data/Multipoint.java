/*
 * Holds a list of endpoints copied from the caller's list at construction; getEndpoints returns
 * that internal copy, not the original.
 */
package com.galvozo.devicemanager.data;

import java.util.ArrayList;
import java.util.List;

public class Multipoint {
    public final ArrayList< SinglePoint> endpoints;

    public Multipoint(List< SinglePoint > endpoints) {
        this.endpoints = new ArrayList<>();
        this.endpoints.addAll(endpoints);
    }

    public List< SinglePoint > getEndpoints() {
        return endpoints;
    }
}
