/*
 * Collects independent top-level helpers: wrappers over yw.b_2, a property signature lookup,
 * coroutine retry and error handling, packed-range adjustment after a deletion, a scrollable-node
 * traversal, overflow-aware long arithmetic, directional Rect geometry, index checks, theme
 * lookups, file error wrapping, and Compose card, settings and pager functions. The arithmetic,
 * index and geometry helpers keep no state; isBetterCandidate builds on isInDirectionalBeam and
 * getGapInDirection. Each Compose function takes a composer with changed and defaults masks,
 * substitutes defaults for flagged parameters, and stores an object holding its arguments in
 * scope.d of impl.t(). The two WithText functions wrap the String message and forward to
 * promptCard or taggedPromptCard with repacked masks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtilsKt")

package app.util2

import A.S0
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.compose.foundation.layout.LayoutWeightElement
import com.rentenia.sdk.android.api.model.common.State
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * A compile-time constant, so its value is inlined at each use rather than read from a field.
 */
const val ZERO = 0

/**
 * Chooses the fixed name "guestuser" when N2.h_2.H gives true for the connection, and otherwise
 * reads the d field of the device info obtained through connection.a.
 */
suspend fun getUserNameOrGuest(connection: h7.b_2): String
{
    // The result is cast to Boolean, so a null or non-Boolean return throws instead of falling
    // back to a name.
    val isGuest = N2.h_2.H(connection) as Boolean
    val userName = if (isGuest) "guestuser" else connection.a.getDeviceInfo().d
    return userName
}

/**
 * Like the wrappers below, this forwards its arguments unchanged to one yw.b_2 member and returns
 * that member's result; here the member is t.
 */
fun getArity(c: yw.b_2, h: Aw.h_2): Int
{
    return c.t(h)
}

/**
 * Builds a new gw.d_2 from shortName.b(), the shared gw.c_2.c.a value and shortName itself, then
 * wraps it in a new gw.c_2; nothing is cached between calls.
 */
fun toRootClassId(shortName: gw.f_2): gw.c_2
{
    return gw.c_2(gw.d_2(shortName.b(), gw.c_2.c.a, shortName))
}

fun mapToClassId(c: yw.b_2, d: Aw.d_2): Aw.e_2
{
    return c.x0(d)
}

fun toTypeOf(c: yw.b_2, d: Aw.d_2): Aw.h_2
{
    return c.j0(d)
}

fun getContainingClass(c: yw.b_2, d: Aw.d_2): Aw.e_2?
{
    return c.o0(d)
}

fun getClassLikeInfo(c: yw.b_2, e: Aw.e_2): Aw.g_2
{
    return c.d0(e)
}

fun isNestedClass(c: yw.b_2, e: Aw.e_2): Boolean
{
    return c.b0(e)
}

fun toSimpleType(c: yw.b_2, e: Aw.e_2): Aw.h_2
{
    return c.r(e)
}

/**
 * The e argument may be null and is passed on as null; c.u alone decides the result.
 */
fun hasClassFlag(c: yw.b_2, e: Aw.e_2?): Boolean
{
    return c.u(e)
}

fun resolveClassifier(c: yw.b_2, s: xw.S_2): Aw.d_2
{
    return c.c0(s)
}

/**
 * Returns null unless proto carries the ew.j_2.d extension. With field set, the result comes from
 * fw.h_2.b and is converted by qv.b_2.p; otherwise a result exists only when synthetic is set and
 * bit 2 of the signature's b field is on, and it is a Zv.r_2 built from the resolved name and
 * descriptor of signature.d. typeTable and requireHasFieldFlag are used only on the field path.
 */
fun loadPropertySignature(
    proto: bw.J_2,
    nameResolver: dw.g_2,
    typeTable: B3.f_2,
    field: Boolean = false,
    synthetic: Boolean = false,
    requireHasFieldFlag: Boolean = true
): Zv.r_2?
{
    val extension = ew.j_2.d
    // N2.h_2.u reads the extension from proto; when it is absent the lookup ends with null before
    // either branch, even when field is true.
    val signature = N2.h_2.u(proto, extension) as ew.d_2?
    if (signature == null)
        return null

    return if (field) {
        // fw.h_2.b receives requireHasFieldFlag; a null from it gives null, otherwise qv.b_2.p
        // turns the field signature into the result.
        val fieldSignature = fw.h_2.b(proto, nameResolver, typeTable, requireHasFieldFlag)

        if (fieldSignature == null)
            null
        else
            qv.b_2.p(fieldSignature)
    }
    else {
        // bit 2 marks a present synthetic method
        val hasSyntheticMethod = synthetic && (signature.b and 2) == 2
        // With synthetic false this branch yields null whatever bit 2 says.
        if (hasSyntheticMethod) {
            val syntheticMethod = signature.d
            // Both parts are indices resolved through nameResolver.c, and the result is their
            // plain concatenation with no separator, so a name "get" and a descriptor "()I" give
            // the single string "get()I".
            val name = nameResolver.c(syntheticMethod.c)
            val desc = nameResolver.c(syntheticMethod.d)

            Zv.r_2(name + desc)
        }
        else
            null
    }
}

/**
 * Runs block until it succeeds, returning its value from the first successful call. Each failure
 * caught as Exception is passed to shouldSkip, which picks the message handed to Vi.a_2.b.g and
 * whether Mw.C_2.m receives delayMillis before the next attempt. After times failed attempts, one
 * last call runs without a catch, so its exception propagates to the caller.
 */
suspend fun <T> retryOnFailure(
    times: Int = 5,
    delayMillis: Long = 1000L,
    shouldSkip: (Exception) -> Boolean = a1.y_2(6),
    block: suspend () -> T
): T
{
    // The counter advances after every failure, whether skipped or not, so a skipped failure uses
    // up an attempt exactly like a retried one.
    var attempt = 0
    while (attempt < times) {
        try {
            // The first successful call returns at once and no further attempts run.
            return block()
        }
        catch (e: Exception) {
            // shouldSkip does not end the loop; in both cases the loop proceeds to the next
            // attempt.
            val isSkipped = shouldSkip(e)

            if (isSkipped) {
                Vi.a_2.b.g("Failed coroutines attempt, skipping...", e)
            }
            else {
                Vi.a_2.b.g("Failed coroutines attempt, retrying in $delayMillis ms...", e)
                // delayMillis is handed on only on the non-skipped path, so skipped failures go
                // straight to the next attempt.
                Mw.C_2.m(delayMillis)
            }
        }
        attempt++
    }

    // Once times attempts have failed, block runs once more outside the try so its exception
    // reaches the caller; with the default times of 5 that makes up to six calls, and with times
    // of 0 or less only this one.
    return block()
}

/**
 * Does nothing for a CancellationException. Any other throwable is handed to N2.h_2.N; if that
 * call throws in turn, the two throwables go to Qn.a_2.q and the original one is passed with the
 * context to Mw.C_2.u.
 */
fun handleCoroutineException(context: ev.h_2, e: Throwable)
{
    // An is-check, so subclasses of CancellationException are ignored as well.
    val isNotCancel = e !is CancellationException
    if (isNotCancel)
    {
        try
        {
            N2.h_2.N(e)
        }
        catch (ex2: Throwable)
        {
            // The original throwable e, not ex2, is what reaches Mw.C_2.u; ex2 only goes to
            // Qn.a_2.q.
            Qn.a_2.q(e, ex2)
            Mw.C_2.u(context, e)
        }
    }
}

/**
 * Adjusts the packed range target after the packed range deleted is removed: both are unpacked
 * with app.converter.M_2.f and M_2.e, the amount to shift comes from M_2.d(deleted), and the
 * result is repacked with app.converter.E_2.b. Below, tf and te stand for the f and e values of
 * target, and df and de for those of deleted.
 */
fun mergeTextRange(target: Long, deleted: Long): Long
{
    var start = app.converter.M_2.f(target)
    var end   = app.converter.M_2.e(target)

    val deletedStart = app.converter.M_2.f(deleted)
    val targetEnd    = app.converter.M_2.e(target)

    when
    {
        // Overlap case, when df < te and tf < de; for target 2..8 and deleted 4..6 both hold, and
        // the inner when picks one of three shapes.
        deletedStart < targetEnd && app.converter.M_2.f(target) < app.converter.M_2.e(deleted) ->
        {
            when
            {
                // The deleted range covers the target, so both ends collapse onto df: target 3..5
                // with deleted 2..7 becomes 2..2.
                app.converter.M_2.f(deleted) <= app.converter.M_2.f(target) && app.converter.M_2.e(target) <= app.converter.M_2.e(deleted) ->
                {
                    start = app.converter.M_2.f(deleted)
                    end   = start
                }
                // The target contains the deleted range, so only the end moves down by d(deleted):
                // target 2..8 with deleted 4..6 and d = 2 gives 2..6.
                app.converter.M_2.f(target) <= app.converter.M_2.f(deleted) && app.converter.M_2.e(deleted) <= app.converter.M_2.e(target) ->
                {
                    end -= app.converter.M_2.d(deleted)
                }
                else ->
                {
                    // Partial overlap. If the deleted range starts after the target start, the
                    // target is cut at df: target 2..8 with deleted 6..10 gives 2..6. Otherwise
                    // the deletion covers the target start, so start moves to df and end drops by
                    // d(deleted): target 5..10 with deleted 2..7 and d = 5 gives 2..5.
                    val deletedMin = app.converter.M_2.f(deleted)
                    if (start >= app.converter.M_2.e(deleted) || deletedMin > start)
                    {
                        end = app.converter.M_2.f(deleted)
                    }
                    else
                    {
                        start = app.converter.M_2.f(deleted)
                        end -= app.converter.M_2.d(deleted)
                    }
                }
            }
        }
        // No overlap and the target lies after the deletion, so both ends shift down by
        // d(deleted): target 10..12 with deleted 2..5 and d = 3 becomes 7..9. A target wholly
        // before the deletion matches neither case and is returned unchanged.
        end > app.converter.M_2.f(deleted) ->
        {
            start -= app.converter.M_2.d(deleted)
            end -= app.converter.M_2.d(deleted)
        }
    }

    // E_2.b repacks whichever start and end the branches left.
    return app.converter.E_2.b(start, end)
}

/**
 * Walks the descendants of node depth first with an explicit stack and calls visitor for each
 * child that has both the X0.j_2.e and the X0.s_2.u config entries with a positive value from the
 * latter, passing a W0.m_2 with the child, level + 1, its bounds and its coordinator. A reported
 * child is expanded by a recursive call at the deeper level; other accepted children have their
 * own children pushed and walked at the same level.
 */
fun forEachSemanticsNode(node: X0.n_2, level: Int, visitor: W0.k)
{
    // The stack starts with room for 16 entries; children lists are appended at its end and
    // entries are taken from the end, so each list is visited last-first.
    val stack = g0.e_2(arrayOfNulls<X0.n_2>(16))
    // The same three false flags are used here and for every expanded child below.
    var children = node.i(false, false, false)

    while (true)
    {
        // Appends the whole current children list at index stack.c, the value read as the stack
        // size below.
        stack.e(stack.c, children)
        while (true)
        {
            var size = stack.c
            // An empty stack ends the whole walk for this level, including any outer loop
            // iterations.
            if (size == 0)
                return

            size--
            val child = stack.l(size) as X0.n_2

            // A child for which X0.q_2.e gives true is dropped with its whole subtree, and the
            // loop pops the next entry.
            if (!X0.q_2.e(child))
            {
                val config = child.d
                val entries = config.a
                // A child whose config holds X0.s_2.i is likewise dropped with its subtree.
                if (entries.c(X0.s_2.i))
                    continue

                // A child without a coordinator stops the whole walk with the thrown exception
                // instead of being skipped.
                val coordinator = child.d()
                    ?: throw org.bouncycastle.asn1.a_2.s("Expected semantics node to have a coordinator.")

                // Bounds come from lv.r_2.u applied to N0.h0_2.f of the coordinator; the fields a
                // with c and b with d are compared below.
                val bounds = lv.r_2.u(N0.h0_2.f(coordinator))

                // only nodes with a non-empty area are considered
                if (bounds.a < bounds.c && bounds.b < bounds.d)
                {
                    // Both lookups go to the same entries object; each is cast to a nullable type,
                    // so an absent key gives null and the child falls through to expansion instead
                    // of being reported.
                    val scrollAction = config.a.g(X0.j_2.e) as ov.m_2?
                    val scrollAxis = entries.g(X0.s_2.u) as X0.i_2?

                    if (scrollAction != null && scrollAxis != null &&
                        (scrollAxis.b.invoke() as Number).toFloat() > 0.0f)
                    {
                        // The recursive call walks the reported child's subtree with depth as its
                        // level, so nested matches report depth + 1; the continue then resumes
                        // popping at this level without pushing the child's children here.
                        val depth = level + 1
                        visitor.invoke(W0.m_2(child, depth, bounds, coordinator))
                        forEachSemanticsNode(child, depth, visitor)
                        continue
                    }

                    // Reached only for non-empty children that were not reported; breaking out
                    // lets the outer loop push these children before popping again, while
                    // zero-area children and their subtrees are never visited.
                    children = child.i(false, false, false)
                    break
                }
            }
        }
    }
}

// Saturates to Long.MAX_VALUE or Long.MIN_VALUE on overflow
fun Long.multiplyOverflowSafe(other: Long): Long
{
    // Multiplies this by other and returns the exact product when it fits in a Long. The sum of
    // leading zeros of both operands and of their complements measures how many significant bits
    // they hold together: above 65 the product surely fits, below 64 it surely overflows, and only
    // 64 or 65 need the product checked by division.
    val l2 = this
    val l3 = other

    val leadingZeros = java.lang.Long.numberOfLeadingZeros(l2)
    val leadingZeros_Op = java.lang.Long.numberOfLeadingZeros(l2.inv())

    val v1 = leadingZeros + leadingZeros_Op
    val v2 = v1 + java.lang.Long.numberOfLeadingZeros(l3)
    val v3 = v2 + java.lang.Long.numberOfLeadingZeros(l3.inv())
    // Example: 3 * 5 sums to 62 + 0 + 61 + 0 = 123, far above 65, so 15 is returned directly.
    if (v3 > 65) return l2 * l3

    // MAX_VALUE when the signs match, MIN_VALUE otherwise
    val x = l2.xor(l3)
    // Adding the sign bit of the xor to Long.MAX_VALUE wraps to Long.MIN_VALUE when that bit is 1,
    // giving the saturated value without a branch.
    val v4 = x.ushr(63).plus(Long.MAX_VALUE)

    // 2^32 * 2^32 sums to 31 + 0 + 31 + 0 = 62, below 64, so it saturates to Long.MAX_VALUE.
    // Long.MIN_VALUE times a negative this always overflows, and with this = -1 the division test
    // below would accept the wrapped product because Long.MIN_VALUE / -1 is again Long.MIN_VALUE,
    // so that case is settled here.
    if ((v3 < 64) || l3 == Long.MIN_VALUE && l2 < 0)
    {
        return v4
    }

    val r = l2 * l3

    // In the borderline range the product is kept when this is 0 or dividing it by this gives back
    // other; any other result means overflow and the saturated value is returned.
    val r1 = !(l2 != 0L && r / l2 != l3)
    return if (r1) r else v4
}

/**
 * Wraps function in a B9.h_2 built with true and passes it, with the possibly null owner, to the
 * receiver's a member.
 */
fun d.B_2.addOnBackPressedCallback(owner: androidx.lifecycle.K_2?, function: (Any?) -> Unit): Unit =
    a(owner, B9.h_2(true, function))

/**
 * Returns true when every byte is 0xFF, which is -1 as a signed Byte; an empty array has no
 * failing byte and also gives true.
 */
fun isAllOnes(bs: ByteArray): Boolean
{
    for (b in bs)
    {
        if (b != (-1).toByte())
        {
            return false
        }
    }
    return true
}

/**
 * Tells whether dest lies beyond source in the given direction, judged on that axis only. For
 * FOCUS_LEFT, dest must start further left (source.left > dest.left) and either end further left
 * or lie wholly to the left: source 100..200 with dest 0..50 gives true, dest 150..250 gives
 * false. The other directions mirror this on their own edges, and any other direction throws
 * IllegalArgumentException.
 */
