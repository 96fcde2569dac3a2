package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The CDK tab (mall-api.example, CDKModel): CDK items bought with diamonds, each exchange handing
 * out one of the item's seeded keys; the newcomer diamonds on the first visit, the first-exchange
 * bonus, diamonds for a reward video, the exchange records and paid orders.
 *
 * <p>An exchange short of diamonds answers status false with the shortfall in "wantage" (the app
 * then offers diamonds); short of active points, or with no key left, it is refused (4003 / 404).
 */
class CdkApi {

    void register(BackendServer server) {
        server.route("/v10mogul/cdk/getPageInfo", this::pageInfo);
        server.route("/v10mogul/cdk/exchange", this::exchange);
        server.route("/v10mogul/cdk/records", this::records);
        server.route("/v10mogul/cdk/receiveDiamonds", this::receiveDiamonds);
        server.route("/v10mogul/cdk/payOrder", this::payOrder);
    }

    /**
     * {count, page (from 1), skinType}: the page of items of that type, by weight, with the user's
     * diamonds. A user's first call pays the newcomer diamonds and answers newUser true with them
     * in "reward".
     */
    Object pageInfo(Call call) {
        State state = call.state();
        State.Cdk cdk = state.cdk;
        State.User user = call.user();
        int count = Math.max(1, call.intParam("count", 10));
        int page = Math.max(1, call.intParam("page", 1));
        int type = call.intParam("skinType", 0);
        boolean newUser = !cdk.welcomed.contains(user.id);
        if (newUser) {
            cdk.welcomed.add(user.id);
            user.diamond += cdk.newUserReward;
        }
        List<State.CdkItem> items = new ArrayList<>();
        int minDiamond = 0;
        for (State.CdkItem item : cdk.items) {
            if (type == 0 || item.type == type) {
                items.add(item);
                minDiamond = minDiamond == 0 ? item.diamond : Math.min(minDiamond, item.diamond);
            }
        }
        items.sort((a, b) -> b.weights - a.weights);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < items.size() && i < page * count; i++) {
            list.add(item(items.get(i)));
        }
        JsonObject diamonds = new JsonObject();
        diamonds.addProperty("uid", user.id);
        diamonds.addProperty("currentDiamond", user.diamond);
        diamonds.addProperty("totalDiamond", user.diamond + spent(state, user));
        JsonObject o = new JsonObject();
        o.add("userDiamondInfo", diamonds);
        o.addProperty("newUser", newUser);
        o.addProperty("userActive", user.active);
        o.addProperty("playVideoReward", cdk.videoReward);
        o.addProperty("reward", newUser ? cdk.newUserReward : 0);
        o.addProperty("minDiamond", minDiamond);
        o.add("skinList", list);
        return o;
    }

    private static JsonObject item(State.CdkItem item) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("game", item.game);
        o.addProperty("skin", item.skin);
        o.addProperty("skinImg", item.skinImg);
        o.addProperty("skinActive", item.active);
        o.addProperty("skinAttributes", item.attributes);
        o.addProperty("grade", item.grade);
        o.addProperty("diamond", item.diamond);
        o.addProperty("skinExchangeVolume", item.exchangeVolume);
        o.addProperty("weights", item.weights);
        return o;
    }

    /** Diamonds the user has paid for keys. */
    private static int spent(State state, State.User user) {
        int sum = 0;
        for (State.Exchange e : cdkExchanges(state, user)) {
            sum += e.cost;
        }
        return sum;
    }

    /** The user's key exchanges, oldest first. */
    private static List<State.Exchange> cdkExchanges(State state, State.User user) {
        List<State.Exchange> found = new ArrayList<>();
        for (State.Exchange e : state.exchanges) {
            if (e.cdkKey != null && e.userId.equals(user.id)) {
                found.add(e);
            }
        }
        return found;
    }

    private static State.CdkItem find(State state, int id) {
        for (State.CdkItem item : state.cdk.items) {
            if (item.id == id) {
                return item;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "礼包不存在: " + id);
    }

    /**
     * {skinId}: pays the item's diamonds for its next free key and records the exchange; the
     * user's first exchange also pays the first-exchange bonus.
     */
    Object exchange(Call call) {
        State state = call.state();
        State.Cdk cdk = state.cdk;
        State.User user = call.user();
        State.CdkItem item = find(state, Integer.parseInt(call.need("skinId")));
        if (user.active < item.active) {
            throw new ApiError(ApiError.NOT_ENOUGH, "活跃度不足，还差" + (item.active - user.active));
        }
        JsonObject o = new JsonObject();
        if (user.diamond < item.diamond) {
            o.addProperty("status", false);
            o.addProperty("wantage", item.diamond - user.diamond);
            return o;
        }
        State.CdkKey key = null;
        for (State.CdkKey k : state.cdkKeys) {
            if (k.skinId == item.id && k.userId == null) {
                key = k;
                break;
            }
        }
        if (key == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该礼包的CDKey已兑完");
        }
        boolean first = cdkExchanges(state, user).isEmpty();
        key.userId = user.id;
        user.diamond -= item.diamond;
        item.exchangeVolume++;
        State.Exchange e = new State.Exchange();
        e.id = state.exchanges.size() + 1;
        e.userId = user.id;
        e.skinId = item.id;
        e.paidWith = "diamond";
        e.cost = item.diamond;
        e.cdkKey = key.key;
        e.time = System.currentTimeMillis();
        state.exchanges.add(e);
        if (first) {
            user.diamond += cdk.firstExchangeReward;
        }
        JsonArray keys = new JsonArray();
        keys.add(key.key);
        o.addProperty("status", true);
        o.addProperty("url", cdk.redeemUrl);
        o.add("cdKeyList", keys);
        o.addProperty("isFirstExchange", first);
        o.addProperty("reward", first ? cdk.firstExchangeReward : 0);
        o.addProperty("wantage", 0);
        return o;
    }

    /** {page (from 1), size}: the user's key exchanges, newest first. */
    Object records(Call call) {
        State state = call.state();
        State.User user = call.user();
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("size", 20));
        List<State.Exchange> mine = cdkExchanges(state, user);
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            State.Exchange e = mine.get(i);
            String time = MallApi.TIME.format(Instant.ofEpochMilli(e.time).atZone(ZoneId.systemDefault()));
            JsonArray keys = new JsonArray();
            keys.add(e.cdkKey);
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("uid", e.userId);
            o.addProperty("type", find(state, e.skinId).skin);
            o.addProperty("url", state.cdk.redeemUrl);
            o.addProperty("ctime", time);
            o.addProperty("utime", time);
            o.addProperty("diamond", e.cost);
            o.add("cdKeys", keys);
            list.add(o);
        }
        return list;
    }

    /** After a reward video: pays the video's diamonds and answers them with the new balance. */
    Object receiveDiamonds(Call call) {
        State.User user = call.user();
        int reward = call.state().cdk.videoReward;
        user.diamond += reward;
        JsonObject o = new JsonObject();
        o.addProperty("reward", reward);
        o.addProperty("currentDiamond", user.diamond);
        return o;
    }

    /** {out_trade_no, wechatOrderID, goods_price, cp_trans_id}: records a paid order once. */
    Object payOrder(Call call) {
        State state = call.state();
        String outTradeNo = call.need("out_trade_no");
        for (State.Order order : state.cdk.orders) {
            if (order.outTradeNo.equals(outTradeNo)) {
                throw new ApiError(ApiError.ALREADY_DONE, "订单已处理: " + outTradeNo);
            }
        }
        State.Order order = new State.Order();
        order.userId = call.user().id;
        order.outTradeNo = outTradeNo;
        order.wechatOrderId = call.param("wechatOrderID");
        order.goodsPrice = call.intParam("goods_price", 0);
        order.cpTransId = call.param("cp_trans_id");
        order.time = System.currentTimeMillis();
        state.cdk.orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return o;
    }
}
