/*
 * Converts a domain DeviceLanguage into the API model DeviceLanguage: the language goes through
 * the constructor, and packs is set on the new object afterwards.
 */
package com.rentenia.sdk.android.api.system.mapper

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

class DomainDeviceLanguageMapper @Inject constructor() :
    Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage> {

    override fun map(data: DeviceLanguage) =
        com.rentenia.sdk.android.api.model.system.DeviceLanguage(data.language).apply {
            packs = data.packs
        }
}
