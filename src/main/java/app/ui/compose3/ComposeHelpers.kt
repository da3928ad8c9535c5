/*
 * Holds stateless helpers for Compose UI and Kotlin reflection: composables for a home button, a
 * view click binding and a grid of shortcut rows; modifiers for test tags and ripple clicks;
 * reflective creation of content sections; window inset lookups in dp; and mappings from metadata
 * protobuf enums to descriptor values and between Kotlin and Java class objects. No state is
 * shared, so each call works only on its arguments. The reflection getters cast every KClass to
 * ClassReference. Both collectInto forms reach the concrete flow of a FlowSourceImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import android.os.Build
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.glance.session.TimeoutCancellationException
import app.button.ActionButton
import app.components.ShortcutItem
import app.compose3.ClickableModifier
import app.coroutines2.FlowSource
import app.flow.CallbackCollector
import app.flow.FlowSourceImpl
import androidx.compose.ui.graphics.Brush as BrushColor
import sections.ContentSectionView
import androidx.glance.session.TimerScope as SessionTimer
import app.shortcut.ShortcutActionConfig
import app.spacing.VerticalSpacer
import ui.compose.lambdas.ContentType
import ui.compose.lambdas.PaddingSize
import theme.AppTheme
import app.ui.DefaultParams
import app.ui.LayoutState
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.coroutineScope
import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort

object ComposeHelpers {

  /**
   * A dialog made from a label and a list of items; it counts as dismissible unless an
   * implementation overrides isDismissible.
   */
  interface SectionDialog {
    fun items(): List<*>
    fun label(): String
    fun isDismissible() = true
  }

  /**
   * Styling is fixed here (text content, small padding, centred, 14 dp corners, theme button
   * typography). Only the colours, brush, text size and click vary. The text colour is passed for
   * both normal and pressed states, so pressing does not change it.
   */
  @Composable
  fun HomeButton(
    modifier: Modifier,
    buttonTitle: String,
    textColor: Long,
    buttonColor: Long,
    brush: BrushColor?,
    textSize: Float,
    onHomeClicked: () -> Unit,
  ) {
    ActionButton(modifier = modifier,
      text = buttonTitle,
      textColor = textColor,
      pressedTextColor = textColor,
      backgroundColor = buttonColor,
      textSizePx = textSize,
      brush = brush,
      type = ContentType.TEXT,
      size = PaddingSize.Small,
      align = Arrangement.Center,
      cornerRadius = 14.dp,
      style = AppTheme.typography.button,
      clickAction = onHomeClicked)
  }

  @Composable
  fun bindViewCallback(
    view: View?,
    callback: () -> Unit,
  ) {
    // rememberUpdatedState lets the listener, set once per view, always call the newest callback
    // from recomposition without re-running the effect.
    val currentCallback = rememberUpdatedState(callback)
    // The effect is keyed on view. A new view disposes the old effect, which clears the old view's
    // listener, before the new listener is set. A null view does nothing.
    DisposableEffect(view) {
      view?.setOnClickListener { currentCallback.value() }
      onDispose { view?.setOnClickListener(null) }
    }
  }

  @Composable
  fun ShortcutRow(
    items: ArrayList<Pair<String, ShortcutActionConfig>?>,
    selected: String?,
    onClick: (Pair<String, ShortcutActionConfig>) -> Unit,
  ) {
    // Items are split into rows of four. For example, 6 items give one full row and one row of
    // two.
    val chunked = items.chunked(4)
    for (item in chunked) {
      // Empty slots go first so that a short row keeps its items on the right
      val placeholders = MutableList<Pair<String, ShortcutActionConfig>?>(4 - item.size) { null }
      // A row of two therefore becomes [null, null, a, b], and each null is drawn as a 78 dp
      // spacer that matches an item's width.
      val rowItems = placeholders + item
      Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically) {
        for (rowItem in rowItems) {
          // Null entries from the input list are also drawn as blank slots, not only the padding
          // added above.
          if (rowItem == null) {
            Spacer(Modifier.width(78.dp))
          } else {
            // An item is selected when its key matches selected. A null selected marks no item,
            // since keys are non-null strings.
            val isItemSelected = rowItem.first == selected
            // The test tag carries the key. For example, key k gives the tag shortcut_action_k.
            val modifier = Modifier.width(78.dp).withTag("shortcut_action_${rowItem.first}")
            ShortcutItem(modifier = modifier,
              title = rowItem.second.title,
              icon = rowItem.second.icon,
              selected = isItemSelected,
              selectedColor = AppTheme.colors.accent.primary,
              selectedBackgroundColor = AppTheme.colors.accent.primary.copy(alpha = 0.2f),
              clickAction = { onClick.invoke(rowItem) })
          }
        }
      }
      // A 14 dp gap follows every row, the last one included.
      VerticalSpacer(14.dp)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : ContentSectionView> makeSection(sectionClass: KClass<T>, layout: FrameLayout): T {
    // Uses the first constructor that Java reflection reports. It must accept the layout as its
    // only argument, or newInstance throws.
    val inflatePage = sectionClass.java.constructors[0].newInstance(layout) as T
    (layout.getChildAt(0) as ViewStub).also {
      it.layoutResource = inflatePage.layoutId
      it.inflate()
    }
    return inflatePage
  }

  fun Modifier.withTag(name: String) = this.composed { Modifier.testTag(name) }

  fun Modifier.clickableRipple(
    enableAction: Boolean,
    onClicked: () -> Unit,
    rippleColor: Long,
  ): Modifier = composed {
    // The Long ripple colour goes through Color(Long), so it is read as ARGB. For example,
    // 0xFF000000 gives opaque black.
    ClickableModifier(
      rippleColor = Color(rippleColor), action = enableAction, clickAction = onClicked)
  }

  /**
   * Closes the receiver and keeps cause as the main error. With no cause, a failure in close
   * propagates. With a cause, that failure is added to cause as suppressed and not rethrown. A
   * null receiver does nothing.
   */
  fun AutoCloseable?.closeSuppressed(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
      close()
    } catch (closeException: Throwable) {
      cause.addSuppressed(closeException)
    }
  }

  /**
   * A null visibility, or any constant not listed, falls back to PRIVATE.
   */
  fun ProtoBuf.Visibility?.toDescriptorVisibility(): DescriptorVisibility = when (this) {
    ProtoBuf.Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
    ProtoBuf.Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
    ProtoBuf.Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
    ProtoBuf.Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
    ProtoBuf.Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
    ProtoBuf.Visibility.LOCAL -> DescriptorVisibilities.LOCAL
    else -> DescriptorVisibilities.PRIVATE
  }

  /**
   * Any KClass that is not a ClassReference makes this cast throw ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  val <T : Any> KClass<T>.java: Class<T>
    get() = (this as ClassReference).jClass as Class<T>

  /**
   * Reads the annotation's Java annotation type and wraps it as a KClass.
   */
  @Suppress("UNCHECKED_CAST")
  val <T : Annotation> T.annotationClass: KClass<out T>
    get() = (this as java.lang.annotation.Annotation)
      .annotationType()
      .kotlin
      as KClass<out T>

  /**
   * Boxes a primitive class by its Java name. For example, int gives java.lang.Integer and void
   * gives java.lang.Void. A class that is not primitive comes back unchanged.
   */
  val KClass<*>.javaObjectType: Class<*>
    get() {
      val thisJClass = (this as ClassReference).jClass
      return if (!thisJClass.isPrimitive) {
        thisJClass
      } else {
        when (thisJClass.name) {
          "double" -> JavaDouble::class.java
          "int" -> JavaInteger::class.java
          "byte" -> JavaByte::class.java
          "char" -> JavaCharacter::class.java
          "long" -> JavaLong::class.java
          "void" -> Void::class.java
          "boolean" -> JavaBoolean::class.java
          "float" -> JavaFloat::class.java
          "short" -> JavaShort::class.java
          else -> thisJClass
        }
      }
    }

  /**
   * The reverse of javaObjectType. A primitive comes back as it is, and a boxed wrapper maps to
   * its primitive, so java.lang.Integer gives int. Every other class gives null.
   */
  val KClass<*>.javaPrimitiveType: Class<*>?
    get() {
      val thisJClass = (this as ClassReference).jClass
      return if (thisJClass.isPrimitive) {
        thisJClass
      } else {
        when (thisJClass.name) {
          "java.lang.Integer" -> Int::class.javaPrimitiveType
          "java.lang.Float" -> Float::class.javaPrimitiveType
          "java.lang.Short" -> Short::class.javaPrimitiveType
          "java.lang.Character" -> Char::class.javaPrimitiveType
          "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
          "java.lang.Byte" -> Byte::class.javaPrimitiveType
          "java.lang.Long" -> Long::class.javaPrimitiveType
          "java.lang.Void" -> Void.TYPE
          "java.lang.Double" -> Double::class.javaPrimitiveType
          else -> null
        }
      }
    }

  /**
   * Looks up or creates the KClass for this Java class through Kotlin's Reflection factory.
   */
  @Suppress("UNCHECKED_CAST")
  val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>

  /**
   * Reads the root window insets of the activity's decor view. From API 30 it uses the typed
   * system bar insets; earlier it uses the system window insets. It returns their bottom edge in
   * dp, for example 63 px at density 2.625 gives 24 dp. If no insets are attached yet, the result
   * is 0 dp.
   */
  fun statusBarInset(activity: FragmentActivity, density: Density): Dp {
    val decorView = activity.getWindow().getDecorView()
    val decorViewTagsKey = ViewCompat.getRootWindowInsets(decorView)
    var bottom = 0
    if (Build.VERSION.SDK_INT >= 30) {
      // 519 is the inset type mask of the system bars
      val insets = decorViewTagsKey?.getInsets(519)
      if (insets != null) {
        bottom = insets.bottom
      }
    } else {
      val insets2 = decorViewTagsKey?.systemWindowInsets
      if (insets2 != null) {
        bottom = insets2.bottom
      }
    }
    return with(density) { bottom.toDp() }
  }

  /**
   * Returns the top inset in dp. From API 30 this comes from the system bar insets, with 0 dp if
   * none are available. Earlier it comes from the platform dimension named status_bar_height.
   */
  fun statusBarHeight(activity: FragmentActivity, density: Density): Dp {
    val decorView = activity.getWindow().getDecorView()
    val decorViewTagsKey = ViewCompat.getRootWindowInsets(decorView)
    val height: Int
    if (Build.VERSION.SDK_INT >= 30) {
      // 519 is the inset type mask of the system bars
      val insets = decorViewTagsKey?.getInsets(519)
      if (insets != null) {
        height = insets.top
      } else {
        height = 0
      }
    } else {
      // If that dimension is missing, getIdentifier returns 0 and getDimensionPixelSize then
      // throws Resources.NotFoundException.
      val identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android")
      val resid = identifier
      height = activity.getResources().getDimensionPixelSize(resid)
    }
    return with(density) { height.toDp() }
  }

  /**
   * Every state built here passes 0 as the middle LayoutState argument.
   */
  fun createLayoutState(barOffsetPx: Float, items: List<DefaultParams.EditableItem>) =
    LayoutState(barOffsetPx, 0, items)

  /**
   * A null member kind, or any kind not listed, falls back to DECLARATION.
   */
  fun ProtoBuf.MemberKind?.toCallableKind(): CallableMemberDescriptor.Kind =
    when (this) {
      ProtoBuf.MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION
      ProtoBuf.MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
      ProtoBuf.MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION
      ProtoBuf.MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED
      else -> CallableMemberDescriptor.Kind.DECLARATION
    }

  /**
   * Collects this source with [block].
   */
  suspend fun <T> FlowSource.collectInto(block: (T) -> Unit) {
    (this as FlowSourceImpl).flow.collect(CallbackCollector(null, block))
  }

  /**
   * Collects [source] with [block] (the same as `source.collectInto(block)`, in the form
   * tuning.UiStateCollector calls it).
   */
  @JvmName("collectSourceInto")
  suspend fun <T> collectInto(source: FlowSource, block: (T) -> Unit) {
    // Delegates to the extension form, so this form also casts source to FlowSourceImpl and fails
    // for any other FlowSource.
    source.collectInto(block)
  }

  /**
   * True when the type's class is an inline value class other than Result, or when the type needs
   * flattening as a multi-field value class. If neither holds, a type parameter can still qualify,
   * and its representative upper bound is tested recursively with the same rules. A type with no
   * declaration descriptor gives false.
   */
  val KotlinType.hasPrivateContainer: Boolean
    get() {
      val descriptor = constructor.declarationDescriptor
      if (descriptor == null ||
        (!InlineClassesUtilsKt.isInlineClass(descriptor) || !InlineClassesUtilsKt.isValueClass(descriptor) ||
          DescriptorUtilsKt.getFqNameSafe(descriptor as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) && !InlineClassesUtilsKt.needsMfvcFlattening(this)
      ) {
        // Otherwise a type parameter qualifies through its upper bound
        val typeParameter = constructor.declarationDescriptor as? TypeParameterDescriptor
        if (typeParameter == null || !TypeUtilsKt.getRepresentativeUpperBound(typeParameter).hasPrivateContainer) {
          return false
        }
      }
      return true
    }

  /**
   * Runs block on the timer inside coroutineScope, so child coroutines started by block complete
   * or fail with it, and returns block's result. A TimeoutCancellationException gives null only
   * when its block field equals this block's hashCode. A timeout with a different value is
   * rethrown, and any other exception propagates unchanged.
   */
  internal suspend fun <T> withTimeout(timer: SessionTimer, block: suspend SessionTimer.() -> T): T? {
    try {
      return coroutineScope { timer.block() }
    } catch (e: TimeoutCancellationException) {
      // Only a timeout raised for this block is turned into null
      val blockHash = block.hashCode()
      if (e.block != blockHash) {
        throw e
      }
      return null
    }
  }
}
