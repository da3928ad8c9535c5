/*
 * Marker subtype of Phase that adds no members of its own.
 */
package app.coroutines2;

public interface Stage extends Phase {
}