fun isBeyondInDirection(direction: Int, source: Rect, dest: Rect): Boolean
{
    when (direction)
    {
        FOCUS_LEFT ->
        {
            return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
        }
        FOCUS_DOWN ->
        {
            return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
        }
        FOCUS_RIGHT ->
        {
            return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
        }
        FOCUS_UP ->
        {
            return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
        }

        else ->
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Returns the distance between the centres of source and dest across the movement axis: vertical
 * centres for FOCUS_LEFT and FOCUS_RIGHT, horizontal centres for FOCUS_UP and FOCUS_DOWN. Half
 * sizes use integer division, so a top of 0 with height 101 has centre 50, the same as a top of 30
 * with height 41, giving 0. Any other direction throws IllegalArgumentException.
 */
fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int
{
    when (direction)
    {
        FOCUS_LEFT ->
        {
            return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)))
        }
        FOCUS_DOWN ->
        {
            return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)))
        }
        FOCUS_RIGHT ->
        {
            return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)))
        }
        FOCUS_UP ->
        {
            return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)))
        }

        else ->
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Measures the empty space between the facing edges of source and dest along the direction. For
 * FOCUS_LEFT, source.left 100 and dest.right 60 give 40, while an overlapping dest with right edge
 * 120 gives 0 rather than -20. The operands swap for FOCUS_RIGHT and FOCUS_DOWN so that a positive
 * gap always means dest lies ahead.
 */
