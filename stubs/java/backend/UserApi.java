package backend;

import com.google.gson.JsonObject;

/**
 * The user: login and bind (ApiUrls loginUrl / bindUrl on monetizationHost, path /app/v2/...), the
 * newcomer award (/v10mogul/newcomer) and the update check (/v10mogul/appUpdate).
 */
class UserApi {

    void register(BackendServer server) {
        server.route("/app/v2/login", this::login);
        server.route("/app/v2/bind", this::bind);
        server.route("/v10mogul/newcomer", this::newcomer);
        server.route("/v10mogul/appUpdate", this::appUpdate);
    }

    /**
     * Phone login (mobile + code) or WeChat login (openId). A phone or open id seen for the first time
     * makes a new user (isNew true). Answers the user with its token.
     */
    Object login(Call call) {
        State state = call.state();
        String openId = call.param("openId");
        State.User user;
        if (openId != null && !openId.isEmpty()) {
            user = state.userByWechat(openId);
            if (user == null) {
                user = state.addUser();
                user.wechat = openId;
            }
        } else {
            String mobile = call.need("mobile");
            checkCode(call, state);
            user = state.userByMobile(mobile);
            if (user == null) {
                user = state.addUser();
                user.mobile = mobile;
            }
        }
        return user.toJson();
    }

    /** Binds a phone (mobile + code) or a WeChat open id to the calling user. */
    Object bind(Call call) {
        State state = call.state();
        State.User user = call.user();
        String openId = call.param("openId");
        if (openId != null && !openId.isEmpty()) {
            State.User other = state.userByWechat(openId);
            if (other != null && other != user) {
                throw new ApiError(ApiError.TAKEN, "该微信已绑定其他账号");
            }
            user.wechat = openId;
        } else {
            String mobile = call.need("mobile");
            checkCode(call, state);
            State.User other = state.userByMobile(mobile);
            if (other != null && other != user) {
                throw new ApiError(ApiError.TAKEN, "该手机号已绑定其他账号");
            }
            user.mobile = mobile;
        }
        return user.toJson();
    }

    private static void checkCode(Call call, State state) {
        if (!call.need("code").equals(state.smsCode)) {
            throw new ApiError(ApiError.WRONG_CODE, "验证码错误");
        }
    }

    /**
     * The newcomer award (BonusSkinBean): once per user, while new. Adds the diamonds and makes the user
     * an old one; after that the call is refused.
     */
    Object newcomer(Call call) {
        State.User user = call.user();
        if (!user.isNew) {
            throw new ApiError(ApiError.ALREADY_DONE, "新人奖励已领取");
        }
        State.Newcomer award = call.state().newcomer;
        user.diamond += award.rewardNum;
        user.isNew = false;
        return award;
    }

    /**
     * Update info (ApplyUpdataBean) for the caller's version_code: the newest build, its notes, the
     * apk to download, and force_upgrade 1 when the caller is below the lowest build still allowed.
     */
    Object appUpdate(Call call) {
        State.Update update = call.state().update;
        int current = call.intParam("version_code", 0);
        JsonObject o = new JsonObject();
        o.addProperty("version_code", update.versionCode);
        o.addProperty("upgrade_info", update.upgradeInfo);
        o.addProperty("force_upgrade", current < update.minVersionCode ? 1 : 0);
        o.addProperty("apk_url", FilesApi.url(call, update.apk));
        o.addProperty("package_name", update.packageName);
        return o;
    }
}
