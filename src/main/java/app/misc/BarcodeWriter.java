package app.misc;

import com.google.zxing.WriterException;

import java.util.Map;

/**
 * Encodes text into a barcode matrix; implementations report encoding failures as a
 * WriterException.
 */
public interface BarcodeWriter {

    BarcodeMatrix encode(String contents, BarcodeType format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException;
}
