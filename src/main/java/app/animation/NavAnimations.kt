package app.animation

/** How many tracks a load can fall back to: all of them, and how many are excluded already. */
class NavAnimations(val trackCount: Int, val excludedTrackCount: Int)
