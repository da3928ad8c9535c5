package app.content

import results.ResultListener

/**
 * The directory is empty, so buildPath() yields just the file name. For example, name "intro"
 * gives "introConfigFile.json".
 */
data class ExperienceConfigFile(val name: String) : BaseHelper("", "${name}ConfigFile.json") {

    /**
     * Replaces the data-class toString so that only name is printed.
     */
    override fun toString(): String = "ExperienceConfig(name=$name)"

    // Configuration files do not take part in the listener and buffer operations
    override fun setListener(listener: ResultListener) {
        throw UnsupportedOperationException()
    }

    /**
     * Every listener and buffer member throws UnsupportedOperationException. Only the path members
     * apply to this type.
     */
    override fun begin() {
        throw UnsupportedOperationException()
    }

    override fun end() {
        throw UnsupportedOperationException()
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        throw UnsupportedOperationException()
    }

    override fun close() {
        throw UnsupportedOperationException()
    }

    override fun decode(): String = throw UnsupportedOperationException()

    override fun allocateBuffer(h: Int): IntArray = throw UnsupportedOperationException()

    override fun computeRange(index: Int): IntArray = throw UnsupportedOperationException()
}
