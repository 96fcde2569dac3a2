package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lucky wheel (LotteryApi): its prize sets, what a draw costs, the draws a user has a day, the
 * chances won from the draw-chance tasks, and every draw made.
 */
public class Wheel {
    /** coins a paid draw costs */
    public int consume;
    /** draws a user has a day: free, then one reward video each, then paid */
    public int freeDraws;
    public int videoDraws;
    public int paidDraws;
    /** prize sets; "换一批" moves a user on to the next */
    public List<List<Prize>> sets = new ArrayList<>();
    /** the banner lines (/luck/notify) */
    public List<String> notices = new ArrayList<>();
    /** per user id, the set on show */
    public Map<String, Integer> setOf = new HashMap<>();
    /** per user id, free draws won (draw-chance tasks, "再来一次") and not used yet */
    public Map<String, Integer> chances = new HashMap<>();
    /** every draw, oldest first */
    public List<Draw> draws = new ArrayList<>();

    public static class Prize {
        /** 金币, 活跃, 钻石, 皮肤, CDKey, 再来一次 or 未抽中 */
        public String attributes;
        public int rewardNum;
        /** an image URL, or "file:NAME" for one the stand-in serves */
        public String logo;
        /** the odds against the other prizes of its set */
        public int weight;
        public SkinInfo skinInfo;
        public CdkInfo cdkInfo;
    }

    public static class SkinInfo {
        public int id;
        public String skin;
    }

    public static class CdkInfo {
        public int cdkGrade;
        public String cdkName;
    }

    public static class Draw {
        public String userId;
        public String userName;
        public String day;
        /** how it was paid: 1 free, 2 reward video, 3 coins */
        public int spendType;
        /** it used a won chance */
        public boolean chance;
        public int cost;
        public int set;
        /** the prize's place in its set */
        public int index;
        public String attributes;
        /** what was won, as the win list says it ("100金币"); null for nothing */
        public String prize;
    }

    public void addChances(String userId, int n) {
        chances.merge(userId, n, Integer::sum);
    }
}
