/*
 * Type predicate with two shared instances: kind 0 accepts types whose classifier is a type
 * parameter owned by an alias, and any other kind accepts types whose classifier is either an
 * alias or any type parameter. Both reject a type whose classifier is null.
 */
package ui.focus

import symbols.AliasSymbol
import symbols.TypeParameterSymbol

import types.ResolvedTypeRef

class FocusTargetFilter(@JvmField val kind: Int) : Function1<ResolvedTypeRef, Boolean> {

    companion object {
        @JvmField
        val aliasParameterFilter = FocusTargetFilter(0)

        @JvmField
        val aliasOrParameterFilter = FocusTargetFilter(1)
    }

    override fun invoke(it: ResolvedTypeRef): Boolean {
        when (this.kind) {
            0 -> {
                val classifier = it.typeConstructor().classifier()
                return classifier != null && classifier is TypeParameterSymbol && classifier.owner() is AliasSymbol
            }
            else -> {
                val classifier = it.typeConstructor().classifier()
                return classifier != null && (classifier is AliasSymbol || classifier is TypeParameterSymbol)
            }
        }
    }
}
