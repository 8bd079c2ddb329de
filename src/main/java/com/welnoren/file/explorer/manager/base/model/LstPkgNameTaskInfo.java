/*
 * Wraps a list of AppSelectDto values so it can cross a Parcel. The list is written as its size,
 * then each element's own writeToParcel output with no type marker. CREATOR reads the size and
 * calls AppSelectDto.CREATOR that many times, so both sides must agree on this layout.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LstPkgNameTaskInfo implements Parcelable {

    private ArrayList<AppSelectDto> lst;

    public LstPkgNameTaskInfo(ArrayList<AppSelectDto> lst) {
        Intrinsics.checkNotNullParameter(lst, "lst");
        this.lst = lst;
    }

    public final ArrayList<AppSelectDto> getLst() {
        return this.lst;
    }

    public final void setLst(ArrayList<AppSelectDto> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.lst = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<AppSelectDto> arrayList = this.lst;
        // The count goes first so the reader knows how many records follow; two apps, for example,
        // write int 2 and then two AppSelectDto records back to back.
        out.writeInt(arrayList.size());
        for (AppSelectDto appSelectDto : arrayList) {
            appSelectDto.writeToParcel(out, flags);
        }
    }

    public static final Creator<LstPkgNameTaskInfo> CREATOR = new Creator<LstPkgNameTaskInfo>() {
        @Override
        public LstPkgNameTaskInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // Capacity is preset to the count just read; an empty list was written as 0 and reads
            // back empty without ever calling AppSelectDto.CREATOR.
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(AppSelectDto.CREATOR.createFromParcel(parcel));
            }
            return new LstPkgNameTaskInfo(arrayList);
        }

        @Override
        public LstPkgNameTaskInfo[] newArray(int size) {
            return new LstPkgNameTaskInfo[size];
        }
    };
}
