package app.logs

import com.rentenia.earbuds.generated.GeneratedDependencyInfo

/**
 * The dependencies shown in the debug info's display map: the app's own modules (feature, SDK and
 * design-system artifacts). The bundled third-party and vendor libraries (the ".external" group)
 * appear only in the full map.
 */
object DebugLogKeys {

    val keys: Set<String> = GeneratedDependencyInfo.dependencies.keys
        .filterNot { it.substringBefore(':').endsWith(".external") }
        .toSet()
}
