/*
 * Shows a spreadsheet file as a set of tabs, one per sheet. The path comes from the "file_path"
 * extra. A ".xls" file is read at once on the main thread with jxl, and each sheet becomes an
 * EzExcelSheetView tab. Any other file is read with Apache POI on a background thread, and each
 * sheet is turned into a TableLayout of TextViews with a lettered header row and numbered rows.
 * Sheets are parsed one after another and added as tabs on the main thread, while a loading view
 * stays up. All subscriptions go into one CompositeDisposable, which onDestroy disposes after
 * logging the viewing time.
 */
package com.welnoren.file.explorer.manager.base.office.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TabHost
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import app.misc.AnalyticsLogger

import com.welnoren.file.explorer.manager.base.BaseActivity
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.base.office.viewer.EzExcelScrollView
import com.welnoren.file.explorer.manager.base.office.viewer.EzExcelSheetView
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.Constants
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import jxl.Workbook
import jxl.read.biff.BiffException

import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.DateUtil
import org.apache.poi.ss.usermodel.FormulaEvaluator
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.xssf.usermodel.XSSFCreationHelper
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator
import org.apache.poi.xssf.usermodel.XSSFRow
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * State kept across calls: the subscriptions to dispose, the jxl workbook to close, and the
 * numRow/numCol counters that every POI sheet parse resets and then updates.
 */
