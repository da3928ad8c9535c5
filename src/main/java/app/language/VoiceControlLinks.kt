package app.language

import app.appkit2.DeviceLinks

/**
 * The page that tells what voice control is: the device's user guides, the links' one page about
 * the device as a whole (as [DeviceLinks.url]); null while that link is empty.
 */
internal val DeviceLinks.whatIsVoiceControl: String?
    get() = url
