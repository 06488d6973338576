/*
 * Pairs a PaginatedBean with a list of UserDetailedListBean records. Each record holds a creation
 * time, a num value, remarks and a type, all as strings. Both the outer class and the record type
 * implement Serializable.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class PointsInfo implements Serializable {

    private PaginatedBean paginated;
    /**
     * Null until setUserDetailedList is called. The getter returns this same list, so callers that
     * modify it change this object.
     */
    private List<UserDetailedListBean> userDetailedList;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<UserDetailedListBean> getUserDetailedList() {
        return userDetailedList;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public void setUserDetailedList(List<UserDetailedListBean> userDetailedList) {
        this.userDetailedList = userDetailedList;
    }

    public static class UserDetailedListBean implements Serializable {
        private String create_time;
        /**
         * Kept as a string, so summing entries or reading their sign requires parsing. This class
         * does no conversion.
         */
        private String num;
        private String remarks;
        private String type;

        public String getCreate_time() {
            return create_time;
        }

        public String getNum() {
            return num;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
