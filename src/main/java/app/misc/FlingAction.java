/*
 * Contract for running a fling at a given velocity within a FlingScrollScope.
 */
package app.misc;

public interface FlingAction {
    Object fling(FlingScrollScope scope, float velocity, kotlin.coroutines.Continuation continuation);
}
