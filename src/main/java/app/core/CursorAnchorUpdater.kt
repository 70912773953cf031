/*
 * Builds a CursorAnchorInfo from the cached selection, layout and bounds, and sends it to the
 * input method for the host view. It only does this while that view is the active input target.
 * The host view and the InputMethodManager come from the AppHelper passed in. Callers must set the
 * nullable geometry fields before calling, because they are dereferenced with !!. `updatePending`
 * is cleared only after a successful send.
 */
package app.core

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

import geometry.Rect

import graphics.AndroidMatrices
import graphics.Matrices

import input.OffsetMapping
import input.TextFieldValue

import shapes.RectUtil

import spans.RangeUtil

import style.TextDirection

import text.TextLayoutResult
import text.TextRange

class CursorAnchorUpdater(
    @JvmField val owner: TextInputOwner,
    @JvmField val view: AppHelper,
) {
    @JvmField var includeCharacterBounds = false
    @JvmField var includeEditorBounds = false
    @JvmField var includeVerticalBounds = false
    @JvmField var showComposingText = false
    @JvmField var showInsertionMarker = false
    /**
     * Cleared only at the end of a completed update; the early return when the view is inactive
     * leaves it set.
     */
    @JvmField var updatePending = false

    @JvmField var composingBounds: Rect? = null
    @JvmField var insertionBounds: Rect? = null
    @JvmField var layoutResult: OffsetMapping? = null
    @JvmField var selection: TextFieldValue? = null
    @JvmField var textLayout: TextLayoutResult? = null

    @JvmField val lock = Any()
    @JvmField val builder = CursorAnchorInfo.Builder()
    @JvmField val matrixValues = Matrices.create()
    @JvmField val matrix = Matrix()

    fun updateCursorAnchorInfo() {
        // No work is done unless the input method is active for this view.
        if (!this.view.inputMethodManager.isActive(this.view.primary as View)) {
            return
        }

        val matrixArray = matrixValues
        Matrices.reset(matrixArray)

        // The screen transform is applied only to attached coordinates; otherwise the matrix stays
        // identity before the translation.
        this.owner.layoutHolder.coordinates.value?.takeIf { it.isAttached() }?.transformToScreen(matrixArray)

        // Throws NullPointerException if any of these five fields is still null.
        val composingBounds2 = this.composingBounds!!
        // Shifts by the negated composing-bounds origin, so a left of 10 moves x by -10.
        Matrices.translate(matrixArray, -composingBounds2.left, -composingBounds2.top, 0.0f)
        AndroidMatrices.setFrom(this.matrix, matrixArray)

        val localSelection = this.selection!!
        val localLayoutResult = this.layoutResult!!
        val localTextLayout = this.textLayout!!
        val localInsertionBounds = this.insertionBounds!!
        val localComposingBounds = this.composingBounds!!

        val localShowInsertionMarker = this.showInsertionMarker
        val localShowComposingText = this.showComposingText
        val localIncludeEditorBounds = this.includeEditorBounds
        val localIncludeVerticalBounds = this.includeVerticalBounds

        builder.apply {
            reset()
            setMatrix(matrix)

            // Selection Range
            val selStart = TextRange.getMin(localSelection.selectionRange)
            val selEnd = TextRange.getMax(localSelection.selectionRange)
            setSelectionRange(selStart, selEnd)

            // Insertion Marker Position
            if (localShowInsertionMarker && selStart >= 0) {
                val line = localLayoutResult.originalToTransformed(selStart)
                val lineBounds = localTextLayout.cursorRectAt(line)

                // The upper 32 bits of the packed size give the width, so x is clamped to 0
                // through that width.
                val x = lineBounds.left.coerceIn(0f, (localTextLayout.size shr 32).toInt().toFloat())
                val isTopVisible = RectUtil.containsPoint(localInsertionBounds, x, lineBounds.top)
                val isBottomVisible = RectUtil.containsPoint(localInsertionBounds, x, lineBounds.bottom)

                val isRtlAtLine = localTextLayout.directionAt(line) == TextDirection.Rtl
                // Visible when either end of the cursor lies inside the insertion bounds, and
                // invisible when either lies outside, so both flags can be set together.
                val flags = (if (isTopVisible || isBottomVisible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0) or
                        (if (!isTopVisible || !isBottomVisible) CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION else 0) or
                        (if (isRtlAtLine) CursorAnchorInfo.FLAG_IS_RTL else 0)

                // The bottom edge doubles as the baseline argument.
                setInsertionMarkerLocation(x, lineBounds.top, lineBounds.bottom, lineBounds.bottom, flags)
            }

            // Composing Text
            if (localShowComposingText) {
                // -1 stands for no composition, which fails the range check below.
                val composingStart = localSelection.composition?.let { TextRange.getMin(it.packedValue) } ?: -1
                val composingEnd = localSelection.composition?.let { TextRange.getMax(it.packedValue) } ?: -1

                // Requires a non-empty composition with a non-negative start; otherwise no
                // composing text or bounds are sent.
                if (composingStart in 0..<composingEnd) {
                    setComposingText(composingStart, localSelection.annotatedString.text.subSequence(composingStart, composingEnd))

                    val startLine = localLayoutResult.originalToTransformed(composingStart)
                    val endLine = localLayoutResult.originalToTransformed(composingEnd)
                    val boundsSize = (endLine - startLine) * 4
                    val composingRectData = FloatArray(boundsSize)

                    localTextLayout.paragraphs.fillBounds(RangeUtil.pack(startLine, endLine), composingRectData)

                    for (i in composingStart until composingEnd) {
                        val char = localLayoutResult.originalToTransformed(i)
                        // Converts each original offset to its transformed slot in the filled
                        // array.
                        val index = (char - startLine) * 4

                        val left = composingRectData[index]
                        val top = composingRectData[index + 1]
                        val right = composingRectData[index + 2]
                        val bottom = composingRectData[index + 3]

                        // True when the character's box does not overlap the insertion bounds at
                        // all.
                        val isOutOfBounds = (localInsertionBounds.right <= left) || (right <= localInsertionBounds.left) ||
                                (localInsertionBounds.bottom <= top) || (bottom <= localInsertionBounds.top)

                        val isInvisible = !RectUtil.containsPoint(localInsertionBounds, left, top) ||
                                !RectUtil.containsPoint(localInsertionBounds, right, bottom)

                        val composingFlags = (if (!isOutOfBounds) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0) or
                                (if (isInvisible) CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION else 0) or
                                (if (localTextLayout.directionAt(char) == TextDirection.Rtl) CursorAnchorInfo.FLAG_IS_RTL else 0)

                        addCharacterBounds(i, left, top, right, bottom, composingFlags)
                    }
                }
            }

            // Editor/Viewport Bounds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && localIncludeEditorBounds) {
                EditorBoundsHelper.setEditorBounds(builder, localComposingBounds)
            }

            // Vertical Bounds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && localIncludeVerticalBounds) {
                LineBoundsHelper.addLineBounds(builder, localTextLayout, localInsertionBounds)
            }
        }

        val hostView = view.primary as View
        view.inputMethodManager.updateCursorAnchorInfo(hostView, builder.build())

        updatePending = false
    }
}
