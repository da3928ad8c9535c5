// Stands in for the voice-control model server (RDS; the Retrofit of app/di2/CoreRetrofitProvider.kt,
// whose downloads take the absolute URLs that the headset manifest of the `uas` stand-in names):
// GET packs/<language>/<version>/configFile.json answers that pack's config from this folder, and
// GET packs/<language>/<version>/<model>.zip zips the model folder of that name, its entries under
// one top folder as the app's unpacker (app.content.ZipExtractor) drops it. The models are
// placeholders (the real model files are not in the sources): each folder holds one text file,
// enough for the recogniser's stand-in (stubs/org/vosk), which only checks that the folder exists.
package servers.rds

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object RdsServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.rds` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.rds") ?: run {
        val root = File("stubs/servers/rds")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/packs/") { ex ->
            val path = ex.requestURI.path.removePrefix("/")
            val folder = File(root, path.removeSuffix(".zip"))
            val body = when {
                path.contains("..") -> null
                path.endsWith(".zip") && folder.isDirectory -> ByteArrayOutputStream().also { bytes ->
                    ZipOutputStream(bytes).use { zip ->
                        folder.walk().forEach {
                            val name = it.relativeTo(folder).invariantSeparatorsPath
                            // Folders are entries of their own (the unpacker makes a folder only for one).
                            zip.putNextEntry(ZipEntry(folder.name + "/" + name + if (it.isDirectory && name.isNotEmpty()) "/" else ""))
                            if (it.isFile) zip.write(it.readBytes())
                            zip.closeEntry()
                        }
                    }
                }.toByteArray()
                File(root, path).isFile -> File(root, path).readBytes()
                else -> null
            }
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.rds", it) }
    }
}
