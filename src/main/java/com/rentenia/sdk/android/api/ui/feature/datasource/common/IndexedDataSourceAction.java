/*
 * Turns a UiDataSource and a fixed index into a Kotlin one-argument function, so one class can
 * stand in for six different list-mapping callbacks.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches a received list to one of the data source's mapping functions, chosen by index.
public final class IndexedDataSourceAction implements Function1 {
    public final int index;
    public final UiDataSource receiver;

    public IndexedDataSourceAction(UiDataSource uiDataSource, int i) {
        this.index = i;
        this.receiver = uiDataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-List argument; a null argument passes the
        // cast and reaches the chosen method as null.
        List list = (List) obj;
        switch (this.index) {
            case 0:
                return UiDataSource.reverseMapDefaultInfoCommands(this.receiver, list);
            case 1:
                return UiDataSource.reverseMapCommandsItems(this.receiver, list);
            case 2:
                return UiDataSource.reverseMapDefaultInfoItems(this.receiver, list);
            case 3:
                return UiDataSource.reverseMapUsedCommandsList(this.receiver, list);
            case 4:
                return UiDataSource.reverseMapUsedCommands(this.receiver, list);
            // Any index outside 0 to 4, negative ones included, lands here; for example index 5
            // and index 9 both call reverseMapListItems.
            default:
                return UiDataSource.reverseMapListItems(this.receiver, list);
        }
    }
}
