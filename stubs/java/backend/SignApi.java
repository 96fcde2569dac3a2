package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Daily sign-in (ApiUrls signQueryUrl / signInUrl, /xtasks/sign/...): the seed's signIn list is a
 * cycle of days with their coins; the user's signedDays give the run of consecutive days. Both calls
 * answer the sign-in list as SignBean reads it: sign_title {days, is_sign, is_doubled, remind} and
 * sign_body [{id, day, title, score, status}] with status 1 for the days of the cycle already signed.
 */
class SignApi {

    void register(BackendServer server) {
        server.route("/xtasks/sign/query", this::query);
        server.route("/xtasks/sign/in", this::signIn);
    }

    Object query(Call call) {
        return signBean(call.state(), call.user());
    }

    /** Signs today: adds the coins of the day in the cycle and a coin record; twice a day is refused. */
    Object signIn(Call call) {
        State state = call.state();
        State.User user = call.user();
        String today = LocalDate.now().toString();
        if (user.signedDays.contains(today)) {
            throw new ApiError(ApiError.ALREADY_DONE, "今天已签到");
        }
        State.SignDay day = state.signIn.get(streak(user) % state.signIn.size());
        user.signedDays.add(today);
        user.score += day.score;
        State.ScoreRecord record = new State.ScoreRecord();
        record.userId = user.id;
        record.title = "签到第" + day.day + "天";
        record.score = day.score;
        record.time = System.currentTimeMillis();
        state.scoreRecords.add(record);
        return signBean(state, user);
    }

    /** Consecutive signed days ending today, or yesterday when today is not signed yet. */
    static int streak(State.User user) {
        LocalDate day = LocalDate.now();
        if (!user.signedDays.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (user.signedDays.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static JsonObject signBean(State state, State.User user) {
        boolean signedToday = user.signedDays.contains(LocalDate.now().toString());
        int streak = streak(user);
        int cycle = state.signIn.size();
        // days of the current cycle already signed: a full cycle just finished today shows all of it
        int done = streak == 0 ? 0 : signedToday ? (streak - 1) % cycle + 1 : streak % cycle;
        JsonObject title = new JsonObject();
        title.addProperty("days", streak);
        title.addProperty("is_sign", signedToday ? 1 : 0);
        title.addProperty("is_doubled", 0);
        title.addProperty("remind", 0);
        JsonArray body = new JsonArray();
        for (int i = 0; i < cycle; i++) {
            State.SignDay d = state.signIn.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", d.day);
            o.addProperty("day", d.day);
            o.addProperty("title", "第" + d.day + "天");
            o.addProperty("score", d.score);
            o.addProperty("status", i < done ? 1 : 0);
            body.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("sign_title", title);
        bean.add("sign_body", body);
        return bean;
    }
}
