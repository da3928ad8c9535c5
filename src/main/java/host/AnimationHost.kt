package host

import indicator.AnimationCallback

/**
 * Runs an animation whose start and end its [listeners] are told of (AnimationListener kind 8
 * notifies a copy of the list, so a callback may add or remove listeners).
 */
class AnimationHost {
    @JvmField
    val listeners: MutableList<AnimationCallback> = ArrayList()
}