fun getGapInDirection(direction: Int, source: Rect, dest: Rect): Int
{
    val i2: Int
    val i3: Int
    when (direction)
    {
        FOCUS_LEFT ->
        {
            i2 = source.left
            i3 = dest.right
        }
        FOCUS_UP ->
        {
            i2 = source.top
            i3 = dest.bottom
        }
        FOCUS_RIGHT ->
        {
            i2 = dest.left
            i3 = source.right
        }
        FOCUS_DOWN ->
        {
            i2 = dest.top
            i3 = source.bottom
        }

        else ->
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // Clamping keeps overlapping rectangles at a gap of 0, which isBetterCandidate compares
    // against a value of at least 1.
    return Math.max(0, i2 - i3)
}

/**
 * Checks whether dest overlaps source across the movement axis: vertical spans for FOCUS_LEFT and
 * FOCUS_RIGHT, horizontal spans for FOCUS_UP and FOCUS_DOWN. Comparisons are inclusive, so a dest
 * whose bottom equals source.top still counts. The nested ifs test FOCUS_LEFT, FOCUS_UP,
 * FOCUS_RIGHT and FOCUS_DOWN in that order and throw IllegalArgumentException for anything else.
 */
fun isInDirectionalBeam(direction: Int, source: Rect, dest: Rect): Boolean
{
    if ((direction != FOCUS_LEFT))
    {
        if (direction != FOCUS_UP)
        {
            if (direction != FOCUS_RIGHT)
            {
                if (direction == FOCUS_DOWN)
                {
                    return (dest.right >= source.left) && (dest.left <= source.right)
                }
                else
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            else return (dest.bottom >= source.top) && (dest.top <= source.bottom)
        }
        else return (dest.right >= source.left) && (dest.left <= source.right)
    }
    else return (dest.bottom >= source.top) && (dest.top <= source.bottom)
}

/**
 * Decides whether first should be preferred over second as the next target from source. Only a
 * first inside the directional beam against a second outside it can win; every other combination,
 * including both inside or both outside, returns false. The beam checks run first and throw
 * IllegalArgumentException for an unknown direction.
 */
fun isBetterCandidate(direction: Int, source: Rect, first: Rect, second: Rect): Boolean
{
    val firstInBeam = isInDirectionalBeam(direction, source, first)
    val secondInBeam = isInDirectionalBeam(direction, source, second)
    if (!secondInBeam && firstInBeam)
    {
        // a second rect that is not ahead of the source always loses
        val secondNotAhead = when (direction)
        {
            FOCUS_LEFT -> source.left < second.right
            FOCUS_UP -> source.top < second.bottom
            FOCUS_RIGHT -> source.right > second.left
            FOCUS_DOWN -> source.bottom > second.top
            else ->
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // Moving FOCUS_UP from source.top 100, a second whose bottom is 120 reaches below the
        // source top, so first wins at once.
        if (secondNotAhead)
        {
            return true
        }

        // FOCUS_LEFT and FOCUS_RIGHT return true once the position test passes; only the vertical
        // directions go on to compare distances.
        if (direction != FOCUS_LEFT && direction != FOCUS_RIGHT)
        {
            val gap = getGapInDirection(direction, source, first)
            val farEdgeDistance = when (direction)
            {
                FOCUS_LEFT -> source.left - second.left
                FOCUS_UP -> source.top - second.top
                FOCUS_RIGHT -> second.right - source.right
                FOCUS_DOWN -> second.bottom - source.bottom
                else ->
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // first wins when its gap is smaller than how far second reaches past the source edge,
            // floored at 1. Moving FOCUS_UP from source.top 100 with first.bottom 90 gives a gap
            // of 10; a second with top 40 gives 60, so first wins, while a second with top 95
            // gives 5 and first loses.
            return gap < Math.max(1, farEdgeDistance)
        }
        return true
    }
    return false
}

/**
 * Creates an instance of modelClass through its declared no-argument constructor and casts it to
 * androidx.lifecycle.u0_2. A class without such a constructor, a non-public constructor, an
 * abstract class (InstantiationException) or denied access all become RuntimeException naming the
 * class. An exception thrown by the constructor itself arrives as InvocationTargetException, which
 * is not caught here and reaches the caller as is.
 */
fun newViewModelInstance(modelClass: Class<*>): androidx.lifecycle.u0_2
{
    val declaredConstructor = try
    {
        modelClass.getDeclaredConstructor()
    }
    catch (e: NoSuchMethodException)
    {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }

    // getDeclaredConstructor also finds private and protected constructors, so visibility is
    // checked here before newInstance is tried.
    if (!Modifier.isPublic(declaredConstructor.modifiers))
    {
        throw RuntimeException("Cannot create an instance of $modelClass")
    }

    try
    {
        // The cast throws ClassCastException when the created object is not a u0_2.
        return declaredConstructor.newInstance()!! as androidx.lifecycle.u0_2
    }
    catch (e2: InstantiationException)
    {
        throw RuntimeException("Cannot create an instance of $modelClass", e2)
    }
    catch (e3: IllegalAccessException)
    {
        throw RuntimeException("Cannot create an instance of $modelClass", e3)
    }
}

/**
 * Divides this by divisor and rounds according to roundingMode without floating point. Kotlin
 * division truncates toward zero, so the quotient is either exact or one step too close to zero,
 * and increment decides whether to move it one step further away in the direction given by signum.
 * A zero divisor throws ArithmeticException from the first division.
 */
fun Long.divideRounded(divisor: Long, roundingMode: RoundingMode): Long
{
    val dividend = this

    val quotient = dividend / divisor
    // The remainder carries the dividend's sign: -7 / 2 gives quotient -3 and remainder -1.
    val remainder = dividend - (divisor * quotient)
    if (remainder == 0L)
    {
        // Exact divisions return before the mode is consulted, so every mode agrees on them.
        return quotient
    }

    // 1 when the operands share a sign, -1 otherwise
    val signum = ((dividend xor divisor) shr 63).toInt() or 1
    // With signum -1, FLOOR moves -3 to -4 for -7 / 2 while CEILING keeps -3; with signum 1,
    // CEILING moves 3 to 4 for 7 / 2 while FLOOR keeps 3. UP always steps away from zero and DOWN
    // never does.
    val increment = when (roundingMode)
    {
        RoundingMode.UNNECESSARY ->
        {
            j5.g_2.l(remainder == 0L)
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN,
        RoundingMode.HALF_UP,
        RoundingMode.HALF_EVEN ->
        {
            // Compares the remainder with the part of the divisor it leaves over instead of
            // doubling it, so nothing can overflow: a positive difference means more than half,
            // zero an exact tie. For 7 / 2, |remainder| 1 against 2 - 1 gives 0, a tie.
            val absRemainder = Math.abs(remainder)
            val cmpRemToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder)
            // Ties go away from zero for HALF_UP, to an even quotient for HALF_EVEN (7 / 2 gives
            // 4, 5 / 2 gives 2), and toward zero for HALF_DOWN.
            if (cmpRemToHalfDivisor == 0L)
            {
                roundingMode == RoundingMode.HALF_UP ||
                    roundingMode == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L
            }
            else
            {
                cmpRemToHalfDivisor > 0L
            }
        }
        else -> throw AssertionError()
    }

    // signum is widened to Long so the step is exactly -1 or +1 on the truncated quotient.
    return if (increment) quotient + signum.toLong() else quotient
}

/**
 * Returns the greatest common divisor of {@code a, b}. Returns {@code 0} if
 * {@code a == 0 && b == 0}.
 */
fun greatestCommonDivisor(a: Long, b: Long): Long
{
    // Both arguments go through j5.g_2.k with their names before any work; then the zero cases,
    // then stripping of the factors of two, reduction of the odd parts by subtraction, and
    // restoring the common power of two at the end.
    j5.g_2.k(a, "a")
    j5.g_2.k(b, "b")
    if (a == 0L)
    {
        return b  // gcd(0, b) == b
    }
    if (b == 0L)
    {
        // gcd(a, 0) is a, mirroring the case above.
        return a
    }

    // Binary GCD algorithm
    val aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var x = a shr aTwos // odd
    val bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var y = b shr bTwos // odd
    // Invariant: x and y are both odd, so while they differ their difference is even and nonzero.
    while (x != y)
    {
        val delta = x - y
        val minDeltaOrZero = (delta shr 63) and delta // Math.min(delta, 0)
        // Subtracting the non-positive minimum twice turns delta into its absolute value without a
        // branch: for delta -6 that is -6 + 6 + 6 = 6.
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        y += minDeltaOrZero // Math.min(x, y)
        // Shifting out the trailing zeros of the even difference makes x odd again, keeping the
        // invariant; the loop ends when the two odd values meet.
        x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
    }
    // Trace for 12 and 18: x = 3 with two twos and y = 9 with one; one round gives y = 3 and x = 6
    // shr 1 = 3, so the result is 3 shl 1 = 6.
    return x shl Math.min(aTwos, bTwos)
}

/**
 * Requires 0 <= this < size and throws IndexOutOfBoundsException naming both values otherwise;
 * with size 0 every index fails.
 */
fun Int.checkIndex(size: Int)
{
    val index = this
    if (index < 0 || index >= size)
    {
        throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
    }
}

/**
 * Like checkIndex but also accepts this == size, the position just past the last element: index 5
 * passes for size 5, index 6 fails.
 */
fun Int.checkPositionIndex(size: Int)
{
    val index = this
    if (index < 0 || index > size)
    {
        throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
    }
}

/**
 * Checks a half-open range: bounds outside 0..size are reported first as
 * IndexOutOfBoundsException, and only then an inverted range as IllegalArgumentException. So (3,
 * 2, 5) gives IllegalArgumentException, while (-1, -2, 5) gives IndexOutOfBoundsException even
 * though from exceeds to.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int)
{
    if (fromIndex < 0 || toIndex > size)
    {
        throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
    }
    if (fromIndex > toIndex)
    {
        throw IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex)
    }
}

fun <T> keyNamed(name: String): androidx.datastore.preferences.core.Preferences.Key<T>
{
    // The Key constructor is internal; keys compare by name only, so the typed factory's key serves any T.
    @Suppress("UNCHECKED_CAST")
    return androidx.datastore.preferences.core.stringPreferencesKey(name) as androidx.datastore.preferences.core.Preferences.Key<T>
}

fun <T> createKey(name: String): androidx.datastore.preferences.core.Preferences.Key<T>
{
    // The Key constructor is internal; keys compare by name only, so the typed factory's key serves any T.
    @Suppress("UNCHECKED_CAST")
    return androidx.datastore.preferences.core.stringPreferencesKey(name) as androidx.datastore.preferences.core.Preferences.Key<T>
}

/**
 * Adds r to this and throws ArithmeticException instead of wrapping. Overflow is only possible
 * when both operands share a sign and the sum's sign differs: Long.MAX_VALUE + 1 has matching
 * operand signs but a negative sum, so it throws, while Long.MAX_VALUE + -1 returns at the first
 * test.
 */
fun Long.checkedAdd2(r: Long): Long
{
    val x: Long = r
    val sum = this + x
    if ((x.xor(this) < 0 /* operands have different signs */
                    || x.xor(sum) >= 0 /* result keeps the operands' sign */)
    ) return sum
    // The message includes both operands, for example "overflow: checkedAdd(9223372036854775807,
    // 1)".
    throw ArithmeticException("overflow: checkedAdd(" + this + ", " + r + ")")

}

/**
 * Returns dw / vw or dh / vh: FILL takes the larger ratio and FIT the smaller. With vw 100, vh 200
 * and dw = dh = 300 the ratios are 3.0 and 1.5, so FILL gives 3.0 and FIT 1.5. The division is
 * done in Double, so a zero vw or vh gives Infinity, or NaN when the matching target size is also
 * 0, rather than an exception.
 */
fun computeScaleFactor(vw: Int, vh: Int, dw: Int, dh: Int, mode: X4.g_2): Double
{
    val wf = dw.toDouble() / vw
    val hf = dh.toDouble() / vh
    return when (mode)
    {
        X4.g_2.FILL -> maxOf(wf, hf)
        X4.g_2.FIT -> minOf(wf, hf)
    }
}

/**
 * Accepts 0 <= index < size. A negative index is reported as such whatever size is; an index of 0
 * or more with a negative size throws IllegalArgumentException instead; otherwise the message says
 * the index must be less than size. Messages come from j5.g_2.Z with the templates shown and the
 * values in order.
 */
fun checkElementIndex(index: Int, size: Int)
{
    if (index >= 0 && index < size)
    {
        return
    }
    val message: String
    if (index >= 0)
    {
        if (size < 0)
        {
            throw IllegalArgumentException("negative size: " + size)
        }
        message = j5.g_2.Z("%s (%s) must be less than size (%s)", "index", index, size)
    }
    else
    {
        message = j5.g_2.Z("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Accepts 0 <= start <= end <= size. The message names the first problem in this order: start
 * outside 0..size, then end outside 0..size, then end below start. So (6, 7, 5) reports start, (1,
 * 9, 5) reports end and (2, 1, 5) reports the order.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int)
{
    if (start < 0 || end < start || end > size)
    {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size)
            {
                if (end >= 0 && end <= size)
                    j5.g_2.Z("end index (%s) must not be less than start index (%s)", end, start)
                else
                    positionIndexMessage(end, size, "end index")
            }
            else positionIndexMessage(start, size, "start index")
        )
    }
}

/**
 * Builds the message for an index outside 0..size: a negative index is reported before size is
 * looked at, a negative size otherwise throws IllegalArgumentException, and the remaining case
 * says the index exceeds size.
 */
fun positionIndexMessage(index: Int, size: Int, desc: String): String
{
    if (index < 0)
    {
        return j5.g_2.Z("%s (%s) must not be negative", desc, index)
    }
    if (size < 0)
    {
        throw IllegalArgumentException("negative size: " + size)
    }
    return j5.g_2.Z("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Resolves a theme attribute to a color int, following references because the last
 * resolveAttribute argument is true. A value typed as an inline color is returned as is; any other
 * type is treated as a color resource and loaded through its resourceId.
 */
fun resolveColorAttribute(attr: Int, context: Context): Int
{
    val value = TypedValue()
    // An attribute absent from the theme leaves resourceId at 0, for which getColor throws
    // Resources.NotFoundException.
    context.theme.resolveAttribute(attr, value, true)
    val type = value.type
    // color ints are stored inline, anything else references a color resource
    return if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT)
        value.data
    else
        context.getColor(value.resourceId)
}

/**
 * Reads the attribute through obtainStyledAttributes, where getDimension gives pixels or
 * defaultValue, and converts the result to dp by dividing by densityDpi / 160. At 480 dpi a 48 px
 * dimension gives 48 / 3 = 16. defaultValue goes through the same division, so it is taken as
 * pixels.
 */
fun resolveDimensionDp(attr: Int, context: Context, defaultValue: Float): Float
{
    val array = context.obtainStyledAttributes(intArrayOf(attr))
    val dimension = array.getDimension(0, defaultValue)
    // The TypedArray is recycled once its single value has been read and is not touched
    // afterwards.
    array.recycle()
    return dimension / (context.resources.displayMetrics.densityDpi.toFloat() / 160)
}

/**
 * Resolves the attribute, following references, and loads the drawable by the resulting
 * resourceId; an attribute absent from the theme leaves resourceId at 0, for which getDrawable
 * throws Resources.NotFoundException.
 */
fun resolveDrawableAttribute(attr: Int, context: Context): Drawable?
{
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return context.getDrawable(value.resourceId)
}

/**
 * Looks this up in Rv.o_2.d and, when no entry is found, derives the result through Ev.q_2.f
 * instead; a stored value of another type fails the cast.
 */
fun Ev.k0_2.mappedOrConverted(): Ev.p_2
{
    val mapped = Rv.o_2.d.get(this) as Ev.p_2?
    return mapped ?: Ev.q_2.f(this)
}

/**
 * Maps true to State.ON and false to State.OFF.
 */
fun toState(enabled: Boolean): State
{
    return if (enabled) State.ON else State.OFF
}

/**
 * Builds a C0.a_2 for the bitmap held in a y0.e_2, with the bitmap size packed into one Long, and
 * sets its i field to filterQuality; an image of any other y0.z_2 type fails the cast with
 * ClassCastException.
 */
fun createBitmapPainter(image: y0.z_2, filterQuality: Int): C0.a_2
{
    val bitmap = (image as y0.e_2).a
    // width in the upper 32 bits, height in the lower
    val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
    val painter = C0.a_2(0L, size, image)
    painter.i = filterQuality
    return painter
}

/**
 * Returns a new IOException that keeps cause and whose message starts with "Inoperable file:",
 * followed by the canonical path and free space when they can be read.
 */
fun inoperableFileException(file: File, cause: IOException): IOException
{
    val builder = StringBuilder("Inoperable file:")
    try
    {
        // The whole concatenation is evaluated before append, so when canonicalPath throws nothing
        // partial is added and only the fallback text follows the prefix.
        builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
    }
    catch (e: IOException)
    {
        builder.append(" failed to attach additional metadata")
    }
    return IOException(builder.toString(), cause)
}

/**
 * Builds the IOException for a failed file operation through inoperableFileException. A null
 * parentFile returns at once; otherwise the branches test whether the parent exists, is a file,
 * and can be read or written, and each branch, like the missing-parent case, returns
 * inoperableFileException(file, cause).
 */
fun describeFileFailure(file: File, cause: IOException): IOException
{
    val parentFile = file.parentFile ?: return inoperableFileException(file, cause)
    return if (parentFile.exists())
    {
        if (parentFile.isFile)
        {
            if (parentFile.canRead())
            {
                if (parentFile.canWrite()) inoperableFileException(file, cause) else inoperableFileException(file, cause)
            }
            else
            {
                if (parentFile.canWrite()) inoperableFileException(file, cause) else inoperableFileException(file, cause)
            }
        }
        else
        {
            if (parentFile.canRead())
            {
                if (parentFile.canWrite()) inoperableFileException(file, cause) else inoperableFileException(file, cause)
            }
            else
            {
                if (parentFile.canWrite()) inoperableFileException(file, cause) else inoperableFileException(file, cause)
            }
        }
    }
    else inoperableFileException(file, cause)
}

/**
 * Accepts the message as a String, wraps it in an a1.h_2 and forwards everything to
 * taggedPromptCard with E7.b_2.c as the message callback. Before forwarding it builds dirty masks
 * from changed0 to changed4 and the defaults flags, substitutes defaults for flagged parameters,
 * and repacks the masks to match taggedPromptCard's parameter order. Afterwards an E7.d_2 holding
 * its own arguments is stored in the scope.
 */
fun taggedPromptCardWithText(
    modifier: r0.p_2,
    title: String,
    titleColor: Long,
    message: String,
    messageColor: Long,
    backgroundColor: Long,
    icon: y0.z_2?,
    iconTint: Long,
    showProgress: Boolean,
    progressColor: Long,
    buttonCornerRadius: Float,
    cornerRadius: Float,
    showInput: Boolean,
    inputText: String?,
    inputTextColor: Long,
    inputHint: String?,
    inputHintColor: Long,
    inputBorderColor: Long,
    inputBorderWidth: Float,
    inputBackgroundColor: Long,
    inputCornerRadius: Float,
    keyboardOptions: O.e0_2?,
    keyboardActions: O.d0_2?,
    visualTransformation: f1.G_2?,
    primaryButtonText: String,
    primaryButtonColor: Long,
    primaryButtonTextColor: Long,
    primaryButtonBorderWidth: Float,
    primaryButtonBorderColor: Long,
    secondaryButtonText: String?,
    secondaryButtonColor: Long,
    testTag: String,
    onInputChange: ((String) -> Unit)?,
    onPrimaryClick: ov.a_2,
    onSecondaryClick: ov.a_2?,
    progressTag: String?,
    iconTag: String?,
    titleTag: String?,
    messageTag: String?,
    inputTag: String?,
    primaryButtonTag: String?,
    secondaryButtonTag: String?,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    changed4: Int,
    defaults0: Int,
    defaults1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(240664771)
    // Parameter i owns slot i % 10 of dirty(i / 10), each slot three bits wide starting at bit 1.
    // A slot the caller left 0 becomes 4 when the check returns true and 2 otherwise (impl.e for
    // Long, impl.g for Boolean, impl.c for Float, impl.h for function values, impl.f for other
    // objects); a nonzero slot is kept as given.
    var dirty0 = if (changed0 and 0xe == 0) (if (impl.f(modifier)) 4 else 2) or changed0 else changed0
    if (changed0 and 0x70 == 0) dirty0 = dirty0 or (if (impl.f(title)) 32 else 16)
    if (changed0 and 0x380 == 0) dirty0 = dirty0 or (if (impl.e(titleColor)) 256 else 128)
    if (changed0 and 0x1c00 == 0) dirty0 = dirty0 or (if (impl.f(message)) 2048 else 1024)
    if (changed0 and 0xe000 == 0) dirty0 = dirty0 or (if (impl.e(messageColor)) 16384 else 8192)
    if (changed0 and 0x70000 == 0) dirty0 = dirty0 or (if (impl.e(backgroundColor)) 131072 else 65536)
    // defaults0 bit i flags parameter i and defaults1 bit i flags parameter 31 + i, so
    // onInputChange at position 32 is defaults1 bit 1. A flagged parameter gets a fixed slot value
    // instead of a check: icon sets only bit 19 (0x80000), the others both lower bits of their
    // slot, for example 0xc00000 for iconTint.
    val iconDefault = defaults0 and 0x40
    if (iconDefault != 0) dirty0 = dirty0 or 0x80000
    val iconTintDefault = defaults0 and 0x80
    if (iconTintDefault != 0) dirty0 = dirty0 or 0xc00000
    else if (changed0 and 0x1c00000 == 0) dirty0 = dirty0 or (if (impl.e(iconTint)) 8388608 else 4194304)
    val showProgressDefault = defaults0 and 0x100
    if (showProgressDefault != 0) dirty0 = dirty0 or 0x6000000
    else if (changed0 and 0xe000000 == 0) dirty0 = dirty0 or (if (impl.g(showProgress)) 67108864 else 33554432)
    val progressColorDefault = defaults0 and 0x200
    if (progressColorDefault != 0) dirty0 = dirty0 or 0x30000000
    else if (changed0 and 0x70000000 == 0) dirty0 = dirty0 or (if (impl.e(progressColor)) 536870912 else 268435456)

    var dirty1 = if (changed1 and 0xe == 0) changed1 or (if (impl.c(buttonCornerRadius)) 4 else 2) else changed1
    if (changed1 and 0x70 == 0) dirty1 = dirty1 or (if (impl.c(cornerRadius)) 32 else 16)
    val showInputDefault = defaults0 and 0x1000
    if (showInputDefault != 0) dirty1 = dirty1 or 0x180
    else if (changed1 and 0x380 == 0) dirty1 = dirty1 or (if (impl.g(showInput)) 256 else 128)
    val inputTextDefault = defaults0 and 0x2000
    if (inputTextDefault != 0) dirty1 = dirty1 or 0xc00
    else if (changed1 and 0x1c00 == 0) dirty1 = dirty1 or (if (impl.f(inputText)) 2048 else 1024)
    val inputTextColorDefault = defaults0 and 0x4000
    if (inputTextColorDefault != 0) dirty1 = dirty1 or 0x6000
    else if (changed1 and 0xe000 == 0) dirty1 = dirty1 or (if (impl.e(inputTextColor)) 16384 else 8192)
    val inputHintDefault = defaults0 and 0x8000
    if (inputHintDefault != 0) dirty1 = dirty1 or 0x30000
    else if (changed1 and 0x70000 == 0) dirty1 = dirty1 or (if (impl.f(inputHint)) 131072 else 65536)
    val inputHintColorDefault = defaults0 and 0x10000
    if (inputHintColorDefault != 0) dirty1 = dirty1 or 0x180000
    else if (changed1 and 0x380000 == 0) dirty1 = dirty1 or (if (impl.e(inputHintColor)) 1048576 else 524288)
    val inputBorderColorDefault = defaults0 and 0x20000
    if (inputBorderColorDefault != 0) dirty1 = dirty1 or 0xc00000
    else if (changed1 and 0x1c00000 == 0) dirty1 = dirty1 or (if (impl.e(inputBorderColor)) 8388608 else 4194304)
    val inputBorderWidthDefault = defaults0 and 0x40000
    if (inputBorderWidthDefault != 0) dirty1 = dirty1 or 0x6000000
    else if (changed1 and 0xe000000 == 0) dirty1 = dirty1 or (if (impl.c(inputBorderWidth)) 67108864 else 33554432)
    val inputBackgroundColorDefault = defaults0 and 0x80000
    if (inputBackgroundColorDefault != 0) dirty1 = dirty1 or 0x30000000
    else if (changed1 and 0x70000000 == 0) dirty1 = dirty1 or (if (impl.e(inputBackgroundColor)) 536870912 else 268435456)

    val inputCornerRadiusDefault = defaults0 and 0x100000
    var dirty2 = if (inputCornerRadiusDefault != 0) changed2 or 6
    else if (changed2 and 0xe == 0) changed2 or (if (impl.c(inputCornerRadius)) 4 else 2)
    else changed2
    val keyboardOptionsDefault = defaults0 and 0x200000
    if (keyboardOptionsDefault != 0) dirty2 = dirty2 or 0x30
    else if (changed2 and 0x70 == 0) dirty2 = dirty2 or (if (impl.f(keyboardOptions)) 32 else 16)
    val keyboardActionsDefault = defaults0 and 0x400000
    if (keyboardActionsDefault != 0) dirty2 = dirty2 or 0x180
    else if (changed2 and 0x380 == 0) dirty2 = dirty2 or (if (impl.f(keyboardActions)) 256 else 128)
    val visualTransformationDefault = defaults0 and 0x800000
    if (visualTransformationDefault != 0) dirty2 = dirty2 or 0xc00
    else if (changed2 and 0x1c00 == 0) dirty2 = dirty2 or (if (impl.f(visualTransformation)) 2048 else 1024)
    if (changed2 and 0xe000 == 0) dirty2 = dirty2 or (if (impl.f(primaryButtonText)) 16384 else 8192)
    if (changed2 and 0x70000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonColor)) 131072 else 65536)
    if (changed2 and 0x380000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonTextColor)) 1048576 else 524288)
    if (changed2 and 0x1c00000 == 0) dirty2 = dirty2 or (if (impl.c(primaryButtonBorderWidth)) 8388608 else 4194304)
    if (changed2 and 0xe000000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonBorderColor)) 67108864 else 33554432)
    val secondaryButtonTextDefault = defaults0 and 0x20000000
    if (secondaryButtonTextDefault != 0) dirty2 = dirty2 or 0x30000000
    else if (changed2 and 0x70000000 == 0) dirty2 = dirty2 or (if (impl.f(secondaryButtonText)) 536870912 else 268435456)

    val secondaryButtonColorDefault = defaults0 and 0x40000000
    var dirty3 = if (secondaryButtonColorDefault != 0) changed3 or 6
    else if (changed3 and 0xe == 0) changed3 or (if (impl.e(secondaryButtonColor)) 4 else 2)
    else changed3
    if (changed3 and 0x70 == 0) dirty3 = dirty3 or (if (impl.f(testTag)) 32 else 16)
    val onInputChangeDefault = defaults1 and 2
    if (onInputChangeDefault != 0) dirty3 = dirty3 or 0x180
    else if (changed3 and 0x380 == 0) dirty3 = dirty3 or (if (impl.h(onInputChange)) 256 else 128)
    if (changed3 and 0x1c00 == 0) dirty3 = dirty3 or (if (impl.h(onPrimaryClick)) 2048 else 1024)
    val onSecondaryClickDefault = defaults1 and 8
    if (onSecondaryClickDefault != 0) dirty3 = dirty3 or 0x6000
    else if (changed3 and 0xe000 == 0) dirty3 = dirty3 or (if (impl.h(onSecondaryClick)) 16384 else 8192)
    val progressTagDefault = defaults1 and 0x10
    if (progressTagDefault != 0) dirty3 = dirty3 or 0x30000
    else if (changed3 and 0x70000 == 0) dirty3 = dirty3 or (if (impl.f(progressTag)) 131072 else 65536)
    val iconTagDefault = defaults1 and 0x20
    if (iconTagDefault != 0) dirty3 = dirty3 or 0x180000
    else if (changed3 and 0x380000 == 0) dirty3 = dirty3 or (if (impl.f(iconTag)) 1048576 else 524288)
    if (changed3 and 0x1c00000 == 0) dirty3 = dirty3 or (if (impl.f(titleTag)) 8388608 else 4194304)
    if (changed3 and 0xe000000 == 0) dirty3 = dirty3 or (if (impl.f(messageTag)) 67108864 else 33554432)
    val inputTagDefault = defaults1 and 0x100
    if (inputTagDefault != 0) dirty3 = dirty3 or 0x30000000
    else if (changed3 and 0x70000000 == 0) dirty3 = dirty3 or (if (impl.f(inputTag)) 536870912 else 268435456)

    var dirty4 = if (changed4 and 0xe == 0) changed4 or (if (impl.f(primaryButtonTag)) 4 else 2) else changed4
    val secondaryButtonTagDefault = defaults1 and 0x400
    if (secondaryButtonTagDefault != 0) dirty4 = dirty4 or 0x30
    else if (changed4 and 0x70 == 0) dirty4 = dirty4 or (if (impl.f(secondaryButtonTag)) 32 else 16)

    var icon = icon
    var iconTint = iconTint
    var showProgress = showProgress
    var progressColor = progressColor
    var showInput = showInput
    var inputText = inputText
    var inputTextColor = inputTextColor
    var inputHint = inputHint
    var inputHintColor = inputHintColor
    var inputBorderColor = inputBorderColor
    var inputBorderWidth = inputBorderWidth
    var inputBackgroundColor = inputBackgroundColor
    var inputCornerRadius = inputCornerRadius
    var keyboardOptions = keyboardOptions
    var keyboardActions = keyboardActions
    var visualTransformation = visualTransformation
    var secondaryButtonText = secondaryButtonText
    var secondaryButtonColor = secondaryButtonColor
    var onInputChange = onInputChange
    var onSecondaryClick = onSecondaryClick
    var progressTag = progressTag
    var iconTag = iconTag
    var inputTag = inputTag
    var secondaryButtonTag = secondaryButtonTag

    // The body is skipped only when icon is defaulted, every mask under 0x5b6db6db (0x5b for the
    // two slots of dirty4) equals the fixed pattern, and impl.D() gives true; then impl.U() runs
    // and none of the defaults below are applied.
    if (iconDefault == 64 && ((dirty0 and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b6db6db) == 306783378
            && (dirty2 and 0x5b6db6db) == 306783378 && (dirty3 and 0x5b6db6db) == 306783378
            && (dirty4 and 0x5b) == 18 && impl.D()))
    {
        impl.U()
    }
    else
    {
        // Defaults are applied to the local copies only on this path: colors become y0.s_2.j,
        // flags false, texts empty, widths and radii 0, keyboard and transformation values their
        // shared instances, and the optional callbacks and tags null.
        if (iconDefault != 0) icon = null
        if (iconTintDefault != 0) iconTint = y0.s_2.j
        if (showProgressDefault != 0) showProgress = false
        if (progressColorDefault != 0) progressColor = y0.s_2.j
        if (showInputDefault != 0) showInput = false
        if (inputTextDefault != 0) inputText = ""
        if (inputTextColorDefault != 0) inputTextColor = y0.s_2.j
        if (inputHintDefault != 0) inputHint = ""
        if (inputHintColorDefault != 0) inputHintColor = y0.s_2.j
        if (inputBorderColorDefault != 0) inputBorderColor = y0.s_2.j
        if (inputBorderWidthDefault != 0) inputBorderWidth = 0.0f
        if (inputBackgroundColorDefault != 0) inputBackgroundColor = y0.s_2.j
        if (inputCornerRadiusDefault != 0) inputCornerRadius = 0f
        if (keyboardOptionsDefault != 0) keyboardOptions = O.e0_2.g
        if (keyboardActionsDefault != 0) keyboardActions = O.d0_2.g
        if (visualTransformationDefault != 0) visualTransformation = f1.F_2.a
        if (secondaryButtonTextDefault != 0) secondaryButtonText = ""
        if (secondaryButtonColorDefault != 0) secondaryButtonColor = y0.s_2.j
        if (onInputChangeDefault != 0) onInputChange = null
        if (onSecondaryClickDefault != 0) onSecondaryClick = null
        if (progressTagDefault != 0) progressTag = null
        if (iconTagDefault != 0) iconTag = null
        if (inputTagDefault != 0) inputTag = null
        if (secondaryButtonTagDefault != 0) secondaryButtonTag = null

        // A new a1.h_2 is built on every pass through the body, and the message slot of the first
        // forwarded mask is left 0.
        val annotatedMessage = a1.h_2(message)
        val messageCallback = E7.b_2.c
        // taggedPromptCard has messageCallback right after message, so every later parameter moves
        // up one slot: shl 3 moves each slot up by one, the top slot of each mask (shr 27 and 0xe)
        // becomes slot 0 of the next, and 0x1006000 supplies fixed values for the callback slot
        // and the icon slot.
        val shifted0 = dirty0 shl 3
        val shifted1 = dirty1 shl 3
        val shifted2 = dirty2 shl 3
        val shifted3 = dirty3 shl 3
        val shifted4 = dirty4 shl 3
        // Both defaults masks are passed as 0 because every default has already been substituted
        // into the locals.
        taggedPromptCard(
            modifier, title, titleColor, annotatedMessage, messageCallback, messageColor, backgroundColor, icon,
            iconTint, showProgress, progressColor, buttonCornerRadius, cornerRadius, showInput, inputText,
            inputTextColor, inputHint, inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor,
            inputCornerRadius, keyboardOptions, keyboardActions, visualTransformation, primaryButtonText,
            primaryButtonColor, primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor,
            secondaryButtonText, secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick,
            progressTag, iconTag, titleTag, messageTag, inputTag, primaryButtonTag, secondaryButtonTag, impl,
            (dirty0 and 0x380) or (dirty0 and 0xe) or 0x1006000 or (dirty0 and 0x70) or (shifted0 and 0x70000)
                or (shifted0 and 0x380000) or (shifted0 and 0xe000000) or (shifted0 and 0x70000000),
            ((dirty0 shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00)
                or (shifted1 and 0xe000) or (shifted1 and 0x70000) or (shifted1 and 0x380000)
                or (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or (shifted1 and 0x70000000),
            ((dirty1 shr 27) and 0xe) or (shifted2 and 0x70) or (shifted2 and 0x380) or (shifted2 and 0x1c00)
                or (shifted2 and 0xe000) or (shifted2 and 0x70000) or (shifted2 and 0x380000)
                or (shifted2 and 0x1c00000) or (shifted2 and 0xe000000) or (shifted2 and 0x70000000),
            ((dirty2 shr 27) and 0xe) or (shifted3 and 0x70) or (shifted3 and 0x380) or (shifted3 and 0x1c00)
                or (0xe000 and shifted3) or (shifted3 and 0x70000) or (shifted3 and 0x380000)
                or (shifted3 and 0x1c00000) or (shifted3 and 0xe000000) or (shifted3 and 0x70000000),
            ((dirty3 shr 27) and 0xe) or (shifted4 and 0x70) or (shifted4 and 0x380),
            0,
            0
        )
    }
    // Runs on both paths; when impl.t() gives a scope, its d field gets an E7.d_2 with the String
    // message, the local copies and the unmodified changed and defaults masks.
    val scope = impl.t()
    if (scope != null)
    {
        scope.d = E7.d_2(
            modifier, title, titleColor, message, messageColor, backgroundColor, icon, iconTint, showProgress,
            progressColor, buttonCornerRadius, cornerRadius, showInput, inputText, inputTextColor, inputHint,
            inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor, inputCornerRadius,
            keyboardOptions, keyboardActions, visualTransformation, primaryButtonText, primaryButtonColor,
            primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor, secondaryButtonText,
            secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick, progressTag, iconTag,
            titleTag, messageTag, inputTag, primaryButtonTag, secondaryButtonTag, changed0, changed1, changed2,
            changed3, changed4, defaults0, defaults1
        )
    }
}

/**
 * Emits the card: a background chain built from modifier, testTag, the cornerRadius shape and
 * backgroundColor, then the showProgress element or else the icon, the title, the message, the
 * optional input and up to two buttons, each only when its condition holds and separated by fixed
 * Qn.a_2.k gaps. It has no skip branch, so it always substitutes its flagged defaults and emits
 * its content.
 */
fun promptCard(
    modifier: r0.p_2,
    title: String,
    titleColor: Long,
    message: a1.h_2,
    messageCallback: (Any?) -> Unit,
    messageColor: Long,
    backgroundColor: Long,
    icon: y0.z_2?,
    iconTint: Long,
    showProgress: Boolean,
    progressColor: Long,
    buttonCornerRadius: Float,
    cornerRadius: Float,
    showInput: Boolean,
    inputText: String?,
    inputTextColor: Long,
    inputHint: String?,
    inputHintColor: Long,
    inputBorderColor: Long,
    inputBorderWidth: Float,
    inputBackgroundColor: Long,
    inputCornerRadius: Float,
    keyboardOptions: O.e0_2?,
    keyboardActions: O.d0_2?,
    visualTransformation: f1.G_2?,
    primaryButtonText: String,
    primaryButtonColor: Long,
    primaryButtonTextColor: Long,
    primaryButtonBorderWidth: Float,
    primaryButtonBorderColor: Long,
    secondaryButtonText: String?,
    secondaryButtonColor: Long,
    testTag: String,
    onInputChange: ((String) -> Unit)?,
    onPrimaryClick: ov.a_2,
    onSecondaryClick: ov.a_2?,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    defaults0: Int,
    defaults1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(-1788059563)
    // Same slot rule as the wrappers, but messageCallback is parameter 4 here, so later parameters
    // sit one position higher: showProgress, parameter 9, is defaults0 bit 0x200 and
    // progressColor, parameter 10, opens dirty1.
    var dirty0 = if (changed0 and 0xe == 0) (if (impl.f(modifier)) 4 else 2) or changed0 else changed0
    if (changed0 and 0x70 == 0) dirty0 = dirty0 or (if (impl.f(title)) 32 else 16)
    if (changed0 and 0x380 == 0) dirty0 = dirty0 or (if (impl.e(titleColor)) 256 else 128)
    if (changed0 and 0x1c00 == 0) dirty0 = dirty0 or (if (impl.f(message)) 2048 else 1024)
    if (changed0 and 0xe000 == 0) dirty0 = dirty0 or (if (impl.h(messageCallback)) 16384 else 8192)
    if (changed0 and 0x70000 == 0) dirty0 = dirty0 or (if (impl.e(messageColor)) 131072 else 65536)
    if (changed0 and 0x380000 == 0) dirty0 = dirty0 or (if (impl.e(backgroundColor)) 1048576 else 524288)
    if (changed0 and 0xe000000 == 0) dirty0 = dirty0 or (if (impl.e(iconTint)) 67108864 else 33554432)
    val showProgressDefault = defaults0 and 0x200
    if (showProgressDefault != 0) dirty0 = dirty0 or 0x30000000
    else if (changed0 and 0x70000000 == 0) dirty0 = dirty0 or (if (impl.g(showProgress)) 536870912 else 268435456)

    val progressColorDefault = defaults0 and 0x400
    var dirty1 = if (progressColorDefault != 0) changed1 or 6
    else if (changed1 and 0xe == 0) changed1 or (if (impl.e(progressColor)) 4 else 2)
    else changed1
    if (changed1 and 0x70 == 0) dirty1 = dirty1 or (if (impl.c(buttonCornerRadius)) 32 else 16)
    if (changed1 and 0x380 == 0) dirty1 = dirty1 or (if (impl.c(cornerRadius)) 256 else 128)
    val showInputDefault = defaults0 and 0x2000
    if (showInputDefault != 0) dirty1 = dirty1 or 0xc00
    else if (changed1 and 0x1c00 == 0) dirty1 = dirty1 or (if (impl.g(showInput)) 2048 else 1024)
    val inputTextDefault = defaults0 and 0x4000
    if (inputTextDefault != 0) dirty1 = dirty1 or 0x6000
    else if (changed1 and 0xe000 == 0) dirty1 = dirty1 or (if (impl.f(inputText)) 16384 else 8192)
    val inputTextColorDefault = defaults0 and 0x8000
    if (inputTextColorDefault != 0) dirty1 = dirty1 or 0x30000
    else if (changed1 and 0x70000 == 0) dirty1 = dirty1 or (if (impl.e(inputTextColor)) 131072 else 65536)
    val inputHintDefault = defaults0 and 0x10000
    if (inputHintDefault != 0) dirty1 = dirty1 or 0x180000
    else if (changed1 and 0x380000 == 0) dirty1 = dirty1 or (if (impl.f(inputHint)) 1048576 else 524288)
    val inputHintColorDefault = defaults0 and 0x20000
    if (inputHintColorDefault != 0) dirty1 = dirty1 or 0xc00000
    else if (changed1 and 0x1c00000 == 0) dirty1 = dirty1 or (if (impl.e(inputHintColor)) 8388608 else 4194304)
    val inputBorderColorDefault = defaults0 and 0x40000
    if (inputBorderColorDefault != 0) dirty1 = dirty1 or 0x6000000
    else if (changed1 and 0xe000000 == 0) dirty1 = dirty1 or (if (impl.e(inputBorderColor)) 67108864 else 33554432)
    val inputBorderWidthDefault = defaults0 and 0x80000
    if (inputBorderWidthDefault != 0) dirty1 = dirty1 or 0x30000000
    else if (changed1 and 0x70000000 == 0) dirty1 = dirty1 or (if (impl.c(inputBorderWidth)) 536870912 else 268435456)

    val inputBackgroundColorDefault = defaults0 and 0x100000
    var dirty2 = if (inputBackgroundColorDefault != 0) changed2 or 6
    else if (changed2 and 0xe == 0) changed2 or (if (impl.e(inputBackgroundColor)) 4 else 2)
    else changed2
    val inputCornerRadiusDefault = defaults0 and 0x200000
    if (inputCornerRadiusDefault != 0) dirty2 = dirty2 or 0x30
    else if (changed2 and 0x70 == 0) dirty2 = dirty2 or (if (impl.c(inputCornerRadius)) 32 else 16)
    val keyboardOptionsDefault = defaults0 and 0x400000
    if (keyboardOptionsDefault != 0) dirty2 = dirty2 or 0x180
    else if (changed2 and 0x380 == 0) dirty2 = dirty2 or (if (impl.f(keyboardOptions)) 256 else 128)
    val keyboardActionsDefault = 0x800000 and defaults0
    if (keyboardActionsDefault != 0) dirty2 = dirty2 or 0xc00
    else if (changed2 and 0x1c00 == 0) dirty2 = dirty2 or (if (impl.f(keyboardActions)) 2048 else 1024)
    val visualTransformationDefault = defaults0 and 0x1000000
    if (visualTransformationDefault != 0) dirty2 = dirty2 or 0x6000
    else if (changed2 and 0xe000 == 0) dirty2 = dirty2 or (if (impl.f(visualTransformation)) 16384 else 8192)
    if (changed2 and 0x70000 == 0) dirty2 = dirty2 or (if (impl.f(primaryButtonText)) 131072 else 65536)
    if (changed2 and 0x380000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonColor)) 1048576 else 524288)
    if (changed2 and 0x1c00000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonTextColor)) 8388608 else 4194304)
    if (changed2 and 0xe000000 == 0) dirty2 = dirty2 or (if (impl.c(primaryButtonBorderWidth)) 67108864 else 33554432)
    if (changed2 and 0x70000000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonBorderColor)) 536870912 else 268435456)

    var dirty3 = if (changed3 and 0xe == 0) changed3 or (if (impl.f(secondaryButtonText)) 4 else 2) else changed3
    if (changed3 and 0x70 == 0) dirty3 = dirty3 or (if (impl.e(secondaryButtonColor)) 32 else 16)
    if (changed3 and 0x380 == 0) dirty3 = dirty3 or (if (impl.f(testTag)) 256 else 128)
    val onInputChangeDefault = defaults1 and 4
    if (onInputChangeDefault != 0) dirty3 = dirty3 or 0xc00
    else if (changed3 and 0x1c00 == 0) dirty3 = dirty3 or (if (impl.h(onInputChange)) 2048 else 1024)
    if (changed3 and 0xe000 == 0) dirty3 = dirty3 or (if (impl.h(onPrimaryClick)) 16384 else 8192)
    if (changed3 and 0x70000 == 0) dirty3 = dirty3 or (if (impl.h(onSecondaryClick)) 131072 else 65536)

    var showProgress = showProgress
    var progressColor = progressColor
    var showInput = showInput
    var inputText = inputText
    var inputTextColor = inputTextColor
    var inputHint = inputHint
    var inputHintColor = inputHintColor
    var inputBorderColor = inputBorderColor
    var inputBorderWidth = inputBorderWidth
    var inputBackgroundColor = inputBackgroundColor
    var inputCornerRadius = inputCornerRadius
    var keyboardOptions = keyboardOptions
    var keyboardActions = keyboardActions
    var visualTransformation = visualTransformation
    var onInputChange = onInputChange
    // Flagged defaults are substituted unconditionally, since this function has no skip branch.
    if (showProgressDefault != 0) showProgress = false
    if (progressColorDefault != 0) progressColor = y0.s_2.j
    if (showInputDefault != 0) showInput = false
    if (inputTextDefault != 0) inputText = ""
    if (inputTextColorDefault != 0) inputTextColor = y0.s_2.j
    if (inputHintDefault != 0) inputHint = ""
    if (inputHintColorDefault != 0) inputHintColor = y0.s_2.j
    if (inputBorderColorDefault != 0) inputBorderColor = y0.s_2.j
    if (inputBorderWidthDefault != 0) inputBorderWidth = 0.0f
    if (inputBackgroundColorDefault != 0) inputBackgroundColor = y0.s_2.j
    if (inputCornerRadiusDefault != 0) inputCornerRadius = 0f
    if (keyboardOptionsDefault != 0) keyboardOptions = O.e0_2.g
    if (keyboardActionsDefault != 0) keyboardActions = O.d0_2.g
    if (visualTransformationDefault != 0) visualTransformation = f1.F_2.a
    if (onInputChangeDefault != 0) onInputChange = null

    // The same shape is passed twice in the background chain, to m5.e_2.f and to
    // androidx.compose.foundation.a_2.b with backgroundColor.
    val shape = N.f_2.a(cornerRadius)
    // primaryBlank and secondaryBlank, from Jw.k.J0, decide below whether each button and the gap
    // before the buttons are emitted.
    val primaryBlank = Jw.k.J0(primaryButtonText)
    val secondaryBlank = Jw.k.J0(secondaryButtonText)
    val background = androidx.compose.foundation.a_2.b(
        m5.e_2.f(androidx.compose.foundation.layout.c_2.d(mv.a_2.e(modifier, testTag), 1.0f), shape),
        backgroundColor,
        shape
    )
    val padding = 24f
    // Padding is 24 units for the first three G.V_2 values and 16 for the fourth.
    val padded = androidx.compose.foundation.layout.a_2.h(background, G.V_2(padding, padding, padding, 16f))
    val horizontalAlignment = r0.c_2.n
    val measurePolicy = G.w_2.a(G.i_2.c, horizontalAlignment, impl, 48)
    val compositeKeyHash = impl.T.hashCode()
    val localMap = impl.l()
    val materialized = r0.a_2.d(impl, padded)
    val nodeFactory = P0.i_2.b
    // Setup runs in a fixed order: impl.f0(), then impl.k with the factory when impl.S is true or
    // impl.p0() otherwise, then the measure policy, the local map, the composite key hash (only
    // when impl.S is true or the stored value differs) and finally the materialized modifier; the
    // block is closed by impl.p(true) near the end.
    impl.f0()
    if (impl.S) impl.k(nodeFactory) else impl.p0()
    e0.b_2.A(impl, measurePolicy, P0.i_2.e)
    e0.b_2.A(impl, localMap, P0.i_2.d)
    val setCompositeKeyHash = P0.i_2.f
    if (impl.S || impl.O() != compositeKeyHash)
    {
        s1.a_2.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
    }
    e0.b_2.A(impl, materialized, P0.i_2.c)
    // Every impl.b0 key below is paired with an impl.p(false) on each path, including the empty
    // branches, so the call sequence has the same shape whether or not an element is drawn.
    impl.b0(2093454398)
    val base = r0.m_2.a
    // showProgress wins over icon: with both set only the progress element is drawn, and the
    // 20-unit gap follows whichever one was drawn.
    if (showProgress || icon != null)
    {
        if (showProgress)
        {
            impl.b0(2093456613)
            // Sized 64 units, against 56 for the icon below; the mask moves progressColor's slot
            // from dirty1 slot 0 into the callee's slot 1.
            vv.J_2.j(androidx.compose.foundation.layout.c_2.j(base, 64f), progressColor, null, impl,
                ((dirty1 shl 3) and 0x70) or 6)
            impl.p(false)
        }
        else if (icon != null)
        {
            impl.b0(472808346)
            // (dirty0 shr 15) and 0x1c00 moves iconTint's slot (bits 25 to 27) into the callee's
            // slot 3.
            a0.A_2.c(icon, null, androidx.compose.foundation.layout.c_2.j(base, 56f), iconTint, impl,
                ((dirty0 shr 15) and 0x1c00) or 0x1b8, 0)
            impl.p(false)
        }
        else
        {
            impl.b0(473009629)
            impl.p(false)
        }
        Qn.a_2.k(20f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093472042)
    // An empty title is left out; only the length is compared, so a title of spaces is still
    // drawn.
    if (title.length > 0)
    {
        lh.d_2.e(androidx.compose.foundation.layout.c_2.d(base, 1.0f), title, null, y0.s_2(titleColor),
            F7.s_2.a.c, l1.k(3), impl, (dirty0 and 0x70) or 6 or ((dirty0 shl 3) and 0x1c00), 4)
    }
    impl.p(false)
    impl.b0(2093481491)
    // The 8-unit gap between title and message appears only when both have text, the message
    // measured by the length of message.b.
    if (title.length > 0 && message.b.length > 0)
    {
        Qn.a_2.k(8f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093486047)
    if (message.b.length > 0)
    {
        val messageModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        val textColor = y0.s_2(messageColor)
        val messageStyle = F7.s_2.a.h
        val messageAlign = l1.k(3)
        val shifted = dirty0 shr 6
        // The mask moves the message, messageColor and messageCallback slots of dirty0 into the
        // callee's slots 1, 3 and 8.
        lh.d_2.f(messageModifier, message, null, textColor, messageStyle, messageAlign, 0, 0, messageCallback, impl,
            (shifted and 0x70) or 6 or (shifted and 0x1c00) or ((dirty0 shl 12) and 0xe000000))
    }
    impl.p(false)
    impl.b0(2093499367)
    // The input is preceded by an 8-unit gap and receives testTag in its tag position here;
    // onInputChange may be null.
    if (showInput)
    {
        Qn.a_2.k(8f, impl, 6)
        val inputModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        val shifted = dirty1 shr 9
        val shiftedActions = dirty3 shl 9
        lx.b_2.a(inputModifier, inputText, inputHint, inputTextColor, inputHintColor, inputBorderColor,
            inputBorderWidth, inputBackgroundColor, 0.0f, inputCornerRadius, 0, keyboardOptions, keyboardActions,
            visualTransformation, false, testTag, onInputChange, impl,
            ((dirty1 shr 12) and 0x380) or (shifted and 0x70) or 6 or ((dirty1 shr 6) and 0x1c00)
                or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000)
                or ((dirty2 shl 21) and 0x1c00000) or ((dirty2 shl 24) and 0x70000000),
            ((dirty2 shr 3) and 0x1ff0) or (shiftedActions and 0x70000) or (shiftedActions and 0x380000))
    }
    impl.p(false)
    impl.b0(2093525085)
    // The 20-unit gap before the buttons appears when at least one button has non-blank text.
    if (!primaryBlank || !secondaryBlank)
    {
        Qn.a_2.k(20f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093529700)
    if (!primaryBlank)
    {
        val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        impl.b0(2093545703)
        // The remembered wrapper C7.b_2(2, onPrimaryClick) is rebuilt and stored with impl.m0 when
        // onPrimaryClick's slot in dirty3 equals 16384, the value 4 in that slot, or when impl.O()
        // returns e0.l.a; otherwise the value from impl.O() is reused.
        val clickChanged = (dirty3 and 0xe000) == 16384
        var remembered = impl.O()
        if (clickChanged || remembered == e0.l.a)
        {
            remembered = C7.b_2(2, onPrimaryClick)
            impl.m0(remembered)
        }
        val clickAction = remembered as ov.a_2
        impl.p(false)
        val shifted = dirty2 shr 9
        // The mask moves the primary button slots of dirty2 down by three slots and
        // buttonCornerRadius from dirty1 slot 1 into the callee's slot 7.
        m2.r_2.c(buttonModifier, false, primaryButtonText, primaryButtonColor, primaryButtonTextColor,
            primaryButtonBorderWidth, primaryButtonBorderColor, buttonCornerRadius, null, null, null, null, null,
            null, null, clickAction, impl,
            (shifted and 0x380000) or (shifted and 0x380) or 6 or (shifted and 0x1c00) or (shifted and 0xe000)
                or (shifted and 0x70000) or ((dirty1 shl 18) and 0x1c00000),
            0, 32514)
    }
    impl.p(false)
    impl.b0(2093549931)
    if (!secondaryBlank)
    {
        impl.b0(2093550841)
        // The 8-unit gap between buttons appears only when the primary button is also shown.
        if (!primaryBlank)
        {
            Qn.a_2.k(8f, impl, 6)
        }
        impl.p(false)
        val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        impl.b0(2093560137)
        // Same reuse rule for C7.b_2(3, onSecondaryClick), keyed on onSecondaryClick's slot in
        // dirty3 equalling 131072.
        val clickChanged = (dirty3 and 0x70000) == 131072
        var remembered = impl.O()
        if (clickChanged || remembered == e0.l.a)
        {
            remembered = C7.b_2(3, onSecondaryClick)
            impl.m0(remembered)
        }
        val clickAction = remembered as ov.a_2
        impl.p(false)
        val shifted = dirty3 shl 6
        m9.g_2.i(buttonModifier, false, secondaryButtonText, secondaryButtonColor, buttonCornerRadius, null, null,
            null, null, null, clickAction, impl,
            6 or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty1 shl 9) and 0xe000), 0, 994)
    }
    impl.p(false)
    // Closes the block opened by impl.f0() before the restart object is stored.
    impl.p(true)
    val scope = impl.t()
    if (scope != null)
    {
        // scope.d gets an E7.e_2 with the arguments as used, defaults substituted, plus the
        // original masks.
        scope.d = E7.e_2(
            modifier, title, titleColor, message, messageCallback, messageColor, backgroundColor, icon, iconTint,
            showProgress, progressColor, buttonCornerRadius, cornerRadius, showInput, inputText, inputTextColor,
            inputHint, inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor, inputCornerRadius,
            keyboardOptions, keyboardActions, visualTransformation, primaryButtonText, primaryButtonColor,
            primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor, secondaryButtonText,
            secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick, changed0, changed1,
            changed2, changed3, defaults0, defaults1
        )
    }
}

