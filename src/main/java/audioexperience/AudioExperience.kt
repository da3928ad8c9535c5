package audioexperience

/** The low-latency audio experience, handed out once its purchase is confirmed. */
class AudioExperience
