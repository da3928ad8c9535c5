/*
 * Converts a protobuf task state into the domain State enum by name.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainStateMapper @Inject constructor() : Mapper<BosTestDiagnostics.TaskInfoResponse.State, State> {
    override fun map(data: BosTestDiagnostics.TaskInfoResponse.State): State {
        // The name match is exact and case-sensitive, and an unmatched name makes first throw
        // NoSuchElementException.
        return State.entries.first { it.name == data.name }
    }
}
