/*
 * Builds a GestureCalibrationMapper from two mappers. One maps the common model State to the
 * domain State. The other has its types in the opposite package order: it maps the domain
 * CalibrationState to the model calibration CalibrationState. Each get() calls both suppliers and
 * passes the results to newInstance, caching nothing.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GestureCalibrationMapper_Factory implements Supplier<GestureCalibrationMapper> {
    /**
     * Its types run from the model State to the domain.entity State.
     */
    private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider;

    /**
     * The imported CalibrationState here is the domain one, so this mapper's source is the domain
     * type and its target is the model calibration type.
     */
    private final Supplier<Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState>> calibrationStateMapperProvider;

    private GestureCalibrationMapper_Factory(
            Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider,
            Supplier<Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState>> calibrationStateMapperProvider) {
        this.stateMapperProvider = stateMapperProvider;
        this.calibrationStateMapperProvider = calibrationStateMapperProvider;
    }

    @Override
    public GestureCalibrationMapper get() {
        // The state mapper is resolved before the calibration mapper, in the order of the
        // constructor parameters.
        return newInstance(stateMapperProvider.get(), calibrationStateMapperProvider.get());
    }

    public static GestureCalibrationMapper_Factory create(
            Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider,
            Supplier<Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState>> calibrationStateMapperProvider) {
        return new GestureCalibrationMapper_Factory(stateMapperProvider, calibrationStateMapperProvider);
    }

    /**
     * Usable without a factory when both mappers already exist; the argument order follows the
     * GestureCalibrationMapper constructor.
     */
    public static GestureCalibrationMapper newInstance(Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper, Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState> calibrationStateMapper) {
        return new GestureCalibrationMapper(stateMapper, calibrationStateMapper);
    }
}
