package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Random;

/**
 * The lucky wheel on the luck host (HTTP_LUCK_GOLD .../luck/): the prize list and its change, the
 * win list, the banner lines and the draw. A draw costs what the page shows for it: free while the
 * user has free draws or won chances left, free after a reward video while video draws are left,
 * then the wheel's consume in coins (4003 with fewer coins); 99 once the day's draws are used. The
 * prize is picked from the user's set by weight and paid out at once.
 */
class LotteryApi {
    private final Random random = new Random();

    void register(BackendServer server) {
        server.route("/luck/lotteryList", this::lotteryList);
        server.route("/luck/lottery", this::lottery);
        server.route("/luck/winList", this::winList);
        server.route("/luck/notify", call -> call.state().wheel.notices);
    }

    /** LuckLotteryBean: the user's prize set (type 1 moves on to the next set first) and the next draw. */
    Object lotteryList(Call call) {
        Wheel wheel = call.state().wheel;
        State.User user = call.user();
        if (call.intParam("type", 0) == 1) {
            wheel.setOf.put(user.id, (set(wheel, user) + 1) % wheel.sets.size());
        }
        JsonObject o = new JsonObject();
        o.add("lotteryList", prizes(call, wheel.sets.get(set(wheel, user))));
        next(o, wheel, user);
        return o;
    }

    /** LuckWinBean: one draw, param video=1 after a reward video; the prize, the set and the next draw. */
    Object lottery(Call call) {
        State state = call.state();
        Wheel wheel = state.wheel;
        State.User user = call.user();
        Wheel.Draw draw = new Wheel.Draw();
        draw.spendType = spendType(wheel, user);
        if (draw.spendType == 0) {
            throw new ApiError(ApiError.DRAW_LIMIT, "今日次数已用完");
        }
        if (draw.spendType == 2 && !"1".equals(call.param("video"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "看完视频才能抽奖");
        }
        if (draw.spendType == 3) {
            if (user.score < wheel.consume) {
                throw new ApiError(ApiError.NOT_ENOUGH, "金币不足");
            }
            user.score -= wheel.consume;
            draw.cost = wheel.consume;
        }
        if (draw.spendType == 1 && used(wheel, user, 1) >= wheel.freeDraws) {
            wheel.addChances(user.id, -1);
            draw.chance = true;
        }
        draw.set = set(wheel, user);
        List<Wheel.Prize> prizes = wheel.sets.get(draw.set);
        draw.index = pick(prizes);
        Wheel.Prize prize = prizes.get(draw.index);
        draw.userId = user.id;
        draw.userName = user.userName;
        draw.day = LocalDate.now().toString();
        draw.attributes = prize.attributes;
        draw.prize = award(state, user, prize);
        wheel.draws.add(draw);
        JsonObject o = prize(call, prize);
        o.add("lotteryList", prizes(call, prizes));
        next(o, wheel, user);
        return o;
    }

    /** Who won what, newest first (at most 20); draws that won nothing are left out. */
    Object winList(Call call) {
        List<Wheel.Draw> draws = call.state().wheel.draws;
        JsonArray lines = new JsonArray();
        for (int i = draws.size() - 1; i >= 0 && lines.size() < 20; i--) {
            if (draws.get(i).prize != null) {
                lines.add(draws.get(i).userName + "抽中了" + draws.get(i).prize);
            }
        }
        return lines;
    }

    /** How the user's next draw is paid: 1 free, 2 reward video, 3 coins, 0 none left today. */
    static int spendType(Wheel wheel, State.User user) {
        if (used(wheel, user, 1) < wheel.freeDraws || wheel.chances.getOrDefault(user.id, 0) > 0) {
            return 1;
        }
        if (used(wheel, user, 2) < wheel.videoDraws) {
            return 2;
        }
        return used(wheel, user, 3) < wheel.paidDraws ? 3 : 0;
    }

    /** The user's draws today paid as spendType (free ones counted without the won chances). */
    private static int used(Wheel wheel, State.User user, int spendType) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (Wheel.Draw d : wheel.draws) {
            if (d.userId.equals(user.id) && today.equals(d.day) && d.spendType == spendType && !d.chance) {
                n++;
            }
        }
        return n;
    }

    private static int set(Wheel wheel, State.User user) {
        return wheel.setOf.getOrDefault(user.id, 0);
    }

    private static void next(JsonObject o, Wheel wheel, State.User user) {
        int spendType = spendType(wheel, user);
        o.addProperty("consume", spendType == 3 ? wheel.consume : 0);
        o.addProperty("lotterySpendType", spendType);
    }

    private int pick(List<Wheel.Prize> prizes) {
        int total = 0;
        for (Wheel.Prize p : prizes) {
            total += p.weight;
        }
        int r = random.nextInt(total);
        for (int i = 0; ; i++) {
            r -= prizes.get(i).weight;
            if (r < 0) {
                return i;
            }
        }
    }

    /** Pays the prize to the user; what the win list says was won, or null for nothing. */
    private static String award(State state, State.User user, Wheel.Prize prize) {
        switch (prize.attributes) {
            case "金币":
                user.score += prize.rewardNum;
                return prize.rewardNum + "金币";
            case "活跃":
                user.active += prize.rewardNum;
                return prize.rewardNum + "活跃值";
            case "钻石":
                user.diamond += prize.rewardNum;
                return prize.rewardNum + "钻石";
            case "皮肤":
                State.Exchange e = new State.Exchange();
                e.id = state.exchanges.size() + 1;
                e.userId = user.id;
                e.skinId = prize.skinInfo.id;
                e.paidWith = "lottery";
                e.time = System.currentTimeMillis();
                state.exchanges.add(e);
                return prize.skinInfo.skin;
            case "CDKey":
                return prize.cdkInfo.cdkName;
            case "再来一次":
                state.wheel.addChances(user.id, 1);
                return null;
            default:
                return null;
        }
    }

    private static JsonArray prizes(Call call, List<Wheel.Prize> prizes) {
        JsonArray list = new JsonArray();
        for (Wheel.Prize p : prizes) {
            list.add(prize(call, p));
        }
        return list;
    }

    /** A prize as LotteryListDTO: its weight left out, a "file:" logo given as a stand-in URL. */
    private static JsonObject prize(Call call, Wheel.Prize prize) {
        JsonObject o = BackendServer.GSON.toJsonTree(prize).getAsJsonObject();
        o.remove("weight");
        if (prize.logo != null && prize.logo.startsWith("file:")) {
            o.addProperty("logo", FilesApi.url(call, prize.logo.substring(5)));
        }
        return o;
    }
}
