package com.norraro.fastjob.bean;

import java.util.List;

/**
 * One page of jobs with the page count.
 */
public class JobListBean {
    private List<ListBean> list;
    private Pages pages;

    public List<ListBean> getList() {
        return list;
    }

    public Pages getPages() {
        return pages;
    }

    /**
     * A job entry of the list: the fields of JobItemBean.
     */
    public static class ListBean extends JobItemBean {
    }

    public static class Pages {
        private int page_total;

        public int getPage_total() {
            return page_total;
        }
    }
}
