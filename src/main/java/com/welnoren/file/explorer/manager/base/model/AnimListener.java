/*
 * Callback with a single onStop hook for code to run once an animation ends.
 */
package com.welnoren.file.explorer.manager.base.model;

public interface AnimListener {
    void onStop();
}
