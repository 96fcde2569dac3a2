package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The blind boxes (api.service.example /v10mogul/blindbox/...): a game's boxes, opening one with
 * coins or for free, resetting them; the atlas of skin groups, receiving and exchanging skins; the
 * 3×3 draw that activates a hidden skin. The home page's games, balance and coin rewards are
 * MallApi's.
 *
 * <p>An atlas skin's status is 1 while unlit, 2 lit, 3 exchanged. Receiving short of opens and
 * exchanging short of active points answer 4003; a draw past the daily or the round's limit
 * answers 99.
 */
class BlindBoxApi {
    static final int CELLS = 9;

    void register(BackendServer server) {
        server.route("/v10mogul/blindbox/list", this::list);
        server.route("/v10mogul/blindbox/notify", this::notify);
        server.route("/v10mogul/blindbox/open", this::open);
        server.route("/v10mogul/blindbox/reset", this::reset);
        server.route("/v10mogul/blindbox/group/list", this::groupList);
        server.route("/v10mogul/blindbox/group/skin/list", this::skinList);
        server.route("/v10mogul/blindbox/group/receive", this::receive);
        server.route("/v10mogul/blindbox/group/exchange", this::exchange);
        server.route("/v10mogul/blindbox/lottery/list", this::lotteryList);
        server.route("/v10mogul/blindbox/lottery/open", this::lotteryOpen);
        server.route("/v10mogul/blindbox/lottery/reset", this::lotteryReset);
    }

    /** {game}: the round's cards (status 1 and the card's image once open), the price, the unopened count. */
    Object list(Call call) {
        State state = call.state();
        State.BlindBox box = box(state, call.need("game"));
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        int opened = box == null ? 0 : box.opened.getOrDefault(call.user().id, 0);
        for (int i = 0; box != null && i < box.cards.size(); i++) {
            JsonObject card = new JsonObject();
            card.addProperty("status", i < opened ? 1 : 0);
            card.addProperty("url", i < opened ? state.atlasSkin(box.cards.get(i).skinId).url : null);
            list.add(card);
        }
        o.add("list", list);
        o.addProperty("consumeScore", box == null ? 0 : box.consumeScore);
        o.addProperty("unOpenedCount", box == null ? 0 : box.cards.size() - opened);
        return o;
    }

    /** {game}: lines about the latest opens of the game, then the seeded lines; the images of its cards. */
    Object notify(Call call) {
        State state = call.state();
        String game = call.need("game");
        List<String> lines = new ArrayList<>();
        for (int i = state.boxOpens.size() - 1; i >= 0 && lines.size() < 10; i--) {
            State.BoxOpen open = state.boxOpens.get(i);
            if (open.game.equals(game)) {
                lines.add("用户" + open.userId + "开出了" + (open.hide ? "隐藏盲盒" : state.atlasSkin(open.skinId).name));
            }
        }
        lines.addAll(state.notices);
        List<String> images = new ArrayList<>();
        State.BlindBox box = box(state, game);
        for (int i = 0; box != null && i < box.cards.size(); i++) {
            String url = state.atlasSkin(box.cards.get(i).skinId).url;
            if (!box.cards.get(i).hide && !images.contains(url)) {
                images.add(url);
            }
        }
        JsonObject o = new JsonObject();
        o.add("textList", BackendServer.GSON.toJsonTree(lines));
        o.add("imgList", BackendServer.GSON.toJsonTree(images));
        return o;
    }

    /**
     * {game, type}: opens the round's next card, for the box's price in coins (type "score") or
     * free (type "free"). A card lights its "general" skin; a hidden box answers isHide and the
     * skin to activate.
     */
    Object open(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.BlindBox box = needBox(state, call.need("game"));
        String type = call.need("type");
        if (!type.equals("score") && !type.equals("free")) {
            throw new ApiError(ApiError.BAD_REQUEST, "type 只能是 score 或 free: " + type);
        }
        int opened = box.opened.getOrDefault(user.id, 0);
        if (opened >= box.cards.size()) {
            throw new ApiError(ApiError.ALREADY_DONE, "盲盒已全部开启，请重置");
        }
        int cost = type.equals("score") ? box.consumeScore : 0;
        if (user.score < cost) {
            throw new ApiError(ApiError.NOT_ENOUGH, "金币不足");
        }
        user.score -= cost;
        State.Card card = box.cards.get(opened);
        box.opened.put(user.id, opened + 1);
        State.AtlasSkin skin = state.atlasSkin(card.skinId);
        if (!card.hide && skin.type.equals("general") && !skin.litBy.contains(user.id)) {
            skin.litBy.add(user.id);
        }
        State.BoxOpen record = new State.BoxOpen();
        record.userId = user.id;
        record.game = box.game;
        record.skinId = card.skinId;
        record.hide = card.hide;
        record.type = type;
        record.cost = cost;
        record.time = System.currentTimeMillis();
        state.boxOpens.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("isHide", card.hide);
        o.addProperty("id", card.skinId);
        o.addProperty("url", skin.url);
        return o;
    }

