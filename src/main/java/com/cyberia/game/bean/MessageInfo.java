/*
 * Models one page of messages: a list of MessageListBean entries plus a PaginatedBean that
 * describes the page. Each message keeps its text fields next to a link_route and link_value pair.
 * No field has an initializer, so reference fields stay null and int fields stay 0 until their
 * setters run.
 */
package com.cyberia.game.bean;

import java.util.List;

public class MessageInfo {

    /**
     * Null, not empty, until setMessage_list is called. Callers should check for null before
     * iterating.
     */
    private List<MessageListBean> message_list;
    private PaginatedBean paginated;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public static class MessageListBean {
        private String content;
        private String message_id;
        private String message_params;
        private String message_time;
        private String message_type;
        /**
         * Kept as a string and never interpreted here, so any test of read state is a text
         * comparison made by the caller.
         */
        private String read_tag;
        private String title;
        private String link_route;
        private String link_value;

        public String getContent() {
            return content;
        }

        public String getLink_route() {
            return link_route;
        }

        public String getLink_value() {
            return link_value;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_params() {
            return message_params;
        }

        public String getMessage_time() {
            return message_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getRead_tag() {
            return read_tag;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLink_route(String link_route) {
            this.link_route = link_route;
        }

        public void setLink_value(String link_value) {
            this.link_value = link_value;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setMessage_params(String message_params) {
            this.message_params = message_params;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public void setRead_tag(String read_tag) {
            this.read_tag = read_tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Page metadata. count and more are ints that default to 0, while total is a string that
     * defaults to null, so combining them in arithmetic needs a parse step.
     */
    public static class PaginatedBean {
        private int count;
        private int more;
        private String total;

        public int getCount() {
            return count;
        }

        /**
         * Returns the raw int. This class does not define which values mean that further pages
         * exist.
         */
        public int getMore() {
            return more;
        }

        public String getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
