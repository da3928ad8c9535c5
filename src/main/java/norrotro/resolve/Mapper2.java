package norrotro.resolve;

import Ev.W_2;

import Kv.B_2;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface Mapper2 {
    W_2 map(B_2 javaTypeParameter);
}
