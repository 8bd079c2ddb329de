/*
 * Reports whether any attached USB device exposes a mass-storage interface, through one shared
 * instance that keeps no state. Each call asks UsbManager afresh, so the answer follows devices
 * being plugged in or out.
 */
package com.welnoren.file.explorer.common_file.file_operations.filesystem.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.welnoren.file.explorer.manager.MyApp;

/** Whether a USB mass-storage device (OTG) is plugged in. */
public final class ExSingletonUsbOtg {
    private static final ExSingletonUsbOtg INSTANCE = new ExSingletonUsbOtg();

    private ExSingletonUsbOtg() {
    }

    public static ExSingletonUsbOtg getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceConnected() {
        Context context = MyApp.getInstance();
        UsbManager manager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }
        // Scans every interface of every attached device and stops at the first one whose class is
        // mass storage; with only a hub or keyboard attached the loops finish and the result is
        // false.
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == android.hardware.usb.UsbConstants.USB_CLASS_MASS_STORAGE) {
                    return true;
                }
            }
        }
        return false;
    }
}
