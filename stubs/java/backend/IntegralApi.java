package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The integral wall on products.api.example/v10mogul/integralwall/, for the caller's user: the app
 * trials with their status, status reports (the highest status counts), taking an opened app's reward,
 * the daily reward video, and the deep tasks (list, details, take, submit screenshots as
 * multipart/form-data with parts taskId, text and files).
 */
class IntegralApi {

    static final String BASE = "/v10mogul/integralwall/";

    void register(BackendServer server) {
        server.route(BASE + "list", this::list);
        server.route(BASE + "report", this::report);
        server.route(BASE + "receive", this::receive);
        server.route(BASE + "video/watch", this::watch);
        server.route(BASE + "deep/list", this::deepList);
        server.route(BASE + "deep/details", this::details);
        server.route(BASE + "deep/operate", this::operate);
        server.route(BASE + "deep/submit", this::submit);
    }

    /** IntegralDto: the apps whose reward is not taken yet, the video task and the XianWan switch. */
    Object list(Call call) {
        IntegralWall wall = call.state().integralWall;
        State.User user = call.user();
        JsonArray list = new JsonArray();
        for (IntegralWall.App app : wall.apps) {
            IntegralWall.AppProgress p = progress(wall, user, app.pkg, false);
            if (p != null && p.rewarded) {
                continue;
            }
            int status = p == null ? 0 : p.status;
            JsonObject o = new JsonObject();
            o.addProperty("id", app.id);
            o.addProperty("pkg", app.pkg);
            o.addProperty("name", app.name);
            o.addProperty("icon", app.icon);
            o.addProperty("downloadUrl", FilesApi.url(call, app.apk));
            o.addProperty("deepLink", app.deepLink);
            o.addProperty("taskText", app.taskText);
            o.addProperty("desc", app.desc);
            o.addProperty("type", app.type);
            o.addProperty("isDefault", app.isDefault);
            o.addProperty("status", status);
            o.addProperty("receiveStatus", status >= 5 ? 1 : 0);
            o.addProperty("adType", "");
            o.addProperty("adId", "");
            list.add(o);
        }
        JsonObject video = new JsonObject();
        video.addProperty("finishCount", watched(wall, user).count);
        video.addProperty("total", wall.videoDailyMax);
        video.addProperty("countdown", wall.videoCountdown);
        JsonObject xianWan = new JsonObject();
        xianWan.addProperty("isShow", wall.xianWanShow);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("videoTask", video);
        data.add("xianWan", xianWan);
        return data;
    }

