package appkit

/** An event about an experience (dismissed, closed, ...) posted on the app-kit event bus. */
interface ExperienceEvent
