package crusherexperience

/** The bass (crusher) experience, handed out once its purchase is confirmed. */
class CrusherExperience
