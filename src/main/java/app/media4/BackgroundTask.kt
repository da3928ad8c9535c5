/*
 * Runs one of many small jobs chosen by an integer id, casting the stored target to the type that
 * job needs. The jobs include releasing a file path entry, building a memory cache sized by device
 * RAM, making iterators, hashing descriptors, decoding a bitmap, reading device data, loading
 * brand store data, building a Unit object descriptor, resuming a frame clock awaiter and opening
 * an in-memory database. The id is fixed when the object is built, so each instance always runs
 * the same branch. A target of the wrong type throws ClassCastException. The bitmap decode makes
 * two look-ahead passes over the source, for bounds and then EXIF, before the real decode consumes
 * it, and then applies sampling, density scaling and an orientation transform.
 */
package app.media4

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.room.p_2
import app.brand.BrandItemsQuery
import app.brand.BrandLabelQuery
import app.brand.ZalmeMexQuery
import app.brand.BrandStyleQuery
import app.brand.BrandSummaryQuery
import app.brand.CurrentBrandQuery
import app.brand.data.BrandEntry
import app.brand.model.BrandSummary
import app.brand.model.ItemSpace
import app.cache.CacheSizeBuilder
import app.core.ValueSource
import app.db.DatabaseDriver
import app.decode.BitmapDecodeTask
import app.decode.BitmapPaints
import app.image2.DecodeResult
import app.decode.ExifInfo
import app.device.DeviceConnection
import app.device.DeviceFeatureSet
import app.device.DeviceModelInfo
import app.device.DeviceScope
import app.device.DeviceSettings
import app.exif.ExifReader
import app.image.ImageUtils
import app.inject.ValueHolder
import app.io.ByteStreams
import app.io.SourceInputStream
import app.loader.LoaderSettings
import app.provide.LazyValue
import app.recompose.ShutdownController
import app.recompose.ShutdownState
import app.request.DecodeOptions
import app.request.ImageExtras
import app.request.SizeExtras
import app.runtime.ScopeHandle
import app.screens.DetailsFragment
import app.serial.builders.DescriptorBuilders
import app.serial.descriptors.ClassDescriptor
import app.serial.descriptors.Descriptor
import app.serial.descriptors.ObjectKind
import app.serial.internal.DescriptorHashes
import app.serial.internal.SingletonSerializer
import app.size.Precision
import app.size.ScaleMode
import app.size.TargetSize
import app.store.BrandStore
import app.stream.ErrorCapturingSource
import app.stream.ExifStreamAdapter
import app.ui.ScopeCleanup
import app.values.ValueResolver
import app.viewmodel.SavedArgsFactory
import com.galvozo.devicemanager.data.BassEngineRange
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelEqDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetNameMapper
import com.rentenia.sdk.android.api.feature.feature.FeatureLambdas
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.DomainCommandMapper
import com.rentenia.sdk.android.devices.interactor.MockDeviceInteractor
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor
import com.rentenia.sdk.android.logger.LogTree
import com.rentenia.sdk.android.rtp.spp.SppRtpStreamSource
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.android.gms.internal.play_billing.C_2
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking

/**
 * Pairs a target with a branch id. Ids 0 to 28 select named branches, and every other id, negative
 * ones included, falls to the else branch, which opens ":memory:" on a DatabaseDriver.
 */
