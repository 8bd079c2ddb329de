/*
 * Adapts a Gson streaming JsonReader to the google-api-client JsonParser interface. nextToken
 * peeks at one token and consumes it, except that an object or array start is entered only on the
 * following call, which lets skipChildren still skip the whole value. currentToken and currentText
 * hold the last token and its text, and the numeric getters parse that text after checking that
 * the token is numeric. pathStack keeps one slot per open container, holding that container's
 * latest field name, which getCurrentName reports.
 */
package app.misc;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.EOFException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class JsonReaderParser extends JsonParser {
    /**
     * One slot per open object or array, null until a field name is read in that container.
     */
    public List<String> pathStack = new ArrayList<>();
    public final JsonReader reader;

    public com.google.api.client.json.JsonToken currentToken;
    public String currentText;

    @Override
    public JsonFactory getFactory() {
        return this.factory;
    }

    public final GsonFactory factory;

    public JsonReaderParser(GsonFactory factory, JsonReader jsonReader) {
        this.factory = factory;
        this.reader = jsonReader;
        // Lenient mode lets the reader accept input that strict JSON rejects, such as unquoted
        // names or single-quoted strings.
        jsonReader.setLenient(true);
    }

    public final void requireNumberToken() {
        boolean is_number = currentToken == com.google.api.client.json.JsonToken.VALUE_NUMBER_INT
                || currentToken == com.google.api.client.json.JsonToken.VALUE_NUMBER_FLOAT;
        // Throws IllegalArgumentException when the current token is not numeric, for example right
        // after a string token.
        Preconditions.checkArgument(is_number);
    }

    @Override
    public long getLongValue() {
        requireNumberToken();
        // Float text such as 1.5 is rejected by Long.parseLong with a NumberFormatException.
        return Long.parseLong(currentText);
    }

    @Override
    public short getShortValue() {
        requireNumberToken();
        return Short.parseShort(currentText);
    }

    @Override
    public String getText() {
        return currentText;
    }

    @Override
    public com.google.api.client.json.JsonToken nextToken() {
        try {
            // Containers are entered lazily. The start token reported by the previous call is
            // consumed only now, and a path slot is pushed for it.
            if (currentToken != null) {
                switch (currentToken) {
                    case START_OBJECT:
                        reader.beginObject();
                        pathStack.add(null);
                        break;
                    case START_ARRAY:
                        reader.beginArray();
                        pathStack.add(null);
                        break;
                    default:
                        break;
                }
            }

            JsonToken token;
            try {
                token = reader.peek();
            } catch (EOFException e) {
                token = JsonToken.END_DOCUMENT;
            }
            switch (token) {
                case BEGIN_OBJECT:
                    currentText = "{";
                    currentToken = com.google.api.client.json.JsonToken.START_OBJECT;
                    break;
                case BEGIN_ARRAY:
                    currentText = "[";
                    currentToken = com.google.api.client.json.JsonToken.START_ARRAY;
                    break;
                case NAME:
                    currentText = reader.nextName();
                    currentToken = com.google.api.client.json.JsonToken.FIELD_NAME;

                    // Overwrites the innermost slot, so while reading {"a":1,"b":2} the current
                    // name changes from a to b.
                    pathStack.set(pathStack.size() - 1, currentText);
                    break;
                case STRING:
                    currentText = reader.nextString();
                    currentToken = com.google.api.client.json.JsonToken.VALUE_STRING;
                    break;
                case NUMBER:
                    // Numbers are kept as text so no precision is lost; each typed getter parses
                    // that text on demand.
                    currentText = reader.nextString();
                    // Only a decimal point makes a float token: 2.5 is a float, while 25 and 1e5
                    // are integer tokens.
                    int decimalIndex = currentText.indexOf('.');
                    currentToken = decimalIndex == -1
                            ? com.google.api.client.json.JsonToken.VALUE_NUMBER_INT
                            : com.google.api.client.json.JsonToken.VALUE_NUMBER_FLOAT;
                    break;
                case BOOLEAN:
                    boolean value = reader.nextBoolean();
                    currentText = value ? "true" : "false";
                    currentToken = value ? com.google.api.client.json.JsonToken.VALUE_TRUE : com.google.api.client.json.JsonToken.VALUE_FALSE;
                    break;
                case NULL:
                    currentText = "null";
                    currentToken = com.google.api.client.json.JsonToken.VALUE_NULL;
                    // The null literal is consumed here because its text and token were already
                    // set from the peek.
                    reader.nextNull();
                    break;
                case END_ARRAY:
                    currentText = "]";
                    currentToken = com.google.api.client.json.JsonToken.END_ARRAY;

                    // Leaving a container drops its slot, so the name reported next belongs to the
                    // enclosing object.
                    int last = pathStack.size() - 1;
                    pathStack.remove(last);

                    reader.endArray();
                    break;
                case END_OBJECT:
                    currentText = "}";
                    currentToken = com.google.api.client.json.JsonToken.END_OBJECT;

                    last = pathStack.size() - 1;
                    pathStack.remove(last);

                    reader.endObject();
                    break;
                default:
                    // END_DOCUMENT, and any other token, leave both fields null, and that null is
                    // what callers see as the end of input.
                    currentText = null;
                    currentToken = null;
            }
            return currentToken;
        } catch (Throwable thrown) {
            // Checked exceptions from the reader pass through unchanged even though the method
            // does not declare them.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public BigInteger getBigIntegerValue() {
        requireNumberToken();
        return new BigInteger(currentText);
    }

    @Override
    public byte getByteValue() {
        requireNumberToken();
        return Byte.parseByte(currentText);
    }

    @Override
    public void close() {
        try {
            reader.close();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String getCurrentName() {
        // Null at top level; inside a container it is null until the first field name is read.
        return pathStack.isEmpty() ? null : pathStack.get(pathStack.size() - 1);
    }

    @Override
    public com.google.api.client.json.JsonToken getCurrentToken() {
        return currentToken;
    }

    @Override
    public BigDecimal getDecimalValue() {
        requireNumberToken();
        return new BigDecimal(currentText);
    }

    @Override
    public double getDoubleValue() {
        requireNumberToken();
        return Double.parseDouble(currentText);
    }

    @Override
    public float getFloatValue() {
        requireNumberToken();
        return Float.parseFloat(currentText);
    }

    @Override
    public JsonParser skipChildren() {
        try {
            if (currentToken != null) {
                switch (currentToken) {
                    case START_OBJECT:
                        reader.skipValue();
                        currentText = "}";
                        currentToken = com.google.api.client.json.JsonToken.END_OBJECT;
                        break;
                    case START_ARRAY:
                        reader.skipValue();
                        currentText = "]";
                        currentToken = com.google.api.client.json.JsonToken.END_ARRAY;
                        break;
                    default:
                        break;
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public int getIntValue() {
        requireNumberToken();
        return Integer.parseInt(currentText);
    }

    // Rethrows checked reader exceptions without declaring them on the overridden methods.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
