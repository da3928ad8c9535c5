package profile.onboarding

/** State of loading the user's avatar: idle, loading, loaded ([LoadedResult]) or failed ([ErrorResult]). */
abstract class UiResult

/** Nothing requested yet. */
object Idle : UiResult() {
    override fun toString(): String = "Idle"
}

/** The avatar is being fetched. */
object Loading : UiResult() {
    override fun toString(): String = "Loading"
}
