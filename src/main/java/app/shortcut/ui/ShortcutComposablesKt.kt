@file:JvmName("ShortcutComposablesKt")

package app.shortcut.ui

import Ev.q_2
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import colors.brandColors
import app.core.MessageDialog
import icons.ShortcutIcon
import java.lang.reflect.Field
import java.lang.reflect.Method
import model.LaunchRecord
import model.ShortcutSpec
import semantics.withTestTag
import shortcut.ShortcutLabel
import spacing.HorizontalSpacer
import text.AppText
import theme.appColors
import theme.appDimens
import theme.appTypography
import tiles.ShortcutTile
import utils.AppUtils
import xw.c0_2
import yv.H0_2
import yv.H_2
import yv.J0_2
import yv.l0_2
import yv.n_2
import app.reflect.B_2
import app.reflect.t_2
import app.reflect.v_2
import app.reflect.x_2
import app.reflect.y_2

@Composable
fun showTitledContent(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color,
    body: String,
    bodyColor: Color,
    backgroundBrush: Brush,
    highlightColor: Color,
    titleBrush: Brush? = null,
    accentColor: Color = Color.Unspecified,
    containerColor: Color,
    alpha: Float = 1f,
    cornerRadius: Float,
    borderColor: Color = Color.Transparent,
    borderWidth: Float = 0f,
    highlight: Boolean,
    removable: Boolean = true,
    testTag1: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The alpha parameter fades only the border and container colours. The 0.3 fade for
    // non-removable content applies to the whole surface.
    val border = if (borderWidth > 0f) BorderStroke(borderWidth.dp, borderColor.copy(alpha = alpha)) else null
    Surface(
        modifier = modifier.withTestTag(testTag1).alpha(if (!removable) 0.3f else 1f),
        shape = RoundedCornerShape(cornerRadius.dp),
        color = containerColor.copy(alpha = alpha),
        border = border,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .background(backgroundBrush)
                .padding(16.dp),
        ) {
            Text(
                text = title,
                color = if (highlight) highlightColor else titleColor,
                fontWeight = if (highlight) FontWeight.Bold else FontWeight.Normal,
            )
            if (titleBrush != null) {
                Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).background(titleBrush))
            }
            Text(
                text = body,
                color = accentColor.takeOrElse { bodyColor },
            )
        }
    }
}

@Composable
fun ShortcutSlot(
    modifier: Modifier,
    label: ShortcutLabel,
    icon: ShortcutIcon?,
    onClick: () -> Unit
) {
    ShortcutTile(
        modifier = modifier.withTestTag("shortcut_slot_hotword"),
        label = label,
        icon = icon,
        selected = false,
        width = appDimens().shortcut.slotSize,
        height = appDimens().shortcut.slotSize,
        enabled = true,
        onClick = onClick,
    )
}

@Composable
fun ShortcutList(
    items: List<ShortcutSpec>,
    history: ArrayList<LaunchRecord>,
    onShortcutClick: (ShortcutSpec, Pair<*, *>?) -> Unit
) {
    // sortedBy is stable, so items with equal order keep their input order.
    val sortedItems = items.sortedBy { it.order }
    AppText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
        text = stringResource(2132019232),
        color = brandColors().textPrimary.copy(alpha = 0.6f),
        style = appTypography().bodySmall,
        textAlign = TextAlign.Start,
        maxLines = 2,
    )
    Box(
        modifier = Modifier
            .heightIn(min = 115.dp)
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                Brush.verticalGradient(
                    listOf(appColors().shortcut.background, appColors().shortcut.background)
                )
            ),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            sortedItems.forEachIndexed { index, shortcut ->
                val record = history.firstOrNull { it.spec == shortcut }
                // The callback gets null unless the record has an app, even if it has a target.
                val target = if (record?.app != null) Pair(record.app, record.target) else null
                ShortcutSlot(
                    modifier = Modifier.weight(1f),
                    label = ShortcutLabel(shortcut.title),
                    icon = record?.target?.appearance?.icon,
                    onClick = { onShortcutClick(shortcut, target) },
                )
                // Spacing only between slots, not after the last one.
                if (index != sortedItems.lastIndex) {
                    HorizontalSpacer(12.dp)
                }
            }
        }
    }
}

