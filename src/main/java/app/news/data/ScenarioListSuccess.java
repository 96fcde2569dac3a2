/*
 * Turns a reply's info array into a list of ChannelInfo for the callback. Entries lacking scenario
 * or name are skipped, and the scenario number is padded to width 6 by StringUtils.pad.
 */
package app.news.data;

import com.obvadex.optimize.ChannelCallback;
import com.obvadex.optimize.ChannelInfo;
import com.obvadex.optimize.NetResponse;
import com.obvadex.optimize.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScenarioListSuccess implements NetResponse.SuccessListener<JSONObject> {

    public final ChannelCallback callback;

    public ScenarioListSuccess(CallbackUtils callbacks, ChannelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // With no info key the callback is not called at all.
            if (!jsonObject.has("info")) {
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("info");

            List<ChannelInfo> newsChannelList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // Entries missing either field are skipped without failing the whole list.
                if (jo.has("scenario") && jo.has("name")) {
                    String scenario = StringUtils.pad(jo.getInt("scenario"), 6);
                    String name = jo.getString("name");
                    newsChannelList.add(new ChannelInfo(scenario, name));
                }
            }
            // An empty info array still calls onSuccess with an empty list.
            callback.onSuccess(newsChannelList);
        } catch (JSONException e) {
            // A JSON error, such as a non-int scenario, drops the whole list and the callback is
            // not called.
            e.printStackTrace();
        }
    }
}
