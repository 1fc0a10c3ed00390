/*
 * Data holder for a list of user entries, each with a loginUser, a realName and an int userSta.
 */
package com.elrazo.bosszy.data.response;

import java.util.List;

public class UnAuthSalemanResponse {

    /**
     * Null if never set, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String loginUser;
        private String realName;
        /**
         * A status held as an int code that reads 0 if never set. This class does not define what
         * the codes mean.
         */
        private int userSta;

        public String getLoginUser() {
            return loginUser;
        }

        public void setLoginUser(String loginUser) {
            this.loginUser = loginUser;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getUserSta() {
            return userSta;
        }

        public void setUserSta(int userSta) {
            this.userSta = userSta;
        }
    }

}