/**
 * Same wrapper as taggedPromptCardWithText without the tag parameters: it wraps the String message
 * in an a1.h_2, uses E7.b_2.b as the callback and forwards to promptCard, where messageCallback
 * and every later parameter sit one slot higher, so the masks are shifted the same way.
 */
fun promptCardWithText(
    modifier: r0.p_2,
    title: String,
    titleColor: Long,
    message: String,
    messageColor: Long,
    backgroundColor: Long,
    icon: y0.z_2?,
    iconTint: Long,
    showProgress: Boolean,
    progressColor: Long,
    buttonCornerRadius: Float,
    cornerRadius: Float,
    showInput: Boolean,
    inputText: String?,
    inputTextColor: Long,
    inputHint: String?,
    inputHintColor: Long,
    inputBorderColor: Long,
    inputBorderWidth: Float,
    inputBackgroundColor: Long,
    inputCornerRadius: Float,
    keyboardOptions: O.e0_2?,
    keyboardActions: O.d0_2?,
    visualTransformation: f1.G_2?,
    primaryButtonText: String,
    primaryButtonColor: Long,
    primaryButtonTextColor: Long,
    primaryButtonBorderWidth: Float,
    primaryButtonBorderColor: Long,
    secondaryButtonText: String?,
    secondaryButtonColor: Long,
    testTag: String,
    onInputChange: ((String) -> Unit)?,
    onPrimaryClick: ov.a_2,
    onSecondaryClick: ov.a_2?,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    defaults0: Int,
    defaults1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(-72667236)
    var dirty0 = if (changed0 and 0xe == 0) (if (impl.f(modifier)) 4 else 2) or changed0 else changed0
    if (changed0 and 0x70 == 0) dirty0 = dirty0 or (if (impl.f(title)) 32 else 16)
    if (changed0 and 0x380 == 0) dirty0 = dirty0 or (if (impl.e(titleColor)) 256 else 128)
    if (changed0 and 0x1c00 == 0) dirty0 = dirty0 or (if (impl.f(message)) 2048 else 1024)
    if (changed0 and 0xe000 == 0) dirty0 = dirty0 or (if (impl.e(messageColor)) 16384 else 8192)
    if (changed0 and 0x70000 == 0) dirty0 = dirty0 or (if (impl.e(backgroundColor)) 131072 else 65536)
    val iconDefault = defaults0 and 0x40
    if (iconDefault != 0) dirty0 = dirty0 or 0x80000
    val iconTintDefault = defaults0 and 0x80
    if (iconTintDefault != 0) dirty0 = dirty0 or 0xc00000
    else if (changed0 and 0x1c00000 == 0) dirty0 = dirty0 or (if (impl.e(iconTint)) 8388608 else 4194304)
    val showProgressDefault = defaults0 and 0x100
    if (showProgressDefault != 0) dirty0 = dirty0 or 0x6000000
    else if (changed0 and 0xe000000 == 0) dirty0 = dirty0 or (if (impl.g(showProgress)) 67108864 else 33554432)
    val progressColorDefault = defaults0 and 0x200
    if (progressColorDefault != 0) dirty0 = dirty0 or 0x30000000
    else if (changed0 and 0x70000000 == 0) dirty0 = dirty0 or (if (impl.e(progressColor)) 536870912 else 268435456)

    var dirty1 = if (changed1 and 0xe == 0) changed1 or (if (impl.c(buttonCornerRadius)) 4 else 2) else changed1
    if (changed1 and 0x70 == 0) dirty1 = dirty1 or (if (impl.c(cornerRadius)) 32 else 16)
    val showInputDefault = defaults0 and 0x1000
    if (showInputDefault != 0) dirty1 = dirty1 or 0x180
    else if (changed1 and 0x380 == 0) dirty1 = dirty1 or (if (impl.g(showInput)) 256 else 128)
    val inputTextDefault = defaults0 and 0x2000
    if (inputTextDefault != 0) dirty1 = dirty1 or 0xc00
    else if (changed1 and 0x1c00 == 0) dirty1 = dirty1 or (if (impl.f(inputText)) 2048 else 1024)
    val inputTextColorDefault = defaults0 and 0x4000
    if (inputTextColorDefault != 0) dirty1 = dirty1 or 0x6000
    else if (changed1 and 0xe000 == 0) dirty1 = dirty1 or (if (impl.e(inputTextColor)) 16384 else 8192)
    val inputHintDefault = defaults0 and 0x8000
    if (inputHintDefault != 0) dirty1 = dirty1 or 0x30000
    else if (changed1 and 0x70000 == 0) dirty1 = dirty1 or (if (impl.f(inputHint)) 131072 else 65536)
    val inputHintColorDefault = defaults0 and 0x10000
    if (inputHintColorDefault != 0) dirty1 = dirty1 or 0x180000
    else if (changed1 and 0x380000 == 0) dirty1 = dirty1 or (if (impl.e(inputHintColor)) 1048576 else 524288)
    val inputBorderColorDefault = defaults0 and 0x20000
    if (inputBorderColorDefault != 0) dirty1 = dirty1 or 0xc00000
    else if (changed1 and 0x1c00000 == 0) dirty1 = dirty1 or (if (impl.e(inputBorderColor)) 8388608 else 4194304)
    val inputBorderWidthDefault = defaults0 and 0x40000
    if (inputBorderWidthDefault != 0) dirty1 = dirty1 or 0x6000000
    else if (changed1 and 0xe000000 == 0) dirty1 = dirty1 or (if (impl.c(inputBorderWidth)) 67108864 else 33554432)
    val inputBackgroundColorDefault = defaults0 and 0x80000
    if (inputBackgroundColorDefault != 0) dirty1 = dirty1 or 0x30000000
    else if (changed1 and 0x70000000 == 0) dirty1 = dirty1 or (if (impl.e(inputBackgroundColor)) 536870912 else 268435456)

    val inputCornerRadiusDefault = defaults0 and 0x100000
    var dirty2 = if (inputCornerRadiusDefault != 0) changed2 or 6
    else if (changed2 and 0xe == 0) changed2 or (if (impl.c(inputCornerRadius)) 4 else 2)
    else changed2
    val keyboardOptionsDefault = defaults0 and 0x200000
    if (keyboardOptionsDefault != 0) dirty2 = dirty2 or 0x30
    else if (changed2 and 0x70 == 0) dirty2 = dirty2 or (if (impl.f(keyboardOptions)) 32 else 16)
    val keyboardActionsDefault = defaults0 and 0x400000
    if (keyboardActionsDefault != 0) dirty2 = dirty2 or 0x180
    else if (changed2 and 0x380 == 0) dirty2 = dirty2 or (if (impl.f(keyboardActions)) 256 else 128)
    val visualTransformationDefault = defaults0 and 0x800000
    if (visualTransformationDefault != 0) dirty2 = dirty2 or 0xc00
    else if (changed2 and 0x1c00 == 0) dirty2 = dirty2 or (if (impl.f(visualTransformation)) 2048 else 1024)
    if (changed2 and 0xe000 == 0) dirty2 = dirty2 or (if (impl.f(primaryButtonText)) 16384 else 8192)
    if (changed2 and 0x70000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonColor)) 131072 else 65536)
    if (changed2 and 0x380000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonTextColor)) 1048576 else 524288)
    if (changed2 and 0x1c00000 == 0) dirty2 = dirty2 or (if (impl.c(primaryButtonBorderWidth)) 8388608 else 4194304)
    if (changed2 and 0xe000000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonBorderColor)) 67108864 else 33554432)
    val secondaryButtonTextDefault = defaults0 and 0x20000000
    if (secondaryButtonTextDefault != 0) dirty2 = dirty2 or 0x30000000
    else if (changed2 and 0x70000000 == 0) dirty2 = dirty2 or (if (impl.f(secondaryButtonText)) 536870912 else 268435456)

    val secondaryButtonColorDefault = defaults0 and 0x40000000
    var dirty3 = if (secondaryButtonColorDefault != 0) changed3 or 6
    else if (changed3 and 0xe == 0) changed3 or (if (impl.e(secondaryButtonColor)) 4 else 2)
    else changed3
    if (changed3 and 0x70 == 0) dirty3 = dirty3 or (if (impl.f(testTag)) 32 else 16)
    val onInputChangeDefault = defaults1 and 2
    if (onInputChangeDefault != 0) dirty3 = dirty3 or 0x180
    else if (changed3 and 0x380 == 0) dirty3 = dirty3 or (if (impl.h(onInputChange)) 256 else 128)
    if (changed3 and 0x1c00 == 0) dirty3 = dirty3 or (if (impl.h(onPrimaryClick)) 2048 else 1024)
    val onSecondaryClickDefault = defaults1 and 8
    if (onSecondaryClickDefault != 0) dirty3 = dirty3 or 0x6000
    else if (changed3 and 0xe000 == 0) dirty3 = dirty3 or (if (impl.h(onSecondaryClick)) 16384 else 8192)

    var icon = icon
    var iconTint = iconTint
    var showProgress = showProgress
    var progressColor = progressColor
    var showInput = showInput
    var inputText = inputText
    var inputTextColor = inputTextColor
    var inputHint = inputHint
    var inputHintColor = inputHintColor
    var inputBorderColor = inputBorderColor
    var inputBorderWidth = inputBorderWidth
    var inputBackgroundColor = inputBackgroundColor
    var inputCornerRadius = inputCornerRadius
    var keyboardOptions = keyboardOptions
    var keyboardActions = keyboardActions
    var visualTransformation = visualTransformation
    var secondaryButtonText = secondaryButtonText
    var secondaryButtonColor = secondaryButtonColor
    var onInputChange = onInputChange
    var onSecondaryClick = onSecondaryClick

    // The skip test mirrors the tagged wrapper, with dirty3 compared under 0xb6db against 9362
    // because only its first five slots are in use.
    if (iconDefault == 64 && (dirty0 and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b6db6db) == 306783378
        && (0x5b6db6db and dirty2) == 306783378 && (0xb6db and dirty3) == 9362 && impl.D())
    {
        impl.U()
    }
    else
    {
        if (iconDefault != 0) icon = null
        if (iconTintDefault != 0) iconTint = y0.s_2.j
        if (showProgressDefault != 0) showProgress = false
        if (progressColorDefault != 0) progressColor = y0.s_2.j
        if (showInputDefault != 0) showInput = false
        if (inputTextDefault != 0) inputText = ""
        if (inputTextColorDefault != 0) inputTextColor = y0.s_2.j
        if (inputHintDefault != 0) inputHint = ""
        if (inputHintColorDefault != 0) inputHintColor = y0.s_2.j
        if (inputBorderColorDefault != 0) inputBorderColor = y0.s_2.j
        if (inputBorderWidthDefault != 0) inputBorderWidth = 0.0f
        if (inputBackgroundColorDefault != 0) inputBackgroundColor = y0.s_2.j
        if (inputCornerRadiusDefault != 0) inputCornerRadius = 0f
        if (keyboardOptionsDefault != 0) keyboardOptions = O.e0_2.g
        if (keyboardActionsDefault != 0) keyboardActions = O.d0_2.g
        if (visualTransformationDefault != 0) visualTransformation = f1.F_2.a
        if (secondaryButtonTextDefault != 0) secondaryButtonText = ""
        if (secondaryButtonColorDefault != 0) secondaryButtonColor = y0.s_2.j
        if (onInputChangeDefault != 0) onInputChange = null
        if (onSecondaryClickDefault != 0) onSecondaryClick = null

        // As in the tagged wrapper, the message slot of the first forwarded mask stays 0 and both
        // forwarded defaults masks are 0.
        val annotatedMessage = a1.h_2(message)
        val messageCallback = E7.b_2.b
        val shifted0 = dirty0 shl 3
        val shifted1 = dirty1 shl 3
        val shifted2 = dirty2 shl 3
        val shifted3 = dirty3 shl 3
        promptCard(
            modifier, title, titleColor, annotatedMessage, messageCallback, messageColor, backgroundColor, icon,
            iconTint, showProgress, progressColor, buttonCornerRadius, cornerRadius, showInput, inputText,
            inputTextColor, inputHint, inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor,
            inputCornerRadius, keyboardOptions, keyboardActions, visualTransformation, primaryButtonText,
            primaryButtonColor, primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor,
            secondaryButtonText, secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick, impl,
            (dirty0 and 0x380) or (dirty0 and 0xe) or 0x1006000 or (dirty0 and 0x70) or (shifted0 and 0x70000)
                or (shifted0 and 0x380000) or (shifted0 and 0xe000000) or (shifted0 and 0x70000000),
            ((dirty0 shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00)
                or (shifted1 and 0xe000) or (shifted1 and 0x70000) or (shifted1 and 0x380000)
                or (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or (shifted1 and 0x70000000),
            ((dirty1 shr 27) and 0xe) or (shifted2 and 0x70) or (shifted2 and 0x380) or (shifted2 and 0x1c00)
                or (shifted2 and 0xe000) or (shifted2 and 0x70000) or (shifted2 and 0x380000)
                or (shifted2 and 0x1c00000) or (shifted2 and 0xe000000) or (shifted2 and 0x70000000),
            ((dirty2 shr 27) and 0xe) or (shifted3 and 0x70) or (shifted3 and 0x380) or (shifted3 and 0x1c00)
                or (0xe000 and shifted3) or (shifted3 and 0x70000),
            0,
            0
        )
    }
    val scope = impl.t()
    if (scope != null)
    {
        // scope.d gets an E7.c_2 with the String message, the local copies and the original masks.
        scope.d = E7.c_2(
            modifier, title, titleColor, message, messageColor, backgroundColor, icon, iconTint, showProgress,
            progressColor, buttonCornerRadius, cornerRadius, showInput, inputText, inputTextColor, inputHint,
            inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor, inputCornerRadius,
            keyboardOptions, keyboardActions, visualTransformation, primaryButtonText, primaryButtonColor,
            primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor, secondaryButtonText,
            secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick, changed0, changed1,
            changed2, changed3, defaults0, defaults1
        )
    }
}

/**
 * Same layout as promptCard with seven tag parameters added: progressTag, iconTag, titleTag and
 * messageTag are applied with mv.a_2.e to their elements' modifiers, inputTag takes testTag's
 * place on the input, and the two button tags go into the button calls. Defaults bits follow
 * positions: onInputChange at 33 is defaults1 bit 2, progressTag at 36 bit 5 and inputTag at 40
 * bit 9.
 */
fun taggedPromptCard(
    modifier: r0.p_2,
    title: String,
    titleColor: Long,
    message: a1.h_2,
    messageCallback: (Any?) -> Unit,
    messageColor: Long,
    backgroundColor: Long,
    icon: y0.z_2?,
    iconTint: Long,
    showProgress: Boolean,
    progressColor: Long,
    buttonCornerRadius: Float,
    cornerRadius: Float,
    showInput: Boolean,
    inputText: String?,
    inputTextColor: Long,
    inputHint: String?,
    inputHintColor: Long,
    inputBorderColor: Long,
    inputBorderWidth: Float,
    inputBackgroundColor: Long,
    inputCornerRadius: Float,
    keyboardOptions: O.e0_2?,
    keyboardActions: O.d0_2?,
    visualTransformation: f1.G_2?,
    primaryButtonText: String,
    primaryButtonColor: Long,
    primaryButtonTextColor: Long,
    primaryButtonBorderWidth: Float,
    primaryButtonBorderColor: Long,
    secondaryButtonText: String?,
    secondaryButtonColor: Long,
    testTag: String,
    onInputChange: ((String) -> Unit)?,
    onPrimaryClick: ov.a_2,
    onSecondaryClick: ov.a_2?,
    progressTag: String?,
    iconTag: String?,
    titleTag: String?,
    messageTag: String?,
    inputTag: String?,
    primaryButtonTag: String?,
    secondaryButtonTag: String?,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    changed4: Int,
    defaults0: Int,
    defaults1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(1165368618)
    // The tags occupy slots 6 to 9 of dirty3 and slots 0 to 2 of dirty4; all other slots match
    // promptCard.
    var dirty0 = if (changed0 and 0xe == 0) (if (impl.f(modifier)) 4 else 2) or changed0 else changed0
    if (changed0 and 0x70 == 0) dirty0 = dirty0 or (if (impl.f(title)) 32 else 16)
    if (changed0 and 0x380 == 0) dirty0 = dirty0 or (if (impl.e(titleColor)) 256 else 128)
    if (changed0 and 0x1c00 == 0) dirty0 = dirty0 or (if (impl.f(message)) 2048 else 1024)
    if (changed0 and 0xe000 == 0) dirty0 = dirty0 or (if (impl.h(messageCallback)) 16384 else 8192)
    if (changed0 and 0x70000 == 0) dirty0 = dirty0 or (if (impl.e(messageColor)) 131072 else 65536)
    if (changed0 and 0x380000 == 0) dirty0 = dirty0 or (if (impl.e(backgroundColor)) 1048576 else 524288)
    if (changed0 and 0xe000000 == 0) dirty0 = dirty0 or (if (impl.e(iconTint)) 67108864 else 33554432)
    val showProgressDefault = defaults0 and 0x200
    if (showProgressDefault != 0) dirty0 = dirty0 or 0x30000000
    else if (changed0 and 0x70000000 == 0) dirty0 = dirty0 or (if (impl.g(showProgress)) 536870912 else 268435456)

    val progressColorDefault = defaults0 and 0x400
    var dirty1 = if (progressColorDefault != 0) changed1 or 6
    else if (changed1 and 0xe == 0) changed1 or (if (impl.e(progressColor)) 4 else 2)
    else changed1
    if (changed1 and 0x70 == 0) dirty1 = dirty1 or (if (impl.c(buttonCornerRadius)) 32 else 16)
    if (changed1 and 0x380 == 0) dirty1 = dirty1 or (if (impl.c(cornerRadius)) 256 else 128)
    val showInputDefault = defaults0 and 0x2000
    if (showInputDefault != 0) dirty1 = dirty1 or 0xc00
    else if (changed1 and 0x1c00 == 0) dirty1 = dirty1 or (if (impl.g(showInput)) 2048 else 1024)
    val inputTextDefault = defaults0 and 0x4000
    if (inputTextDefault != 0) dirty1 = dirty1 or 0x6000
    else if (changed1 and 0xe000 == 0) dirty1 = dirty1 or (if (impl.f(inputText)) 16384 else 8192)
    val inputTextColorDefault = 0x8000 and defaults0
    if (inputTextColorDefault != 0) dirty1 = dirty1 or 0x30000
    else if (changed1 and 0x70000 == 0) dirty1 = dirty1 or (if (impl.e(inputTextColor)) 131072 else 65536)
    val inputHintDefault = defaults0 and 0x10000
    if (inputHintDefault != 0) dirty1 = dirty1 or 0x180000
    else if (changed1 and 0x380000 == 0) dirty1 = dirty1 or (if (impl.f(inputHint)) 1048576 else 524288)
    val inputHintColorDefault = defaults0 and 0x20000
    if (inputHintColorDefault != 0) dirty1 = dirty1 or 0xc00000
    else if (changed1 and 0x1c00000 == 0) dirty1 = dirty1 or (if (impl.e(inputHintColor)) 8388608 else 4194304)
    val inputBorderColorDefault = defaults0 and 0x40000
    if (inputBorderColorDefault != 0) dirty1 = dirty1 or 0x6000000
    else if (changed1 and 0xe000000 == 0) dirty1 = dirty1 or (if (impl.e(inputBorderColor)) 67108864 else 33554432)
    val inputBorderWidthDefault = defaults0 and 0x80000
    if (inputBorderWidthDefault != 0) dirty1 = dirty1 or 0x30000000
    else if (changed1 and 0x70000000 == 0) dirty1 = dirty1 or (if (impl.c(inputBorderWidth)) 536870912 else 268435456)

    val inputBackgroundColorDefault = defaults0 and 0x100000
    var dirty2 = if (inputBackgroundColorDefault != 0) changed2 or 6
    else if (changed2 and 0xe == 0) changed2 or (if (impl.e(inputBackgroundColor)) 4 else 2)
    else changed2
    val inputCornerRadiusDefault = defaults0 and 0x200000
    if (inputCornerRadiusDefault != 0) dirty2 = dirty2 or 0x30
    else if (changed2 and 0x70 == 0) dirty2 = dirty2 or (if (impl.c(inputCornerRadius)) 32 else 16)
    val keyboardOptionsDefault = defaults0 and 0x400000
    if (keyboardOptionsDefault != 0) dirty2 = dirty2 or 0x180
    else if (changed2 and 0x380 == 0) dirty2 = dirty2 or (if (impl.f(keyboardOptions)) 256 else 128)
    val keyboardActionsDefault = defaults0 and 0x800000
    if (keyboardActionsDefault != 0) dirty2 = dirty2 or 0xc00
    else if (changed2 and 0x1c00 == 0) dirty2 = dirty2 or (if (impl.f(keyboardActions)) 2048 else 1024)
    val visualTransformationDefault = defaults0 and 0x1000000
    if (visualTransformationDefault != 0) dirty2 = dirty2 or 0x6000
    else if (changed2 and 0xe000 == 0) dirty2 = dirty2 or (if (impl.f(visualTransformation)) 16384 else 8192)
    if (changed2 and 0x70000 == 0) dirty2 = dirty2 or (if (impl.f(primaryButtonText)) 131072 else 65536)
    if (changed2 and 0x380000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonColor)) 1048576 else 524288)
    if (changed2 and 0x1c00000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonTextColor)) 8388608 else 4194304)
    if (changed2 and 0xe000000 == 0) dirty2 = dirty2 or (if (impl.c(primaryButtonBorderWidth)) 67108864 else 33554432)
    if (changed2 and 0x70000000 == 0) dirty2 = dirty2 or (if (impl.e(primaryButtonBorderColor)) 536870912 else 268435456)

    var dirty3 = if (changed3 and 0xe == 0) changed3 or (if (impl.f(secondaryButtonText)) 4 else 2) else changed3
    if (changed3 and 0x70 == 0) dirty3 = dirty3 or (if (impl.e(secondaryButtonColor)) 32 else 16)
    if (changed3 and 0x380 == 0) dirty3 = dirty3 or (if (impl.f(testTag)) 256 else 128)
    val onInputChangeDefault = defaults1 and 4
    if (onInputChangeDefault != 0) dirty3 = dirty3 or 0xc00
    else if (changed3 and 0x1c00 == 0) dirty3 = dirty3 or (if (impl.h(onInputChange)) 2048 else 1024)
    if (changed3 and 0xe000 == 0) dirty3 = dirty3 or (if (impl.h(onPrimaryClick)) 16384 else 8192)
    if (changed3 and 0x70000 == 0) dirty3 = dirty3 or (if (impl.h(onSecondaryClick)) 131072 else 65536)
    val progressTagDefault = defaults1 and 0x20
    if (progressTagDefault != 0) dirty3 = dirty3 or 0x180000
    else if (changed3 and 0x380000 == 0) dirty3 = dirty3 or (if (impl.f(progressTag)) 1048576 else 524288)
    if (changed3 and 0x1c00000 == 0) dirty3 = dirty3 or (if (impl.f(iconTag)) 8388608 else 4194304)
    if (changed3 and 0xe000000 == 0) dirty3 = dirty3 or (if (impl.f(titleTag)) 67108864 else 33554432)
    if (changed3 and 0x70000000 == 0) dirty3 = dirty3 or (if (impl.f(messageTag)) 536870912 else 268435456)

    val inputTagDefault = defaults1 and 0x200
    // dirty4 covers parameters 40 to 42: inputTag, primaryButtonTag and secondaryButtonTag.
    var dirty4 = if (inputTagDefault != 0) changed4 or 6
    else if (changed4 and 0xe == 0) changed4 or (if (impl.f(inputTag)) 4 else 2)
    else changed4
    if (changed4 and 0x70 == 0) dirty4 = dirty4 or (if (impl.f(primaryButtonTag)) 32 else 16)
    if (changed4 and 0x380 == 0) dirty4 = dirty4 or (if (impl.f(secondaryButtonTag)) 256 else 128)

    var showProgress = showProgress
    var progressColor = progressColor
    var showInput = showInput
    var inputText = inputText
    var inputTextColor = inputTextColor
    var inputHint = inputHint
    var inputHintColor = inputHintColor
    var inputBorderColor = inputBorderColor
    var inputBorderWidth = inputBorderWidth
    var inputBackgroundColor = inputBackgroundColor
    var inputCornerRadius = inputCornerRadius
    var keyboardOptions = keyboardOptions
    var keyboardActions = keyboardActions
    var visualTransformation = visualTransformation
    var onInputChange = onInputChange
    var progressTag = progressTag
    var inputTag = inputTag
    if (showProgressDefault != 0) showProgress = false
    if (progressColorDefault != 0) progressColor = y0.s_2.j
    if (showInputDefault != 0) showInput = false
    if (inputTextDefault != 0) inputText = ""
    if (inputTextColorDefault != 0) inputTextColor = y0.s_2.j
    if (inputHintDefault != 0) inputHint = ""
    if (inputHintColorDefault != 0) inputHintColor = y0.s_2.j
    if (inputBorderColorDefault != 0) inputBorderColor = y0.s_2.j
    if (inputBorderWidthDefault != 0) inputBorderWidth = 0.0f
    if (inputBackgroundColorDefault != 0) inputBackgroundColor = y0.s_2.j
    if (inputCornerRadiusDefault != 0) inputCornerRadius = 0f
    if (keyboardOptionsDefault != 0) keyboardOptions = O.e0_2.g
    if (keyboardActionsDefault != 0) keyboardActions = O.d0_2.g
    if (visualTransformationDefault != 0) visualTransformation = f1.F_2.a
    if (onInputChangeDefault != 0) onInputChange = null
    if (progressTagDefault != 0) progressTag = null
    if (inputTagDefault != 0) inputTag = null

    val shape = N.f_2.a(cornerRadius)
    val primaryBlank = Jw.k.J0(primaryButtonText)
    val secondaryBlank = Jw.k.J0(secondaryButtonText)
    val background = androidx.compose.foundation.a_2.b(
        m5.e_2.f(androidx.compose.foundation.layout.c_2.d(mv.a_2.e(modifier, testTag), 1.0f), shape),
        backgroundColor,
        shape
    )
    val padding = 24f
    val padded = androidx.compose.foundation.layout.a_2.h(background, G.V_2(padding, padding, padding, 16f))
    val horizontalAlignment = r0.c_2.n
    val measurePolicy = G.w_2.a(G.i_2.c, horizontalAlignment, impl, 48)
    val compositeKeyHash = impl.T.hashCode()
    val localMap = impl.l()
    val materialized = r0.a_2.d(impl, padded)
    val nodeFactory = P0.i_2.b
    impl.f0()
    if (impl.S) impl.k(nodeFactory) else impl.p0()
    e0.b_2.A(impl, measurePolicy, P0.i_2.e)
    e0.b_2.A(impl, localMap, P0.i_2.d)
    val setCompositeKeyHash = P0.i_2.f
    if (impl.S || impl.O() != compositeKeyHash)
    {
        s1.a_2.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
    }
    e0.b_2.A(impl, materialized, P0.i_2.c)
    impl.b0(2093686919)
    val base = r0.m_2.a
    if (showProgress || icon != null)
    {
        if (showProgress)
        {
            impl.b0(2093689115)
            // The progress and icon calls get their tag through mv.a_2.e on the sized modifier,
            // and their masks carry only the color slots.
            vv.J_2.j(mv.a_2.e(androidx.compose.foundation.layout.c_2.j(base, 64f), progressTag), progressColor,
                null, impl, (dirty1 shl 3) and 0x70)
            impl.p(false)
        }
        else if (icon != null)
        {
            impl.b0(480037639)
            a0.A_2.c(icon, null, mv.a_2.e(androidx.compose.foundation.layout.c_2.j(base, 56f), iconTag), iconTint,
                impl, ((dirty0 shr 15) and 0x1c00) or 0x38, 0)
            impl.p(false)
        }
        else
        {
            impl.b0(480257181)
            impl.p(false)
        }
        Qn.a_2.k(20f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093705854)
    if (title.length > 0)
    {
        lh.d_2.e(mv.a_2.e(androidx.compose.foundation.layout.c_2.d(base, 1.0f), titleTag), title, null,
            y0.s_2(titleColor), F7.s_2.a.c, l1.k(3), impl, (dirty0 and 0x70) or ((dirty0 shl 3) and 0x1c00), 4)
    }
    impl.p(false)
    impl.b0(2093715923)
    if (title.length > 0 && message.b.length > 0)
    {
        Qn.a_2.k(8f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093720502)
    if (message.b.length > 0)
    {
        // ((dirty0 shr 6) and 0x1c70) moves message and messageColor in one step, since their
        // slots are two apart in both layouts.
        lh.d_2.f(mv.a_2.e(androidx.compose.foundation.layout.c_2.d(base, 1.0f), messageTag), message, null,
            y0.s_2(messageColor), F7.s_2.a.h, l1.k(3), 0, 0, messageCallback, impl,
            ((dirty0 shr 6) and 0x1c70) or ((dirty0 shl 12) and 0xe000000))
    }
    impl.p(false)
    impl.b0(2093734544)
    if (showInput)
    {
        Qn.a_2.k(8f, impl, 6)
        val inputModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        val shifted = dirty1 shr 9
        // The last mask takes inputTag's slot from dirty4 with shl 15 and onInputChange's slot
        // from dirty3 with shl 9.
        lx.b_2.a(inputModifier, inputText, inputHint, inputTextColor, inputHintColor, inputBorderColor,
            inputBorderWidth, inputBackgroundColor, 0.0f, inputCornerRadius, 0, keyboardOptions, keyboardActions,
            visualTransformation, false, inputTag, onInputChange, impl,
            ((dirty1 shr 12) and 0x380) or (shifted and 0x70) or 6 or ((dirty1 shr 6) and 0x1c00)
                or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000)
                or ((dirty2 shl 21) and 0x1c00000) or ((dirty2 shl 24) and 0x70000000),
            ((dirty2 shr 3) and 0x1ff0) or ((dirty4 shl 15) and 0x70000) or ((dirty3 shl 9) and 0x380000))
    }
    impl.p(false)
    impl.b0(2093760541)
    if (!primaryBlank || !secondaryBlank)
    {
        Qn.a_2.k(20f, impl, 6)
    }
    impl.p(false)
    impl.b0(2093765197)
    if (!primaryBlank)
    {
        val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        impl.b0(2093782471)
        // The wrappers here are built with 4 and 5 as first argument instead of 2 and 3; the
        // rebuild rule is unchanged.
        val clickChanged = (dirty3 and 0xe000) == 16384
        var remembered = impl.O()
        if (clickChanged || remembered == e0.l.a)
        {
            remembered = C7.b_2(4, onPrimaryClick)
            impl.m0(remembered)
        }
        val clickAction = remembered as ov.a_2
        impl.p(false)
        val shifted = dirty2 shr 9
        // primaryButtonTag's slot, dirty4 slot 1, is moved into the callee's slot 8 with shl 21.
        m2.r_2.c(buttonModifier, false, primaryButtonText, primaryButtonColor, primaryButtonTextColor,
            primaryButtonBorderWidth, primaryButtonBorderColor, buttonCornerRadius, primaryButtonTag, null, null,
            null, null, null, null, clickAction, impl,
            (shifted and 0x380000) or (shifted and 0x380) or 6 or (shifted and 0x1c00) or (shifted and 0xe000)
                or (shifted and 0x70000) or ((dirty1 shl 18) and 0x1c00000) or ((dirty4 shl 21) and 0xe000000),
            0, 32258)
    }
    impl.p(false)
    impl.b0(2093786740)
    if (!secondaryBlank)
    {
        impl.b0(2093787609)
        if (!primaryBlank)
        {
            Qn.a_2.k(8f, impl, 6)
        }
        impl.p(false)
        val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        impl.b0(2093798217)
        val clickChanged = (dirty3 and 0x70000) == 131072
        var remembered = impl.O()
        if (clickChanged || remembered == e0.l.a)
        {
            remembered = C7.b_2(5, onSecondaryClick)
            impl.m0(remembered)
        }
        val clickAction = remembered as ov.a_2
        impl.p(false)
        val shifted = dirty3 shl 6
        // secondaryButtonTag's slot, dirty4 slot 2, becomes the callee's slot 5 through shl 9.
        m9.g_2.i(buttonModifier, false, secondaryButtonText, secondaryButtonColor, buttonCornerRadius,
            secondaryButtonTag, null, null, null, null, clickAction, impl,
            6 or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty1 shl 9) and 0xe000)
                or ((dirty4 shl 9) and 0x70000),
            0, 962)
    }
    impl.p(false)
    impl.p(true)
    val scope = impl.t()
    if (scope != null)
    {
        // scope.d gets an E7.a_2 with the tag arguments included.
        scope.d = E7.a_2(
            modifier, title, titleColor, message, messageCallback, messageColor, backgroundColor, icon, iconTint,
            showProgress, progressColor, buttonCornerRadius, cornerRadius, showInput, inputText, inputTextColor,
            inputHint, inputHintColor, inputBorderColor, inputBorderWidth, inputBackgroundColor, inputCornerRadius,
            keyboardOptions, keyboardActions, visualTransformation, primaryButtonText, primaryButtonColor,
            primaryButtonTextColor, primaryButtonBorderWidth, primaryButtonBorderColor, secondaryButtonText,
            secondaryButtonColor, testTag, onInputChange, onPrimaryClick, onSecondaryClick, progressTag, iconTag,
            titleTag, messageTag, inputTag, primaryButtonTag, secondaryButtonTag, changed0, changed1, changed2,
            changed3, changed4, defaults0, defaults1
        )
    }
}

