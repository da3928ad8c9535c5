/*
 * Two-value on/off switch that the RPC provider maps to and from isActive.
 */
package com.rentenia.sdk.android.api.bass.domain.entity

enum class State { ON, OFF; }
