/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package app.auth3;

public interface Hook {}
