/*
 * Pairs an RpcSideToneDataSource with an integer id as a Callable, so one class can stand in for
 * two different no-argument calls on that data source.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain;

import java.util.concurrent.Callable;

public final class RpcSideToneDataSourceCallable implements Callable {
  public final int id;

  public final RpcSideToneDataSource receiver;

  public RpcSideToneDataSourceCallable(RpcSideToneDataSource receiver, int id) {
    this.id = id;
    this.receiver = receiver;
  }

  // Dispatches to the data source call selected by id.
  @Override
  public final Object call() {
    switch (id) {
      case 0: 
        return RpcSideToneDataSource.stepsCountOf(receiver);
      // Any id other than 0 lands here, not only 1.
      default:
        return RpcSideToneDataSource.getGainLocalOf(receiver);
    }
  }
}