    /** Records a status of pkg; answers the highest status and whether the user may withdraw. */
    Object report(Call call) {
        IntegralWall wall = call.state().integralWall;
        State.User user = call.user();
        IntegralWall.Report r = new IntegralWall.Report();
        r.userId = user.id;
        r.pkg = call.need("pkg");
        r.status = call.intParam("status", 0);
        r.adType = call.param("adType");
        r.adId = call.param("adId");
        r.materialType = call.intParam("materialType", 0);
        wall.reports.add(r);
        IntegralWall.AppProgress p = progress(wall, user, r.pkg, true);
        p.status = Math.max(p.status, r.status);
        int opened = 0;
        for (IntegralWall.AppProgress q : wall.progress) {
            if (q.userId.equals(user.id) && q.status >= 5) {
                opened++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pkg", p.pkg);
        data.addProperty("status", p.status);
        data.addProperty("matchWithDraw", opened >= wall.withdrawAfterOpened);
        return data;
    }

    /** Takes the reward of app id once it was opened: coins, or active points for type "active". */
    Object receive(Call call) {
        IntegralWall wall = call.state().integralWall;
        State.User user = call.user();
        int id = call.intParam("id", -1);
        IntegralWall.App app = null;
        for (IntegralWall.App a : wall.apps) {
            if (a.id == id) {
                app = a;
            }
        }
        if (app == null) {
            throw new ApiError(ApiError.NOT_FOUND, "任务不存在: " + id);
        }
        IntegralWall.AppProgress p = progress(wall, user, app.pkg, false);
        if (p == null || p.status < 5) {
            throw new ApiError(ApiError.BAD_REQUEST, "请先打开应用试玩");
        }
        if (p.rewarded) {
            throw new ApiError(ApiError.ALREADY_DONE, "奖励已领取");
        }
        p.rewarded = true;
        if ("active".equals(call.param("type"))) {
            user.active += app.reward;
        } else {
            user.score += app.reward;
        }
        JsonObject data = new JsonObject();
        data.addProperty("reward", app.reward);
        return data;
    }

    /** One reward video watched today: adds its active points; answers "watched/daily max". */
    Object watch(Call call) {
        IntegralWall wall = call.state().integralWall;
        State.User user = call.user();
        IntegralWall.VideoWatch w = watched(wall, user);
        if (w.count >= wall.videoDailyMax) {
            throw new ApiError(ApiError.ALREADY_DONE, "今天的视频已看完");
        }
        if (w.count == 0) {
            wall.videoWatches.add(w);
        }
        w.count++;
        user.active += wall.videoReward;
        return w.count + "/" + wall.videoDailyMax;
    }

    /** IntegralActiveDto: the deep tasks with this user's status and the places left. */
    Object deepList(Call call) {
        IntegralWall wall = call.state().integralWall;
        State.User user = call.user();
        JsonArray list = new JsonArray();
        for (IntegralWall.DeepTask task : wall.deepTasks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", task.taskId);
            o.addProperty("taskId", task.taskId);
            o.addProperty("taskStatus", deep(wall, user, task.taskId, false).taskStatus);
            o.addProperty("reward", task.reward);
            o.addProperty("name", task.name);
            o.addProperty("icon", task.icon);
            o.addProperty("count", task.count);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** DetailDto of taskId for this user. */
    Object details(Call call) {
        IntegralWall wall = call.state().integralWall;
        IntegralWall.DeepTask task = task(wall, call.intParam("taskId", -1));
        IntegralWall.DeepProgress p = deep(wall, call.user(), task.taskId, false);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", task.taskId);
        o.addProperty("name", task.name);
        o.addProperty("icon", task.icon);
        o.addProperty("desc", task.desc);
        o.addProperty("reward", task.reward);
        o.addProperty("imgNum", task.imgNum);
        o.addProperty("pkg", task.pkg);
        o.addProperty("downloadUrl", FilesApi.url(call, task.apk));
        o.addProperty("taskStatus", p.taskStatus);
        o.addProperty("reason", p.reason);
        return o;
    }

    /** operateType 1 takes the task (from status 0, using a place, or 5 to resubmit): status 1. */
    Object operate(Call call) {
        IntegralWall wall = call.state().integralWall;
        IntegralWall.DeepTask task = task(wall, call.intParam("taskId", -1));
        if (call.intParam("operateType", 0) != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "不支持的操作: " + call.param("operateType"));
        }
        IntegralWall.DeepProgress p = deep(wall, call.user(), task.taskId, true);
        if (p.taskStatus == 0) {
            if (task.count <= 0) {
                throw new ApiError(ApiError.NOT_ENOUGH, "名额已满");
            }
            task.count--;
        } else if (p.taskStatus != 5) {
            throw new ApiError(ApiError.ALREADY_DONE, "任务已领取");
        }
        p.taskStatus = 1;
        JsonObject data = new JsonObject();
        data.addProperty("taskId", task.taskId);
        data.addProperty("taskStatus", p.taskStatus);
        return data;
    }

    /** Records a submission of a taken task with at least imgNum screenshots: status 2 (in review). */
    Object submit(Call call) {
        IntegralWall wall = call.state().integralWall;
        Map<String, List<Part>> parts = parts(call);
        int taskId = Integer.parseInt(text(parts, "taskId", "-1"));
        IntegralWall.DeepTask task = task(wall, taskId);
        IntegralWall.DeepProgress p = deep(wall, call.user(), taskId, false);
        if (p.taskStatus != 1 && p.taskStatus != 5) {
            throw new ApiError(ApiError.BAD_REQUEST, "请先领取任务");
        }
        List<Part> files = parts.getOrDefault("files", new ArrayList<>());
        if (files.size() < task.imgNum) {
            throw new ApiError(ApiError.BAD_REQUEST, "请上传" + task.imgNum + "张截图");
        }
        IntegralWall.Submission s = new IntegralWall.Submission();
        s.userId = p.userId;
        s.taskId = taskId;
        s.text = text(parts, "text", "");
        for (Part f : files) {
            s.files.add(f.filename + ":" + f.bytes.length);
        }
        s.time = System.currentTimeMillis();
        wall.submissions.add(s);
        p.taskStatus = 2;
        JsonObject data = new JsonObject();
        data.addProperty("taskId", taskId);
        data.addProperty("taskStatus", p.taskStatus);
        return data;
    }

    private static IntegralWall.AppProgress progress(IntegralWall wall, State.User user, String pkg, boolean create) {
        for (IntegralWall.AppProgress p : wall.progress) {
            if (p.userId.equals(user.id) && p.pkg.equals(pkg)) {
                return p;
            }
        }
        if (!create) {
            return null;
        }
        IntegralWall.AppProgress p = new IntegralWall.AppProgress();
        p.userId = user.id;
        p.pkg = pkg;
        wall.progress.add(p);
        return p;
    }

    /** Today's watch count of the user (a new one, not yet stored, when none). */
    private static IntegralWall.VideoWatch watched(IntegralWall wall, State.User user) {
        String today = LocalDate.now().toString();
        for (IntegralWall.VideoWatch w : wall.videoWatches) {
            if (w.userId.equals(user.id) && today.equals(w.day)) {
                return w;
            }
        }
        IntegralWall.VideoWatch w = new IntegralWall.VideoWatch();
        w.userId = user.id;
        w.day = today;
        return w;
    }

    private static IntegralWall.DeepTask task(IntegralWall wall, int taskId) {
        for (IntegralWall.DeepTask t : wall.deepTasks) {
            if (t.taskId == taskId) {
                return t;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "任务不存在: " + taskId);
    }

    /** The user's progress on a deep task (status 0, not stored, when none and not create). */
    private static IntegralWall.DeepProgress deep(IntegralWall wall, State.User user, int taskId, boolean create) {
        for (IntegralWall.DeepProgress p : wall.deepProgress) {
            if (p.userId.equals(user.id) && p.taskId == taskId) {
                return p;
            }
        }
        IntegralWall.DeepProgress p = new IntegralWall.DeepProgress();
        p.userId = user.id;
        p.taskId = taskId;
        if (create) {
            wall.deepProgress.add(p);
        }
        return p;
    }

    static final class Part {
        String filename;
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, List<Part>> parts(Call call) {
        int at = call.contentType.indexOf("boundary=");
        if (!call.contentType.startsWith("multipart/") || at < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "请求体不是 multipart/form-data");
        }
        String boundary = "--" + call.contentType.substring(at + 9).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4, chunk.length() - 2);
            String name = attribute(headers, "name");
            Part part = new Part();
            part.filename = attribute(headers, "filename");
            part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.computeIfAbsent(name, k -> new ArrayList<>()).add(part);
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static String text(Map<String, List<Part>> parts, String name, String def) {
        List<Part> list = parts.get(name);
        return list == null ? def : new String(list.get(0).bytes, StandardCharsets.UTF_8);
    }
}
