/*
 * Holds two composable-lambda singletons, built once in the static initializer. One wraps
 * ContentLambdas(1) and the other SharedLambdas(20), and each comes with its own fixed constant
 * and a false flag.
 */
package app.inbox;

import app.content.ContentLambdas;
import app.dispatch.SharedLambdas;

public abstract class InboxComposables {
    public static final m0.b_2 firstLambda;
    public static final m0.b_2 secondLambda;
    public static final int firstMarker = 0;
    public static final int secondMarker = 0;

    static {
        ContentLambdas contentLambdas = new ContentLambdas(1);
        firstLambda = new m0.b_2(contentLambdas, -1685423199, false);
        SharedLambdas sharedLambdas = new SharedLambdas(20);
        secondLambda = new m0.b_2(sharedLambdas, -922452033, false);
    }
}
