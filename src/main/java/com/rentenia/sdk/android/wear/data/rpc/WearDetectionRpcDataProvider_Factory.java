/*
 * Supplier that assembles a WearDetectionRpcDataProvider from six other suppliers: an RPC
 * transport of protobuf lite messages, a request provider, and four mappers between the insertion
 * types and State. The factory keeps only those suppliers. On each get() it reads all six, casts
 * them and hands them to newInstance, which calls the data provider constructor, so every call
 * yields a new data provider unless the caller wraps this factory.
 */
package com.rentenia.sdk.android.wear.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.rentenia.sdk.android.wear.domain.IWearDetectionRequestProvider;
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode;
import com.rentenia.sdk.android.wear.domain.entity.InsertionState;
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
public final class WearDetectionRpcDataProvider_Factory implements Supplier {
  /**
   * Fields hold suppliers, not values, so each get() sees whatever those suppliers return at that
   * moment.
   */
  private final Supplier transportProvider;

  private final Supplier requestProviderProvider;

  private final Supplier insertionStateToStateMapperProvider;

  private final Supplier insertionModeToStateMapperProvider;

  private final Supplier autoPlayToStateMapperProvider;

  private final Supplier stateToInsertionModeMapperProvider;

  /**
   * Parameters must keep this order, matching newInstance and the data provider constructor. All
   * six are typed Supplier, so a swap still compiles.
   */
  private WearDetectionRpcDataProvider_Factory(Supplier transportProvider,
      Supplier requestProviderProvider,
      Supplier insertionStateToStateMapperProvider,
      Supplier insertionModeToStateMapperProvider,
      Supplier autoPlayToStateMapperProvider,
      Supplier stateToInsertionModeMapperProvider) {
    this.transportProvider = transportProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.insertionStateToStateMapperProvider = insertionStateToStateMapperProvider;
    this.insertionModeToStateMapperProvider = insertionModeToStateMapperProvider;
    this.autoPlayToStateMapperProvider = autoPlayToStateMapperProvider;
    this.stateToInsertionModeMapperProvider = stateToInsertionModeMapperProvider;
  }

  @Override
  public WearDetectionRpcDataProvider get() {
    // The casts check raw types only, so a supplier of the wrong Mapper passes here and fails
    // later, with ClassCastException, where the data provider applies that mapper to a mismatched
    // type.
    return newInstance((ITransport) transportProvider.get(), (IWearDetectionRequestProvider) requestProviderProvider.get(), (Mapper) insertionStateToStateMapperProvider.get(), (Mapper) insertionModeToStateMapperProvider.get(), (Mapper) autoPlayToStateMapperProvider.get(), (Mapper) stateToInsertionModeMapperProvider.get());
  }

  /**
   * Returns a new factory per call, since each one keeps its own suppliers; there is no shared
   * instance as with the argument-free factories.
   */
  public static WearDetectionRpcDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProviderProvider,
      Supplier insertionStateToStateMapperProvider,
      Supplier insertionModeToStateMapperProvider,
      Supplier autoPlayToStateMapperProvider,
      Supplier stateToInsertionModeMapperProvider) {
    return new WearDetectionRpcDataProvider_Factory(transportProvider, requestProviderProvider, insertionStateToStateMapperProvider, insertionModeToStateMapperProvider, autoPlayToStateMapperProvider, stateToInsertionModeMapperProvider);
  }

  /**
   * The four mappers go into the constructor in this order: InsertionState to State, InsertionMode
   * to State, InsertionTrigger to State, then State to InsertionMode. The typed parameters are
   * what the raw suppliers in get() are cast to fit.
   */
  public static WearDetectionRpcDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IWearDetectionRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      Mapper<InsertionState, State> insertionStateToStateMapper,
      Mapper<InsertionMode, State> insertionModeToStateMapper,
      Mapper<InsertionTrigger, State> autoPlayToStateMapper,
      Mapper<State, InsertionMode> stateToInsertionModeMapper) {
    return new WearDetectionRpcDataProvider(transport, requestProvider, insertionStateToStateMapper, insertionModeToStateMapper, autoPlayToStateMapper, stateToInsertionModeMapper);
  }
}
