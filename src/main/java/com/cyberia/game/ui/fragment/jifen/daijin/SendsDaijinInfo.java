/*
 * Carries the result of the exchange request in DaijinPresenter.getDuihuan, which passes it to
 * getSendSuccess together with the row position.
 */
package com.cyberia.game.ui.fragment.jifen.daijin;

import java.io.Serializable;

public class SendsDaijinInfo implements Serializable {

    private String purchase_limits;
    private String converted_num;
    private String surplus_num;
    /**
     * The only int field, so it reads 0 when never set, while the String fields read null.
     */
    private int surplus_converted_num;
    private String msg;

    public String getConverted_num() {
        return converted_num;
    }

    public String getMsg() {
        return msg;
    }

    public String getPurchase_limits() {
        return purchase_limits;
    }

    public int getSurplus_converted_num() {
        return surplus_converted_num;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setConverted_num(String converted_num) {
        this.converted_num = converted_num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPurchase_limits(String purchase_limits) {
        this.purchase_limits = purchase_limits;
    }

    public void setSurplus_converted_num(int surplus_converted_num) {
        this.surplus_converted_num = surplus_converted_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }
}
