/*
 * Models a paged list of question records, each with its game, the asking user's details and a
 * nested block of answers. The nested classes are non-static inner classes. Each listinfo
 * therefore needs an enclosing MyQuestionInfo, each myqusenionBean and answersinfo needs an
 * enclosing listinfo, and each listdata needs an enclosing answersinfo. Creating any of them from
 * outside its owner requires the outer.new Inner() form. Scalar fields are strings except played,
 * and no field has an initializer.
 */
package com.cyberia.game.bean;

import java.util.List;

public class MyQuestionInfo {

    /**
     * Null until setList is called. The getter hands back this same reference, not a copy.
     */
    private List<listinfo> list;
    private PaginatedBean paginated;

    public List<listinfo> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setList(List<listinfo> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * One question record. It holds the content and question text, the id and question_id, the
     * game id, name and image, the user's icon, id, level and nickname, an ip, a status, a time,
     * the played flag and the answers block.
     */
    public class listinfo{
        private answersinfo answers;
        private String content;
        private String game_id;
        /**
         * The game's image, held as a myqusenionBean that carries a source and a thumb string.
         */
        private myqusenionBean game_image;
        private String game_name;
        private String id;

        public answersinfo getAnswers() {
            return answers;
        }

        public String getContent() {
            return content;
        }

        public String getGame_id() {
            return game_id;
        }

        public myqusenionBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getId() {
            return id;
        }

        /**
         * The accessors from ip through user_nickname refer to fields declared further down. Java
         * resolves fields anywhere in the class body, so their position has no effect.
         */
        public String getIp() {
            return ip;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        /**
         * played is a primitive boolean, so it reads false until setPlayed(true) is called.
         */
        public boolean isPlayed() {
            return played;
        }

        public void setAnswers(answersinfo answers) {
            this.answers = answers;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_image(myqusenionBean game_image) {
            this.game_image = game_image;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        private String ip;
        private String question;
        private String question_id;
        private String status;
        private String time;
        private String user_icon;
        private String user_id;
        private String user_level;
        private String user_nickname;
        private boolean played;

        /**
         * Holds the source and thumb strings for one game image. As an inner class, it cannot be
         * created without a listinfo instance.
         */
        public class myqusenionBean{
            private String source;
            private String thumb;

            public String getSource() {
                return source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
        /**
         * The answers block. count is a separate string that is not tied to list, so nothing keeps
         * it equal to list.size(), and callers should not assume the two agree.
         */
        public class answersinfo{
            private String count;
            private List<listdata> list;

            public String getCount() {
                return count;
            }

            public List<listdata> getList() {
                return list;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setList(List<listdata> list) {
                this.list = list;
            }

            /**
             * One answer: its content, ids, ip, status and time, plus the answering user's avatar,
             * icon, id and nickname.
             */
            public class listdata{
                private String content;
                private String id;
                private String ip;
                private String question_id;
                private String status;
                private String time;
                private String user_avatar;

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public String getIp() {
                    return ip;
                }

                public String getQuestion_id() {
                    return question_id;
                }

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                /**
                 * Backed by the field User_icon, with a capital U, which is distinct from
                 * user_avatar. The two image fields are stored and returned independently.
                 */
                public String getUser_icon() {
                    return User_icon;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                private String User_icon;
                private String user_id;
                private String user_nickname;

                public void setContent(String content) {
                    this.content = content;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIp(String ip) {
                    this.ip = ip;
                }

                public void setQuestion_id(String question_id) {
                    this.question_id = question_id;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }

                /**
                 * The assignment works without this. because the parameter user_icon differs in
                 * case from the field User_icon, so the parameter does not shadow the field.
                 */
                public void setUser_icon(String user_icon) {
                    User_icon = user_icon;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_nickname(String user_nickname) {
                    this.user_nickname = user_nickname;
                }
            }

        }
    }
}
