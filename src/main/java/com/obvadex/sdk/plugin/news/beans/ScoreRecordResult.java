/*
 * Response holder for the score detail list. Each entry carries a title, an int score and a time
 * kept as text.
 */
package com.obvadex.sdk.plugin.news.beans;

import java.util.List;

/**
 * 积分明细（/xtasks/score/detail），新的在前。
 */
public class ScoreRecordResult {
    public List<ScoreDetail> score_detail;

    public List<ScoreDetail> getScore_detail() {
        return score_detail;
    }

    public static class ScoreDetail {
        public String title;
        public int score;
        public String time;
    }
}
