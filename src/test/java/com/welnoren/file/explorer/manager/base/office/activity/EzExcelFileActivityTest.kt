/*
 * Builds spreadsheets on disk with Apache POI or JExcelApi, opens each in EzExcelFileActivity
 * through its file_path extra, and compares the texts on the shown sheet with what was written.
 * open() waits until the TabHost has a current tab. texts() flattens the tab's view tree into
 * strings in layout order, so the assertions see column headers, row numbers and cells alike.
 */
package com.welnoren.file.explorer.manager.base.office.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EzExcelFileActivityTest {

    /**
     * Walks depth-first, children in index order. TextView subclasses such as buttons and edit
     * fields count as text, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(file: File): TabHost {
        val intent = Intent(RuntimeEnvironment.getApplication(), EzExcelFileActivity::class.java)
            .putExtra("file_path", file.path)
        val activity = Robolectric.buildActivity(EzExcelFileActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabHost>(R.id.sheets)!!
        // The wait sleeps in real time as well as draining the main looper, so work that does not
        // run on the looper's clock can finish. After 30 seconds it returns the tabs as they are,
        // and the assertions fail instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        while (tabs.currentTab < 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return tabs
    }

    @Test
    fun showsTheCellsOfAnXlsxSheet() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "stock.xlsx")
        XSSFWorkbook().use { wb ->
            val sheet = wb.createSheet("Stock")
            sheet.createRow(0).apply { createCell(0).setCellValue("Item"); createCell(1).setCellValue("Qty") }
            sheet.createRow(1).apply { createCell(0).setCellValue("Apple"); createCell(1).setCellValue(4.0) }
            sheet.createRow(2).apply { createCell(0).setCellValue("Total"); createCell(1).cellFormula = "B2*2" }
            file.outputStream().use { wb.write(it) }
        }
        val tabs = open(file)
        assertEquals("Stock", tabs.currentTabTag)
        val shown = texts(tabs.currentView)
        // The formula B2*2, with B2 = 4.0, must show its computed value 8.0, and numbers appear as
        // doubles ("4.0"). A and B are the column headers.
        assertTrue(shown.containsAll(listOf("A", "B", "Item", "Qty", "Apple", "4.0", "Total", "8.0")))
    }

    @Test
    fun showsCellsPastEmptyRowsAndColumns() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "gaps.xlsx")
        XSSFWorkbook().use { wb ->
            val sheet = wb.createSheet("Gaps")
            sheet.createRow(0).createCell(0).setCellValue("Fruit")
            sheet.createRow(2).apply { createCell(0).setCellValue("Pear"); createCell(2).setCellValue("ripe") }
            file.outputStream().use { wb.write(it) }
        }
        val shown = texts(open(file).currentView)
        // The grid reaches column C (index 2) and row 3, and skipped cells and the missing second
        // row show as blanks. The list is a blank corner, the headers A to C, then each row number
        // followed by its three cells.
        assertEquals(listOf("", "A", "B", "C", "1", "Fruit", "", "", "2", "", "", "", "3", "Pear", "", "ripe"), shown)
    }

    @Test
    fun showsSeveralSheetsInWorkbookOrderEachNumberedFromOne() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "three.xlsx")
        val sheets = listOf("Zeta" to 3, "Alpha" to 1, "Mid" to 2)
        XSSFWorkbook().use { wb ->
            sheets.forEach { (name, rows) ->
                val sheet = wb.createSheet(name)
                for (r in 0 until rows) sheet.createRow(r).createCell(0).setCellValue("$name$r")
            }
            file.outputStream().use { wb.write(it) }
        }
        val tabs = open(file)
        // Robolectric's ShadowTabHost adds no indicator views to the TabWidget, so the app's
        // tab-colour listener (set again as each sheet arrives) would crash on a switch.
        val end = System.currentTimeMillis() + 30_000
        // Setting currentTab = 2 gives a tag only once the third sheet's tab exists, so the loop
        // ends when every sheet has arrived.
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            tabs.setOnTabChangedListener(null)
            tabs.currentTab = 2
        } while (tabs.currentTabTag == null && System.currentTimeMillis() < end)
        sheets.forEachIndexed { i, (name, rows) ->
            tabs.currentTab = i
            assertEquals(name, tabs.currentTabTag)
            // Each tab is numbered on its own. Alpha, second in workbook order with one row, must
            // show "", "A", "1", "Alpha0".
            val cells = (0 until rows).flatMap { listOf("${it + 1}", "$name$it") }
            assertEquals(listOf("", "A") + cells, texts(tabs.currentView))
        }
    }

    @Test
    fun showsAnXlsSheetThroughJExcelApi() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "old.xls")
        val wb = jxl.Workbook.createWorkbook(file)
        // Label takes the column, then the row, so "legacy" sits in cell A1 of the only sheet.
        wb.createSheet("Old", 0).addCell(jxl.write.Label(0, 0, "legacy"))
        wb.write()
        wb.close()
        val tabs = open(file)
        assertTrue(texts(tabs.currentView).contains("legacy"))
    }
}
