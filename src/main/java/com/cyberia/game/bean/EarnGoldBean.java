/*
 * Holds a user's daily earn-gold data as plain fields, with no checks or derived values in any
 * class. The top-level bean carries user, task and sign-in sub-beans plus three monthly values.
 * Data goes in through setters and comes out of getters unchanged, and each setter stores the
 * reference it is given, so lists and sub-beans are shared with the caller rather than copied.
 * Every class implements Serializable without declaring a serialVersionUID, so the runtime
 * computes one from the class shape, and adding, removing or retyping a field makes previously
 * serialized instances unreadable.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户-今日领金币
 */
public class EarnGoldBean implements Serializable {


    /**
     * Object fields stay null until set and the getters return them as stored, so callers must
     * null-check the three sub-beans before reading their fields.
     */
    private UserInfoBean user_info;
    private TaskInfoBean task_info;
    private SignInfoBean sign_info;
    /**
     * month_sign_day and month_max_keep_day are Strings while month_keep_day is an int, and
     * nothing here parses them, so numeric use of the two strings needs its own conversion and
     * must handle non-numeric text.
     */
    private String month_sign_day;
    /**
     * Independent of UserInfoBean.month_keep_day: nothing links the two, so setting one leaves the
     * other as it was and they can disagree. If it is never set it reads 0.
     */
    private int month_keep_day;
    private String month_max_keep_day;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskInfoBean task_info) {
        this.task_info = task_info;
    }

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    public void setSign_info(SignInfoBean sign_info) {
        this.sign_info = sign_info;
    }

    public String getMonth_sign_day() {
        return month_sign_day;
    }

    public void setMonth_sign_day(String month_sign_day) {
        this.month_sign_day = month_sign_day;
    }

    public int getMonth_keep_day() {
        return month_keep_day;
    }

    public void setMonth_keep_day(int month_keep_day) {
        this.month_keep_day = month_keep_day;
    }

    public String getMonth_max_keep_day() {
        return month_max_keep_day;
    }

    public void setMonth_max_keep_day(String month_max_keep_day) {
        this.month_max_keep_day = month_max_keep_day;
    }

    /**
     * Both integral values are kept as text, so a value such as "120" must be parsed by the caller
     * before any arithmetic. An int field that was never set reads 0, and a String field reads
     * null.
     */
    public static class UserInfoBean implements Serializable {

        private String avatar;
        private String nickname;
        private String integral;
        private String today_sign_get_integral;
        private int month_keep_day;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getToday_sign_get_integral() {
            return today_sign_get_integral;
        }

        public void setToday_sign_get_integral(String today_sign_get_integral) {
            this.today_sign_get_integral = today_sign_get_integral;
        }

        public int getMonth_keep_day() {
            return month_keep_day;
        }

        public void setMonth_keep_day(int month_keep_day) {
            this.month_keep_day = month_keep_day;
        }
    }

    /**
     * Groups five task categories that each carry the same three int counters. Each category is
     * its own class with no shared supertype, so code handling them must be written once per
     * class, and a change to one class leaves the others as they are.
     */
    public static class TaskInfoBean implements Serializable {

        private NoviceBean novice;
        private DayBean day;
        private ActiveBean active;
        private AchievementBean achievement;
        private TryplayBean tryplay;

        public NoviceBean getNovice() {
            return novice;
        }

        public void setNovice(NoviceBean novice) {
            this.novice = novice;
        }

        public DayBean getDay() {
            return day;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        public AchievementBean getAchievement() {
            return achievement;
        }

        public void setAchievement(AchievementBean achievement) {
            this.achievement = achievement;
        }

        public TryplayBean getTryplay() {
            return tryplay;
        }

        public void setTryplay(TryplayBean tryplay) {
            this.tryplay = tryplay;
        }

        /**
         * Counters default to 0 when never set, and no rule ties completed or success_num to
         * total, so 7 completed out of a total of 5 is stored as given.
         */
        public static class NoviceBean implements Serializable {

            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }
        }

        public static class DayBean implements Serializable {

            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }
        }

        public static class ActiveBean implements Serializable {

            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }
        }

        public static class AchievementBean implements Serializable {

            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }
        }

        public static class TryplayBean implements Serializable {

            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }
        }
    }

    /**
     * today_issign is a plain int with no range check, and whatever value is stored is returned
     * unchanged.
     */
    public static class SignInfoBean implements Serializable {

        private int today_issign;
        private List<String> sign_date_list;

        public int getToday_issign() {
            return today_issign;
        }

        public void setToday_issign(int today_issign) {
            this.today_issign = today_issign;
        }

        public List<String> getSign_date_list() {
            return sign_date_list;
        }

        /**
         * Stores the list reference itself, so later changes the caller makes to that list show
         * through getSign_date_list. Java serialization of this bean also needs the stored List
         * instance to be serializable, or writing it throws NotSerializableException.
         */
        public void setSign_date_list(List<String> sign_date_list) {
            this.sign_date_list = sign_date_list;
        }
    }
}
