package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The welfare tab (api.welfare.example/v10mogul and tasks.welfare.example/xtasks): the user's active
 * points and coins with the exchange rates, exchanging one for the other, the actions that give active
 * points (the treasure chest is action 4), the integral-wall check and adding a task's coins.
 *
 * <p>An exchange answers status 0 when done, 17 short of active points, 2 short of coins (as the mall's
 * exchange), with the balances after it. Notices (notify?type=3) and the task list come from MallApi and
 * TaskApi.
 */
class WelfareApi {
    /** the action getAction reports as the treasure chest */
    static final int BOX = 4;

    void register(BackendServer server) {
        server.route("/v10mogul/getAction", this::getAction);
        server.route("/v10mogul/addAction", this::addAction);
        server.route("/v10mogul/exchangeUserActive", this::exchangeUserActive);
        server.route("/v10mogul/active/detect", this::detect);
        server.route("/v10mogul/updateActive", this::updateActive);
        server.route("/v10mogul/integralwall/detect", this::integralWall);
        server.route("/xtasks/score/add", this::scoreAdd);
    }

    /** WelfareBean: balances, both exchange rates and whether today's chest is still closed. */
    Object getAction(Call call) {
        State.Welfare welfare = call.state().welfare;
        State.User user = call.user();
        JsonObject o = balances(user);
        o.addProperty("activeExchangeNum", welfare.activeExchangeNum);
        o.addProperty("activeReward", welfare.activeReward);
        o.addProperty("scoreExchangeNum", welfare.scoreExchangeNum);
        o.addProperty("scoreReward", welfare.scoreReward);
        o.addProperty("boxAvailable", timesLeft(call, user, action(call, BOX)) > 0);
        return o;
    }

    /** Records an action {type, source}; one that gives points and has times left today gives them. */
    Object addAction(Call call) {
        State.User user = call.user();
        State.ActiveAction action = action(call, call.intParam("type", 0));
        int active = timesLeft(call, user, action) > 0 ? action.active : 0;
        record(call, user, action.type, call.intParam("source", 0), active);
        return null;
    }

    /** {type}: 1 active points to coins, 2 coins to active points, at the rates of getAction. */
    Object exchangeUserActive(Call call) {
        State.Welfare welfare = call.state().welfare;
        State.User user = call.user();
        int type = call.intParam("type", 0);
        int status = 0;
        int active = 0;
        int score = 0;
        if (type == 1) {
            if (user.active < welfare.activeExchangeNum) {
                status = 17;
            } else {
                active = -welfare.activeExchangeNum;
                score = welfare.activeReward;
            }
        } else if (type == 2) {
            if (user.score < welfare.scoreExchangeNum) {
                status = 2;
            } else {
                score = -welfare.scoreExchangeNum;
                active = welfare.scoreReward;
            }
        } else {
            throw new ApiError(ApiError.BAD_REQUEST, "兑换类型不对: " + type);
        }
        if (status == 0) {
            user.active += active;
            user.score += score;
            State.ScoreRecord record = new State.ScoreRecord();
            record.userId = user.id;
            record.title = type == 1 ? "活跃度兑换金币" : "金币兑换活跃度";
            record.score = score;
            record.time = System.currentTimeMillis();
            call.state().scoreRecords.add(record);
        }
        JsonObject o = balances(user);
        o.addProperty("status", status);
        o.addProperty("active", active);
        o.addProperty("score", score);
        return o;
    }

    /** DetectBean: whether action ?type has times left today and the points it gives. */
    Object detect(Call call) {
        State.User user = call.user();
        State.ActiveAction action = action(call, Integer.parseInt(call.need("type")));
        JsonObject o = new JsonObject();
        o.addProperty("available", timesLeft(call, user, action) > 0);
        o.addProperty("active", action.active);
        return o;
    }

    /** {active, id}: gives action id's points (at most its own) if it has times left today. */
    Object updateActive(Call call) {
        State.User user = call.user();
        State.ActiveAction action = action(call, Integer.parseInt(call.need("id")));
        if (timesLeft(call, user, action) <= 0) {
            throw new ApiError(ApiError.ALREADY_DONE, "今天的" + action.name + "已经领过了");
        }
        int active = Math.min(call.intParam("active", 0), action.active);
        record(call, user, action.type, 0, active);
        JsonObject o = new JsonObject();
        o.addProperty("userActive", user.active);
        o.addProperty("active", active);
        return o;
    }

    /** IntegralTaskBean: the integral-wall tasks (group integral_wall) this user has not taken, and their coins. */
    Object integralWall(Call call) {
        State.User user = call.user();
        int num = 0;
        int score = 0;
        for (State.Task task : call.state().tasks) {
            if ("integral_wall".equals(task.group) && !task.collectedBy.contains(user.id)) {
                num++;
                score += task.score;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("score", score);
        return o;
    }

    /**
     * {id}: adds task id's coins, once per user and task (the task then lists get_status 1); a
     * draw-chance task (group draw) is only recorded as done, see TaskApi.done.
     */
    Object scoreAdd(Call call) {
        int id = Integer.parseInt(call.need("id"));
        State.User user = call.user();
        for (State.Task task : call.state().tasks) {
            if (task.id == id) {
                if ("draw".equals(task.group)) {
                    return TaskApi.done(task, user);
                }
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
                JsonObject o = new JsonObject();
                o.addProperty("score", user.score);
                return o;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "任务不存在: " + id);
    }

    private static JsonObject balances(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("userActive", user.active);
        o.addProperty("userScore", user.score);
        return o;
    }

    private static State.ActiveAction action(Call call, int type) {
        for (State.ActiveAction a : call.state().welfare.actions) {
            if (a.type == type) {
                return a;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这个活跃度任务: " + type);
    }

    private static int timesLeft(Call call, State.User user, State.ActiveAction action) {
        String today = LocalDate.now().toString();
        int done = 0;
        for (State.ActionRecord r : call.state().welfare.records) {
            if (r.type == action.type && r.userId.equals(user.id) && today.equals(r.day)) {
                done++;
            }
        }
        return action.daily - done;
    }

    private static void record(Call call, State.User user, int type, int source, int active) {
        user.active += active;
        State.ActionRecord r = new State.ActionRecord();
        r.userId = user.id;
        r.type = type;
        r.source = source;
        r.active = active;
        r.day = LocalDate.now().toString();
        call.state().welfare.records.add(r);
    }
}
