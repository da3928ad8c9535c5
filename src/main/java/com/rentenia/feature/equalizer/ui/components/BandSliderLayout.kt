/*
 * Draws a vertical slider as a column of gradient dots, filled from the bottom up to the selected
 * index, and turns presses and vertical drags into new indices. BandSliderLayout clamps its inputs
 * and draws on a Canvas. Both gesture detectors pass the touch's y position to onTap, which turns
 * it into an index in 0..steps and reports it through onValueChange. isEditing is raised on press,
 * long press and drag start, and lowered on tap, release, drag end and drag cancel.
 */
package com.rentenia.feature.equalizer.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.AppTheme
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import kotlin.math.roundToInt

/**
 * Keeps no state of its own: the selection moves only when the caller recomposes with the index it
 * received through onValueChange.
 */
@Composable
internal fun BandSliderLayout(
    modifier: Modifier = Modifier,
    bandCount: Int = 10,
    bandIndex: Int,
    isEditing: (Boolean) -> Unit,
    onValueChange: (index: Int) -> Unit,
) {
    val accentStart = EqualizerTheme.colors.featuresAccentStart
    val accentEnd = EqualizerTheme.colors.featuresAccentEnd
    val dotsColor = AppTheme.backgroundColors.highlight.content

    // At least one step; the selected index is kept within 0..internalSteps
    val internalSteps = if (bandCount <= 0) 1 else bandCount
    // For example, bandIndex 12 with bandCount 10 is drawn as 10, and -1 is drawn as 0.
    val internalValue = if (bandIndex > internalSteps) {
        internalSteps
    } else if (bandIndex < 0) {
        0
    } else {
        bandIndex
    }

    Canvas(
        modifier
            .pointerInput(Unit) {
                // A press reports a value at once, before it is known whether the gesture is a tap
                // or a long press.
                detectTapGestures(
                    onLongPress = { isEditing(true) },
                    onPress = { offset ->
                        isEditing(true)
                        onTap(this@pointerInput, internalSteps, offset.y, onValueChange)
                        // Lifting the finger ends editing after a long press too, where onTap
                        // does not run; a press taken over by a drag ends with the drag.
                        if (tryAwaitRelease()) isEditing(false)
                    },
                    onTap = { isEditing(false) },
                )
            }
            .pointerInput(Unit) {
                // Every drag movement is passed to onVerticalDrag, so the value follows the
                // finger.
                detectVerticalDragGestures(
                    onDragStart = { isEditing(true) },
                    onDragEnd = { isEditing(false) },
                    onDragCancel = { isEditing(false) },
                    onVerticalDrag = { change, _ ->
                        onVerticalDrag(isEditing, this, internalSteps, change, onValueChange)
                    }
                )
            }
            // The slider spans its outline: the caller gives its height, the dots take the width.
            .fillMaxWidth(),
    ) {
        val mainLineWidth = 4f
        val circleRadius = size.width / 2
        // Dot centres run from circleRadius at the top to height minus circleRadius at the bottom;
        // height 220 and width 20 with 10 steps give 20 px per step.
        val segmentLength = (size.height - circleRadius * 2) / internalSteps

        // Draw main dots with gradient
        for (i in 0..internalValue) {
            // Index 0 is at the bottom: with the numbers above, i = 0 is centred at y 210 and i =
            // 10 at y 10.
            val position = Offset(
                size.width / 2,
                segmentLength * (internalSteps - i) + circleRadius
            )

            // The selected dot is fully opaque and each dot below it loses 1/(steps+1) of its
            // alpha; with steps 10 and value 4, the alphas run from 7/11 up to 11/11.
            drawCircle(
                center = position,
                radius = circleRadius,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        accentEnd,
                        accentStart,
                    ),
                    startY = position.y - circleRadius,
                    endY = position.y + circleRadius,
                ),
                alpha = 1f / (internalSteps + 1) * (internalSteps - internalValue + i + 1)
            )


            // Marks the selected dot with a short bar across its centre, 10% of the width long.
            if (i == internalValue) {
                drawLine(
                    start = Offset(position.x - size.width * 0.05f, position.y),
                    end = Offset(position.x + size.width * 0.05f, position.y),
                    color = dotsColor,
                    strokeWidth = mainLineWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}

// The onVerticalDrag step of BandSliderLayout (see BandSliderValueContent)
internal fun onVerticalDrag(
    isEditing: (Boolean) -> Unit,
    scope: PointerInputScope,
    steps: Int,
    change: PointerInputChange,
    onValueChange: (Int) -> Unit,
) {
    // Runs on every drag movement, so editing is signalled again with each reported position.
    isEditing(true)
    onTap(scope, steps, change.position.y, onValueChange)
}

// Maps a vertical touch position to a step index, clamped to 0..steps
private fun onTap(
    scope: PointerInputScope,
    steps: Int,
    y: Float,
    onValueChange: (Int) -> Unit,
) {
    // Uses the same geometry as the drawing: half the width is left as an inset at the top and
    // bottom, and the track between is split into steps.
    val padding = scope.size.width / 2
    val trackLength = (scope.size.height - padding * 2)
    // Counts steps upward from the bottom dot centre: height 220, width 20, 10 steps and y 110
    // give (220 - 110 - 10) / 20 = 5.
    val acc = (scope.size.height - y - padding) / (trackLength.toFloat() / steps)
    // Rounding picks the nearest dot; touches beyond either end dot give indices outside 0..steps,
    // which the branches below clamp.
    val newIdx = acc.roundToInt()
    if (newIdx < 0) {
        onValueChange(0)
    } else if (newIdx > steps) {
        onValueChange(steps)
    } else {
        onValueChange(newIdx)
    }
}
