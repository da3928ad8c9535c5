/*
 * Turns a Boolean step result into the next zip extraction. It ignores the incoming value, appends
 * .zip to modelName, and asks its DefaultLanguagePack to extract that archive with unpack and
 * clean both set.
 */
package app.textselection

import app.core.holder.TaggedHolder as Tuple6

class ZipPackMapper(
    private val owner: DefaultLanguagePack,
    private val modelName: String,
    private val modelDir: String,
    private val label: Tuple6,
    private val tag: Int,
) : (Boolean) -> Any? {
    override fun invoke(value: Boolean): Any? {
        // Tags 0 and 1 issue the same call.
        return when (tag) {
            0 -> {
                val zipName = modelName + ".zip"
                owner.extractPack(zipName, modelDir, label, true, true)
            }

            else -> {
                val zipName = modelName + ".zip"
                owner.extractPack(zipName, modelDir, label, true, true)
            }
        }
    }
}
