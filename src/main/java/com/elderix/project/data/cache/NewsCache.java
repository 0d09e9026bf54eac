/*
 * Keeps a static in-memory list of news items capped at 50, plus a separately held last item.
 */
package com.elderix.project.data.cache;

import com.elderix.tutuyue.bean.eventbus.SocketEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsCache {

    private static List<SocketEvent.NewsBean> news = new ArrayList<>();

    /**
     * Returns the live list, so callers see later additions and their own changes affect the
     * cache.
     */
    public static List<SocketEvent.NewsBean> getNews() {
        return news;
    }

    /**
     * Appends at the end and trims from the front, so with 50 items held, a new one drops the
     * oldest.
     */
    public static void addNews(SocketEvent.NewsBean newsBean) {
        if (news != null) {
            news.add(newsBean);
        }
        while (news != null && news.size() > 50) {
            news.remove(0);
        }
    }

    /**
     * The batch is added only while the list holds fewer than 30 items, trimming leaves at most
     * 50, and the whole list, including older items, is then reversed in place.
     */
    public static void addAllNews(List<SocketEvent.NewsBean> list) {
        if (news != null && news.size() < 30) {
            news.addAll(list);
        }
        while (news != null && news.size() > 50) {
            news.remove(0);
        }
        if (news != null) {
            Collections.reverse(news);
        }
    }

    private static SocketEvent.NewsBean lastNews = null;

    public static SocketEvent.NewsBean getLastNews() {
        return lastNews;
    }

    public static void setLastNews(SocketEvent.NewsBean lastNews) {
        NewsCache.lastNews = lastNews;
    }
}
