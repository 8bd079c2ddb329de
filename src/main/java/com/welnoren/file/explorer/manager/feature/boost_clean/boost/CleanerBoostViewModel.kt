/*
 * Backs a boost screen that scans running apps, samples memory and CPU temperature, and stops the
 * apps the user checked. Each public method creates a fresh LiveData and fills it from a coroutine
 * on uiScope. Blocking work runs on the IO or Default dispatcher, and the result is posted back on
 * the main thread. Because uiScope is tied to viewModelJob, onCleared cancels the coroutines
 * launched here. The usual order is scanAppInProcess to build the list, then startBoostProgress
 * with that list.
 */
package com.welnoren.file.explorer.manager.feature.boost_clean.boost

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.ElapsedCounter
import app.misc.MemoryMonitor
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.model.TaskInfoDto
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader

class CleanerBoostViewModel(internal val dataRepository: CleanerDataRepository): ViewModel() {
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var resultData = MutableLiveData<ArrayList<GroupItem>>()

    /**
     * Runs the two am commands and drains each one's output before waitFor, so a full output pipe
     * cannot stall the wait. Exceptions are only logged, so callers get no failure signal. It
     * blocks, which is why it is called from the IO block in startBoostProgress.
     */
    internal fun stopAppByForce(packageName: String) {
        try {
            val process = Runtime.getRuntime().exec("am kill $packageName")
            val process2 = Runtime.getRuntime().exec("am force-stop $packageName")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val bufferedReader2 = BufferedReader(InputStreamReader(process2.inputStream))
            bufferedReader.use { it.readText() }
            bufferedReader2.use { it.readText() }
            process.waitFor()
            process2.waitFor()
            process.destroy()
            process2.destroy()
        } catch (e: Exception) {
            LoggerUtil.e("stopAppByForce, " + e.stackTraceToString())
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun getCpuTemp(): LiveData<Float> {
        val data = MutableLiveData<Float>()
        uiScope.launch {
            data.value = withContext(Dispatchers.IO) {
                return@withContext dataRepository.getCpuTemp()
            }
        }
        return data
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun getRamInfo(): LiveData<Pair<Long,Long>> {
        val data = MutableLiveData<Pair<Long,Long>>()
        uiScope.launch {
            data.value = withContext(Dispatchers.IO) {
                return@withContext MemoryMonitor.getInstance().sampleMemory(0)
            }
        }
        return data
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
    }

    /**
     * Forwards only non-null scan strings to the callback and drops nulls.
     */
    class ScanCallbackAdapter(private val callback:(String)->Unit):ElapsedCounter.Listener{
        override fun onScanned(data: String?) {
            data?.let(callback)
        }
    }

    class TitleComparator : Comparator<TaskInfoDto> {
        override fun compare(lhs: TaskInfoDto, rhs: TaskInfoDto): Int {
            // compareValues orders a null title before any non-null title.
            return compareValues(lhs.title, rhs.title)
        }
    }

    @SuppressLint("MissingPermission")
    fun scanAppInProcess(context: Context, callbackScan: (data:String)->Unit, callbackRam: (data: Pair<Long,Long>) -> Unit): LiveData<ArrayList<TaskInfoDto>> {
        val lstTaskInfoDto = ArrayList<TaskInfoDto>()
        val dataTaskInfoDto = MutableLiveData<ArrayList<TaskInfoDto>>()

        uiScope.launch {
            val startTime = System.currentTimeMillis()
            val scanner = ElapsedCounter(ScanCallbackAdapter(callbackScan))
            // Each async is awaited immediately, so the scan and the memory sample run one after
            // the other, not in parallel.
            val resultScan = async(Dispatchers.Default){
                return@async scanner.scan(context).sortedWith(TitleComparator())
            }.await()
            val resultRam = async(Dispatchers.Default){
                return@async MemoryMonitor.getInstance().sampleMemory(0)
            }.await()

            withContext(Dispatchers.IO){
                // Holds the result until at least 4000 ms after start: a scan that took 1500 ms
                // sleeps 2500 ms, and one that took over 4000 ms does not sleep.
                val delayTime = 4000 - (System.currentTimeMillis() - startTime)
                if(delayTime > 0) Thread.sleep(delayTime)
            }
            // An empty scan posts an empty list and never calls callbackRam.
            if(resultScan.isEmpty()){
                dataTaskInfoDto.value = arrayListOf()
            }else{
                callbackRam(resultRam)
                lstTaskInfoDto.addAll(resultScan)
                dataTaskInfoDto.value = lstTaskInfoDto
            }
        }
        return dataTaskInfoDto
    }


    fun startBoostProgress(context: Context?, lstAppKill: List<TaskInfoDto>, isStopAppByForce: Boolean = false, onUpdate: (position: Int, total: Int, packageName: String) -> Unit): LiveData<Boolean> {

        // Runs synchronously on the caller's thread to reset progress before any work starts.
        onUpdate(0,0,"")
        val data = MutableLiveData<Boolean>()
        // This value is set without a coroutine, so the method must be called on the main thread.
        if (context == null || lstAppKill.isEmpty()) {
            data.value = false
        }else{
            uiScope.launch {
                data.value = withContext(Dispatchers.IO) {
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Only checked items are killed; UtilsApp then filters that list further.
                    val lstTaskInfo: MutableList<TaskInfoDto> = lstAppKill.filter { it.isChecked }.toMutableList()
                    val lstTaskFillterIgnore: List<TaskInfoDto> = UtilsApp.getLstTaskFillterIgnore(lstTaskInfo)
                    // onUpdate is invoked from the IO thread here, so the callback must switch
                    // threads before it touches views.
                    onUpdate(0, lstTaskFillterIgnore.size, "")
                    lstTaskFillterIgnore.forEachIndexed { index, taskInfoDto ->
                        Thread.sleep(300)
                        // The index is zero-based, so the last update reports size minus one out
                        // of size.
                        onUpdate(index, lstTaskFillterIgnore.size, taskInfoDto.title ?: "")
                        activityManager.killBackgroundProcesses(taskInfoDto.appinfo?.packageName)
                        if (isStopAppByForce) {
                            taskInfoDto.appinfo?.packageName?.let { stopAppByForce(it) }
                        }
                    }
                    // Always true once the loop finishes; only the early branch above posts false.
                    return@withContext true
                }
            }
        }
        return data
    }
}
