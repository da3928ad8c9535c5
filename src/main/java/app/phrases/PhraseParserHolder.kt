/*
 * Plain holder that keeps one VoiceSession as parser.
 */
package app.phrases

import app.speech.VoiceSession

class PhraseParserHolder(val parser: VoiceSession)
