package io.mimi.sdk.profile.results.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/** One issue card of the test results sheet; passed as an array in the "issues" argument. */
data class TestResultIssueUiData(
    val isError: Boolean,
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
) : Serializable
