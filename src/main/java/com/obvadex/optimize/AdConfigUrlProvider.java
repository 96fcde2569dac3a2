/*
 * Builds the ad-configuration request URL by appending the common query parameters, plus any
 * stored user tags joined with an ampersand, to a fixed endpoint path.
 */
package com.obvadex.optimize;

public class AdConfigUrlProvider {


    public String buildAdConfigUrl() {

        String params;

        String commonParams = CommonParams.build(false);
        String userTags = ParamsBuilder.getString("user_tag", null);
        if (userTags != null) {
            params = commonParams + "&" + userTags;
        } else {
            params = commonParams;
        }

        TagLogger.log("sdkLog", " " + userTags);
        return "https://config.example/rule/v1/calculate/YOUR_APP_ID-adConfig-prod" + params;
    }
}
