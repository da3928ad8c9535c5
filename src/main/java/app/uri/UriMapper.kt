/*
 * Maps a model object to a loadable form by kind. Byte arrays become a ByteBuffer, local Uris a
 * File and a ParsedUrl its url. Resource ids and name-based android.resource Uris become id-based
 * android.resource Uris, and any other kind parses a String. A null result means the input is not
 * handled.
 */
package app.uri

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import app.image.AudioModel
import app.net.ParsedUrl
import app.util.UriUtils
import java.io.File
import java.nio.ByteBuffer

// Converts request data into another representation; [kind] selects the conversion.
class UriMapper(
    val kind: Int,
) {
    fun map(obj: Any, options: AudioModel): Any? {
        return when (kind) {
            0 -> {
                ByteBuffer.wrap(obj as ByteArray)
            }
            1 -> {

                val data = obj as Uri

                if (!UriUtils.isSpecialUri(data)) {

                    if (data.scheme == null || data.scheme == "file") {
                        if (data.path.orEmpty().startsWith('/') && data.pathSegments.firstOrNull() != null
                        ) {
                            if (data.scheme == "file") {
                                data.path?.let { File(it) }
                            } else {
                                // A scheme-less Uri's string is just its path, such as
                                // /data/x.wav.
                                File(data.toString())
                            }

                        } else null
                    } else null
                } else null
            }
            2 -> {

                (obj as ParsedUrl).url
            }
            3 -> {

                val context = options.context
                val data = (obj as Number).toInt()
                // Only ids that resolve to an existing resource are mapped
                try {
                    // getResourceEntryName throws NotFoundException for an unknown id, which is
                    // caught below and mapped to null.
                    if (context.resources.getResourceEntryName(data) == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                Uri.parse("android.resource://${context.packageName}/$data")
            }
            4 -> {

                val path = obj as Uri
                if (path.scheme != "android.resource" || obj.authority.isNullOrBlank() || path.pathSegments.size != 2) {
                    null
                } else {

                    val authority = obj.authority.orEmpty()
                    // PackageManager throws NameNotFoundException if no package matches the
                    // authority.
                    val resources = options.context.packageManager.getResourcesForApplication(authority)
                    val type = obj.pathSegments[0]
                    val name = obj.pathSegments[1]

                    @SuppressLint("DiscouragedApi")
                    val id = resources.getIdentifier(name, type, authority)
                    // getIdentifier returns 0 when no such resource exists; this throws
                    // IllegalStateException rather than returning null.
                    if (id == 0) error("Invalid android.resource URI: $obj")
                    Uri.parse("android.resource://$authority/$id")
                }
            }
            else -> {

                // Any kind other than 0 to 4 casts obj to String.
                Uri.parse(obj as String)
            }
        }
    }
}
