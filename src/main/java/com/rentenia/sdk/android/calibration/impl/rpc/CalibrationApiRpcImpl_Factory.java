/*
 * Assembles CalibrationApiRpcImpl objects from seven suppliers: four mappers between api-model and
 * entity calibration types, a calibration request provider and a transport both typed to protobuf
 * lite messages, and a SchedulerProvider. create stores the suppliers without calling them. Each
 * get call resolves all seven in constructor-parameter order and passes the values to newInstance,
 * which always constructs a new CalibrationApiRpcImpl. newInstance can also be called directly
 * with already-resolved values.
 */
package com.rentenia.sdk.android.calibration.impl.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.calibration.impl.entity.Calibration;
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent;
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.google.protobuf.GeneratedMessageLite;

import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationApiRpcImpl_Factory implements Supplier<CalibrationApiRpcImpl> {
  // The settings and state mappers take the api-model type first and the entity type second; fully
  // qualified names separate types that share a simple name.
  private final Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider;

  private final Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider;

  // Ordered entity Calibration to api-model Calibration, the reverse of the two mappers above.
  private final Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider;

  // Despite the word State in its name, this supplier's type is the CalibrationEvent mapper, with
  // the entity event first and the api-model event second; newInstance receives it as
  // calibrationStateMapper.
  private final Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationStateMapperProvider;

  // Both the request provider and the transport use GeneratedMessageLite<?, ?>, so any protobuf
  // lite message type fits them, and the same wildcard types appear in create and newInstance.
  private final Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> calibrationProvider;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  // Supplier of the SchedulerProvider; get passes its resolved value as the last constructor
  // argument.
  private final Supplier<SchedulerProvider> schedulersProvider;

  // Private, so only create builds factories; it only stores references.
  private CalibrationApiRpcImpl_Factory(
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationStateMapperProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> calibrationProvider,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SchedulerProvider> schedulersProvider) {
    this.domainCalibrationSettingsMapperProvider = domainCalibrationSettingsMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.calibrationMapperProvider = calibrationMapperProvider;
    this.calibrationStateMapperProvider = calibrationStateMapperProvider;
    this.calibrationProvider = calibrationProvider;
    this.transportProvider = transportProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CalibrationApiRpcImpl get() {
    // Resolves the suppliers left to right on every call, so a failure in transportProvider.get()
    // happens after the four mappers and the request provider have already been obtained.
    return newInstance(domainCalibrationSettingsMapperProvider.get(), domainStateMapperProvider.get(), calibrationMapperProvider.get(), calibrationStateMapperProvider.get(), calibrationProvider.get(), transportProvider.get(), schedulersProvider.get());
  }

  // Returns a fresh factory per call, each holding its own seven suppliers.
  public static CalibrationApiRpcImpl_Factory create(
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationStateMapperProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> calibrationProvider,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SchedulerProvider> schedulersProvider) {
    return new CalibrationApiRpcImpl_Factory(domainCalibrationSettingsMapperProvider, domainStateMapperProvider, calibrationMapperProvider, calibrationStateMapperProvider, calibrationProvider, transportProvider, schedulersProvider);
  }

  // Constructs the implementation from already-resolved values, in the same order get resolves
  // them; no supplier is involved.
  public static CalibrationApiRpcImpl newInstance(
      Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings> domainCalibrationSettingsMapper,
      Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State> domainStateMapper,
      Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration> calibrationMapper,
      Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent> calibrationStateMapper,
      ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> calibrationProvider,
      ITransport<GeneratedMessageLite<?, ?>> transport, SchedulerProvider schedulers) {
    return new CalibrationApiRpcImpl(domainCalibrationSettingsMapper, domainStateMapper, calibrationMapper, calibrationStateMapper, calibrationProvider, transport, schedulers);
  }
}
