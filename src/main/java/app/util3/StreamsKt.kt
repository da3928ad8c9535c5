package app.util3

/**
 * Common supertype of the chunks a streamed assistant answer arrives in (audio bytes from the
 * cloud, text for on-device speech); each chunk says whether it is the answer's last.
 */
abstract class StreamsKt
