package com.weldadex.network.vo;

/**
 * Oil brands.
 */
public class OilBrandVo {

    public static class DataBean {

        private boolean click;
        private String gasBrandName;

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getGasBrandName() {
            return gasBrandName;
        }

    }
}
