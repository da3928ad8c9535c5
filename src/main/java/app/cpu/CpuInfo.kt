package app.cpu

import java.io.File

/**
 * The processors of the device as /proc/cpuinfo lists them ([lines]), for choosing how many
 * threads the speech recognizer runs. [kind] and [strict] are the values its caller passes.
 */
class CpuInfo(val kind: Int, private val lines: List<String>, val strict: Boolean) {

    /**
     * The number of high-performance cores: those whose highest clock is above the lowest one
     * found, read from each processor's cpufreq entry; when that can't be read, those whose
     * "CPU variant" is above the lowest variant listed.
     */
    fun preferredThreadCount(): Int =
        try {
            countAboveLowest(processorIds().map { id ->
                File("/sys/devices/system/cpu/cpu$id/cpufreq/cpuinfo_max_freq").readText().trim().toLong()
            })
        } catch (e: Exception) {
            countAboveLowest(fieldValues("CPU variant").map { it.substringAfter("0x").toLong(16) })
        }

    private fun processorIds(): List<Int> = fieldValues("processor").map { it.toInt() }

    private fun fieldValues(name: String): List<String> =
        lines.filter { it.startsWith(name) }.map { it.substringAfter(':').trim() }

    private fun countAboveLowest(values: List<Long>): Int {
        val lowest = values.minOrNull() ?: return 0
        return values.count { it > lowest }
    }
}
