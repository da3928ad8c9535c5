package narration2

/** One request to [GenerateNarrationRoutine]: the answer part to narrate. */
class NarrationRequest