/**
 * Emits a block of header and value pairs: environment, app version and build number always, then
 * firmware, hardware and serial only when those values are non-null, a header followed by one row
 * per wlaVersionMap entry in iteration order, an a0.o_2.c element and an lv.r_2.c element with
 * exportLabel that receives onExportClicked. Headers come from vv.J_2.X with fixed ids.
 */
fun settingsInfoSection(
    appVersion: String?,
    buildNumber: String?,
    firmwareVersion: String?,
    hardwareRevision: String?,
    serialNumber: String?,
    firstMetric: Float,
    secondMetric: Float,
    thirdMetric: Float,
    wlaVersionMap: Map<String, String>,
    environment: String,
    onExportClicked: ov.a_2,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(1463874922)
    // Slot checks here test only the lower two bits of each three-bit slot (6, 0x30, 0x180 and so
    // on); environment's slot is 0x30000000.
    var dirty0 = if (changed0 and 6 == 0) (if (impl.f(appVersion)) 4 else 2) or changed0 else changed0
    if (changed0 and 0x30 == 0) dirty0 = dirty0 or (if (impl.f(buildNumber)) 32 else 16)
    if (changed0 and 0x180 == 0) dirty0 = dirty0 or (if (impl.f(firmwareVersion)) 256 else 128)
    if (changed0 and 0xc00 == 0) dirty0 = dirty0 or (if (impl.f(hardwareRevision)) 2048 else 1024)
    if (changed0 and 0x6000 == 0) dirty0 = dirty0 or (if (impl.f(serialNumber)) 16384 else 8192)
    if ((0x6000000 and changed0) == 0) dirty0 = dirty0 or (if (impl.h(wlaVersionMap)) 67108864 else 33554432)
    val dirty = if ((0x30000000 and changed0) == 0) dirty0 or (if (impl.f(environment)) 536870912 else 268435456) else dirty0
    val dirty1 = if (changed1 and 6 == 0) changed1 or (if (impl.h(onExportClicked)) 4 else 2) else changed1
    // The body runs when impl.R returns true, given bit 0 of dirty and whether any checked slot
    // differs from the pattern 301999250 or the onExportClicked slot differs from 2; otherwise
    // impl.U() runs.
    if (impl.R(dirty and 1, (dirty and 0x12002493) != 301999250 || (dirty1 and 3) != 2))
    {
        val base = r0.m_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f), 12f, 0.0f, 2)
        val measurePolicy = G.w_2.a(G.i_2.c, r0.c_2.m, impl, 0)
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materialized = r0.a_2.d(impl, columnModifier)
        val nodeFactory = P0.i_2.b
        impl.f0()
        if (impl.S) impl.k(nodeFactory) else impl.p0()
        e0.b_2.A(impl, measurePolicy, P0.i_2.e)
        e0.b_2.A(impl, localMap, P0.i_2.d)
        val setCompositeKeyHash = P0.i_2.f
        if (impl.S || impl.O() != compositeKeyHash)
        {
            s1.a_2.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.b_2.A(impl, materialized, P0.i_2.c)
        val sectionSpace = 10f
        Qn.a_2.k(sectionSpace, impl, 6)
        val environmentLabel = vv.J_2.X(impl, 2132017630)
        val locale = Locale.ROOT
        // Locale.ROOT makes the upper-casing independent of the device locale; every header below
        // uses the same locale.
        val environmentHeader = environmentLabel.uppercase(locale)
        val headerColor = F7.i_2.a(impl).c.e
        val headerWeight = C7.e_2.REGULAR
        val headerAccent = y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f)
        val hairline = 1f
        // Every header goes through qv.b_2.f with the same color, hairline value, an accent from
        // y0.s_2.c with 0.5f and REGULAR weight; only the text differs.
        qv.b_2.f(null, environmentHeader, null, headerColor, hairline, headerAccent, true, true, null, headerWeight,
            impl, 819486720, 261)
        val labelSpace = 2f
        Qn.a_2.k(labelSpace, impl, 6)
        val environmentStyle = F7.i_2.d(impl).h
        val environmentColor = F7.i_2.a(impl).c.e
        lh.d_2.e(null, environment, null, y0.s_2(environmentColor), environmentStyle, null, impl,
            (dirty shr 24) and 0x70, 37)
        Qn.a_2.k(sectionSpace, impl, 6)
        val appVersionHeader = vv.J_2.X(impl, 2132019026).uppercase(locale)
        qv.b_2.f(null, appVersionHeader, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f),
            true, true, null, headerWeight, impl, 819486720, 261)
        Qn.a_2.k(labelSpace, impl, 6)
        val appVersionStyle = F7.i_2.d(impl).h
        val appVersionColor = F7.i_2.a(impl).c.e
        // appVersion's slot moves up one slot with shl 3, while buildNumber's slot is already slot
        // 1 and is masked in place below.
        lh.d_2.e(null, appVersion, null, y0.s_2(appVersionColor), appVersionStyle, null, impl,
            (dirty shl 3) and 0x70, 37)
        Qn.a_2.k(sectionSpace, impl, 6)
        val buildNumberHeader = vv.J_2.X(impl, 2132017808).uppercase(locale)
        qv.b_2.f(null, buildNumberHeader, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f),
            true, true, null, headerWeight, impl, 819486720, 261)
        Qn.a_2.k(labelSpace, impl, 6)
        val buildNumberStyle = F7.i_2.d(impl).h
        val buildNumberColor = F7.i_2.a(impl).c.e
        lh.d_2.e(null, buildNumber, null, y0.s_2(buildNumberColor), buildNumberStyle, null, impl, dirty and 0x70, 37)
        Qn.a_2.k(sectionSpace, impl, 6)
        // The null and non-null branches open groups whose keys differ by one, and both close with
        // impl.p(false), so an absent value still leaves its group in the sequence.
        if (firmwareVersion == null)
        {
            impl.b0(-904158907)
            impl.p(false)
        }
        else
        {
            impl.b0(-904158906)
            val header = vv.J_2.X(impl, 2132017584).uppercase(locale)
            qv.b_2.f(null, header, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f), true,
                true, null, headerWeight, impl, 819486720, 261)
            Qn.a_2.k(labelSpace, impl, 6)
            val style = F7.i_2.d(impl).h
            val color = F7.i_2.a(impl).c.e
            // The optional values pass 0 as their mask instead of a moved slot.
            lh.d_2.e(null, firmwareVersion, null, y0.s_2(color), style, null, impl, 0, 37)
            Qn.a_2.k(sectionSpace, impl, 6)
            impl.p(false)
        }
        if (hardwareRevision == null)
        {
            impl.b0(-903366144)
            impl.p(false)
        }
        else
        {
            impl.b0(-903366143)
            val header = vv.J_2.X(impl, 2132017585).uppercase(locale)
            qv.b_2.f(null, header, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f), true,
                true, null, headerWeight, impl, 819486720, 261)
            Qn.a_2.k(labelSpace, impl, 6)
            val style = F7.i_2.d(impl).h
            val color = F7.i_2.a(impl).c.e
            lh.d_2.e(null, hardwareRevision, null, y0.s_2(color), style, null, impl, 0, 37)
            Qn.a_2.k(sectionSpace, impl, 6)
            impl.p(false)
        }
        if (serialNumber == null)
        {
            impl.b0(-902567553)
            impl.p(false)
        }
        else
        {
            impl.b0(-902567552)
            val header = vv.J_2.X(impl, 2132017586).uppercase(locale)
            qv.b_2.f(null, header, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f), true,
                true, null, headerWeight, impl, 819486720, 261)
            Qn.a_2.k(labelSpace, impl, 6)
            val style = F7.i_2.d(impl).h
            val color = F7.i_2.a(impl).c.e
            lh.d_2.e(null, serialNumber, null, y0.s_2(color), style, null, impl, 0, 37)
            Qn.a_2.k(sectionSpace, impl, 6)
            impl.p(false)
        }
        val versionsHeader = vv.J_2.X(impl, 2132019655).uppercase(locale)
        qv.b_2.f(null, versionsHeader, null, F7.i_2.a(impl).c.e, hairline, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f), true,
            true, null, headerWeight, impl, 819486720, 261)
        Qn.a_2.k(labelSpace, impl, 6)
        // All rows sit inside this one group, closed after the loop, and each row opens its own
        // block with impl.f0() and closes it with impl.p(true).
        impl.b0(386567733)
        for ((key, value) in wlaVersionMap)
        {
            val rowPolicy = G.Z_2.a(G.i_2.a, r0.c_2.j, impl, 0)
            val rowKeyHash = impl.T.hashCode()
            val rowLocalMap = impl.l()
            val rowModifier = r0.a_2.d(impl, base)
            val rowFactory = P0.i_2.b
            impl.f0()
            if (impl.S) impl.k(rowFactory) else impl.p0()
            e0.b_2.A(impl, rowPolicy, P0.i_2.e)
            e0.b_2.A(impl, rowLocalMap, P0.i_2.d)
            val setRowKeyHash = P0.i_2.f
            if (impl.S || impl.O() != rowKeyHash)
            {
                s1.a_2.w(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
            }
            e0.b_2.A(impl, rowModifier, P0.i_2.c)
            // The tag is N2.d_2.j applied to "settings_version_" and the label vv.J_2.W builds
            // from the same id and the entry key; that label is built again for display.
            val versionTag = N2.d_2.j("settings_version_", vv.J_2.W(2132017583, arrayOf<Any?>(key), impl))
            val versionLabel = vv.J_2.W(2132017583, arrayOf<Any?>(key), impl)
            val labelStyle = F7.i_2.d(impl).h
            val labelColor = F7.i_2.a(impl).c.e
            lh.d_2.e(null, versionLabel, versionTag, y0.s_2(labelColor), labelStyle, null, impl, 0, 33)
            if (!(1.0f > 0.0))
            {
                H.a_2.a("invalid weight; must be greater than zero")
            }
            // The value text gets a LayoutWeightElement from lx.b_2.j(1.0f, Float.MAX_VALUE) with
            // fill true.
            val weightElement = LayoutWeightElement(lx.b_2.j(1.0f, Float.MAX_VALUE), true)
            val valueStyle = F7.i_2.d(impl).h
            val valueColor = F7.i_2.a(impl).c.e
            lh.d_2.e(weightElement, value, null, y0.s_2(valueColor), valueStyle, l1.k(6), impl, 0, 4)
            impl.p(true)
            // Rows are separated by a gap of the hairline value, 1 unit.
            Qn.a_2.k(hairline, impl, 6)
        }
        impl.p(false)
        Qn.a_2.k(8f, impl, 6)
        a0.o_2.c(null, y0.s_2.c(F7.i_2.a(impl).a.a, 0.5f), 0.0f, 0.0f, impl, 0, 13)
        val buttonSpace = 20f
        Qn.a_2.k(buttonSpace, impl, 6)
        val exportLabel = vv.J_2.X(impl, 2132017737)
        // onExportClicked's slot from dirty1 is moved into slot 6 of the callee's second mask with
        // shl 18.
        lv.r_2.c(androidx.compose.foundation.layout.c_2.d(base, 1.0f), false, exportLabel, F7.i_2.a(impl).a.a,
            F7.i_2.a(impl).a.a, 0.0f, F7.i_2.a(impl).c.b, buttonSpace, null, null, null, null, null, z7.b_2.Large, 0,
            null, onExportClicked, impl, 12582918, ((dirty1 shl 18) and 0x380000) or 0xc00, 57122)
        Qn.a_2.k(sectionSpace, impl, 6)
        impl.p(true)
    }
    else
    {
        impl.U()
    }
    val scope = impl.t()
    if (scope != null)
    {
        // scope.d gets a K9.b_2 with all arguments and the original masks.
        scope.d = K9.b_2(appVersion, buildNumber, firmwareVersion, hardwareRevision, serialNumber, firstMetric,
            secondMetric, thirdMetric, wlaVersionMap, environment, onExportClicked, changed0, changed1)
    }
}

