/*
 * A one-argument function that treats its argument as a list position and reads that element from
 * the stored list, then returns null. The index fixed at construction picks one of six cases, and
 * all six run the same steps.
 */
package app.compose2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedItemFunction implements Function1 {

    /**
     * Selects a case in invoke; it is never used as a position in the list.
     */
    public final int index;

    public final ArrayList items;

    public IndexedItemFunction(int i, ArrayList arrayList) {
        this .index = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object item) {
        switch (index) {
            case 0: {
                // The argument must be a Number, otherwise the cast throws. A value outside 0 to
                // size minus 1 makes the list throw IndexOutOfBoundsException, e.g. 3 on a
                // three-element list.
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
            case 1: {
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
            case 2: {
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
            case 3: {
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
            case 4: {
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
            default: {
                int intValue = ((Number) item).intValue();
                items.get(intValue);
                return null;
            }
        }
    }
}
