package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Tasks, coins and withdrawals of the news plugin (ApiUrls on tasks.api.example), for the user of the
 * Bearer token: the task list of a group, the coin balance, taking a task's reward (once per user),
 * the coin records and the withdrawals.
 */
class TaskApi {

    void register(BackendServer server) {
        server.route("/xtasks/task/list", this::taskList);
        server.route("/xtasks/score/query", this::scoreQuery);
        server.route("/xtasks/task/update", this::taskUpdate);
        server.route("/xtasks/score/detail", this::scoreDetail);
        server.route("/xtasks/deposit/list", this::depositList);
    }

    /** TaskListResult: the tasks of group_name, get_status 1 where this user took the reward. */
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
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** BalanceBean: the user's coins. */
    Object scoreQuery(Call call) {
        return balance(call.user());
    }

    /** Takes the reward of task id: adds its coins and a coin record; a second time is refused. */
    Object taskUpdate(Call call) {
        int id = Integer.parseInt(call.need("id"));
        State.User user = call.user();
        for (State.Task task : call.state().tasks) {
            if (task.id == id) {
                if (task.collectedBy.contains(user.id)) {
                    throw new ApiError(ApiError.ALREADY_DONE, "任务奖励已领取");
                }
                task.collectedBy.add(user.id);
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

    private static JsonObject balance(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("score", user.score);
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
