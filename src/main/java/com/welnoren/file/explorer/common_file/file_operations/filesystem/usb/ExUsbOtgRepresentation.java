/*
 * Value type identifying a USB device by product ID, vendor ID and an optional serial number, with
 * equals and hashCode defined over all three so it can key a map or set.
 */
package com.welnoren.file.explorer.common_file.file_operations.filesystem.usb;

import androidx.annotation.Nullable;

public class ExUsbOtgRepresentation {
    public final int productID;
    public final int vendorID;
    @Nullable
    public final String serialNumber;

    public ExUsbOtgRepresentation(int productID, int vendorID, @Nullable String serialNumber) {
        this.productID = productID;
        this.vendorID = vendorID;
        this.serialNumber = serialNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExUsbOtgRepresentation)) return false;
        ExUsbOtgRepresentation repr = (ExUsbOtgRepresentation) obj;
        // Two null serial numbers count as equal; a null and a non-null one never do.
        return productID == repr.productID && vendorID == repr.vendorID &&
                (serialNumber == null ? repr.serialNumber == null : serialNumber.equals(repr.serialNumber));
    }

    @Override
    public int hashCode() {
        // Example: productID 2, vendorID 3 and no serial give 37 * (37 * 2 + 3) + 0 = 2849.
        return 37 * (37 * productID + vendorID) + (serialNumber != null ? serialNumber.hashCode() : 0);
    }
}