/**
 * Emits vv.J_2.i with a remembered ac.b_2(3), the modifier and false. Because changed is ORed with
 * 6, (dirty and 3) is 2 or 3, so the second impl.R argument is true exactly when bit 0 of changed
 * is set.
 */
fun disabledActionButton(modifier: r0.p_2?, composer: e0.m_2, changed: Int)
{
    val impl = composer as e0.r_2
    impl.d0(-144633226)
    val dirty = changed or 6
    var modifier = modifier
    if (impl.R(dirty and 1, (dirty and 3) != 2))
    {
        // On this path modifier becomes r0.m_2.a before the call, and the restart object then
        // receives r0.m_2.a; on the impl.U() path it receives the argument.
        modifier = r0.m_2.a
        var remembered = impl.O()
        // ac.b_2(3) is created only when impl.O() returns e0.l.a and is stored with impl.m0; later
        // passes reuse the stored value.
        if (remembered == e0.l.a)
        {
            remembered = ac.b_2(3)
            impl.m0(remembered)
        }
        vv.J_2.i((dirty and 0xe) or 0x36000, impl, remembered as ov.a_2, modifier, false)
    }
    else
    {
        impl.U()
    }
    val scope = impl.t()
    if (scope != null)
    {
        // G.m_2 receives the original changed, not dirty, and 2 as its last argument.
        scope.d = G.m_2(modifier, changed, 2)
    }
}

