package app.appkit

/** An event of the AppKit event flow (ExperiencePurchased, ConnectionFailed, ...): the marker app.appkit2.PermissionState. */
typealias AppKitEvent = app.appkit2.PermissionState
