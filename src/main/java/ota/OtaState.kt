package ota

/** A state of a firmware over-the-air update, as the update flow emits them. */
abstract class OtaState
