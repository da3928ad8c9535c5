package indicator

import host.AnimationHost

/** Told when an [AnimationHost]'s animation starts and ends (AnimationListener kind 8). */
interface AnimationCallback {
    fun onStart(host: AnimationHost)

    fun onEnd(host: AnimationHost)
}
