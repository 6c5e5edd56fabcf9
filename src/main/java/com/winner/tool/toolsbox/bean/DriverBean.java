/*
 * Holds the question bank response: a list of questions, each with up to four options.
 */
package com.winner.tool.toolsbox.bean;

import java.util.List;

/**
 * The driver's test question bank answer.
 */
public class DriverBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String question;
        private String item1;
        private String item2;
        private String item3;
        private String item4;

        public String getQuestion() {
            return question;
        }

        /** The options that the question has, in order; a true-or-false question has two. */
        public String[] getItems() {
            // A new array is built on each call, always with four slots; missing options are null
            // or empty, and DriverTestAdapter skips them.
            return new String[]{item1, item2, item3, item4};
        }
    }
}
