/*
 * Stores two profile preferences, each property reading and writing through a
 * PersistentFieldDelegate under the key named in its Key annotation, so values outlive this
 * object.
 */
package io.mimi.sdk.profile.repository

import android.content.Context
import androidx.annotation.Keep
import delegate.PersistentFieldDelegate as PersistentField
import io.mimi.sdk.core.util.PersistentField.Key

/**
 * An implementation of user_profile-related preferences.
 */
@Keep
class ProfilePreferencesStoreImpl(context: Context) : ProfilePreferencesStore {

    @property:Key(name = "last_hidden_test_result_issues_timestamp")
    override var lastHiddenTestResultIssuesTimestamp: Long? by PersistentField(context, null)

    /**
     * Starts as false when nothing has been stored.
     */
    @property:Key(name = "mimi_user_is_onboarded_state")
    override var isMimiUserOnboarded: Boolean? by PersistentField(context, false)

    /**
     * Writes null to both fields through their delegates, not their declared defaults.
     */
    override fun clear() {
        lastHiddenTestResultIssuesTimestamp = null
        isMimiUserOnboarded = null
    }
}
