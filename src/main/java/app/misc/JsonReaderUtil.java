package app.misc;

import java.io.EOFException;

public abstract class JsonReaderUtil
{

	/**
	 * Parses a {@link PathKeyframe} from the reader.
	 *
	 * @param reader JSON token reader.
	 * @param context composition passed to the keyframe.
	 * @return {@link PathKeyframe} parsed.
	 * @throws ParseException2 If the input cannot be parsed.
	 * @throws EOFException If EOF is reached.
	 */
	public static PathKeyframe parseObject(TokenReader reader, Composition context) throws ParseException2, EOFException {
		// The check runs before parsing starts, so it reflects the first token of this keyframe;
		// the result is passed on to KeyframeParser.
		boolean isBeforeName = reader.peek() == TokenReader.Token.BEGIN_OBJECT;
		final Keyframe value = KeyframeParser.parse(reader, context, DisplayUtils.dpScale(), PathParser.INSTANCE, isBeforeName, false);
		return new PathKeyframe(context, value);
	}
}
