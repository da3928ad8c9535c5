/*
 * Resolves an already wired component from a TaggedHolder by type code. Code 0 reads the sixth
 * slot as MimiGroups, 1 the fifth as PersonalizationManager, 2 the second as
 * ProcessingParameterHolder and 3 the fourth as SessionStore. Any other code reads the third slot
 * as AuthRepository.
 */
package app.di4

import app.auth4.AuthRepository
import app.core.holder.TaggedHolder
import app.mimi.MimiGroups
import app.personalization.PersonalizationManager
import app.session.SessionStore
import processing.ProcessingParameterHolder

internal class ServiceLocator(components: TaggedHolder, type: Int) : () -> Any {

    private val type = type

    private val components = components

    /**
     * Each slot must be a Lazy holding the named type. Reading .value builds the object on first
     * use and returns the cached instance after that; a wrong type throws ClassCastException.
     */
    override fun invoke(): Any {
        when (this.type) {

            0 -> {
                val statusCode = components.sixth
                val value6 = (statusCode as Lazy<*>).value
                return value6 as MimiGroups
            }

            1 -> {
                val processingRepo = components.fifth
                val value5 = (processingRepo as Lazy<*>).value
                return value5 as PersonalizationManager
            }

            2 -> {
                val tag = components.second
                val value2 = (tag as Lazy<*>).value
                return value2 as ProcessingParameterHolder
            }

            3 -> {
                val errorCode = components.fourth
                val value4 = (errorCode as Lazy<*>).value
                return value4 as SessionStore
            }

            else -> {
                val result = components.third
                val value3 = (result as Lazy<*>).value
                return value3 as AuthRepository
            }
        }
    }
}
