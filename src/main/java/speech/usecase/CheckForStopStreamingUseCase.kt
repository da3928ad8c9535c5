package speech.usecase

/** The check that ends command streaming after a wake word: it reads the command parser's state. */
typealias CheckForStopStreamingUseCase = app.phrases.PhraseParserHolder
