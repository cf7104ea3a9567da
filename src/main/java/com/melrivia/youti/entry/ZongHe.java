/*
 * Plain data holder for the server's combined reply: a jwtToken, one UserBean and a list of
 * KemuBean subjects, each with a getter and setter so that a bean-based JSON parser can fill them.
 * LoginInfo extends it without changes, so both replies share this shape. Nothing here checks
 * values, and any field is null when the reply leaves it out.
 */
package com.melrivia.youti.entry;

import java.util.List;

/**
 * Synthesize / visitor-login payload: token, user and the user's subjects.
 */
public class ZongHe {
    /**
     * Kept as raw text; BaseOkHttpClient.header adds the "Bearer " prefix when a token is sent.
     */
    private String jwtToken;
    private UserBean user;
    /**
     * Rv_LiShiAdapter shows each entry's subname and passes its id as "id" when the row is tapped.
     */
    private List<KemuBean> kemu;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<KemuBean> getKemu() {
        return kemu;
    }

    public void setKemu(List<KemuBean> kemu) {
        this.kemu = kemu;
    }

    /**
     * kaoshi is the exam id, kaoshiKM the chosen subjects; both null until chosen.
     */
    public static class UserBean {
        /**
         * Every user field, the id included, is a String, so comparisons need equals rather than
         * numeric checks.
         */
        private String id;
        private String name;
        private String headphoto;
        private String kaoshi;
        private String kaoshiKM;
        private String regional;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public String getKaoshi() {
            return kaoshi;
        }

        public void setKaoshi(String kaoshi) {
            this.kaoshi = kaoshi;
        }

        public String getKaoshiKM() {
            return kaoshiKM;
        }

        public void setKaoshiKM(String kaoshiKM) {
            this.kaoshiKM = kaoshiKM;
        }

        public String getRegional() {
            return regional;
        }

        public void setRegional(String regional) {
            this.regional = regional;
        }
    }

    public static class KemuBean {
        private String id;
        private String subname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }
    }
}
