// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.control;

/**
 * Parametric EQ control of a connected headset. The tree's implementation
 * (app.lorvevel.control.LorvevelPeqControl) works through its own PEQ manager; callers only hold
 * it by this type.
 */
public interface PEQControl {
}
