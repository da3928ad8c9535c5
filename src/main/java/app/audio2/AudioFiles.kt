/*
 * Bundles the optional audio assets for the intro, outro, thinking and onboarding cues, five error
 * prompts, and a thinking-icon volume; every field is nullable.
 */
package app.audio2

import files.FileInfo

data class AudioFiles(
    val introIcon: FileInfo?,
    val introFiles: List<FileInfo>?,
    val outroIcon: FileInfo?,
    val outroFiles: List<FileInfo>?,
    val thinkingIcon: FileInfo?,
    val thinkingFiles: List<FileInfo>?,
    val onboardingIcon: FileInfo?,
    val errorUnavailable: FileInfo?,
    val errorNoInternet: FileInfo?,
    val errorQuotaExceeded: FileInfo?,
    val errorVoiceControlDisabled: FileInfo?,
    val errorSubscriptionRequired: FileInfo?,
    val thinkingIconVolume: Int?,
)
