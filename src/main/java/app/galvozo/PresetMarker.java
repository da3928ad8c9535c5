/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.galvozo;

public interface PresetMarker {}
