/*
 * Builds a TableLayout cell by cell from a JExcelAPI sheet and hands it to the two-way scroll
 * container, whose addView drops any table shown before. Every cell is a padded black TextView.
 * The header row and the row-number column share one background, and data cells use another.
 */
package com.welnoren.file.explorer.manager.base.office.viewer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.util.Constants
import jxl.Sheet

/**
 * One .xls sheet (JExcelAPI) as a table, laid out like the .xlsx tables of EzExcelFileActivity: a
 * header row of column letters, then each sheet row with its number in front of its cells.
 */
class EzExcelSheetView(context: Context) : EzExcelScrollView(context) {

    /**
     * The table that setSheet built last; other classes can read it, but only setSheet sets it.
     */
    var table: TableLayout? = null
        private set

    fun setSheet(sheet: Sheet) {
        val table = TableLayout(context)
        val header = TableRow(context)
        header.addView(cell("", R.drawable.custom_bg_text_2))
        // Every row uses sheet.columns, so all rows get the same number of cells and the grid
        // stays aligned.
        for (c in 0 until sheet.columns) {
            // EXCEL_HEADER holds 702 titles (26 single letters plus 676 pairs), so a column past
            // ZZ gets an empty title instead of an index error.
            val title = Constants.EXCEL_HEADER.getOrNull(c) ?: ""
            header.addView(cell(title, R.drawable.custom_bg_text_2))
        }
        table.addView(header)
        for (r in 0 until sheet.rows) {
            val row = TableRow(context)
            // Row labels start at one: sheet row 0 is labelled "1".
            row.addView(cell((r + 1).toString(), R.drawable.custom_bg_text_2))
            // getRow can return fewer cells than sheet.columns; getOrNull fills the missing ones
            // with empty cells.
            val cells = sheet.getRow(r)
            for (c in 0 until sheet.columns) {
                val view = cell(cells.getOrNull(c)?.contents ?: "", R.drawable.custom_bg_text)
                // The sheet's first row is drawn bold to set it apart from the rows below.
                if (r == 0) view.setTypeface(null, Typeface.BOLD)
                row.addView(view)
            }
            table.addView(row)
        }
        this.table = table
        // This goes through the scroll container's override, which removes the previous table
        // first, so calling setSheet again swaps the sheet shown.
        addView(table)
    }

    private fun cell(text: String, background: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.BLACK)
        // These padding values are raw pixels, not dp.
        view.setPadding(20, 10, 20, 10)
        view.setBackgroundResource(background)
        return view
    }
}
