/*
 * Declares an empty final class with no fields or methods.
 */
package app.auth3;

public final class EmptyHolder {}
