package com.galvozo.devicemanager.data;

/**
 * One endpoint (a connected phone or other source) of the headset's multipoint list. The tree
 * reads no field of it yet.
 */
public class SinglePoint {
}
