/*
 * Wraps a single IsOpenMarketBean, which holds five int fields read and written through plain
 * getters and setters; nothing here interprets their values.
 */
package com.cyberia.game.bean;

public class ApptionInfo {

    private IsOpenMarketBean is_open_market;

    public IsOpenMarketBean getIs_open_market() {
        return is_open_market;
    }

    public void setIs_open_market(IsOpenMarketBean is_open_market) {
        this.is_open_market = is_open_market;
    }

    /**
     * Static nested, so it can be created on its own with new ApptionInfo.IsOpenMarketBean(). Each
     * field defaults to 0 when not set, which callers cannot tell apart from an explicit 0.
     */
    public static class IsOpenMarketBean {

        private int xiaomi;
        private int oppo;
        private int vivo;
        private int baidu;
        private int yyb;

        public int getBaidu() {
            return baidu;
        }

        public int getOppo() {
            return oppo;
        }

        public int getVivo() {
            return vivo;
        }

        public int getXiaomi() {
            return xiaomi;
        }

        public int getYyb() {
            return yyb;
        }

        public void setBaidu(int baidu) {
            this.baidu = baidu;
        }

        public void setOppo(int oppo) {
            this.oppo = oppo;
        }

        public void setVivo(int vivo) {
            this.vivo = vivo;
        }

        public void setXiaomi(int xiaomi) {
            this.xiaomi = xiaomi;
        }

        public void setYyb(int yyb) {
            this.yyb = yyb;
        }
    }
}
