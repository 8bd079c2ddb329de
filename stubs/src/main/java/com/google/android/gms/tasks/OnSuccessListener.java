/* Stand-in for Google Play services tasks (not on Maven Central): a task that is complete when handed out. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
