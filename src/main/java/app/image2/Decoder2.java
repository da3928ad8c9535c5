/*
 * Defines a single decode step that is driven through a coroutine continuation and returns an
 * untyped result.
 */
package app.image2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Decoder2 {
    Object decode(
            ContinuationImpl continuation);
}
