/*
 * Reads the string at a key of a JSONObject with optString, so a missing key yields an empty
 * string, and passes it to JsonValueReaders.JsonParser.parse.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class JsonFieldReader implements JsonMapper.FieldReader {
    @Override
    public final Object read(JSONObject jsonObject, String key){
		return JsonValueReaders.JsonParser.parse(jsonObject.optString(key));
		}
}
