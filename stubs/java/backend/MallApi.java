package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The skin mall (mall-api.example; products.example shares getGames, getReward, receive and
 * getUserBalance): games, skins by game or by search word, favourites, coin rewards, panic-buy
 * sessions and exchanging a skin for coins.
 *
 * <p>A skin row's status is 0 when the user lacks the coins ("获取金币"), 1 when it can be exchanged,
 * 2 when already exchanged. Like answers status 0 when the skin became a favourite and 1 when it
 * stopped being one, and a row's "favorite" uses the same values (ContentViewModel stores the like
 * status as the row's favorite). Exchange answers status 0, or 2 short of coins, 17 short of active
 * points, 18 short of diamonds (the kinds the exchange-failure dialog takes); a done exchange also
 * spends the diamonds of the skin's tier.
 */
class MallApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    void register(BackendServer server) {
        server.route("/v10mogul/getGames", this::getGames);
        server.route("/v10mogul/getSkinsByGame", this::getSkinsByGame);
        server.route("/v10mogul/getFavoriteList", this::getFavoriteList);
        server.route("/v10mogul/like", this::like);
        server.route("/v10mogul/notify", this::notify);
        server.route("/v10mogul/getUserBalance", this::getUserBalance);
        server.route("/v10mogul/getReward", this::getReward);
        server.route("/v10mogul/receive", this::receive);
        server.route("/v10mogul/panicbuy", this::panicbuy);
        server.route("/v10mogul/exchangeSkin", this::exchangeSkin);
        server.route("/v10mogul/loopList", this::loopList);
    }

    Object getGames(Call call) {
        return call.state().games;
    }

    /**
     * {by, content, skip, take}: by 0 lists the game named content, by 1 searches skin and game names
     * for content; skip is the page number from 1, take the page size.
     */
    Object getSkinsByGame(Call call) {
        State state = call.state();
        State.User user = call.user();
        int by = call.intParam("by", 0);
        String content = call.param("content");
        int page = Math.max(1, call.intParam("skip", 1));
        int take = Math.max(1, call.intParam("take", 20));
        List<State.Skin> found = new ArrayList<>();
        for (State.Skin s : state.skins) {
            String game = state.game(s.gameId).game;
            boolean match = content == null || content.isEmpty()
                    || (by == 1 ? s.skin.contains(content) || game.contains(content) : game.equals(content));
            if (match) {
                found.add(s);
            }
        }
        return rows(state, user, found, (page - 1) * take, take);
    }

    Object getFavoriteList(Call call) {
        State state = call.state();
        State.User user = call.user();
        List<State.Skin> found = new ArrayList<>();
        for (int id : user.favourites) {
            found.add(state.skin(id));
        }
        return rows(state, user, found, 0, found.size());
    }

    private static JsonArray rows(State state, State.User user, List<State.Skin> skins, int from, int count) {
        JsonArray list = new JsonArray();
        for (int i = from; i < skins.size() && i < from + count; i++) {
            State.Skin s = skins.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("game", state.game(s.gameId).game);
            o.addProperty("skin", s.skin);
            o.addProperty("skinImg", s.skinImg);
            o.addProperty("skinSmallImg", s.skinImg);
            o.addProperty("skinReward", s.skinReward);
            o.addProperty("skinActive", s.skinActive);
            o.addProperty("status", exchanged(state, user, s.id) ? 2 : user.score >= s.skinReward ? 1 : 0);
            o.addProperty("favorite", user.favourites.contains(s.id) ? 0 : 1);
            o.addProperty("position", i);
            o.addProperty("skinExchangeVolume", s.exchangeVolume);
            list.add(o);
        }
        return list;
    }

    private static boolean exchanged(State state, State.User user, int skinId) {
        for (State.Exchange e : state.exchanges) {
            if (e.skinId == skinId && e.userId.equals(user.id) && e.cdkKey == null) {
                return true;
            }
        }
        return false;
    }

    /** {skinId}: adds the skin to the favourites or takes it out. */
    Object like(Call call) {
        State.User user = call.user();
        int skinId = call.state().skin(Integer.parseInt(call.need("skinId"))).id;
        boolean had = user.favourites.remove(Integer.valueOf(skinId));
        if (!had) {
            user.favourites.add(skinId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", had ? 1 : 0);
        return o;
    }

    /** Marquee lines: the latest exchanges (of the game named by "game", when given), then the seeded lines. */
    Object notify(Call call) {
        State state = call.state();
        String game = call.param("game");
        List<String> lines = new ArrayList<>();
        for (int i = state.exchanges.size() - 1; i >= 0 && lines.size() < 10; i--) {
            State.Exchange e = state.exchanges.get(i);
            if (e.cdkKey != null) {
                continue; // a CDK key bought with diamonds, not a mall skin
            }
            State.Skin s = state.skin(e.skinId);
            if (game == null || game.isEmpty() || state.game(s.gameId).game.equals(game)) {
                lines.add("用户" + e.userId + "兑换了" + s.skin);
            }
        }
        lines.addAll(state.notices);
        return lines;
    }

    /** The gold tab's rolling list: the coin rewards taken, newest first (at most 20), then the marquee lines. */
    Object loopList(Call call) {
        State state = call.state();
        List<String> lines = new ArrayList<>();
        for (int i = state.mall.rewards.size() - 1; i >= 0 && lines.size() < 20; i--) {
            State.Reward r = state.mall.rewards.get(i);
            if (r.received) {
                lines.add("用户" + r.userId + "领取了" + r.reward + "金币");
            }
        }
        lines.addAll(state.notices);
        return lines;
    }

    Object getUserBalance(Call call) {
        State.User user = call.user();
        JsonObject o = new JsonObject();
        o.addProperty("userScore", user.score);
        o.addProperty("userDiamond", user.diamond);
        o.addProperty("userActive", user.active);
        return o;
    }

    /**
     * Offers a coin reward: a new id while the user has taken fewer than the daily number today
     * (isSeeVideo true), else isSeeVideo false.
     */
    Object getReward(Call call) {
        State.Mall mall = call.state().mall;
        State.User user = call.user();
        String today = LocalDate.now().toString();
        int taken = 0;
        for (State.Reward r : mall.rewards) {
            if (r.userId.equals(user.id) && r.day.equals(today) && r.received) {
                taken++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("reward", mall.rewardCoins);
        if (taken >= mall.rewardDailyMax) {
            o.addProperty("id", 0);
            o.addProperty("isSeeVideo", false);
            return o;
        }
        State.Reward r = new State.Reward();
        r.id = mall.rewards.size() + 1;
        r.userId = user.id;
        r.reward = mall.rewardCoins;
        r.day = today;
        mall.rewards.add(r);
        o.addProperty("id", r.id);
        o.addProperty("isSeeVideo", true);
        return o;
    }

    /** {id}: pays out an offered reward once and answers its coins and the new balance. */
    Object receive(Call call) {
        State.User user = call.user();
        int id = call.intParam("id", 0);
        for (State.Reward r : call.state().mall.rewards) {
            if (r.id == id && r.userId.equals(user.id)) {
                if (r.received) {
                    throw new ApiError(ApiError.ALREADY_DONE, "奖励已领取");
                }
                r.received = true;
                user.score += r.reward;
                JsonObject o = new JsonObject();
                o.addProperty("reward", r.reward);
                o.addProperty("userScore", user.score);
                return o;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这个奖励: " + id);
    }

    /**
     * The panic-buy header: the session running now (status 1, counting down to its end) or the next
     * one today (status 2, counting down to its start); status false when none is left today, with
     * the last session as ended (status 3).
     */
    Object panicbuy(Call call) {
        State.Mall mall = call.state().mall;
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.addProperty("activityUrl", mall.activityUrl);
        for (State.Session s : mall.sessions) {
            LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(s.start));
            LocalDateTime end = now.toLocalDate().atTime(LocalTime.parse(s.end));
            if (now.isBefore(end)) {
                boolean running = !now.isBefore(start);
                JsonObject session = new JsonObject();
                session.addProperty("status", running ? 1 : 2);
                session.addProperty("session", s.session);
                session.addProperty("startTime", start.format(TIME));
                session.addProperty("endTime", end.format(TIME));
                o.addProperty("status", true);
                o.addProperty("countdownTime", String.valueOf(
                        Duration.between(now, running ? end : start).getSeconds()));
                o.add("currentSessionInfo", session);
                return o;
            }
        }
        o.addProperty("status", false);
        o.addProperty("countdownTime", "0");
        if (!mall.sessions.isEmpty()) {
            // the day's last session, over (status 3): the app labels it finished
            State.Session s = mall.sessions.get(mall.sessions.size() - 1);
            JsonObject session = new JsonObject();
            session.addProperty("status", 3);
            session.addProperty("session", s.session);
            session.addProperty("startTime", now.toLocalDate().atTime(LocalTime.parse(s.start)).format(TIME));
            session.addProperty("endTime", now.toLocalDate().atTime(LocalTime.parse(s.end)).format(TIME));
            o.add("currentSessionInfo", session);
        }
        return o;
    }

    /**
     * {skinId, source}: exchanges a skin for its price in coins and the diamonds of its tier, when the
     * user has the coins, the skin's active points and those diamonds (the tiers ContentViewModel
     * checks: 50 000 up to 2000 active points, 100 000 up to 4000, 200 000 above).
     */
    Object exchangeSkin(Call call) {
        State state = call.state();
        State.User user = call.user();
        State.Skin skin = state.skin(Integer.parseInt(call.need("skinId")));
        if (exchanged(state, user, skin.id)) {
            throw new ApiError(ApiError.ALREADY_DONE, "已兑换过该皮肤");
        }
        int diamonds = skin.skinActive > 4000 ? 200000 : skin.skinActive > 2000 ? 100000 : 50000;
        int status = user.score < skin.skinReward ? 2
                : user.active < skin.skinActive ? 17
                : user.diamond < diamonds ? 18 : 0;
        if (status == 0) {
            user.score -= skin.skinReward;
            user.diamond -= diamonds;
            skin.exchangeVolume++;
            State.Exchange e = new State.Exchange();
            e.id = state.exchanges.size() + 1;
            e.userId = user.id;
            e.skinId = skin.id;
            e.paidWith = "score";
            e.cost = skin.skinReward;
            e.time = System.currentTimeMillis();
            state.exchanges.add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("skin", skin.skin);
        return o;
    }
}
