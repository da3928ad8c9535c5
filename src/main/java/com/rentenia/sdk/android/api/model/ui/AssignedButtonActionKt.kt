package com.rentenia.sdk.android.api.model.ui

/**
 * Destination fields are split into separate lists (destinations keeps which side, key and gesture
 * go together).
 * Events always stays empty. Example: [LEFT CLICK -> MEDIA_NEXT] and [LEFT HOLD -> MEDIA_NEXT,
 * VOLUME_UP] give leftConfig true, rightConfig false, gestures [CLICK, HOLD] and commands
 * [MEDIA_NEXT, VOLUME_UP].
 */
fun List<AssignedButtonAction>.toInfo(
  keywords: List<Keyword>
) = Info(
  leftConfig = any { it.destination.side == Side.LEFT },
  rightConfig = any { it.destination.side == Side.RIGHT },
  keys = map { it.destination.key }.distinct(),
  gestures = map { it.destination.gesture }.distinct(),
  commands = flatMap { it.commands }.distinct(),
  destinations = map { it.destination }.distinct(),
  keywords = keywords
)
