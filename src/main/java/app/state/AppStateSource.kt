package app.state

import rentenia.device.EventBus

/** The app-state repository as the scanner reads it (snapshot of the connection state). */
typealias AppStateSource = EventBus
