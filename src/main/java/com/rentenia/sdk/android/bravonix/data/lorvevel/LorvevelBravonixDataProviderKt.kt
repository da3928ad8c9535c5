/*
 * Holds file-private integer constants for broadcast status, code length, default subgroup and
 * scan mode.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel

private const val BROADCAST_AUTH_ERROR = 1

private const val BROADCAST_STOPPED = 0

private const val MAX_CODE_CHARS = 16

private const val DEFAULT_SUBGROUP = 0

private const val MODE_SCAN_ALL = 3

private const val SOURCE_SCAN_SUCCESS = 0
