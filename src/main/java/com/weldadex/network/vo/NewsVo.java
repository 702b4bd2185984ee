package com.weldadex.network.vo;

public class NewsVo {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String createTime;
        private String zoomGraph;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getZoomGraph() {
            return zoomGraph;
        }

    }
}
