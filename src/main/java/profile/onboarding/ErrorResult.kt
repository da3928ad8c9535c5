/*
 * Wraps a failed load's exception as a UiResult; toString labels it Error.
 */
package profile.onboarding

data class ErrorResult(val exception: Exception) : UiResult() {
    override fun toString(): String = "Error(exception=$exception)"
}