class BackgroundTask(val target: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val file = target as File
                // The removal holds FileLocks.lock so it cannot interleave with other code
                // synchronized on that same monitor.
                synchronized(FileLocks.lock) {
                    FileLocks.activePaths.remove(file.absolutePath)
                }
                Unit
            }
            1 -> ValueResolver.resolve(target as ValueSource)
            2 -> {
                val builder = CacheSizeBuilder()
                val context = (target as LoaderSettings).context as Context
                // The default cache share is 0.2 of memory, and low-RAM devices get 0.15. Any
                // exception from the lookup keeps 0.2, including the NullPointerException thrown
                // by !! when the service is null.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keep the default share of memory.
                }
                builder.maxSizePercent(percent, context)
                builder.build()
            }
            3 -> (target as Array<*>).iterator()
            4 -> (target as Iterable<*>).iterator()
            5 -> {
                val descriptor = target as ClassDescriptor
                DescriptorHashes.compute(descriptor, descriptor.typeParams)
            }
            6 -> decodeBitmap(target as BitmapDecodeTask)
            7 -> {
                val settings = target as DeviceSettings
                // runBlocking blocks the calling thread until the suspending read finishes, then
                // returns its BassEngineRange.
                runBlocking<BassEngineRange> { settings.readBassEngineRange() }
            }
            8 -> (target as DeviceModelInfo).config.model.type == DeviceType.OVER_EAR_HEADPHONES
            9 -> {
                val scope = target as DeviceScope
                val bindings: p_2 = scope.dependencies.bindings
                val features = (bindings.a_3 as ValueHolder).value as Map<*, *>
                val connection = (bindings.b as LazyValue).get() as DeviceConnection
                val config: DeviceConfig = scope.config
                DeviceFeatureSet(config, features, connection)
            }
            // Branches 10 to 18 each pass the cast target to a static initialValue on the named
            // class. In branch 11 that class differs from the target's type, which is Feature.
            10 -> LorvevelEqDataProvider.initialValue(target as LorvevelEqDataProvider)
            11 -> PresetNameMapper.initialValue(target as Feature)
            12 -> CustomRaceUiRequestDataProvider.initialValue(target as CustomRaceUiRequestDataProvider)
            13 -> DomainCommandMapper.initialValue(target as DomainCommandMapper)
            14 -> MockDeviceInteractor.initialValue(target as MockDeviceInteractor)
            15 -> PluginDeviceInteractor.initialValue(target as PluginDeviceInteractor)
            16 -> LogTree.initialValue(target as LogTree)
            17 -> SppRtpStreamSource.initialValue(target as SppRtpStreamSource)
            18 -> RpcRequest.initialValue(target as RpcRequest)
            19 -> {
                ScopeCleanup.release(target as ScopeHandle)
                Unit
            }
            20 -> {
                val fragment: Fragment = target as DetailsFragment
                val arguments: Bundle? = fragment.arguments
                // The arguments bundle may be null, and it is passed on as is.
                SavedArgsFactory(fragment, arguments, 2)
            }
            21 -> {
                val store: BrandStore = (target as CurrentBrandQuery).store
                // Each store branch calls load() before reading, so it reads the store after
                // loading. When state is null, branches 23, 25 and 26 return null.
                store.load()
                store.state
            }
            22 -> (target as ZalmeMexQuery).store.itemsIn(ItemSpace.BRAND_SPACE)
            23 -> {
                val store = (target as BrandSummaryQuery).store
                store.load()
                val state = store.state
                // Only items and enabled are copied from the state into the summary.
                if (state != null) BrandSummary(state.items, state.enabled) else null
            }
            24 -> {
                val query = target as BrandItemsQuery
                val store = query.store
                store.load()
                val items = (store.entries as Iterable<BrandEntry>).map { it.toItem() }
                // The converted entries come first and the BRAND_SPACE items are appended after
                // them. Duplicates across the two lists are kept.
                items + query.store.itemsIn(ItemSpace.BRAND_SPACE)
            }
            25 -> {
                val store = (target as BrandStyleQuery).store
                store.load()
                store.state?.style
            }
            26 -> {
                val store = (target as BrandLabelQuery).store
                store.load()
                store.state?.label
            }
            27 -> {
                val serializer = target as SingletonSerializer
                // Builds an object-kind descriptor named "kotlin.Unit" with no element
                // descriptors.
                DescriptorBuilders.build(
                    "kotlin.Unit",
                    ObjectKind,
                    arrayOf<Descriptor>(),
                    FeatureLambdas(serializer, 23)
                )
            }
            28 -> {
                val controller = target as ShutdownController
                // Taking the awaiter and checking the state happen under one hold of stateLock, so
                // no other holder of the lock can change either between the two steps.
                val awaiter = synchronized(controller.stateLock) {
                    val next = controller.takeAwaiterLocked()
                    // At ShuttingDown or any lower state, the branch throws with closeCause
                    // instead of resuming, and the awaiter just taken is not resumed.
                    if (controller.state.value <= ShutdownState.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            controller.closeCause
                        )
                    }
                    next
                }
                // Resumption runs after the lock is released, so the awaiter's continuation does
                // not run while stateLock is held.
                awaiter?.resume(Unit)
                Unit
            }
            else -> (target as DatabaseDriver).open(":memory:")
        }
    }

    /**
     * Decodes the task's image source into a DecodeResult. Read errors are captured by safeSource
     * and rethrown after each pass, because BitmapFactory.decodeStream reports failure only by
     * returning null.
     */
    private fun decodeBitmap(task: BitmapDecodeTask): DecodeResult {
        val options = BitmapFactory.Options()
        val safeSource = ErrorCapturingSource(task.imageSource.source(), 1)
        val buffered = ByteStreams.buffer(safeSource)

        // First pass only reads the bounds and the mime type.
        options.inJustDecodeBounds = true
        // Both look-ahead passes read through buffered.peek(). Only the final decode reads
        // buffered itself and closes it.
        BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options)
        val boundsError = safeSource.error as Exception?
        if (boundsError != null) {
            throw boundsError
        }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF, and skips it when the mime type is
        // null. Every other mode always reads EXIF.
        val readExif = when (task.exifPolicy.mode) {
            0 -> mimeType != null && (mimeType == "image/jpeg" ||
                mimeType == "image/webp" || mimeType == "image/heic" ||
                mimeType == "image/heif")
            else -> true
        }
        val exif = if (readExif) {
            val reader = ExifReader(ExifStreamAdapter(SourceInputStream(buffered.peek(), 1), 1))
            val orientation = reader.orientation()
            // Orientations 2, 4, 5 and 7 are mirrored.
            val mirrored = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
            ExifInfo(mirrored, reader.rotationDegrees())
        } else {
            ExifInfo.NONE
        }
        val exifError = safeSource.error as Exception?
        if (exifError != null) {
            throw exifError
        }

        options.inMutable = false
        val decodeOptions: DecodeOptions = task.options
        if (ImageUtils.extra(decodeOptions, ImageExtras.colorSpace) as ColorSpace? != null) {
            options.inPreferredColorSpace = ImageUtils.extra(decodeOptions, ImageExtras.colorSpace) as ColorSpace?
        }
        options.inPremultiplied = ImageUtils.extra(decodeOptions, ImageExtras.premultipliedAlpha) as Boolean
        var config = ImageUtils.extra(decodeOptions, ImageExtras.bitmapConfig) as Bitmap.Config?
        val rotation = exif.rotationDegrees
        val isFlipped = exif.isFlipped
        // A mirror or rotation is later drawn with a software Canvas, which cannot read HARDWARE
        // bitmaps, so a null or HARDWARE config becomes ARGB_8888.
        if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 holds no alpha, so it is used only when the option allows it, the config is
        // ARGB_8888 and the source is JPEG.
        if (ImageUtils.extra(decodeOptions, ImageExtras.allowRgb565) as Boolean &&
            config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
        ) {
            config = Bitmap.Config.RGB_565
        }
        val outConfig = options.outConfig
        // A source whose outConfig is RGBA_F16 keeps that depth unless HARDWARE was requested.
        options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16
        } else {
            config
        }

        val outWidth = options.outWidth
        val outHeight = options.outHeight
        if (outWidth > 0 && outHeight > 0) {
            // For 90 or 270 degrees, width and height are swapped so sizing is done against the
            // image as shown. For example, a 4000x3000 source rotated 90 degrees becomes
            // 3000x4000.
            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
            val maxSize = ImageUtils.extra(decodeOptions, SizeExtras.maxSize) as TargetSize
            val scale = decodeOptions.scale
            // Destination width and height packed into the high and low 32 bits.
            val packed = C_2.r(srcWidth, srcHeight, decodeOptions.size, scale, maxSize)
            // The high 32 bits give the width and the low 32 bits give the height.
            val dstWidth = (packed shr 32).toInt()
            val dstHeight = (packed and 0xffffffffL).toInt()
            // highestOneBit rounds each ratio down to a power of two. For example, with a
            // 4000x3000 source and a 1000x1000 target, the ratios are 4 and 3, which give samples
            // of 4 and 2. FILL takes the smaller sample (2) so the result still covers the target,
            // and FIT takes the larger (4).
            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale) {
                ScaleMode.FILL -> minOf(widthSample, heightSample)
                ScaleMode.FIT -> maxOf(widthSample, heightSample)
            }
            // When the target is larger than the source, integer division gives 0 and
            // highestOneBit(0) is 0, so the sample size is clamped to 1.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize
            val sample = sampleSize.toDouble()
            // These are the scales still needed after subsampling. Continuing the FILL example,
            // 1000/(4000/2) = 0.5 and 1000/(3000/2) ≈ 0.667. FILL picks 0.667, which gives about
            // 1333x1000.
            val widthScale = dstWidth / (srcWidth / sample)
            val heightScale = dstHeight / (srcHeight / sample)
            var scaleFactor = when (scale) {
                ScaleMode.FILL -> maxOf(widthScale, heightScale)
                ScaleMode.FIT -> minOf(widthScale, heightScale)
            }
            // INEXACT precision never upscales, so any factor above 1 is capped at 1.
            if (decodeOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                scaleFactor = 1.0
            }
            val exact = scaleFactor == 1.0
            options.inScaled = !exact
            if (!exact) {
                if (scaleFactor > 1.0) {
                    // The ratio inTargetDensity/inDensity carries the scale factor. Putting
                    // Int.MAX_VALUE on one side keeps the rounding error tiny: a factor of 0.5
                    // gives a target density of 1073741824 against a density of 2147483647.
                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                }
            }
        } else {
            // When the bounds are unknown, the image is decoded at full size with no scaling.
            options.inSampleSize = 1
            options.inScaled = false
        }

        var bitmap = buffered.use {
            BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
        }
        val decodeError = safeSource.error as Exception?
        if (decodeError != null) {
            throw decodeError
        }
        // A null bitmap with no captured stream error means the data was not a decodable image.
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }

        val context = decodeOptions.context
        // BitmapDrawable scales by the bitmap density against the resources' density, so matching
        // the display density avoids any extra scaling.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotation > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                // The mirror is applied first and the rotation second, both about the center.
                // mapRect then shows where the box landed. For example, rotating a 400x300 bitmap
                // by 90 degrees gives left 50 and top -50, so the translate shifts it by (-50, 50)
                // back to the origin.
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            // For 90 or 270 degrees the new bitmap gets swapped dimensions to hold the rotated
            // image.
            val transformed = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint)
            // The source bitmap is recycled only after it has been drawn into the new one, and
            // from then on only the new one is used.
            bitmap.recycle()
            bitmap = transformed
        }
        val image = ImageUtils.toImage(BitmapDrawable(context.resources, bitmap))
        // The result counts as sampled if the decode was subsampled or density-scaled.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(image, isSampled)
    }
}
