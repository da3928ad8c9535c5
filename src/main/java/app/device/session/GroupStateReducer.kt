/*
 * Provides five shared reducers, one per mode, and each one ignores the incoming value apart from
 * a type cast and returns a fixed replacement.
 */
package app.device.session

import app.state5.AsyncState
import app.state5.Failure
import app.state5.ResultUnit
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.group.MimiGroup

internal class GroupStateReducer private constructor(private val mode: Int) : Function1<Any?, Any?> {

    /**
     * Mode 0 yields null, 1 a state holding an empty list, 2 a null value with a generic
     * MimiCoreException failure, 3 a null value with ResultUnit, and any other mode a state
     * holding only a null value.
     */
    override fun invoke(p1: Any?): Any? {
        val result = when (mode) {
            0 -> {
                p1 as MimiGroup?
                null
            }

            1 -> {
                // The cast throws when the input is null or not an AsyncState, so a current state
                // has to be passed in.
                p1 as AsyncState<*>
                AsyncState(emptyList<MimiGroup>())
            }

            2 -> {
                p1 as AsyncState<*>
                AsyncState<List<MimiGroup>?>(
                    null,
                    Failure(MimiCoreException.Generic()),
                )
            }

            3 -> {
                p1 as AsyncState<*>
                AsyncState<List<MimiGroup>?>(
                    null,
                    ResultUnit,
                )
            }

            else -> {
                p1 as AsyncState<*>
                AsyncState<List<MimiGroup>?>(
                    null,
                )
            }
        }
        return result
    }

    public companion object {
        @JvmField public val CLEAR_GROUPS: GroupStateReducer = GroupStateReducer(0)
        @JvmField public val SET_GROUPS_EMPTY: GroupStateReducer = GroupStateReducer(1)
        @JvmField public val SET_GROUPS_ERROR: GroupStateReducer = GroupStateReducer(2)
        @JvmField public val SET_GROUPS_LOADING: GroupStateReducer = GroupStateReducer(3)
        @JvmField public val SET_GROUPS_LOADED: GroupStateReducer = GroupStateReducer(4)
    }
}
