/*
 * Builds a horizontal row of fixed-size buttons, one per code symbol, and hands the tapped
 * symbol's text to a listener. Each constructor calls initView, which sets the orientation and
 * runs populateButtons. That method resolves the borderless selectable background from the theme,
 * adds one button per symbol in array order, and then colors every child. addButton reads the
 * background that populateButtons resolved, so it relies on that step having run first.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.util

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import app.misc.DisplayUtils


class AccessoryView : LinearLayout {

    /**
     * Receives each tapped symbol. The click handler reads it with !!, so a listener has to be set
     * here or through setInterface before the first tap.
     */
    var iAccessoryView: OnTextClickListener? = null
    private var selectableBackground: TypedValue? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        orientation = HORIZONTAL
        populateButtons()
    }

    fun addButton(s: String) {
        // Each button is a 50 dp square, converted to pixels for the current display density.
        val sizePx = DisplayUtils.dpToPx(50f, context).toInt()
        val button = Button(context)
        val layoutParams = LayoutParams(sizePx, sizePx)
        button.layoutParams = layoutParams
        button.gravity = Gravity.CENTER
        button.text = s
        button.textSize = 15f
        button.isAllCaps = true
        button.isClickable = true
        button.setOnClickListener {
            iAccessoryView!!.onTextClick(s)
        }
        button.setBackgroundResource(selectableBackground!!.resourceId)
        addView(button)
    }

    fun populateButtons() {
        // Clearing first keeps a repeated call from stacking a second set of buttons on the first.
        this.removeAllViews()
        selectableBackground = TypedValue()
        context.theme.resolveAttribute(
            androidx.appcompat.R.attr.selectableItemBackgroundBorderless,
            selectableBackground!!, true
        )

        val accessoryViews = arrayOf(
            "<",
            ">",
            "!",
            "/",
            ".",
            ";",
            "=",
            "\"",
            "{",
            "}",
            "[",
            "]",
            "(",
            ")",
            "&",
            "|",
            "#",
            "*",
            "+",
            "-",
            ":",
            "%",
            ",",
            "_",
            "@",
            "?",
            "^",
            "'"
        )

        for (accessorySymbol in accessoryViews) {
            addButton(accessorySymbol)
        }

        applyButtonTextColor()
    }

    fun applyButtonTextColor() {
        // The cast to Button holds because populateButtons clears the layout and then adds only
        // Buttons.
        for (i in 0 until this.childCount) {
            val button = getChildAt(i) as Button
            button.setTextColor(
                this.resources.getColor(com.exfile.explorer.filemanager.fileexplorer.R.color.accent_black)
            )
        }
    }

    fun setInterface(_listener: OnTextClickListener) {
        this.iAccessoryView = _listener
    }

    interface OnTextClickListener {
        fun onTextClick(str: String)
    }
}
