/*
 * Wraps one of two LorvevelFotaProvider static helpers behind a single Function1, with the
 * constructor choosing which one. Both variants share a provider and a mutable reference to the
 * current status listener, and they pass both to the chosen helper. invoke casts its argument to
 * FotaSettings or Throwable to match.
 */
package com.rentenia.sdk.android.api.fota.data.lorvevel

import com.lorvevel.sdk.api.ota.FotaSettings
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl.LorvevelFOTAStatusListener
import kotlin.jvm.internal.Ref

internal class LorvevelFotaAction : Function1<Any?, Any?> {

    /**
     * Set only by which constructor runs: 0 when the listener reference is the first argument, 1
     * when the provider is.
     */
    val mode: Int
    val provider: LorvevelFotaProvider
    val owner: Ref.ObjectRef<LorvevelFOTAStatusListener?>

    constructor(owner: Ref.ObjectRef<LorvevelFOTAStatusListener?>, provider: LorvevelFotaProvider) {
        mode = 0
        this.owner = owner
        this.provider = provider
    }

    constructor(provider: LorvevelFotaProvider, owner: Ref.ObjectRef<LorvevelFOTAStatusListener?>) {
        mode = 1
        this.provider = provider
        this.owner = owner
    }

    // Mode 0 takes FotaSettings, any other mode takes a Throwable.
    override fun invoke(p1: Any?): Any? = when (mode) {
        // A wrong argument type throws at the cast. A null argument also fails, since neither
        // target type is nullable.
        0 -> LorvevelFotaProvider.createUpdateObservable(owner, provider, p1 as FotaSettings)
        else -> LorvevelFotaProvider.onStartUpdateError(provider, owner, p1 as Throwable)
    }
}
