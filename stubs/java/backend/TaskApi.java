package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Tasks, coins and withdrawals of the news plugin and the wheel's draw-chance tasks (ApiUrls on
 * tasks.api.example), for the user of the Bearer token: the task list of a group, the coin balance,
 * taking a task's reward, the coin records and the withdrawals. A task of group "draw" rewards draw
 * chances on the wheel instead of coins.
 */
class TaskApi {

    void register(BackendServer server) {
        server.route("/xtasks/task/list", this::taskList);
        server.route("/xtasks/score/query", this::scoreQuery);
        server.route("/xtasks/task/update", this::taskUpdate);
        server.route("/xtasks/score/detail", this::scoreDetail);
        server.route("/xtasks/deposit/list", this::depositList);
    }

    /**
     * TaskListResult / LuckOowBean: the tasks of group_name, get_status 1 where this user took the
     * reward; status 2 while a time done waits for its reward, 1 when all are taken, else 0.
     */
    Object taskList(Call call) {
        String group = call.need("group_name");
        State.User user = call.user();
        JsonArray list = new JsonArray();
        for (State.Task task : call.state().tasks) {
            if (group.equals(task.group)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", task.id);
                o.addProperty("name", task.name);
                o.addProperty("score", task.score);
                o.addProperty("get_status", task.collectedBy.contains(user.id) ? 1 : 0);
                int done = count(task.doneBy, user), taken = count(task.collectedBy, user);
                o.addProperty("status", done > taken ? 2 : task.total != -1 && taken >= task.total ? 1 : 0);
                o.addProperty("action", task.action);
                o.addProperty("location", task.location);
                o.addProperty("total_num", task.total);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("type", group);
        return data;
    }

    /** BalanceBean: the user's coins. */
    Object scoreQuery(Call call) {
        return balance(call.user());
    }

    /**
     * Takes the reward of task id: once for each time the user did it, or once for a task never
     * recorded as done (the news tasks report and take in one call); more is refused. A "draw" task
     * gives its score in draw chances, any other its coins and a coin record.
     */
    Object taskUpdate(Call call) {
        int id = Integer.parseInt(call.need("id"));
        State.User user = call.user();
        for (State.Task task : call.state().tasks) {
            if (task.id == id) {
                int done = count(task.doneBy, user), taken = count(task.collectedBy, user);
                if (done > 0 ? taken >= done : taken > 0) {
                    throw new ApiError(ApiError.ALREADY_DONE, "任务奖励已领取");
                }
                task.collectedBy.add(user.id);
                if ("draw".equals(task.group)) {
                    call.state().wheel.addChances(user.id, task.score);
                    return balance(user);
                }
                user.score += task.score;
                State.ScoreRecord record = new State.ScoreRecord();
                record.userId = user.id;
                record.title = task.name;
                record.score = task.score;
                record.time = System.currentTimeMillis();
                call.state().scoreRecords.add(record);
                return balance(user);
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "任务不存在: " + id);
    }

    /**
     * /xtasks/score/add (WelfareApi) for a draw-chance task: records that the user did it once more,
     * for its reward to be taken through /xtasks/task/update; refused once done as often as its total.
     */
    static Object done(State.Task task, State.User user) {
        if (task.total != -1 && count(task.doneBy, user) >= task.total) {
            throw new ApiError(ApiError.ALREADY_DONE, "任务已完成");
        }
        task.doneBy.add(user.id);
        return null;
    }

    /** ScoreRecordResult: the user's coin records, newest first. */
    Object scoreDetail(Call call) {
        State.User user = call.user();
        JsonArray details = new JsonArray();
        List<State.ScoreRecord> records = call.state().scoreRecords;
        for (int i = records.size() - 1; i >= 0; i--) {
            State.ScoreRecord r = records.get(i);
            if (r.userId.equals(user.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", r.title);
                o.addProperty("score", r.score);
                o.addProperty("time", time(r.time));
                details.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("score_detail", details);
        return data;
    }

    /** WithdrawRecordBean list: the user's withdrawals, newest first. */
    Object depositList(Call call) {
        State.User user = call.user();
        JsonArray list = new JsonArray();
        List<State.Deposit> deposits = call.state().deposits;
        for (int i = deposits.size() - 1; i >= 0; i--) {
            State.Deposit d = deposits.get(i);
            if (d.userId.equals(user.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("money", d.money);
                o.addProperty("status", d.status);
                o.addProperty("time", time(d.time));
                list.add(o);
            }
        }
        return list;
    }

    private static int count(List<String> userIds, State.User user) {
        return Collections.frequency(userIds, user.id);
    }

    private static JsonObject balance(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("score", user.score);
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
