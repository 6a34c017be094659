/*
 * Groups printers into two sections, Qiantai and Houchu, each holding two Printer lists named
 * lanya and wangluo. Both sections start null, and so does each list inside them, until a setter
 * or deserialization fills them. Callers therefore need null checks at both levels before
 * iterating.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.db.table.Printer;

import java.util.List;

public class PrinterDataBean extends BaseBean {


    private Qiantai qiantai;
    private Houchu houchu;

    public Qiantai getQiantai() {
        return qiantai;
    }

    public void setQiantai(Qiantai qiantai) {
        this.qiantai = qiantai;
    }

    public Houchu getHouchu() {
        return houchu;
    }

    public void setHouchu(Houchu houchu) {
        this.houchu = houchu;
    }

    /**
     * Qiantai has the same two-list shape as Houchu, but they are distinct types, so one cannot be
     * assigned where the other is expected even though their fields match.
     */
    public static class Qiantai extends BaseBean {
        private List<Printer> lanya;
        private List<Printer> wangluo;

        public List<Printer> getLanya() {
            return lanya;
        }

        public void setLanya(List<Printer> lanya) {
            this.lanya = lanya;
        }

        public List<Printer> getWangluo() {
            return wangluo;
        }

        public void setWangluo(List<Printer> wangluo) {
            this.wangluo = wangluo;
        }
    }

    public static class Houchu extends BaseBean {
        private List<Printer> lanya;
        private List<Printer> wangluo;

        public List<Printer> getLanya() {
            return lanya;
        }

        public void setLanya(List<Printer> lanya) {
            this.lanya = lanya;
        }

        public List<Printer> getWangluo() {
            return wangluo;
        }

        public void setWangluo(List<Printer> wangluo) {
            this.wangluo = wangluo;
        }
    }

}