    /** {game}: closes every card of the user's round again. */
    Object reset(Call call) {
        State.BlindBox box = needBox(call.state(), call.need("game"));
        box.opened.put(call.user().id, 0);
        JsonObject o = new JsonObject();
        o.addProperty("unOpenedCount", box.cards.size());
        return o;
    }

    /** {game}: the game's skin groups. */
    Object groupList(Call call) {
        String game = call.need("game");
        JsonArray list = new JsonArray();
        for (State.AtlasGroup group : call.state().atlases) {
            if (group.game.equals(game)) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", group.groupId);
                o.addProperty("name", group.name);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** {game, groupId}: the group's skins as the user sees them, with the lit and whole counts. */
    Object skinList(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasGroup group = group(state, call.intParam("groupId", 0));
        JsonArray list = new JsonArray();
        int lit = 0;
        for (State.AtlasSkin skin : group.skins) {
            int status = status(skin, user);
            lit += status >= 2 ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("skinId", skin.skinId);
            o.addProperty("name", skin.name);
            o.addProperty("url", skin.url);
            o.addProperty("type", skin.type);
            o.addProperty("status", status);
            o.addProperty("total", skin.total);
            o.addProperty("done", skin.type.equals("open_count") ? opens(state, user, group.game) : status >= 2 ? 1 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("groupActivateCount", lit);
        o.addProperty("groupCount", group.skins.size());
        o.add("list", list);
        return o;
    }

    /** {skinId}: lights an "open_count" skin once the user has opened its game's boxes total times. */
    Object receive(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasSkin skin = state.atlasSkin(call.intParam("skinId", 0));
        if (!skin.type.equals("open_count")) {
            throw new ApiError(ApiError.BAD_REQUEST, "该皮肤不能领取: " + skin.name);
        }
        if (skin.litBy.contains(user.id)) {
            throw new ApiError(ApiError.ALREADY_DONE, "已领取");
        }
        int opens = opens(state, user, groupOf(state, skin).game);
        if (opens < skin.total) {
            throw new ApiError(ApiError.NOT_ENOUGH, "开盲盒" + skin.total + "次即可领取，已开" + opens + "次");
        }
        skin.litBy.add(user.id);
        return skinAnswer(skin, user);
    }

    /**
     * {skinId}: exchanges a skin of a group whose skins are all lit, for the skin's active points;
     * short of them answers 4003.
     */
    Object exchange(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasSkin skin = state.atlasSkin(call.intParam("skinId", 0));
        if (skin.exchangedBy.contains(user.id)) {
            throw new ApiError(ApiError.ALREADY_DONE, "该皮肤已兑换");
        }
        for (State.AtlasSkin other : groupOf(state, skin).skins) {
            if (status(other, user) < 2) {
                throw new ApiError(ApiError.BAD_REQUEST, "所有皮肤全部点亮即可兑换");
            }
        }
        if (user.active < skin.active) {
            throw new ApiError(ApiError.NOT_ENOUGH, "活跃度不足，还差" + (skin.active - user.active));
        }
        user.active -= skin.active;
        skin.exchangedBy.add(user.id);
        return skinAnswer(skin, user);
    }

    /** {skinId}: the user's round for the hidden skin (a new one when there is none), with the counts. */
    Object lotteryList(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasSkin skin = state.atlasSkin(call.intParam("skinId", 0));
        State.Round round = round(state, user, skin);
        JsonArray list = new JsonArray();
        for (int i = 0; i < CELLS; i++) {
            JsonObject cell = drawnSkin(skin);
            cell.addProperty("isOpen", round.won || round.opened.contains(i));
            cell.addProperty("isSkin", round.won && i == round.hiddenIndex);
            list.add(cell);
        }
        JsonObject count = new JsonObject();
        count.addProperty("dailyMaxCount", state.lottery.dailyMaxCount);
        count.addProperty("totalMaxCount", state.lottery.totalMaxCount);
        count.addProperty("skinTotalDoneCount", round.opened.size());
        count.addProperty("dailyDoneCount", drawsToday(state, user, skin));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("lotteryCount", count);
        o.add("skin", drawnSkin(skin));
        o.addProperty("unOpenedCount", round.won ? 0 : CELLS - round.opened.size());
        return o;
    }

    /**
     * {skinId, boxIndex}: opens a box of the round; finding the hidden skin lights it. Past the
     * daily or the round's limit answers 99.
     */
    Object lotteryOpen(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasSkin skin = state.atlasSkin(call.intParam("skinId", 0));
        int index = call.intParam("boxIndex", -1);
        State.Round round = round(state, user, skin);
        if (round.won) {
            throw new ApiError(ApiError.ALREADY_DONE, "该隐藏盲盒已激活");
        }
        if (index < 0 || index >= CELLS || round.opened.contains(index)) {
            throw new ApiError(ApiError.BAD_REQUEST, "不能开启这个盒子: " + index);
        }
        if (drawsToday(state, user, skin) >= state.lottery.dailyMaxCount) {
            throw new ApiError(ApiError.DRAW_LIMIT, "今日开启次数已用完");
        }
        if (round.opened.size() >= state.lottery.totalMaxCount) {
            throw new ApiError(ApiError.DRAW_LIMIT, "本期开启次数已用完");
        }
        round.opened.add(index);
        round.won = index == round.hiddenIndex;
        if (round.won) {
            skin.litBy.add(user.id);
        }
        State.Draw draw = new State.Draw();
        draw.userId = user.id;
        draw.skinId = skin.skinId;
        draw.boxIndex = index;
        draw.day = LocalDate.now().toString();
        draw.won = round.won;
        state.lottery.draws.add(draw);
        JsonObject o = new JsonObject();
        if (round.won) {
            JsonObject found = drawnSkin(skin);
            found.addProperty("isOpen", true);
            found.addProperty("isSkin", true);
            o.add("skin", found);
        }
        return o;
    }

    /** {skinId}: starts a new round (the hidden skin moves, every box closes) unless it was found. */
    Object lotteryReset(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.AtlasSkin skin = state.atlasSkin(call.intParam("skinId", 0));
        State.Round round = round(state, user, skin);
        if (round.won) {
            throw new ApiError(ApiError.ALREADY_DONE, "该隐藏盲盒已激活");
        }
        state.lottery.rounds.remove(round);
        JsonObject o = new JsonObject();
        o.addProperty("unOpenedCount", CELLS - round(state, user, skin).opened.size());
        return o;
    }

    private static State.BlindBox box(State state, String game) {
        for (State.BlindBox box : state.blindBoxes) {
            if (box.game.equals(game)) {
                return box;
            }
        }
        return null;
    }

    private static State.BlindBox needBox(State state, String game) {
        State.BlindBox box = box(state, game);
        if (box == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该游戏没有盲盒: " + game);
        }
        return box;
    }

    private static State.AtlasGroup group(State state, int groupId) {
        for (State.AtlasGroup group : state.atlases) {
            if (group.groupId == groupId) {
                return group;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "图鉴分组不存在: " + groupId);
    }

    private static State.AtlasGroup groupOf(State state, State.AtlasSkin skin) {
        for (State.AtlasGroup group : state.atlases) {
            if (group.skins.contains(skin)) {
                return group;
            }
        }
        throw new IllegalStateException("skin outside every group: " + skin.skinId);
    }

    private static int status(State.AtlasSkin skin, State.User user) {
        return skin.exchangedBy.contains(user.id) ? 3 : skin.litBy.contains(user.id) ? 2 : 1;
    }

    /** How many boxes of the game the user has opened. */
    private static int opens(State state, State.User user, String game) {
        int n = 0;
        for (State.BoxOpen open : state.boxOpens) {
            if (open.userId.equals(user.id) && open.game.equals(game)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject skinAnswer(State.AtlasSkin skin, State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("skinId", skin.skinId);
        o.addProperty("status", status(skin, user));
        return o;
    }

    private static JsonObject drawnSkin(State.AtlasSkin skin) {
        JsonObject o = new JsonObject();
        o.addProperty("skinId", skin.skinId);
        o.addProperty("skinName", skin.name);
        o.addProperty("skinUrl", skin.url);
        return o;
    }

    /** The user's round for the skin; a new one, with the skin hidden in a random box, when there is none. */
    private static State.Round round(State state, State.User user, State.AtlasSkin skin) {
        for (State.Round round : state.lottery.rounds) {
            if (round.userId.equals(user.id) && round.skinId == skin.skinId) {
                return round;
            }
        }
        State.Round round = new State.Round();
        round.userId = user.id;
        round.skinId = skin.skinId;
        round.hiddenIndex = ThreadLocalRandom.current().nextInt(CELLS);
        state.lottery.rounds.add(round);
        return round;
    }

    private static int drawsToday(State state, State.User user, State.AtlasSkin skin) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (State.Draw draw : state.lottery.draws) {
            if (draw.userId.equals(user.id) && draw.skinId == skin.skinId && draw.day.equals(today)) {
                n++;
            }
        }
        return n;
    }
}
