/*
 * Groups the section holders a home screen is built from. Each holder is a plain mutable carrier
 * of a title and a list of one item type taken from HomeListBean.ListBeanX. The outer class has no
 * fields of its own and only serves as a namespace for its nested static classes. Six of the
 * holders also keep the HomeListBean.ListBeanX their list came from, so a consumer can reach the
 * whole parent object next to its slice. KNXHBean, RMTJBean and JPHYBean keep only the title and
 * the list. None of the setters copy or validate: whatever reference is passed in is stored as is,
 * including null.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    /**
     * Section holder whose entries are HomeListBean.ListBeanX.ProjectGameslistBean items. Its
     * title, list and listBeanX fields are public, so direct field access and the getters and
     * setters below reach the same values.
     */
    public static class ZTBean {
        public String title;
        /**
         * The public field and getList/setList share one reference, so a write through either path
         * is seen by the other.
         */
        public List<HomeListBean.ListBeanX.ProjectGameslistBean> list;
        /**
         * The parent object is held by reference, so later changes made to it elsewhere show
         * through here.
         */
        public HomeListBean.ListBeanX listBeanX;

        /**
         * Returns the stored reference, not a copy, so a caller that adds or removes items changes
         * this bean. It is null until setList runs or the field is assigned.
         */
        public List<HomeListBean.ListBeanX.ProjectGameslistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.ProjectGameslistBean> list) {
            this.list = list;
        }

        /**
         * Nothing checks that this object actually contains the list given to setList, so callers
         * must keep the two consistent themselves.
         */
        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ZTBean, but it carries DiycategorylistBean items.
     */
    public static class HHBean {
        public String title;
        public List<HomeListBean.ListBeanX.DiycategorylistBean> list;
        public HomeListBean.ListBeanX listBeanX;

        public List<HomeListBean.ListBeanX.DiycategorylistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.DiycategorylistBean> list) {
            this.list = list;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ZTBean, but it carries HotCategorylistBean items.
     */
    public static class RMFLBean {
        public String title;
        public List<HomeListBean.ListBeanX.HotCategorylistBean> list;
        public HomeListBean.ListBeanX listBeanX;

        public List<HomeListBean.ListBeanX.HotCategorylistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.HotCategorylistBean> list) {
            this.list = list;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ZTBean, but it carries VideoListlistBean items.
     */
    public static class SPBean {
        public String title;
        public List<HomeListBean.ListBeanX.VideoListlistBean> list;
        public HomeListBean.ListBeanX listBeanX;

        public List<HomeListBean.ListBeanX.VideoListlistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.VideoListlistBean> list) {
            this.list = list;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ZTBean, but it carries StartingGameslistBean items.
     */
    public static class JRSFBean {
        public String title;
        public List<HomeListBean.ListBeanX.StartingGameslistBean> list;
        public HomeListBean.ListBeanX listBeanX;

        public List<HomeListBean.ListBeanX.StartingGameslistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.StartingGameslistBean> list) {
            this.list = list;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a title plus YouLikeGameslistBean items with no listBeanX back-reference, so code that
     * needs the parent object must get it some other way.
     */
    public static class KNXHBean {
        public String title;
        public List<HomeListBean.ListBeanX.YouLikeGameslistBean> list;

        public List<HomeListBean.ListBeanX.YouLikeGameslistBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.YouLikeGameslistBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a title plus HotGameslistBean items. Like KNXHBean, it keeps no parent ListBeanX.
     */
    public static class RMTJBean {
        public String title;
        public List<HomeListBean.ListBeanX.HotGameslistBean> list;

        public List<HomeListBean.ListBeanX.HotGameslistBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.HotGameslistBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a title plus RecommendGameslistBean items, again without a parent ListBeanX.
     */
    public static class JPHYBean {
        public String title;
        public List<HomeListBean.ListBeanX.RecommendGameslistBean> list;

        public List<HomeListBean.ListBeanX.RecommendGameslistBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.RecommendGameslistBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ZTBean, but it carries ReserverGameslistBean items together with their parent
     * ListBeanX.
     */
    public static class XYYYBean {
        public String title;
        public List<HomeListBean.ListBeanX.ReserverGameslistBean> list;
        public HomeListBean.ListBeanX listBeanX;

        public List<HomeListBean.ListBeanX.ReserverGameslistBean> getList() {
            return list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<HomeListBean.ListBeanX.ReserverGameslistBean> list) {
            this.list = list;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Banner section holder. Unlike the public title, specialBannerlist is private and can be
     * reached only through its getter and setter.
     */
    public static class BannerBean {
        public String title;
        /**
         * No default list is created, so this stays null until setSpecialBannerlist is called.
         */
        private List<HomeListBean.ListBeanX.SpecialBannerlist> specialBannerlist;
        public List<HomeListBean.ListBeanX.ProjectGameslistBean> list;

        /**
         * Returns the stored reference itself. Callers iterating it should check for null, since
         * the field has no initial value.
         */
        public List<HomeListBean.ListBeanX.SpecialBannerlist> getSpecialBannerlist() {
            return specialBannerlist;
        }

        public String getTitle() {
            return title;
        }

        public void setSpecialBannerlist(List<HomeListBean.ListBeanX.SpecialBannerlist> specialBannerlist) {
            this.specialBannerlist = specialBannerlist;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
