package app.dashboard

/** A screen the dashboard asks the fragment to open (add device, browser, store, settings, ...). */
interface Action2
