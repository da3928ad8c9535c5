package headphone.playback

/** An event of a firmware download: its progress, its end with the file, or an expired link. */
interface ProgressEvent
