package app.content

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import app.holder2.HolderCallback
import audiosource.AudioSource
import audiostate.AudioStateHolder
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import dashboard.DashboardViewModel
import menucache.MenuItemCache
import menuwrapper.ActionMenuItemWrapper
import modelloaders.DataHandler2
import modelloading.ModelLoader
import modelloading.ModelLoaderFactory
import modelloading.MultiModelLoaderFactory
import results.ResultItem
import results.ResultListener
import supportmenu.SupportMenuItem
import java.io.File
import java.util.ArrayList

/**
 * Base holding two loosely typed values whose meaning depends on the constructor used.
 */
abstract class BaseHelper : ModelLoaderFactory {
        /**
         * Builds a `ModelLoader` instance using the provided `MultiModelLoaderFactory`.
         * This loader can handle both `File` and `Uri` inputs.
         *
         * @param multiFactory The factory used to build individual model loaders.
         * @return A `ModelLoader` instance configured with file and URI loaders.
         */
        override fun buildFetcher(
            multiFactory: MultiModelLoaderFactory
        ): ModelLoader {
            // Build a loader for File -> data class
            val fileLoader = multiFactory.build(File::class.java, secondary as Class<*>)
            // Build a loader for Uri -> data class
            val uriLoader = multiFactory.build(Uri::class.java, secondary as Class<*>)
            // Return a DataHandler2 instance handling both File and Uri
            return DataHandler2(context = primary as Context, fileLoader, uriLoader, secondary as Class<*>)
        }
    /**
     * Holds a Context (for buildFetcher, runOnMainThread and wrapMenuItem), a String (for
     * buildPath and getText), or an AudioSource, depending on the constructor.
     */
    var primary: Any? = null
    /**
     * Its type follows the constructor: a file name, Class, IntArray, Handler, ResultItem list or
     * AudioStateHolder. A mismatched cast throws ClassCastException.
     */
    var secondary: Any? = null

    abstract fun setListener(listener: ResultListener)

    constructor(directory: String = "",  fileName: String = "") {
        this.primary = directory

        this.secondary = fileName

    }

    constructor(context: Context) {
        this.primary = context
    }

    /**
     * Sets up tracking for a sequence of requests.
     * @param requestCount Number of requests in sequence.
     */
    constructor(requestCount: Int) {
        val freshState = mutableListOf<ResultItem>()
        secondary = freshState

        repeat(requestCount) {
            freshState.add(ResultItem())
        }
    }

    constructor(audioSource: AudioSource) {
        primary = audioSource
        secondary = AudioStateHolder(audioSource)
    }

    constructor(context: Context, dataClass: Class<*>) {
        primary = context
        secondary = dataClass
    }

    abstract fun begin()

    companion object {
        @JvmStatic
        fun computeFraction(position: Int, totalDur: Int, maxDur: Int): Float {
            return (position - totalDur).toFloat() / maxDur
        }
    }

    abstract fun end()



    constructor(dimensions: Int, aspectPreserved: Boolean) {
        // Five selects the main-thread mode used by runOnMainThread. Any other value allocates the
        // two-slot array that setDimensions writes into.
        when (dimensions) {

            5 -> {
                primary = mutableListOf<Any>()
                secondary = Handler(Looper.getMainLooper())
            }

            else -> {
                 secondary = IntArray(2)
            }
        }
    }

    abstract fun reset()

    abstract fun clear()

    /**
     * Stores a pair of distinct, non-negative values.
     * @return The stored `[width, height]` pair, or `null` if invalid.
     */
    fun setDimensions(width: Int, height: Int): IntArray? {
        // Equal width and height are rejected, as are negatives. The same array is reused and
        // overwritten on each call.
        if (width < 0 || height < 0 || width == height) return null
        val size = secondary as IntArray
        size[0] = width
        size[1] = height
        return size as IntArray
    }

    /**
     * Retrieves current text.
     */
    fun getText(): String {
        return (primary as String?)
            ?: throw UninitializedPropertyAccessException("text")
    }

    abstract fun close()

    @Throws(FormatException::class, NotFoundException::class)
    abstract fun decode(): String


    fun wrapMenuItem(menuItem: MenuItem?): MenuItem? {
        if(menuItem is SupportMenuItem) {
            // The cache is created on first use, so one wrapper is returned per menu item across
            // calls.
            if(secondary == null) {
                secondary = MenuItemCache(0)
            }
            var menuItemWrapper = (secondary as MenuItemCache).get(menuItem) as MenuItem?
            if(menuItemWrapper == null) {
                menuItemWrapper = ActionMenuItemWrapper(primary as Context?, menuItem)
                (secondary as MenuItemCache).put(menuItem, menuItemWrapper)
            }
            return menuItemWrapper
        } else {
            return menuItem
        }
    }

    /**
     * Returns the computed file path.
     * The path is built by combining `primary` and `secondary`, separated by the file separator (`File.separator`) if both are present.
     * @return The constructed file path as a `String`.
     */
    fun buildPath(): String {
        val directory = primary as String
        val fileName = secondary as String
        var path = ""

        if (directory.isNotBlank()) {
            path += directory
        }

        // A separator is only placed between two nonblank parts. For example, "cfg" and "a.json"
        // give "cfg/a.json", while a blank directory gives "a.json".
        if (path.isNotBlank() && fileName.isNotBlank()) {
            path += File.separator
        }

        path += fileName

        return path
    }

    /**
     * Executes the given block on the main thread, either immediately or posted to a handler.
     * @param action The action to run on the main thread.
     */
    open fun runOnMainThread(action: HolderCallback) {
        val runnable = DashboardViewModel(17, primary as ArrayList<*>, action, false)

        // Runs inline when already on the main thread. Otherwise it is posted to the main-looper
        // Handler and executes later.
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            runnable.run()
        } else {
            (secondary as Handler).post(runnable)
        }
    }

    abstract fun allocateBuffer(h: Int): IntArray

    abstract fun computeRange(index: Int): IntArray

}
