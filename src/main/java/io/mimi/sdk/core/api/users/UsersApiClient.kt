package io.mimi.sdk.core.api.users

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.MimiUser
import retrofit2.Response

/**
 * Every call follows one pattern. A 2xx response with a body returns that body. Any other outcome
 * surfaces as a MimiCoreException, so callers only need to catch that one type.
 */
internal class UsersApiClient(private val usersApi: UsersApi) {

    /**
     * Creates an anonymous user
     * @return The anonymous user
     * @throws MimiCoreException API error
     */
    suspend fun createAnonymousUser(): MimiUser {

        try {
            // Terms acceptance is always sent as true; the caller has no way to decline it here.
            val response = usersApi.createUser(
                createUserRequestBody = CreateUserRequestBody(
                    termsAccepted = true
                )
            )

            if (response.isSuccessful) {
                // A successful status with a null body is treated as a failure rather than
                // returned as null, because the return type is non-null.
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            // Reached only for non-2xx responses. The error is built from the response itself
            // rather than from the body.
            throw createApiResponseErrorException(response)
        } catch (exception: Exception) {
            // The throws inside the try land in this catch too. That includes the empty-body
            // Generic and the API error. The type check lets them pass through unchanged instead
            // of being wrapped a second time as "Error during network call". Any other exception
            // is wrapped, with the original kept as the cause.
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Registers an anonymous user
     * @param name optional anonymous user's username
     * @param email user's email
     * @param password user's password
     * @return user
     * @throws MimiCoreException API error
     */
    suspend fun registerAnonymousUser(name: String?, email: String, password: String): MimiUser {

        try {
            // Both termsAccepted and marketingAccepted are always true, whatever the caller wants.
            // The name may be null, and it is sent as given.
            val response = usersApi.elevateUser(
                signUpRequestBody = SignUpRequestBody(
                    username = name,
                    email = email,
                    password = password,
                    termsAccepted = true,
                    marketingAccepted = true,
                )
            )

            if (response.isSuccessful) {
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            throw createApiResponseErrorException(response)
        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Merges anonymous user
     * @param email user's email
     * @param password user's password
     * @return user
     * @throws MimiCoreException API error
     */
    suspend fun mergeAnonymousUser(email: String, password: String): MimiUser {
        try {
            val response = usersApi.mergeUser(
                emailPasswordRequestBody = EmailPasswordRequestBody(
                    email = email,
                    password = password,
                )
            )

            if (response.isSuccessful) {
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            throw createApiResponseErrorException(response)
        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Fetches the user's profile
     * @return the user's profile
     * @throws MimiCoreException API error
     */
    suspend fun getUserProfile(): MimiUser {

        try {
            val response = usersApi.getUserProfile()

            if (response.isSuccessful) {
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            throw createApiResponseErrorException(response)

        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Submits the user's nickname
     * @param nickname the user's nickname
     * @return the logged-in user
     */
    suspend fun submitNickname(nickname: String): MimiUser {
        // Fails the same way as the other calls, with a MimiCoreException, even though no @throws
        // is listed.
        try {
            // Only name is passed, so every other field takes its constructor default.
            val response = usersApi.updateUser(
                updateUserRequestBody = UpdateUserRequestBody(
                    name = nickname
                )
            )

            if (response.isSuccessful) {
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            throw createApiResponseErrorException(response)

        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Submits user's year of birth
     * @param year the user's year of birth
     * @return the logged-in user
     */
    suspend fun submitYearOfBirth(year: Int): MimiUser {

        try {
            // Only yearOfBirth is passed, with the other fields left at their defaults. The year
            // is sent without any range check.
            val response = usersApi.updateUser(
                updateUserRequestBody = UpdateUserRequestBody(
                    yearOfBirth = year
                )
            )

            if (response.isSuccessful) {
                return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            }

            throw createApiResponseErrorException(response)

        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

    /**
     * Revokes hearing assessment consent
     * @throws MimiCoreException API error
     */
    suspend fun revokeHearingAssessmentConsent() {

        try {
            val response = usersApi.revokeHearingAssessmentConsent()

            if (response.isSuccessful) {
                // The body is read and discarded, so a null body counts as success here, unlike
                // the calls that return a user.
                response.body()
                return
            }

            throw createApiResponseErrorException(response)
        } catch (exception: Exception) {
            if (exception is MimiCoreException) {
                // Re-throw if it's already one of our custom exceptions
                throw exception
            } else {
                // Wrap unexpected exceptions
                throw MimiCoreException.Generic("Error during network call: ${exception.message}.", exception)
            }
        }
    }

}
