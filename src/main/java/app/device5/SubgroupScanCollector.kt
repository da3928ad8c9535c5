/*
 * Runs a subgroup scan for one broadcast source and returns the subgroups from the scan's first
 * emission. Collection stops after that emission.
 */
package app.device5

import rxflow.createFlow
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SubgroupScanCollector(
    private val api: Api,
    private val source: BravonixSource
) {
    suspend operator fun invoke(): List<BravonixSubgroup?> {
        return api.bravonixApi
            .scanForSubgroups(source)
            .createFlow()
            .map {
                // Copies each emitted collection into a new list. Null entries are kept as they
                // are.
                buildList {
                    it.forEach { subgroup ->
                        add(subgroup)
                    }
                }.toList()
            }.first()
    }
}