/**
 * Forwards to com.google.common.util.concurrent.m_2.c with horizontal orientation and r0.c_2.n as
 * the fixed horizontal alignment, after computing masks and, on the defaults path, filling in the
 * optional arguments. The restart object is an L.n_2 with final flag 1, where verticalPager stores
 * 0.
 */
fun horizontalPager(
    state: L.c_2,
    modifier: r0.p_2?,
    contentPadding: G.U_2?,
    pageSize: L.i_2?,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    verticalAlignment: r0.g_2?,
    flingBehavior: D.g_2?,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    key: ((Int) -> Any)?,
    nestedScrollConnection: I0.a_2?,
    snapPosition: D.m_2?,
    overscrollEffect: A.u_2?,
    pageContent: m0.b_2,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(1860873769)
    val stateDirty = if (changed0 and 6 == 0) changed0 or (if (impl.f(state)) 4 else 2) else changed0
    // Apart from state, the first mask's slots get fixed values rather than checks: 0x5b6db0 or
    // 0x1b6db0 depending on whether changed0 holds bits in 0xc00000, plus 0x36000000.
    val dirty0 = 0x36000000 or (if (changed0 and 0xc00000 == 0) 0x5b6db0 or stateDirty else 0x1b6db0 or stateDirty)
    // The second mask's first three slots also get fixed values; only pageContent's slot is
    // checked, with impl.h.
    var contentDirty = changed1 or 6
    if (changed1 and 0x30 == 0) contentDirty = changed1 or 0x16
    var dirty1 = contentDirty or 0x180
    if (changed1 and 0xc00 == 0) dirty1 = contentDirty or 0x580
    if (changed1 and 0x6000 == 0) dirty1 = dirty1 or (if (impl.h(pageContent)) 16384 else 8192)

    var modifier = modifier
    var contentPadding = contentPadding
    var pageSize = pageSize
    var beyondViewportPageCount = beyondViewportPageCount
    var pageSpacing = pageSpacing
    var verticalAlignment = verticalAlignment
    var flingBehavior = flingBehavior
    var userScrollEnabled = userScrollEnabled
    var reverseLayout = reverseLayout
    var key = key
    var nestedScrollConnection = nestedScrollConnection
    var snapPosition = snapPosition
    var overscrollEffect = overscrollEffect
    if (impl.R(dirty0 and 1, (0x12492493 and dirty0) != 306783378 || (dirty1 and 0x2493) != 9362))
    {
        impl.W()
        val flags0: Int
        val flags1: Int
        // When bit 0 of changed0 is set and impl.A() is false, impl.U() runs and the arguments are
        // kept; on both branches the masks lose the slots in 0x1c00000 and 0x1c70.
        if ((changed0 and 1) != 0 && !impl.A())
        {
            impl.U()
            flags0 = dirty0 and 0x1c00000.inv()
            flags1 = dirty1 and 0x1c70.inv()
        }
        else
        {
            // This branch sets every optional argument: zero padding on all four sides, L.i_2.a
            // page size, spacing 0, r0.c_2.k alignment, fling and nested-scroll objects built from
            // state for the horizontal orientation, D.l.c snap position, the S0.a value, no extra
            // pages, reverseLayout false, scrolling on and key null.
            val zero = 0f
            modifier = r0.m_2.a
            contentPadding = G.V_2(zero, zero, zero, zero)
            pageSize = L.i_2.a
            pageSpacing = 0f
            verticalAlignment = r0.c_2.k
            flingBehavior = com.google.common.util.concurrent.n_2.V(state, impl, (dirty0 and 0xe) or 0x30000)
            nestedScrollConnection = com.google.common.util.concurrent.n_2.k0(state, C.t0_2.Horizontal, impl,
                (dirty0 and 0xe) or 0x1b0)
            snapPosition = D.l.c
            overscrollEffect = S0.a(impl)
            flags1 = dirty1 and 0x1c70.inv()
            flags0 = 0x1c00000.inv() and dirty0
            beyondViewportPageCount = 0
            reverseLayout = false
            userScrollEnabled = true
            key = null
        }
        // impl.q() closes what impl.W() opened on both branches, before m_2.c is called.
        impl.q()
        val orientation = C.t0_2.Horizontal
        val horizontalAlignment = r0.c_2.n
        val shiftedRight = flags0 shr 6
        val shiftedLeft = flags0 shl 12
        val contentShift = flags1 shl 6
        // The masks are re-sliced for m_2.c, whose parameter order differs: modifier's slot 1
        // moves to slot 0 with shr 3, and state's slot 0 moves to slot 1 with shl 3.
        com.google.common.util.concurrent.m_2.c(modifier, state, contentPadding, reverseLayout, orientation,
            flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize,
            nestedScrollConnection, key, horizontalAlignment, verticalAlignment, snapPosition, pageContent, impl,
            ((flags0 shr 3) and 0xe) or 0x6000 or ((flags0 shl 3) and 0x70) or (flags0 and 0x380)
                or ((flags0 shr 18) and 0x1c00) or (shiftedRight and 0x380000) or (0xe000000 and shiftedLeft)
                or (shiftedLeft and 0x70000000),
            ((flags0 shr 9) and 0xe) or 0xc00 or (contentShift and 0x380) or (shiftedRight and 0xe000)
                or ((flags1 shl 9) and 0x70000) or (contentShift and 0x380000))
    }
    else
    {
        impl.U()
    }
    val scope = impl.t()
    if (scope != null)
    {
        scope.d = L.n_2(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing,
            verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection,
            snapPosition, overscrollEffect, pageContent, changed0, changed1, 1)
    }
}

