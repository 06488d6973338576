/*
 * Model shared by a game's question list and its answer lists. listinfo is one entry of either
 * kind. A question's listinfo holds an AnswersBean, which again holds listinfo entries. Paging
 * data comes with every page.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a game's questions, or of the answers to one question. The same shape also comes
 * back from the ask / answer / feedback requests, where nothing in it is read.
 */
public class GameAnswerInfo implements Serializable {

    /**
     * Questions on the question list and answers on an answer list. Which text field is filled
     * tells the two kinds apart.
     */
    private List<listinfo> list;
    /**
     * more is 1 while another page exists; total (a string) is the number of answers, shown on the
     * question page.
     */
    private PaginatedBean paginated;

    public List<listinfo> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * A question (question, answers, played) or an answer (content, is_official); both carry the
     * author and the time.
     */
    public static class listinfo implements Serializable {

        /**
         * Id of the entry: a question id on the question list, an answer id on an answer list.
         */
        private String id;
        private String question;
        private String content;
        /**
         * "1" for an answer given by the game's staff, "0" for a player's.
         */
        private String is_official;
        /**
         * Unix seconds as a numeric string.
         */
        private String time;
        private String user_id;
        private String user_icon;
        private String user_nickname;
        private String user_level;
        /**
         * Whether the member who asked for the list has played the game (only players may answer).
         */
        private boolean played;
        /**
         * The first answers of a question and their total count.
         */
        private AnswersBean answers;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getContent() {
            return content;
        }

        public String getIs_official() {
            return is_official;
        }

        public String getTime() {
            return time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_level() {
            return user_level;
        }

        public boolean isPlayed() {
            return played;
        }

        public AnswersBean getAnswers() {
            return answers;
        }
    }

    /**
     * The answers shown under a question in the list: their number as a string and the first few
     * answers.
     */
    public static class AnswersBean implements Serializable {

        /**
         * The full answer count as a string. It can exceed the number of entries in list; for
         * example, "12" with three entries shown.
         */
        private String count;
        /**
         * Reuses listinfo, so the type nests. A question's answers are listinfo entries that could
         * in turn hold answers of their own.
         */
        private List<listinfo> list;

        public String getCount() {
            return count;
        }

        public List<listinfo> getList() {
            return list;
        }
    }
}
