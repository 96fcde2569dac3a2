package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * What the integral wall has and remembers: app trials (download, install, open, take the reward),
 * the daily reward video, deep tasks (take, submit screenshots, review), and per user the progress,
 * the submissions and every status report received. Part of {@link State} (field integralWall).
 */
public class IntegralWall {
    public List<App> apps = new ArrayList<>();
    /** reward videos a user may watch a day */
    public int videoDailyMax;
    /** seconds the app waits between two videos */
    public long videoCountdown;
    /** active points one video gives */
    public int videoReward;
    public boolean xianWanShow;
    /** apps a user must have opened before the coupons can be withdrawn */
    public int withdrawAfterOpened;
    public List<DeepTask> deepTasks = new ArrayList<>();

    public List<AppProgress> progress = new ArrayList<>();
    public List<VideoWatch> videoWatches = new ArrayList<>();
    public List<DeepProgress> deepProgress = new ArrayList<>();
    public List<Submission> submissions = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();

    /** An app to try: download (file apk under /files/), install, open, then take the reward. */
    public static class App {
        public int id;
        public String pkg;
        public String name;
        public String icon;
        public String apk;
        public String deepLink;
        public String taskText;
        public String desc;
        public int type;
        /** coins or active points, by the list's type */
        public int reward;
        public boolean isDefault;
    }

    /** How far a user got with an app: the highest status reported (4 installed, 5 opened). */
    public static class AppProgress {
        public String userId;
        public String pkg;
        public int status;
        public boolean rewarded;
    }

    public static class VideoWatch {
        public String userId;
        public String day;
        public int count;
    }

    /** A deep task: take it, do what desc says, submit imgNum screenshots, wait for review. */
    public static class DeepTask {
        public int taskId;
        public String name;
        public String icon;
        public String desc;
        public String pkg;
        public String apk;
        public int reward;
        /** places left */
        public int count;
        public int imgNum;
    }

    /** A user's deep task: 1 taken, 2 in review, 3/4 refused (reason), 5 may resubmit, 6 passed. */
    public static class DeepProgress {
        public String userId;
        public int taskId;
        public int taskStatus;
        public String reason;
    }

    public static class Submission {
        public String userId;
        public int taskId;
        public String text;
        /** "name:bytes" of each screenshot */
        public List<String> files = new ArrayList<>();
        public long time;
    }

    /** A status report as received (/integralwall/report). */
    public static class Report {
        public String userId;
        public String pkg;
        public int status;
        public String adType;
        public String adId;
        public int materialType;
    }
}
