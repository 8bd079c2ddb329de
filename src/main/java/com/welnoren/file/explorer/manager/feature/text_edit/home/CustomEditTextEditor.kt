/*
 * An EditText that can draw logical line numbers in a left gutter. Changing showLineNumbers,
 * firstLineNumber, the text size or the text recomputes the gutter width from the digit count and
 * widens the left padding. onDraw writes a number beside each layout row that begins a new text
 * line. cursorLine, lineCountOfText and goToLine all count lines by newline characters.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editor's text field. With [showLineNumbers] it keeps a gutter on the left and draws the
 * number of each text line (not of each wrapped row) there, counting from [firstLineNumber].
 */
class CustomEditTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyle) {

    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    /**
     * Captured at construction, so the gutter is added to the original padding and does not grow
     * with each update.
     */
    private val basePaddingLeft = paddingLeft

    var firstLineNumber = 1
        set(value) {
            field = value
            updateGutter()
        }

    var showLineNumbers = false
        set(value) {
            field = value
            updateGutter()
        }

    init {
        gravity = Gravity.TOP or Gravity.START
    }

    /** 1-based line of the cursor within this text. */
    val cursorLine: Int
        get() {
            // selectionStart is -1 when there is no selection, so it is clamped into the text.
            val end = selectionStart.coerceIn(0, text?.length ?: 0)
            return (text?.subSequence(0, end)?.count { it == '\n' } ?: 0) + 1
        }

    val lineCountOfText: Int
        get() = (text?.count { it == '\n' } ?: 0) + 1

    /** Puts the cursor at the start of the 1-based line, the last line when there are fewer. */
    fun goToLine(line: Int) {
        val content = text?.toString() ?: return
        var offset = 0
        var current = 1
        while (current < line) {
            val next = content.indexOf('\n', offset)
            if (next < 0) break
            offset = next + 1
            current++
        }
        setSelection(offset)
        requestFocus()
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        updateGutter()
    }

    private fun updateGutter() {
        numberPaint.textSize = textSize * 0.8f
        // Example: firstLineNumber 95 with 10 lines gives 105, which is three digits, so the
        // gutter is four digit widths with one kept as a gap.
        val digits = (firstLineNumber + lineCountOfText).toString().length
        val gutter = if (showLineNumbers) (numberPaint.measureText("0") * (digits + 1)).toInt() else 0
        setPadding(basePaddingLeft + gutter, paddingTop, paddingRight, paddingBottom)
        invalidate()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Only while numbers show and characters actually changed, since an edit can change the
        // line count and the digit count.
        if (showLineNumbers && (before > 0 || after > 0)) updateGutter()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        if (!showLineNumbers) return
        val content = text ?: return
        var number = firstLineNumber
        for (row in 0 until layout.lineCount) {
            val start = layout.getLineStart(row)
            // A row starts a text line when it is the first row or the character before it is a
            // newline, so wrapped rows get no number.
            if (row == 0 || content[start - 1] == '\n') {
                canvas.drawText(
                    number.toString(),
                    basePaddingLeft.toFloat(),
                    (layout.getLineBaseline(row) + totalPaddingTop).toFloat(),
                    numberPaint
                )
                number++
            }
        }
    }
}
