/*
 * Mutable record that its constructor fills in one step: a name, an icon resource string, a type
 * and a param string, and the HomeListBean.ListBeanX data behind them. All fields are public and
 * are also exposed through getters and setters.
 */
package com.cyberia.game.bean;

/**
 * 首页各项数据
 */
public class Model {

    //图标标题
    public String name;
    // 图标
    public String iconRes;
    //跳转类型
    public String type;
    //跳转参数
    public String param;
    //接口返回数据
    public HomeListBean.ListBeanX homeListBean01;

    /**
     * Stores all five arguments as given, with no null checks or copying, so homeListBean01 shares
     * the caller's object.
     */
    public Model(String name, String iconRes, String type, String param, HomeListBean.ListBeanX homeListBean01) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
        this.param = param;
        this.homeListBean01 = homeListBean01;
    }

    public HomeListBean.ListBeanX getHomeListBean01() {
        return homeListBean01;
    }

    public String getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getType() {
        return type;
    }

    public void setHomeListBean01(HomeListBean.ListBeanX homeListBean01) {
        this.homeListBean01 = homeListBean01;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(String type) {
        this.type = type;
    }
}
