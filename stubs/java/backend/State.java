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
    public List<BlindBox> blindBoxes = new ArrayList<>();
    public List<AtlasGroup> atlases = new ArrayList<>();
    public Lottery lottery = new Lottery();
    public List<SignDay> signIn = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<NewsItem> news = new ArrayList<>();
    /** per news channel (scenario), how many items the feed has handed out */
    public Map<String, Integer> newsRead = new HashMap<>();
    /** score changes of every user, oldest first (/xtasks/score/detail) */
    public List<ScoreRecord> scoreRecords = new ArrayList<>();
    /** withdrawals of every user, oldest first (/xtasks/deposit/list) */
    public List<Deposit> deposits = new ArrayList<>();
    /** marquee lines ("notify") */
    public List<String> notices = new ArrayList<>();
    public Mall mall = new Mall();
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
        /** price in diamonds (CDK) */
        public int skinDiamond;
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
        public int skinId;
        public String key;
        /** null while unused */
        public String userId;
    }

    /** One game's blind boxes: the price of an open and the skins inside. */
    public static class BlindBox {
        public int game;
        public int consumeScore;
        public int freeOpens;
        public List<Integer> skinIds = new ArrayList<>();
        /** skin ids opened so far, by user order */
        public List<Integer> opened = new ArrayList<>();
    }

    public static class AtlasGroup {
        public int groupId;
        public int game;
        public String name;
        public List<AtlasSkin> skins = new ArrayList<>();
    }

    public static class AtlasSkin {
        public int skinId;
        public String name;
        public String url;
        /** pieces needed */
        public int total;
        public int type;
        /** pieces collected */
        public int done;
        /** 0 collecting, 1 complete, 2 received/exchanged */
        public int status;
    }

    public static class Lottery {
        public int dailyMaxCount;
        public int totalMaxCount;
        public List<Draw> draws = new ArrayList<>();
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
        public int total;
        public String location;
        /** times done, of total */
        public int done;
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
}
