/*
 * Holds one day of games, read from JSON by field name.
 */
package com.winner.tool.toolsbox.bean;

import java.util.List;

/**
 * One day of the NBA schedule and its games.
 */
public class NBAInfoBean {
    private String date;
    private String week;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The underscore names match the JSON keys, so renaming them breaks the reading.
         */
        private String time_start;
        private String status_text;
        private String team1;
        private String team2;
        private String team1_score;
        private String team2_score;

        @Override
        public String toString() {
            // NbaAdapter relies on this format: time "08:00", teams A and B, and scores 1 and 2
            // give "08:00 A 1:2 B " followed by the status, and a missing field prints "null".
            return time_start + " " + team1 + " " + team1_score + ":" + team2_score + " " + team2 + " " + status_text;
        }
    }
}
