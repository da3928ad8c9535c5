package selfieexperience

/** The remote-selfie experience, handed out once its purchase is confirmed. */
class RemoteSelfieExperience
