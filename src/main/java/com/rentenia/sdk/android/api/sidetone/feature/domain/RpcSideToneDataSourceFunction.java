/*
 * Pairs an RpcSideToneDataSource with an integer id as a one-argument Function1, so one class
 * serves three different callbacks on that data source, chosen by id.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain;

import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo;
import com.rentenia.sdk.android.api.sidetone.domain.entity.State;

import kotlin.jvm.functions.Function1;

public final class RpcSideToneDataSourceFunction implements Function1 {
  public final int id;

  public final RpcSideToneDataSource receiver;

  public RpcSideToneDataSourceFunction(RpcSideToneDataSource receiver, int id) {
    this.id = id;
    this.receiver = receiver;
  }

  // Dispatches to the data source callback selected by id.
  @Override
  public final Object invoke(Object p1) {
    switch (id) {
      case 0: 
        return RpcSideToneDataSource.mapDomainStateOf(receiver, (State) p1);
      case 1: 
        return RpcSideToneDataSource.gainLocalForSteps(receiver, (Integer) p1);
      // Any id other than 0 and 1 reaches this branch. Each branch casts p1 to the type its target
      // expects, so a mismatched argument throws ClassCastException.
      default:
        return RpcSideToneDataSource.storeSideToneInfo(receiver, (SideToneInfo) p1);
    }
  }
}
