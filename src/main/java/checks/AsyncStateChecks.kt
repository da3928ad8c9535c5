package checks

import app.state5.AsyncState
import app.state5.ResultUnit

object AsyncStateChecks {
    /** Whether the load finished with its value (loading status ResultUnit, not loading or Failure). */
    fun isSuccess(state: AsyncState<*>): Boolean = state.loadingState == ResultUnit
}
