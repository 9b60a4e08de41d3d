/*
 * Holds a long log id, a result count and a list of keyword results, each with a keyword, a double
 * score and a root string.
 */
package com.common.bean;

import java.util.List;

public class UploadInfoBean {

    /**
     * Typed long, so ids above Integer.MAX_VALUE fit.
     */
    private long log_id;
    /**
     * result_num is set separately from result, so it need not match result.size(). Iterate the
     * list rather than trusting the count.
     */
    private int result_num;
    private List<ResultBean> result;

    public long getLog_id() {
        return log_id;
    }

    public int getResult_num() {
        return result_num;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String keyword;
        private double score;
        private String root;

        public String getKeyword() {
            return keyword;
        }

        public double getScore() {
            return score;
        }

        public String getRoot() {
            return root;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setRoot(String root) {
            this.root = root;
        }
    }
}
