/*
 * Reads a file's text through BlockReader, parses it as one flat JSON object into string pairs,
 * and builds a ChannelInfo from them. The "channel" entry becomes the channel id, and every other
 * pair stays in the map as extra values.
 */
package com.obvadex.optimize;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfoReader {
    public static ChannelInfo readChannelInfo(File file) {
        Map<String, String> stringMap = readJsonMap(file);
        // A null map means the text was missing or was not valid JSON, and that null is passed
        // back to the caller unchanged.
        if (stringMap == null) {
            return null;
        }
        String channelId = stringMap.get("channel");
        // Removing the key after reading it keeps the id out of the extras map; a missing key
        // gives a null id.
        stringMap.remove("channel");
        return new ChannelInfo(channelId, stringMap);
    }

    /**
     * 得到keyvalue对
     */
    public static Map<String, String> readJsonMap(File file) {
        Map<String, String> result = null;
        try {
            String value = readFileText(file);
            if (value == null) {
                return null;
            }
            JSONObject json = new JSONObject(value);
            Iterator it = json.keys();
            result = new HashMap<String, String>();
            String key;
            while (it.hasNext()) {
                key = it.next().toString();
                value = json.getString(key);
                result.put(key, value);
            }
        } catch (JSONException e) {
            // Any JSONException, from the text or from one value, drops the whole result rather
            // than returning a partial map.
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public static String readFileText(File file) {
        return BlockReader.readString(file, 1903654775);
    }
}
