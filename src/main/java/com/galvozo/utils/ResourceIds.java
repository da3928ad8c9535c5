/*
 * Declares no members, and its private constructor keeps it from being instantiated.
 */
package com.galvozo.utils;

public final class ResourceIds {
    private ResourceIds() {}
}
