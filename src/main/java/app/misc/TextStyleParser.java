/*
 * Reads one text style object from a TokenReader into a TextDocumentData value. Each key is
 * matched against FIELD_KEYS by selectName, whose returned index picks the switch case, so a key's
 * position in FIELD_KEYS and its case number must stay in step. Fields the object leaves out keep
 * their starting values, and unknown keys are skipped together with their values.
 */
package app.misc;

import java.io.EOFException;

public class TextStyleParser implements ReaderParser<TextDocumentData> {
    public static final TextStyleParser INSTANCE;
    public static final TokenReader.Options FIELD_KEYS;

    @Override
    public TextDocumentData parse(final TokenReader reader, final float scale) throws ParseException2, EOFException {
        TextDocumentData.Justification justification = TextDocumentData.Justification.CENTER;
        // The reader must be positioned at the start of an object; endObject after the loop
        // consumes its closing token.
        reader.beginObject();
        String text = null;
        String fontName = null;
        float size = 0.0f;
        int tracking = 0;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0f;
        // Without these keys the result has CENTER justification, null text and font, zero sizes
        // and colors, and stroke over fill set to true.
        boolean strokeOverFill = true;
        while (reader.hasNext()) {
            switch (reader.selectName(TextStyleParser.FIELD_KEYS)) {
                // Reached for keys outside FIELD_KEYS, so both the key and its whole value are
                // skipped.
                default: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 10: {
                    strokeOverFill = reader.nextBoolean();
                    continue;
                }
                case 9: {
                    strokeWidth = (float)reader.nextDouble();
                    continue;
                }
                case 8: {
                    // Colors go through ReaderUtils.readColor rather than a plain number read.
                    strokeColor = ReaderUtils.readColor(reader);
                    continue;
                }
                case 7: {
                    fillColor = ReaderUtils.readColor(reader);
                    continue;
                }
                case 6: {
                    baselineShift = (float)reader.nextDouble();
                    continue;
                }
                case 5: {
                    lineHeight = (float)reader.nextDouble();
                    continue;
                }
                case 4: {
                    // Tracking is read as an int, while the other numeric fields are read as
                    // doubles and narrowed to float.
                    tracking = reader.nextInt();
                    continue;
                }
                case 3: {
                    final int ordinal = reader.nextInt();
                    justification = TextDocumentData.Justification.CENTER;
                    // Only ordinals from 0 up to CENTER's own ordinal index values(); anything
                    // else, e.g. -1, leaves CENTER, so constants declared after CENTER are never
                    // chosen here.
                    if (ordinal <= justification.ordinal() && ordinal >= 0) {
                        justification = TextDocumentData.Justification.values()[ordinal];
                    }
                    continue;
                }
                case 2: {
                    size = (float)reader.nextDouble();
                    continue;
                }
                case 1: {
                    fontName = reader.nextString();
                    continue;
                }
                case 0: {
                    text = reader.nextString();
                    continue;
                }
            }
        }
        reader.endObject();
        return new TextDocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
    }

    static {
        INSTANCE = new TextStyleParser();
        // Order here defines the indices: t=0 text, f=1 font, s=2 size, j=3 justification, tr=4
        // tracking, lh=5 line height, ls=6 baseline shift, fc=7 fill color, sc=8 stroke color,
        // sw=9 stroke width, of=10 stroke over fill.
        FIELD_KEYS = TokenReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");
    }
}
