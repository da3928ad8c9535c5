/*
 * Declares a final class with no fields or methods of its own.
 */
package app.constants;

public final class Utility {
}
