/*
 * Binds the mapper classes that convert between the internal calibration entities and the public
 * domain models, with one binding per Mapper type pair. Dagger tells bindings apart by their full
 * generic signature, so two mappers with the same source and target types could not both be bound
 * here. Most of them map from an internal entity to a domain model. State is mapped in both
 * directions, and settings go only from domain to internal.
 */
package com.rentenia.sdk.android.calibration.di

import com.rentenia.sdk.android.api.model.calibration.Calibration as DomainCalibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent as DomainCalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.calibration.Mode as DomainMode
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.Mode
import com.rentenia.sdk.android.calibration.mapper.CalibratedStateMapper
import com.rentenia.sdk.android.calibration.mapper.CalibrationEventMapper
import com.rentenia.sdk.android.calibration.mapper.CalibrationMapper
import com.rentenia.sdk.android.calibration.mapper.CalibrationModeMapper
import com.rentenia.sdk.android.calibration.mapper.CalibrationSettingsMapper
import com.rentenia.sdk.android.calibration.mapper.DomainStateMapper
import com.rentenia.sdk.android.calibration.mapper.StateMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

	@ApiScope
	@Binds
	abstract fun bindCalibrationMapper(mapper: CalibrationMapper): Mapper<Calibration, DomainCalibration>

	@ApiScope
	@Binds
	abstract fun bindStateMapper(mapper: StateMapper): Mapper<com.rentenia.sdk.android.calibration.impl.entity.State, State>

	@ApiScope
	@Binds
	abstract fun bindDomainStateMapper(mapper: DomainStateMapper): Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>

	@ApiScope
	@Binds
	abstract fun bindCalibratedStateMapper(mapper: CalibratedStateMapper): Mapper<com.rentenia.sdk.android.calibration.impl.entity.CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState>

	@ApiScope
	@Binds
	abstract fun bindCalibrationModeMapper(mapper: CalibrationModeMapper): Mapper<Mode,DomainMode>

	@ApiScope
	@Binds
	abstract fun bindCalibrationStateMapper(mapper: CalibrationEventMapper): Mapper<CalibrationEvent, DomainCalibrationEvent>

	/**
	 * Settings come in as the domain type and leave as the internal entity. That internal entity
	 * is what the RPC request provider reads its numeric mode, phase and orientation from.
	 */
	@ApiScope
	@Binds
	abstract fun bindCalibrationSettingsMapper(mapper: CalibrationSettingsMapper): Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>
}
