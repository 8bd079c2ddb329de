/*
 * ViewModel that shares three lists of HomeSubListDto, named category, folder category and temp,
 * plus a current item, as LiveData. Each list setter also stores the list's size in a plain int,
 * so the size can be read without observing, but it matches the list only as it was when set.
 * getCurrentPosition finds the current item in the temp list by path. The duration helpers format
 * a media file's length and fall back to fixed strings on failure.
 */
package com.welnoren.file.explorer.manager.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.ExceptionsKt;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.util.UtilsAppKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ShareDataViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<HomeSubListDto>> listCategoryDetailDataShare = new MutableLiveData();
    private final MutableLiveData<ArrayList<HomeSubListDto>> listFolderCategoryDetailDataShare = new MutableLiveData();
    private int mCurrentCategoryDetailDataShareSize;
    private int mCurrentListFolderCategoryDetailDataShareSize;
    /**
     * Not final: setMCurrentItem and clearData swap in a new LiveData object, so observers
     * attached through an earlier getCurrentItem call stop getting updates and must observe the
     * new one.
     */
    private MutableLiveData<HomeSubListDto> mCurrentItem = new MutableLiveData();
    private int mTempCategoryDetailDataShareSize;
    private final MutableLiveData<ArrayList<HomeSubListDto>> tempListCategoryDetailDataShare = new MutableLiveData();

    public final int getMCurrentCategoryDetailDataShareSize() {
        return this.mCurrentCategoryDetailDataShareSize;
    }

    public final int getMTempCategoryDetailDataShareSize() {
        return this.mTempCategoryDetailDataShareSize;
    }

    public final int getMCurrentListFolderCategoryDetailDataShareSize() {
        return this.mCurrentListFolderCategoryDetailDataShareSize;
    }

    public final MutableLiveData<HomeSubListDto> getMCurrentItem() {
        return this.mCurrentItem;
    }

    public final void setMCurrentItem(MutableLiveData<HomeSubListDto> mutableLiveData) {
        this.mCurrentItem = mutableLiveData;
    }

    /**
     * LiveData.setValue must be called on the main thread; a null list throws at size() after the
     * value is already set.
     */
    public final void setListCategoryDetailShare(ArrayList<HomeSubListDto> _list) {
        this.listCategoryDetailDataShare.setValue(_list);
        this.mCurrentCategoryDetailDataShareSize = _list.size();
    }

    public final LiveData<ArrayList<HomeSubListDto>> getListCategoryDetailShare() {
        return this.listCategoryDetailDataShare;
    }

    public final void setFolderListCategoryDetailShare(ArrayList<HomeSubListDto> _list) {
        this.listFolderCategoryDetailDataShare.setValue(_list);
        this.mCurrentListFolderCategoryDetailDataShareSize = _list.size();
    }

    public final LiveData<ArrayList<HomeSubListDto>> getFolderListCategoryDetailShare() {
        return this.listFolderCategoryDetailDataShare;
    }

    public final void setTempListCategoryDetailShare(ArrayList<HomeSubListDto> _list) {
        this.tempListCategoryDetailDataShare.setValue(_list);
        this.mTempCategoryDetailDataShareSize = _list.size();
    }

    public final LiveData<ArrayList<HomeSubListDto>> getTempListCategoryDetailShare() {
        return this.tempListCategoryDetailDataShare;
    }

    public final void setCurrentItem(HomeSubListDto item) {
        this.mCurrentItem.setValue(item);
    }

    public final LiveData<HomeSubListDto> getCurrentItem() {
        return this.mCurrentItem;
    }

    /**
     * Reads the length through getMediaDuration with the app context and formats it with
     * formatDuration; any exception is logged with its stack trace and turns into an empty string.
     */
    public final String getDurationOfFile(String path) {
        String value = "";
        try {
            long mediaDuration = UtilsAppKt.getMediaDuration(new File(path), MyApp.Companion.context());
            UtilsApp utilsApp = UtilsApp.INSTANCE;
            String formatDuration = utilsApp.formatDuration(mediaDuration);
            return formatDuration;
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("getDurationOfFile, ");
            stringBuilder.append(ExceptionsKt.stackTraceToString(e));
            LoggerUtil.e(stringBuilder.toString());
            return value;
        }
    }

    public final String getDurationOfFileUnCallBack(boolean isEncryptedData, String path) {
        String value = "00.00";
        // Encrypted data is never read; the fixed "00.00" is returned straight away.
        if (isEncryptedData) {
            return value;
        }
        try {
            value = getDurationOfFile(path);
            return value;
        } catch (Exception e) {
            // Reached only if getDurationOfFile throws, which its own catch allows only when its
            // error logging fails; then "00.00" comes back instead of an empty string.
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getDurationOfFile VM, ");
                stringBuilder.append(ExceptionsKt.stackTraceToString(e));
                LoggerUtil.e(stringBuilder.toString());
                return value;
            } catch (Exception e2) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("getDurationOfFile VM, ");
                stringBuilder2.append(ExceptionsKt.stackTraceToString(e2));
                LoggerUtil.e(stringBuilder2.toString());
                return value;
            }
        }
    }

    /**
     * Empties the category and temp lists and replaces the current item holder, but leaves the
     * folder list and all three stored sizes unchanged.
     */
    public final void clearData() {
        this.listCategoryDetailDataShare.setValue(new ArrayList());
        this.tempListCategoryDetailDataShare.setValue(new ArrayList());
        this.mCurrentItem = new MutableLiveData();
    }

    /**
     * Returns the index in the temp list of the first entry whose path equals the current item's
     * path. Example: paths a, b, c with current item b give 1; a current path not in the list
     * leaves obj null and gives -1 through indexOf; no current item or no temp list gives 0.
     */
    public final int getCurrentPosition() {
        Object obj;
        HomeSubListDto currentValue = (HomeSubListDto) this.mCurrentItem.getValue();
        Iterable items = (ArrayList) this.tempListCategoryDetailDataShare.getValue();
        if (items == null) {
            obj = null;
        } else {
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                Object element = iterator.next();
                HomeSubListDto dto = (HomeSubListDto) element;
                String path = dto.getPath();
                // With no current item currentPath is null, so an entry with a null path matches,
                // but the result is still 0 below.
                String currentPath = currentValue == null ? null : currentValue.getPath();
                obj = null;
                if (Objects.equals(path, currentPath)) {
                    obj = element;
                    break;
                }
            }
        }
        // Stays 0 when there is no current item or the temp list is null, so 0 also means nothing
        // was found in those cases.
        int i = 0;
        if (currentValue != null) {
            ArrayList value = (ArrayList) this.tempListCategoryDetailDataShare.getValue();
            if (value != null) {
                i = CollectionsKt.indexOf(value, obj);
            }
        }
        return i;
    }
}
