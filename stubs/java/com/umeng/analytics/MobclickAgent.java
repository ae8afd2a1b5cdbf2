// Stand-in for Umeng MobclickAgent, written for this project: no analytics are collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