fun createAccessor(
    func: l0_2,
    isStatic: Boolean
): zv.g_2 {
    // This check runs before the signature is resolved, so matching functions always get B_2.a,
    // whatever their signature kind.
    if (H_2.a_3.a(func.y().j)) {
        return B_2.a
    }
    val signature = H0_2.b(func.y().t())
    val caller: zv.g_2 = when (signature) {
        is yv.o_2 -> {
            val proto = signature.c
            // Static access reads proto.e and instance access reads proto.f, each only when its
            // flag is set. A null result makes the method lookup below be skipped.
            val methodSignature: ew.c_2? = if (isStatic) {
                if (proto.g()) proto.e else null
            } else if (proto.h()) {
                proto.f
            } else {
                null
            }
            var method: Method? = null
            if (methodSignature != null) {
                val container = func.y().h
                val nameIndex = methodSignature.c
                val nameResolver = signature.d
                method = container.n(nameResolver.c(nameIndex), nameResolver.c(methodSignature.d))
            }
            // With no method found, the code uses the inline-class getter or else the backing
            // field. Either one missing throws Mw.B_2.
            if (method == null) {
                if (jw.h_2.d(func.y().t()) && func.y().t().visibility == q_2.d) {
                    val inlineClass = lv.m_2.y(func.y().t().f_3())
                        ?: throw Mw.B_2("Underlying property of inline class " + func.y() + " should have a field")
                    val getter = lv.m_2.p(inlineClass, func.y().t())
                    if (func.w()) y_2(getter, getBoundValue(func))
                    else zv.z_2(getter, vv.J_2.H(getter.declaringClass))
                } else {
                    val field = (func.y().l as Zu.g_2).getValue() as Field?
                        ?: throw Mw.B_2("No accessors or field is found for property " + func.y())
                    createFieldAccessor(func, isStatic, field)
                }
            } else if (!java.lang.reflect.Modifier.isStatic(method.modifiers)) {
                if (func.w()) zv.r_2(method, getBoundValue(func)) else v_2(method, 0)
            } else if (func.y().t().annotations.C(J0_2.a)) {
                if (func.w()) zv.s_2(method) else v_2(method, 1)
            } else {
                if (func.w()) t_2(method, false, getBoundValue(func)) else v_2(method, 2)
            }
        }
        is yv.m_2 -> createFieldAccessor(func, isStatic, signature.a)
        is n_2 -> {
            // Elvis binds tighter than if/else, so the throw guards only the non-static branch. A
            // null signature.a is passed on as is.
            val method = if (isStatic) signature.a else signature.b
                ?: throw Mw.B_2("No source found for setter of Java method property: " + signature.a)
            if (func.w()) zv.r_2(method, getBoundValue(func)) else v_2(method, 0)
        }
        is yv.p_2 -> {
            // As above, the throw covers only signature.b. The static path takes signature.a
            // without a null check.
            val accessorSignature = if (isStatic) signature.a else signature.b
                ?: throw Mw.B_2("No setter found for property " + func.y())
            val container = func.y().h
            val name = accessorSignature.a
            val descriptorName = name.g
            val method = container.n(name.f, descriptorName)
                ?: throw Mw.B_2("No accessor found for property " + func.y())
            java.lang.reflect.Modifier.isStatic(method.modifiers)
            return if (func.w()) zv.r_2(method, getBoundValue(func)) else v_2(method, 0)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Every branch except the yv.p_2 one, which returns early, is wrapped here with func.x().
    return lv.m_2.k(func.x(), caller, false)
}

fun containsOffset(range: u0.e_2, offset: Long): Boolean {
    // Returns false before any coordinates are read when either flag is unset.
    if (!range.a_3.n) return false
    val coordinator = P0.f_2.v(range).K.d as P0.v_2
    if (!coordinator.r0.n) return false
    // Offsets are two floats packed into a long: x in the high bits, y in the low bits.
    val topLeft = coordinator.T(0L)
    val left = Float.fromBits((topLeft shr 32).toInt())
    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
    val size = range.t
    // Size packs width in the high 32 bits and height in the low 32 bits as integers, not float
    // bits. For example, top-left (10, 20) and size 100x40 accept x in 10..110 and y in 20..60.
    val bottom = (size and 0xffffffffL).toInt() + top
    val x = Float.fromBits((offset shr 32).toInt())
    // Both bounds are inclusive, so a point on the right or bottom edge counts as inside.
    if (left <= x && x <= (size shr 32).toInt() + left) {
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

fun createFieldAccessor(
    accessor: l0_2,
    isVararg: Boolean,
    javaField: Field
): x_2 {
    val descriptor = accessor.y().t()
    val container = descriptor.f_3()
    val skipStatic = jw.d_2.l(container) && container.f_3().let { outer ->
        !jw.d_2.m(outer, Ev.g_2.INTERFACE) && !jw.d_2.m(outer, Ev.g_2.ANNOTATION_CLASS) ||
            descriptor is vw.r_2 && fw.h_2.d(descriptor.G)
    }
    // When skipStatic is true, a static field still goes through the instance branches below.
    if (!skipStatic && java.lang.reflect.Modifier.isStatic(javaField.modifiers)) {
        if (accessor.y().t().annotations.C(J0_2.a)) {
            if (isVararg) {
                return if (accessor.w()) zv.k(javaField, false) else zv.l(javaField, true, 1)
            }
            return if (accessor.w()) {
                zv.o_2(javaField, isNonInlineType(accessor), false)
            } else {
                zv.p_2(javaField, isNonInlineType(accessor), true, 1)
            }
        }
        if (isVararg) {
            return zv.l(javaField, false, 2)
        }
        return zv.p_2(javaField, isNonInlineType(accessor), false, 2)
    }
    return if (isVararg) {
        if (accessor.w()) zv.j_2(javaField, getBoundValue(accessor)) else zv.l(javaField, true, 0)
    } else if (accessor.w()) {
        val nonInline = isNonInlineType(accessor)
        val boundValue = getBoundValue(accessor)
        zv.n_2(javaField, boundValue, nonInline)
    } else {
        zv.p_2(javaField, isNonInlineType(accessor), true, 0)
    }
}

fun isNonInlineType(kClass: l0_2): Boolean = !c0_2.e(kClass.y().t().type)

fun findDescendantView(currentView: View, pickerDialogViewId: Int): View? {
    if (currentView is ViewGroup) {
        val childCount = currentView.childCount
        var i1 = ZERO
        while (i1 < childCount) {
            // findViewById also checks the child itself. currentView is never matched, and the
            // first child in order wins.
            val view = currentView.getChildAt(i1).findViewById<View>(pickerDialogViewId)
            if (view != null) return view
            i1 = i1 + 1
        }
    }
    return null
}

fun getBoundValue(it: l0_2): Any? {
    val property = it.y()
    val descriptor = property.t()
    return lv.m_2.j(property.k_2, descriptor)
}

@Composable
fun <T> rememberLifecycleState(scope: LiveData<T>, flow: T): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The LiveData value is used only once it has been set. Otherwise the fallback is used, so an
    // unset source never yields its null value.
    val state = remember {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (scope.isInitialized) scope.value as T else flow)
    }
    // Keyed on the source and the owner, so a change to either re-subscribes. onDispose removes
    // the old observer so a stale source stops writing into this state.
    DisposableEffect(scope, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        scope.observe(lifecycleOwner, observer)
        onDispose { scope.removeObserver(observer) }
    }
    return state
}

fun scanParentsForHint(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo,
    textView: TextView
) {
    // Nothing happens without a connection or when a hint is already set.
    if ((inputConnection == null) || (editorInfo.hintText != null)) return
    // Walks up the view parents; nothing is done with them.
    var view: ViewParent? = textView.parent
    while (view is View) {
        view = view.parent
    }
}

fun resolveColorOrDefault(colorRes: Int): Color {
    return try {
        // Color(Int) reads the argument as a packed ARGB value.
        Color(colorRes)
    } catch (e: Resources.NotFoundException) {
        Color.Unspecified
    }
}

fun requiresRequestBody(method: String): Boolean {
    // The comparison is case-sensitive, so "get" or "head" counts as needing a body.
    return method != "GET" && method != "HEAD"
}

fun showMessage(
    frameLayout: FrameLayout,
    title: String?,
    message: String?,
) {
    val context = frameLayout.context
    MessageDialog(context).showDialog(title ?: "", message ?: "")
}

const val ZERO: Int = 0

fun Drawable.toImageBitmap(): ImageBitmap {
    return AppUtils.drawableToBitmap(this).asImageBitmap()
}

@Composable
fun loadDrawableBitmap(@DrawableRes drawableRes: Int): ImageBitmap {
    val context = LocalContext.current
    val drawable = AppUtils.getDrawableById(drawableRes, context)
    // Always returns a bitmap. A missing drawable gives a blank 24x24 one.
    return drawable?.toImageBitmap() ?: ImageBitmap(24, 24)
}
