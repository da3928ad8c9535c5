package com.rentenia.sdk.appkitcore.domain.dto

/** The firmware section of the manifest. */
data class ManifestFirmwareCollection(
    val product: String,
    val version: String,
    val release: String,
    val firmwares: List<ManifestFirmware>,
)
