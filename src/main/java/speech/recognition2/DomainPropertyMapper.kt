/*
 * Returns a read-only view of the recognizer's command subject in mode 0, or of its intent subject
 * otherwise; the index is ignored.
 */
package speech.recognition2

class DomainPropertyMapper(
	val recognizer: VoiceRecognizer,
	val mode: Int,
) : (Int) -> Any? {

	override fun invoke(index: Int): Any? =
		when (mode) {
			0 -> recognizer.commandsRecognitionDomain.commandSubject.hide()
			else -> recognizer.commandsRecognitionDomain.intentSubject.hide()
		}
}
