/*
 * Empty final implementation of u_2 that adds no members of its own.
 */
package em;

public final class B_2 implements u_2 {}
