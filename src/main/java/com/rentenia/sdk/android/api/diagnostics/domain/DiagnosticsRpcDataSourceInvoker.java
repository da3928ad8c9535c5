/*
 * Adapts DiagnosticsRpcDataSource's static map methods to a Kotlin Function1, so one class can
 * stand in for five different mapping callbacks. The constructor fixes both the data source and an
 * index. invoke() casts its argument to the entity type that index expects and passes it, with the
 * stored data source, to the matching static method.
 */
package com.rentenia.sdk.android.api.diagnostics.domain;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the data source's mapping functions, selected by index.
public final class DiagnosticsRpcDataSourceInvoker implements Function1 {
    public final int index;
    public final DiagnosticsRpcDataSource dataSource;

    public DiagnosticsRpcDataSourceInvoker(DiagnosticsRpcDataSource diagnosticsRpcDataSource, int i) {
        this.index = i;
        this.dataSource = diagnosticsRpcDataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 is boot count, 1 task info, 2 pool info and 3 models. Any other value, including
        // a negative one, reaches memory info. An argument of the wrong type throws
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                return DiagnosticsRpcDataSource.mapBootCount(this.dataSource, (BootCount) obj);
            case 1:
                return DiagnosticsRpcDataSource.mapTaskInfo(this.dataSource, (TaskInfoReport) obj);
            case 2:
                return DiagnosticsRpcDataSource.mapPoolInfo(this.dataSource, (PoolInfoReport) obj);
            case 3:
                return DiagnosticsRpcDataSource.mapModels(this.dataSource, (DiagnosticModels) obj);
            default:
                return DiagnosticsRpcDataSource.mapMemoryInfo(this.dataSource, (MemoryInfo) obj);
        }
    }
}
