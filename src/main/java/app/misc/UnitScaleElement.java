/*
 * A coroutine context element whose motion duration scale is fixed at 1, so animation durations
 * are neither stretched nor shortened.
 */
package app.misc;

public final class UnitScaleElement implements androidx.compose.ui.MotionDurationScale {

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        // Key lookup, removal and combination all use the standard Element defaults.
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // A single element folds by applying operation once: fold(acc, op) returns op(acc, this).
        return operation.invoke(initial, this);
    }

}
