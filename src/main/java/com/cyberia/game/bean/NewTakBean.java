/*
 * Models the task-progress reply: TaskInfoBean holds one TaskBean slot for each known task name,
 * in three groups. Callers take the slot that matches a task and read its completed and taked
 * flags. A task can be completed but not yet taked, which is the state where points are still to
 * be claimed.
 */
package com.cyberia.game.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Progress of one task group (novice, day or achievement). Only the tasks of the requested group
 * are filled; the others stay null.
 */
public class NewTakBean implements Serializable {

    /**
     * Null if the reply lacks task_info, so check it before reading any slot.
     */
    private TaskInfoBean task_info;

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    /**
     * The tasks by name. The names are the ones the claim request (takeBalance) uses; three
     * achievement names start with a capital letter there, so both spellings are read.
     */
    public static class TaskInfoBean implements Serializable {

        // novice
        private TaskBean avatar;
        private TaskBean nickname;
        private TaskBean mobile;
        private TaskBean authentication;
        /**
         * Gson maps each field name to the JSON key, so playGame must keep this camel case to
         * match.
         */
        private TaskBean playGame;
        private TaskBean weixin;
        private TaskBean douyin;
        // day
        private TaskBean loginGame;
        private TaskBean recharge;
        private TaskBean wxshare;
        private TaskBean qqkongjian;
        // achievement
        @SerializedName(value = "CumulativeSignIn", alternate = {"cumulativeSignIn"})
        private TaskBean cumulativeSignIn;
        /**
         * Has no annotation, so only the exact key goodCommentNew fills it.
         */
        private TaskBean goodCommentNew;
        /**
         * Gson writes this field as Recharge100 and accepts either Recharge100 or recharge100 when
         * reading, so both server spellings fill the same slot.
         */
        @SerializedName(value = "Recharge100", alternate = {"recharge100"})
        private TaskBean recharge100;
        /**
         * Uses the same mapping as recharge100, for the 1000 tier; without the alternate, the slot
         * would stay null when the lower-case key arrives.
         */
        @SerializedName(value = "Recharge1000", alternate = {"recharge1000"})
        private TaskBean recharge1000;

        public TaskBean getAvatar() {
            return avatar;
        }

        public TaskBean getNickname() {
            return nickname;
        }

        public TaskBean getMobile() {
            return mobile;
        }

        public TaskBean getAuthentication() {
            return authentication;
        }

        public TaskBean getPlayGame() {
            return playGame;
        }

        public TaskBean getWeixin() {
            return weixin;
        }

        public TaskBean getDouyin() {
            return douyin;
        }

        public TaskBean getLoginGame() {
            return loginGame;
        }

        public TaskBean getRecharge() {
            return recharge;
        }

        public TaskBean getWxshare() {
            return wxshare;
        }

        public TaskBean getQqkongjian() {
            return qqkongjian;
        }

        public TaskBean getCumulativeSignIn() {
            return cumulativeSignIn;
        }

        public TaskBean getGoodCommentNew() {
            return goodCommentNew;
        }

        public TaskBean getRecharge100() {
            return recharge100;
        }

        public TaskBean getRecharge1000() {
            return recharge1000;
        }
    }

    /**
     * One task: completed is 1 once done, taked is 1 once its points were claimed;
     * success_num / total is the progress the achievement tasks show.
     */
    public static class TaskBean implements Serializable {

        /**
         * The flags are ints compared to 1; a missing key leaves 0, which reads as not done or not
         * claimed.
         */
        private int completed;
        private int taked;
        /**
         * For example, success_num 3 and total 7 display as 3/7; both read 0 when their keys are
         * absent.
         */
        private int success_num;
        private int total;

        public int getCompleted() {
            return completed;
        }

        public int getTaked() {
            return taked;
        }

        public int getSuccess_num() {
            return success_num;
        }

        public int getTotal() {
            return total;
        }
    }
}