class EzExcelFileActivity : BaseActivity() {
    private var filepath: String? = null
    private var mLoadingView: View? = null
    /**
     * Set when the activity object is built; onDestroy subtracts it to report how long the
     * document was open.
     */
    private var mStartTime: Long = System.currentTimeMillis()
    private var headerView: BaseHeaderView? = null
    private var mFile: File? = null
    var tabHost: TabHost? = null
    /**
     * Collects every subscription made in readFileXlsx so that onDestroy can stop results arriving
     * after the activity is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Held after the input stream is closed, because the jxl tab contents are built lazily from
     * its sheets; onDestroy closes it.
     */
    private var xlsWorkbook: Workbook? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_excel_view)
        // Same extra key that start and startForResult put into the intent.
        filepath = intent.getStringExtra("file_path")
        filepath?.let { mFile = File(it) }
        initView()
        // A ".xls" path in any case uses the jxl reader; every other path, and a null file, goes
        // to the POI reader.
        if (mFile?.absolutePath?.endsWith(".xls", ignoreCase = true) == true)
            readFileXls(mFile)
        else readFileXlsx(mFile)

        // The title is set only when the path names an existing regular file; otherwise the header
        // keeps its default title.
        if (mFile != null && mFile!!.isFile) {
            val name = mFile?.name ?: filepath
            name?.let { headerView?.setTitle(it) }
        }
    }

    private fun initView() {
        tabHost = findViewById(R.id.sheets)
        headerView = findViewById(R.id.excel_headerView)
        val action = CommonAction()
        action.action = {
            onBackPressed()
        }
        // The back arrow in the header runs the same path as the system back button.
        headerView?.setLeftAction(action, R.drawable.ic_back_white)
        headerView?.setHeaderBackGroundColor(R.color.color_excel)
        headerView?.setHeaderTitleColor(R.color.color_white)
        headerView?.setHeaderTitleLine(1)
        mLoadingView = findViewById(R.id.excelRl_loadingContainer)
        val layoutAds = findViewById<FrameLayout>(R.id.excel_nativeBanner)
        // If the native ad fails to load, its container is hidden so it takes up no space.
        ConfigAds.getInstance().loadNativeAd(
            this,
            layoutAds,
            "ac_excel",
            onFail = { layoutAds?.visibility = View.GONE },
            onLoaded = {})
    }


    /**
     * Reads a legacy workbook synchronously. A missing file or a parse failure leaves the workbook
     * null, so no tabs are added, but the TabHost is still set up.
     */
    fun readFileXls(file: File?) {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val workbook = try {
            fis?.let { Workbook.getWorkbook(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: BiffException) {
            e.printStackTrace()
            null
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        xlsWorkbook = workbook
        // TabHost requires setup() before addTab when it is not hosted by a TabActivity.
        tabHost?.setup()
        workbook?.sheets?.forEach { sheet ->
            val tabSpec = tabHost?.newTabSpec(sheet.name)
            // The content factory runs only when the tab is first shown, so a sheet's view is
            // built on demand.
            tabSpec?.setContent {
                EzExcelSheetView(this).apply {
                    setSheet(sheet)
                }
            }
            // Spaces on both sides widen the tab label.
            tabSpec?.setIndicator("    ${sheet.name}    ")
            tabHost?.addTab(tabSpec)
        }
    }

    @SuppressLint("CheckResult")
    private fun readFileXlsx(file: File?) {
        showDialog()
        tabHost?.setup()
        try {
            oPenInputStream(file).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                // Only an XSSFWorkbook item is handled; oPenInputStream emits nothing else.
                override fun onNext(t: Any) {
                    if (t is XSSFWorkbook) {
                        // Each sheet is parsed on its own new thread once the previous sheet's
                        // table has arrived (they share numRow / numCol), so tabs are added in
                        // the workbook's order.
                        var parsed = Completable.complete()
                        t.forEach { sheet ->
                            val myScrollView = EzExcelScrollView(this@EzExcelFileActivity)
                            val tabSpec = tabHost?.newTabSpec(sheet.sheetName)
                            // cache() makes the parse run once, even though it is subscribed
                            // twice: here for the table, and through the next sheet's andThen for
                            // ordering. Example: with sheets A and B, B's parse starts only after
                            // A's observable completes.
                            val parse = parsed.andThen(parseExcelFile(sheet as XSSFSheet, t, this@EzExcelFileActivity) as Observable<Any>).cache()
                            parsed = parse.ignoreElements()
                            parse.subscribe(object :
                                Observer<Any> {
                                override fun onSubscribe(d: Disposable) {
                                    disposables.add(d)
                                }
                                override fun onNext(t: Any) {
                                    // Each sheet gets its own scroll view, which receives the
                                    // parsed table when the tab content is first requested.
                                    tabSpec?.setContent {
                                        myScrollView.addView(t as TableLayout)
                                        myScrollView
                                    }
                                    tabSpec?.setIndicator("    ${sheet.sheetName}    ")
                                    tabHost?.addTab(tabSpec)
                                    // Colors the title of the currently selected tab, which is not
                                    // necessarily the tab just added.
                                    val mHolder =
                                        tabHost?.currentTab?.let { tabHost?.tabWidget?.getChildAt(it) }
                                    val mTabTextView = mHolder?.findViewById<View>(android.R.id.title)
                                    (mTabTextView as? TextView)?.setTextColor(Color.parseColor("#00BFA5"))
                                    // Each new tab replaces the listener with an identical one; on
                                    // every tab change all titles are recolored.
                                    tabHost?.setOnTabChangedListener {
                                        setTabColor(tabHost)
                                    }
                                    // The first table to arrive hides the loading view, even
                                    // though later sheets may still be parsing.
                                    dismissDialog()
                                }

                                override fun onError(e: Throwable) {
                                    dismissDialog()
                                }

                                override fun onComplete() {
                                    dismissDialog()
                                }
                            })
                        }
                    }
                }

                // A failure to load the workbook only hides the loading view; no tabs are shown.
                override fun onError(e: Throwable) {
                    dismissDialog()
                }

                // Also reached with no items when xssfSheets returned null, so the loading view
                // still goes away.
                override fun onComplete() {
                    dismissDialog()
                }
            })
        } catch (_: Exception) {

        }
    }

    /**
     * Resets every tab title to black, then paints the current tab's title in the accent color.
     * The last step casts without a null check, so it expects a TextView title in the current tab.
     */
    fun setTabColor(tabHost: TabHost?) {
        tabHost?.tabWidget?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                child.findViewById<View>(android.R.id.title).let { tabWidge ->
                    (tabWidge as? TextView)?.setTextColor(Color.BLACK)
                }
            }
        }
        (tabHost?.tabWidget?.getChildAt(tabHost.currentTab)?.findViewById<View>(android.R.id.title) as TextView)
            .setTextColor(Color.parseColor("#00BFA5"))
    }


    /**
     * Opens the file, builds a POI workbook and closes the stream in finally. An exception from
     * the constructor, including one after a failed open, is printed and yields null.
     */
    private fun xssfSheets(file: File?): XSSFWorkbook? {
        var workbook: XSSFWorkbook? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        try {
            workbook = XSSFWorkbook(fis)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return workbook
    }

    /**
     * Parses the workbook on a fresh thread and delivers it on the main thread. It emits at most
     * one item and then completes.
     */
    fun oPenInputStream(file: File?): Observable<*> {
        return Observable.create<XSSFWorkbook> { subscriber ->
            val result = this.xssfSheets(file)
            if (result != null) {
                subscriber.onNext(result)
            }
            // Completion is signalled whether or not a workbook was emitted.
            subscriber.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun showDialog() {
        mLoadingView?.visibility = View.VISIBLE
    }

    fun dismissDialog() {
        mLoadingView?.visibility = View.GONE
    }

    /**
     * Reports a READ_DOCUMENT "end" event with the elapsed milliseconds, then releases
     * subscriptions and the jxl workbook before the base class tears down.
     */
    override fun onDestroy() {
        val time = System.currentTimeMillis()
        AnalyticsLogger.trackAllEvents(
            applicationContext,
            TrackingEventName.READ_DOCUMENT,
            Pair("action_type", "end"),
            Pair("duration", (time - mStartTime).toString())
        )
        // Disposing here stops any sheet still parsing from adding tabs to a destroyed activity.
        disposables.dispose()
        xlsWorkbook?.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * An instance method, so the caller needs an instance of this activity to call it; it only
     * builds and fires the intent.
     */
    fun start(context: Context, filepath: String?) {
        context.startActivity(Intent(context, EzExcelFileActivity::class.java).putExtra("file_path", filepath))
    }

    fun startForResult(context: Activity, filepath: String?) {
        // The caller's onActivityResult receives 998 as its requestCode.
        context.startActivityForResult(Intent(context, EzExcelFileActivity::class.java).putExtra("file_path", filepath), 998)
    }

    /**
     * Reset at the start of every parseData call and shared by all sheets, which is why the sheet
     * parses are chained instead of run at once.
     */
    var numRow = 0  // Biến toàn cục để theo dõi vị trí của hàng
    var numCol = 1  // Biến toàn cục để theo dõi vị trí của cột

    /**
     * Builds one sheet's table on a new thread and emits it once on the main thread, then
     * completes.
     */
    fun parseExcelFile(
        mySheet: XSSFSheet, workbook: XSSFWorkbook?, context: Context
    ): Observable<*> {
        return Observable.create<TableLayout> { subscriber ->
            val myTable: TableLayout = parseData(mySheet, workbook, context)
            subscriber.onNext(myTable)
            subscriber.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a grid sized from the sheet: rowCount is lastRowNum + 1, so gaps between rows still
     * take a line. Column count is the largest lastCellNum over the rows that exist. Example: rows
     * with lastCellNum 3 and 5 give 5 columns, and an empty sheet gives 0.
     */
    private fun parseData(
        sheet: XSSFSheet, wb: XSSFWorkbook?, context: Context
    ): TableLayout {
        // Tạo một TableLayout để hiển thị dữ liệu
        val myTable = TableLayout(context)

        // Khởi tạo biến lưu trữ vị trí hàng và cột
        numRow = 0
        numCol = 1

        // Lấy số lượng hàng trong bảng tính
        val rowCount = sheet.lastRowNum + 1

        // Khởi tạo biến để tính toán công thức trong các ô
        var creationHelper: XSSFCreationHelper? = null
        var formulaEvaluator: XSSFFormulaEvaluator? = null

        // Nếu có Workbook, tạo CreationHelper và FormulaEvaluator
        if (wb != null) {
            creationHelper = wb.creationHelper
            // Without a workbook no evaluator exists, and every data cell is left blank.
            formulaEvaluator = creationHelper?.createFormulaEvaluator()
        }

        // Lấy tiêu đề từ mảng Constants.EXCEL_HEADER
        val titleHead = Constants.EXCEL_HEADER

        // Tìm số lượng cột lớn nhất trong các hàng
        val largestColumn = sheet.maxOfOrNull { it.lastCellNum.toInt() } ?: 0

        // Duyệt qua từng hàng
        for (rowIndex in 0..<rowCount) {
            // Holds the row-number label followed by one TextView per column.
            val rowIt = TableRow(context)
            var row: XSSFRow? = null

            // Lấy dòng hiện tại
            try {
                // A row that does not exist comes back null, and its cells then stay blank.
                row = sheet.getRow(rowIndex)
            } catch (_: Exception) {
            }

            // Nếu là hàng đầu tiên, thêm tiêu đề
            if (rowIndex == 0) {
                val headerRow = TableRow(context)

                // Thêm cột trống đầu tiên
                val empty = TextView(context)
                empty.text = ""
                empty.setTextColor(Color.BLACK)
                empty.setPadding(20, 10, 20, 10)
                empty.setBackgroundResource(R.drawable.custom_bg_text_2)
                headerRow.addView(empty)

                // Thêm các ô cho tiêu đề cột
                for (cellIndex in 0..<largestColumn) {
                    // Runs once per column of the header row, only while building row 0.
                    Log.e("xxx", "createTabContent: $cellIndex")
                    val cellHeader = TextView(context)

                    // Đặt giá trị cho cột tiêu đề từ titleHead
                    if (cellIndex < titleHead.size) {
                        // Columns beyond the length of Constants.EXCEL_HEADER get a blank header
                        // label.
                        cellHeader.text = titleHead[cellIndex].uppercase(Locale.getDefault())
                    }

                    // Thiết lập kiểu hiển thị cho tiêu đề
                    cellHeader.setTextColor(Color.BLACK)
                    cellHeader.setPadding(20, 10, 20, 10)
                    cellHeader.setBackgroundResource(R.drawable.custom_bg_text_2)
                    headerRow.addView(cellHeader)
                }

                // Thêm hàng tiêu đề vào bảng
                myTable.addView(headerRow)
            }

            // Duyệt qua các ô trong từng hàng
            for (cellIndex in 0..<largestColumn) {
                val myRow = TextView(context)

                // Thiết lập kiểu hiển thị cho ô
                myRow.setTextColor(Color.BLACK)
                if (rowIndex == 0) {
                    // Only the cells of the first sheet row are bold.
                    myRow.setTypeface(null, Typeface.BOLD) // Đậm cho tiêu đề
                }
                myRow.setPadding(20, 10, 20, 10)
                myRow.setBackgroundResource(R.drawable.custom_bg_text)

                try {
                    // Nếu là ô đầu tiên trong hàng, xử lý cột tiêu đề
                    if (cellIndex == 0) {
                        // Runs once per row, at column 0, so a sheet with 0 columns gets no row
                        // numbers. It also adds an empty TableRow to the table just before the row
                        // itself.
                        val rowsNum = TableRow(context)

                        // Tạo TextView cho số cột tiêu đề (ví dụ: 1, 2, 3,...)
                        val myRowNumber = TextView(context)
                        // numCol starts at 1, so sheet row 0 is labelled "1", row 1 "2", and so
                        // on.
                        myRowNumber.text = numCol.toString().uppercase(Locale.getDefault())
                        myRowNumber.setTextColor(Color.BLACK)
                        myRowNumber.setPadding(20, 10, 20, 10)
                        myRowNumber.setBackgroundResource(R.drawable.custom_bg_text_2)

                        // Thêm ô vào hàng tiêu đề cột
                        rowIt.addView(myRowNumber)
                        numCol++ // Tăng số cột

                        // Thêm hàng vào bảng
                        myTable.addView(rowsNum)
                    }

                    // Lấy nội dung của ô dữ liệu
                    val textCell = if (formulaEvaluator != null && row != null) getCellAsString(row, cellIndex, formulaEvaluator) else ""

                    // Đặt nội dung cho ô
                    myRow.text = textCell
                } catch (_: Exception) {
                }

                // Thêm ô vào hàng
                rowIt.addView(myRow)
            }

            // Thêm hàng vào bảng
            myTable.addView(rowIt)
        }

        // For 2 rows and 2 columns, the table holds a header row (a blank corner plus 2 labels),
        // then for each sheet row an empty row and a row of [number, cell, cell].
        return myTable
    }

    /**
     * Evaluates the cell, so a formula cell shows its computed result. Booleans become
     * "true"/"false", and plain numbers use Kotlin's Double text, so 3 shows as "3.0". Other
     * result types give "". A NullPointerException anywhere leaves the empty string, and other
     * exceptions pass up to parseData, which leaves that cell blank.
     */
    private fun getCellAsString(row: Row, c: Int, formulaEvaluator: FormulaEvaluator): String {
        var value = ""
        try {
            val cell = row.getCell(c)
            val cellValue = formulaEvaluator.evaluate(cell)
            when (cellValue.cellType) {
                Cell.CELL_TYPE_BOOLEAN -> value = "" + cellValue.booleanValue
                Cell.CELL_TYPE_NUMERIC -> {
                    val numericValue = cellValue.numberValue
                    value = if (DateUtil.isCellDateFormatted(cell)) {
                        val date = cellValue.numberValue
                        // Date-formatted numeric cells are shown as day/month/two-digit year.
                        val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yy")
                        formatter.format(DateUtil.getJavaDate(date))
                    } else {
                        "" + numericValue
                    }
                }

                Cell.CELL_TYPE_STRING -> value = "" + cellValue.stringValue
                else -> {}
            }
        } catch (_: NullPointerException) {
        }
        return value
    }
}
