/*
 * Groups the alert, error and progress converters behind one injected class, so callers pick a
 * conversion by argument type through three map overloads.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert

import upload.options.ChunkInfo
import upload.options.FotaErrorEvent

class FotaStateMapper
@Inject
constructor(
    private val alertMapper: Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus>,
    private val errorMapper: Mapper<FotaErrorEvent?, FotaStatus>,
    private val progressMapper: Mapper<ChunkInfo?, FotaStatus>
) {
    // Each overload only forwards to its mapper; which implementation runs is decided by whatever
    // supplies the constructor arguments.
    fun map(data: Pair<UpgradeAlert, Boolean>): FotaStatus = alertMapper.map(data)
    fun map(event: FotaErrorEvent?): FotaStatus = errorMapper.map(event)
    fun map(info: ChunkInfo?): FotaStatus = progressMapper.map(info)
}
