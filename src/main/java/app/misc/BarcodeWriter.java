/*
 * Declares one operation that encodes a text into a bit matrix for a given barcode format, width,
 * height and hint map.
 */
package app.misc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeWriter {

    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
