package com.rentenia.sdk.appkitcore.domain.dto

/** The device manifest: firmware and voice-control packs; either section may be missing. */
data class Manifest(
    val fota: ManifestFirmwareCollection?,
    val voices: ManifestIxmeLinCollection?,
)
