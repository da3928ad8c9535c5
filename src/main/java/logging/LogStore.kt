package logging

/** A store of log lines: writes timestamped lines and reads them back as one string. */
interface LogStore {
    fun getLogAsString(): String?
    fun writeToLog(style: Long, formatString: String)
}
