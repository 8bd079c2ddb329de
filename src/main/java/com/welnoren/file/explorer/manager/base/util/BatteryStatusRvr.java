/*
 * Tracks battery and power broadcasts. onCreate registers this receiver and onDestroy unregisters
 * it. onReceive saves the power-connected flag in shared preferences and fills the shared
 * BatteryInfo from each battery-changed broadcast. When a ServiceManager is running, it asks it
 * for a notification on power connection or on low charge. The isFullBattery flag ties these paths
 * together, holding back the power-connected notification while the battery is marked full.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.welnoren.file.explorer.manager.base.model.BatteryInfo;
import com.welnoren.file.explorer.manager.service.ServiceManager;

import java.util.Calendar;

public final class BatteryStatusRvr extends BroadcastReceiver {
    private final BatteryInfo mBatteryInfo;
    private boolean mIsRegister;
    /**
     * Set by a full-status broadcast while power is connected and the full-battery notice
     * preference is on; cleared only by a later broadcast whose status is not full.
     */
    private boolean isFullBattery;

    public BatteryStatusRvr() {
        super();
        mBatteryInfo = new BatteryInfo();
    }

    public final BatteryInfo getBatteryInfo() {
        return mBatteryInfo;
    }

    public final void onCreate(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(this, intentFilter);
        mIsRegister = true;
    }

    public final void onDestroy(Context context) {
        try {
            if (mIsRegister) {
                // The flag is cleared before unregistering, so a repeated call does nothing even
                // if the first unregister threw; the exception is only logged.
                mIsRegister = false;
                if (context != null) {
                    context.unregisterReceiver(this);
                }
            }
        } catch (Exception e) {
            LoggerUtil.e("unregisterReceiver Receiver: " + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Each case re-checks the action with equals, so a string that only shares a hash code
            // falls through without effect. The screen and low-battery actions are registered but
            // have no case here.
            switch (action.hashCode()) {
                case -1886648615: {
                    if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                        CommonSharedPreferences.Companion.getInstance().setPowerConnected(false);
                    }
                    break;
                }
                case 1019184907: {
                    if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                        CommonSharedPreferences.Companion.getInstance().setPowerConnected(true);
                        ServiceManager.Companion companion = ServiceManager.Companion;
                        // No notification when no service is running or the battery is already
                        // marked full.
                        if (companion.getService() == null || isFullBattery) {
                            return;
                        }
                        ServiceManager service = companion.getService();
                        if (service != null) {
                            service.showCleanNotify();
                            return;
                        }
                        return;
                    }
                    break;
                }
                case -1538406691: {
                    if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                        // Missing extras default to 0 for level and -1 for the rest, so a missing
                        // status never counts as full and clears isFullBattery below.
                        mBatteryInfo.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                        mBatteryInfo.setScale(intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
                        mBatteryInfo.setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
                        mBatteryInfo.setVoltage(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
                        mBatteryInfo.setTechnology(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
                        mBatteryInfo.setStatus(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
                        CommonSharedPreferences.Companion preferences = CommonSharedPreferences.Companion;
                        // The first full broadcast that meets every condition sets isFullBattery
                        // and returns, skipping the low-level check for that broadcast; later full
                        // broadcasts fall through.
                        if (mBatteryInfo.getStatus() == BatteryManager.BATTERY_STATUS_FULL && preferences.getInstance().isPowerConnected()
                                && preferences.getInstance().isNotifiBatteryFull() && !isFullBattery) {
                            isFullBattery = true;
                            return;
                        }
                        // Compares the raw EXTRA_LEVEL value, not level divided by scale. A notice
                        // is shown only outside the do-not-disturb window and when the stored
                        // low-battery time check passes. The time and level are saved before the
                        // service is asked.
                        if (mBatteryInfo.getLevel() <= 30) {
                            boolean checkDNDDoing = checkDNDDoing();
                            if (checkDNDDoing && preferences.getInstance().checkTimeBatteryLow()) {
                                preferences.getInstance().setTimeBatteryLow();
                                preferences.getInstance().setNotifiBatteryStatus(mBatteryInfo.getLevel());
                                ServiceManager service = ServiceManager.Companion.getService();
                                if (service != null) {
                                    service.showNotifyDialog(context, 100010);
                                }
                            }
                        }
                        if (mBatteryInfo.getStatus() != BatteryManager.BATTERY_STATUS_FULL) {
                            isFullBattery = false;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns true when the current time is outside the do-not-disturb window or the DND
     * preference is off. Times are hour*100+minute. A window that crosses midnight gets 2400 added
     * to its end, and a current time before the start is shifted the same way. Example: start 2200
     * and end 700 become 2200 and 3100; at 01:30 the time 130 becomes 2530, which is inside, so
     * with DND on the result is false.
     */
    public final boolean checkDNDDoing() {
        Calendar calendar = Calendar.getInstance();
        int hourFactor = 100;
        int currentTime = (calendar.get(Calendar.HOUR_OF_DAY) * hourFactor) + calendar.get(Calendar.MINUTE);
        int dNDStart = CommonSharedPreferences.Companion.getInstance().getDNDStart();
        int dNDEnd = CommonSharedPreferences.Companion.getInstance().getDNDEnd();
        if (dNDEnd < dNDStart) {
            dNDEnd += 2400;
        }
        if (currentTime < dNDStart) {
            currentTime += 2400;
        }
        boolean inDndPeriod = currentTime >= dNDStart && currentTime < dNDEnd && CommonSharedPreferences.Companion.getInstance().isDND();
        return !inDndPeriod;
    }
}
