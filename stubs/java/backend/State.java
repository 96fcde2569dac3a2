package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in backend remembers, read from a seed JSON (stubs/backend/seed.json) with the
 * same field names, and changed by the calls. Public fields so tests can put data in and read what the
 * calls recorded.
 */
public class State {
    /** the verification code every phone login and bind accepts */
    public String smsCode;
    /** the first user answers calls that carry no token */
    public List<User> users = new ArrayList<>();
    public Newcomer newcomer;
    public Update update;
    /** config rules by name, computed by /rule/v1/calculate/{name} */
    public JsonObject rules = new JsonObject();
    public List<Game> games = new ArrayList<>();
    public List<Skin> skins = new ArrayList<>();
    /** exchange records of every user */
    public List<Exchange> exchanges = new ArrayList<>();
    public List<CdkKey> cdkKeys = new ArrayList<>();
    public Cdk cdk = new Cdk();
    public List<BlindBox> blindBoxes = new ArrayList<>();
    /** blind boxes opened by every user, oldest first */
    public List<BoxOpen> boxOpens = new ArrayList<>();
    public List<AtlasGroup> atlases = new ArrayList<>();
    public Lottery lottery = new Lottery();
    /** the lucky wheel (LotteryApi) */
    public Wheel wheel = new Wheel();
    public List<SignDay> signIn = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<NewsItem> news = new ArrayList<>();
    /** the news channels, in tab order (/gate/api/scenario) */
    public List<NewsChannel> newsChannels = new ArrayList<>();
    /** per news channel (scenario), how many items the feed has handed out */
    public Map<String, Integer> newsRead = new HashMap<>();
    /** score changes of every user, oldest first (/xtasks/score/detail) */
    public List<ScoreRecord> scoreRecords = new ArrayList<>();
    /** withdrawals of every user, oldest first (/xtasks/deposit/list) */
    public List<Deposit> deposits = new ArrayList<>();
    /** marquee lines ("notify") */
    public List<String> notices = new ArrayList<>();
    public Mall mall = new Mall();
    public Welfare welfare = new Welfare();
    /** app trials, the reward video and deep tasks of the integral wall */
    public IntegralWall integralWall = new IntegralWall();

    public static State fromJson(String json) {
        return new Gson().fromJson(json, State.class);
    }

