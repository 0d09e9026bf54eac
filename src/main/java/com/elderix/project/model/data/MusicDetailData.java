/*
 * Wrapper of an int status and a nested DataBean holding a play address, an image and lyrics. Data
 * is null when absent, so check it before reading the bean.
 */
package com.elderix.project.model.data;

public class MusicDetailData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A static nested class, so it needs no outer instance to be built.
     */
    public static class DataBean {
        private String play_url;
        private String img;
        private String lyrics;

        public String getPlay_url() {
            return play_url;
        }

        public String getImg() {
            return img;
        }

        public String getLyrics() {
            return lyrics;
        }
    }
}
