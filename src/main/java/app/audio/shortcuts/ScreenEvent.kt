package app.audio.shortcuts

/**
 * A tab of the broadcast screen (ListTab = the available broadcasts, EditTab = the streams),
 * held as BravonixViewState.selectedTab.
 */
interface ScreenEvent

/** The broadcast screen's tab under the names its Kotlin callers use (ShortcutScreens, ViewStateUpdater). */
typealias Tab = ScreenEvent
typealias BroadcastTab = ScreenEvent