    public User userByToken(String token) {
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByWechat(String openId) {
        for (User u : users) {
            if (openId.equals(u.wechat)) {
                return u;
            }
        }
        return null;
    }

    /** A user seen for the first time: new, with nothing yet, and a fresh token. */
    public User addUser() {
        User u = new User();
        u.id = String.valueOf(10000 + users.size() + 1);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.userName = "用户" + u.id;
        u.inviteCode = "I" + u.id;
        u.isNew = true;
        users.add(u);
        return u;
    }

    public Skin skin(int id) {
        for (Skin s : skins) {
            if (s.id == id) {
                return s;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "皮肤不存在: " + id);
    }

    public AtlasSkin atlasSkin(int skinId) {
        for (AtlasGroup g : atlases) {
            for (AtlasSkin s : g.skins) {
                if (s.skinId == skinId) {
                    return s;
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "图鉴皮肤不存在: " + skinId);
    }

    public Game game(int id) {
        for (Game g : games) {
            if (g.id == id) {
                return g;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "游戏不存在: " + id);
    }

    public static class User {
        public String id;
        public String token;
        public String mobile;
        /** WeChat open id once bound */
        public String wechat;
        public String userName;
        public String headImg;
        public String gender;
        public String birthday;
        public String inviteCode;
        public boolean invited;
        public boolean isNew;
        /** coins (userScore) */
        public int score;
        /** diamonds (userDiamond) */
        public int diamond;
        /** active points (userActive) */
        public int active;
        /** favourite skin ids */
        public List<Integer> favourites = new ArrayList<>();
        /** dates (yyyy-MM-dd) the user signed in */
        public List<String> signedDays = new ArrayList<>();

        /** The user as the app's UserInfoBean reads it. */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("token", token);
            o.addProperty("userName", userName);
            o.addProperty("mobile", mobile);
            o.addProperty("wechat", wechat);
            o.addProperty("headImg", headImg);
            o.addProperty("gender", gender);
            o.addProperty("birthday", birthday);
            o.addProperty("thirdPartyId", wechat);
            o.addProperty("inviteCode", inviteCode);
            o.addProperty("is_invited", invited);
            o.addProperty("isNew", isNew);
            return o;
        }
    }

    /** The newcomer award (BonusSkinBean): a skin name, a number of diamonds, lines of text. */
    public static class Newcomer {
        public String name;
        public int rewardNum;
        public List<Info> info = new ArrayList<>();
    }

    public static class Info {
        public String title;
        public String content;
    }

    /** The newest build of the app. */
    public static class Update {
        public int versionCode;
        /** builds below this one must update */
        public int minVersionCode;
        public String upgradeInfo;
        public String packageName;
        /** file name under /files/ */
        public String apk;
    }

    public static class Game {
        public int id;
        public String game;
        public String url;
    }

    public static class Skin {
        public int id;
        public int gameId;
        public String skin;
        public String skinImg;
        /** price in coins */
        public int skinReward;
        /** active points needed */
        public int skinActive;
        public int exchangeVolume;
    }

    /** The skin mall's coin rewards and panic-buy sessions. */
    public static class Mall {
        /** coins one reward gives */
        public int rewardCoins;
        /** rewards a user may take a day */
        public int rewardDailyMax;
        public String activityUrl;
        /** daily panic-buy sessions, times "HH:mm" */
        public List<Session> sessions = new ArrayList<>();
        /** rewards offered (getReward) and taken (receive) */
        public List<Reward> rewards = new ArrayList<>();
    }

    public static class Session {
        public String session;
        public String start;
        public String end;
    }

    public static class Reward {
        public int id;
        public String userId;
        public int reward;
        public String day;
        public boolean received;
    }

    public static class Exchange {
        public int id;
        public String userId;
        public int skinId;
        /** what was paid: "score", "active", "diamond" */
        public String paidWith;
        public int cost;
        public String cdkKey;
        public long time;
    }

    public static class CdkKey {
        /** the CDK item (CdkItem.id) it belongs to */
        public int skinId;
        public String key;
        /** null while unused */
        public String userId;
    }

    /** The CDK tab: keys bought with diamonds, the diamonds it gives, the orders paid. */
    public static class Cdk {
        /** diamonds a user gets the first time the CDK page opens */
        public int newUserReward;
        /** extra diamonds after a user's first exchange */
        public int firstExchangeReward;
        /** diamonds one reward video gives */
        public int videoReward;
        /** the page where a key is redeemed */
        public String redeemUrl;
        public List<CdkItem> items = new ArrayList<>();
        /** ids of the users who had the newcomer diamonds */
        public List<String> welcomed = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
    }

    /** One thing a key is bought for: a game's skin CDKey or a merch gift ("周边礼包"). */
    public static class CdkItem {
        public int id;
        /** the app asks for skinType 2 */
        public int type;
        public String game;
        public String skin;
        public String skinImg;
        public String attributes;
        /** price in diamonds */
        public int diamond;
        /** active points needed */
        public int active;
        public int grade;
        /** higher comes first */
        public int weights;
        public int exchangeVolume;
    }

    public static class Order {
        public String userId;
        public String outTradeNo;
        public String wechatOrderId;
        public int goodsPrice;
        public String cpTransId;
        public long time;
    }

    /**
     * One game's blind boxes: the price of an open and the cards of a round, which opens reveal in
     * order; a reset starts the round again.
     */
    public static class BlindBox {
        /** the game's name, as getGames answers it */
        public String game;
        public int consumeScore;
        public List<Card> cards = new ArrayList<>();
        /** per user id, how many cards of the current round are open */
        public Map<String, Integer> opened = new HashMap<>();
    }

    /** A blind-box card: an atlas skin, or the hidden box that leads to activating one. */
    public static class Card {
        public int skinId;
        public boolean hide;
    }

    /** One blind box opened ("score" paid with coins, "free" after a video). */
    public static class BoxOpen {
        public String userId;
        public String game;
        public int skinId;
        public boolean hide;
        public String type;
        public int cost;
        public long time;
    }

    public static class AtlasGroup {
        public int groupId;
        /** the game's name */
        public String game;
        public String name;
        public List<AtlasSkin> skins = new ArrayList<>();
    }

    /**
     * An atlas skin. It is lit for a user by its type: "general" when a card of it is opened,
     * "open_count" when it is received after total opens of the game's boxes, "hide" when it is
     * found in the 3×3 draw, "clockin" by the welfare sign-in (seeded).
     */
    public static class AtlasSkin {
        public int skinId;
        public String name;
        public String url;
        public String type;
        /** opens needed ("open_count"); 1 for the other types */
        public int total = 1;
        /** active points an exchange costs */
        public int active;
        public List<String> litBy = new ArrayList<>();
        public List<String> exchangedBy = new ArrayList<>();
    }

    /** The 3×3 draws that activate hidden skins: limits per user and skin, rounds and draws. */
    public static class Lottery {
        /** draws a day */
        public int dailyMaxCount;
        /** draws a round */
        public int totalMaxCount;
        public List<Round> rounds = new ArrayList<>();
        public List<Draw> draws = new ArrayList<>();
    }

    /** One user's current round for a hidden skin: where it hides and which boxes are open. */
    public static class Round {
        public String userId;
        public int skinId;
        public int hiddenIndex;
        public List<Integer> opened = new ArrayList<>();
        public boolean won;
    }

    public static class Draw {
        public String userId;
        public int skinId;
        public int boxIndex;
        public String day;
        public boolean won;
    }

    public static class SignDay {
        public int day;
        public int score;
    }

    public static class Task {
        public int id;
        public String name;
        public String group;
        public int score;
        /** times a user may do it (-1: no limit) */
        public int total;
        public String location;
        /** what the app does on a tap (the draw-chance tasks: 1 reward video, 2 web page, 7 bind WeChat...) */
        public int action;
        /** times done, of total */
        public int done;
        /** one entry per time a user did it (/xtasks/score/add) */
        public List<String> doneBy = new ArrayList<>();
        /** users who took the reward (/xtasks/task/update) */
        public List<String> collectedBy = new ArrayList<>();
    }

    public static class ScoreRecord {
        public String userId;
        public String title;
        public int score;
        public long time;
    }

    public static class Deposit {
        public String userId;
        /** yuan, e.g. "0.30" */
        public String money;
        public String status;
        public long time;
    }

    public static class NewsChannel {
        /** the channel number; items name it padded to 6 places ("000001") */
        public int scenario;
        public String name;
    }

    public static class NewsItem {
        public String id;
        public String title;
        public String url;
        public List<String> imgs = new ArrayList<>();
        /** channel (scenario) the item is listed in */
        public String channel;
        public String source;
        public List<String> clickUrls = new ArrayList<>();
        /** click reports received (/news/click) */
        public int clicks;
    }

    /**
     * The welfare tab: the rates of exchanging active points for coins (activeExchangeNum active give
     * activeReward coins) and back (scoreExchangeNum coins give scoreReward active), the actions that
     * give active points and what users did.
     */
    public static class Welfare {
        public int activeExchangeNum;
        public int activeReward;
        public int scoreExchangeNum;
        public int scoreReward;
        public List<ActiveAction> actions = new ArrayList<>();
        /** actions users did (addAction, updateActive), oldest first */
        public List<ActionRecord> records = new ArrayList<>();
    }

    /** An action that gives active points, a number of times a day (type 4 is the treasure chest). */
    public static class ActiveAction {
        public int type;
        public String name;
        public int active;
        public int daily;
    }

    public static class ActionRecord {
        public String userId;
        public int type;
        public int source;
        /** active points it gave */
        public int active;
        /** yyyy-MM-dd */
        public String day;
    }
}
