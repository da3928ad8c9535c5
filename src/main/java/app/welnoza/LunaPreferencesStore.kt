package app.welnoza

import app.coroutines.md.Luna

/**
 * The view model's hold on its feature's Luna (the Luna role of app.handlers.EventDispatcher,
 * kind 3): the app-stop observer reads it to switch the audio off for guest sessions.
 */
class LunaPreferencesStore(@JvmField val luna: Luna)