/**
 * Vertical counterpart of horizontalPager: it checks state, modifier, beyondViewportPageCount,
 * key, snapPosition and pageContent through impl, keeps the caller's modifier,
 * beyondViewportPageCount, key and snapPosition on the defaults path, and passes r0.c_2.k as the
 * fixed vertical alignment.
 */
fun verticalPager(
    state: L.c_2,
    modifier: r0.p_2,
    contentPadding: G.U_2?,
    pageSize: L.i_2?,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    horizontalAlignment: r0.f_2?,
    flingBehavior: D.g_2?,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    key: ((Int) -> Any)?,
    nestedScrollConnection: I0.a_2?,
    snapPosition: D.m_2?,
    overscrollEffect: A.u_2?,
    pageContent: m0.b_2,
    composer: e0.m_2,
    changed0: Int,
    changed1: Int
)
{
    val impl = composer as e0.r_2
    impl.d0(-1590376023)
    val stateDirty = if (changed0 and 6 == 0) (if (impl.f(state)) 4 else 2) or changed0 else changed0
    // 0xd80 gives fixed values to the contentPadding and pageSize slots, slots 2 and 3.
    var dirty0 = (if (changed0 and 0x30 == 0) stateDirty or (if (impl.f(modifier)) 32 else 16) else stateDirty) or 0xd80
    if (changed0 and 0x6000 == 0) dirty0 = dirty0 or (if (impl.d(beyondViewportPageCount)) 16384 else 8192)
    // Slots 5 to 7 and 9 take fixed values, with 0x5b0000 or 0x1b0000 depending on whether
    // changed0 holds bits in 0xc00000.
    val dirtyAll = 0x36000000 or (if ((0xc00000 and changed0) == 0) 0x5b0000 or dirty0 else 0x1b0000 or dirty0)
    var dirty1 = if (changed1 and 6 == 0) (if (impl.h(key)) 4 else 2) or changed1 else changed1
    if (changed1 and 0x30 == 0) dirty1 = dirty1 or 0x10
    if (changed1 and 0x180 == 0) dirty1 = dirty1 or (if (impl.f(snapPosition)) 256 else 128)
    if (changed1 and 0xc00 == 0) dirty1 = dirty1 or 0x400
    if (changed1 and 0x6000 == 0) dirty1 = dirty1 or (if (impl.h(pageContent)) 16384 else 8192)

    var contentPadding = contentPadding
    var pageSize = pageSize
    var pageSpacing = pageSpacing
    var horizontalAlignment = horizontalAlignment
    var flingBehavior = flingBehavior
    var userScrollEnabled = userScrollEnabled
    var reverseLayout = reverseLayout
    var nestedScrollConnection = nestedScrollConnection
    var overscrollEffect = overscrollEffect
    if (impl.R(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 0x2493) != 9362))
    {
        impl.W()
        val flags0: Int
        val flags1: Int
        if ((changed0 and 1) != 0 && !impl.A())
        {
            impl.U()
            flags0 = dirtyAll and 0x1c00000.inv()
            flags1 = dirty1 and 0x1c70.inv()
        }
        else
        {
            val zero = 0f
            contentPadding = G.V_2(zero, zero, zero, zero)
            pageSize = L.i_2.a
            horizontalAlignment = r0.c_2.n
            // The fling and nested-scroll objects are built from state, the latter for the
            // vertical orientation.
            flingBehavior = com.google.common.util.concurrent.n_2.V(state, impl, (dirtyAll and 0xe) or 0x30000)
            nestedScrollConnection = com.google.common.util.concurrent.n_2.k0(state, C.t0_2.Vertical, impl,
                (dirtyAll and 0xe) or 0x1b0)
            overscrollEffect = S0.a(impl)
            flags1 = dirty1 and 0x1c70.inv()
            flags0 = 0x1c00000.inv() and dirtyAll
            pageSpacing = 0f
            userScrollEnabled = true
            reverseLayout = false
        }
        impl.q()
        val orientation = C.t0_2.Vertical
        val verticalAlignment = r0.c_2.k
        val shiftedLeft = flags0 shl 12
        val shiftedRight = flags0 shr 9
        val contentShift = flags1 shl 6
        // Besides the first-mask moves shared with horizontalPager, pageSize's and
        // horizontalAlignment's slots move down three slots into the second mask's slots 0 and 3.
        com.google.common.util.concurrent.m_2.c(modifier, state, contentPadding, reverseLayout, orientation,
            flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize,
            nestedScrollConnection, key, horizontalAlignment, verticalAlignment, snapPosition, pageContent, impl,
            ((flags0 shr 3) and 0xe) or 0x6000 or ((flags0 shl 3) and 0x70) or (flags0 and 0x380)
                or ((flags0 shr 18) and 0x1c00) or ((flags0 shr 6) and 0x380000) or (shiftedLeft and 0xe000000)
                or (shiftedLeft and 0x70000000),
            (shiftedRight and 0x1c00) or (shiftedRight and 0xe) or 0x6000 or (contentShift and 0x380)
                or ((flags1 shl 9) and 0x70000) or (0x380000 and contentShift))
    }
    else
    {
        impl.U()
    }
    val scope = impl.t()
    if (scope != null)
    {
        // Stored with final flag 0, where horizontalPager uses 1.
        scope.d = L.n_2(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing,
            horizontalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection,
            snapPosition, overscrollEffect, pageContent, changed0, changed1, 0)
    }
}
