package com.norraro.fastjob.bean;

/**
 * Holder of the module entry; api/job/module answers a list of DataBean.
 */
public class JobModuleBean {

    public static class DataBean {
        private String id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
