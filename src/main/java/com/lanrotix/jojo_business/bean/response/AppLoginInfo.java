/*
 * Login result holding the token sent on later requests and a nested summary of the user. UserInfo
 * carries the id that also serves as the chat account, plus the avatar and nickname.
 */
package com.lanrotix.jojo_business.bean.response;

/**
 * 登录返回信息，登录后存于UDBHelp
 */
public class AppLoginInfo {

    //请求头authorization的值
    private String token;
    /**
     * Null if the server returns no user block; callers reading getUserInfo().getUserId() must
     * allow for that.
     */
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, so it can be created on its own during JSON parsing without an outer
     * instance.
     */
    public static class UserInfo {
        //用户id，也是云信账号
        private String userId;
        private String urlLogo;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUrlLogo() {
            return urlLogo;
        }

        public void setUrlLogo(String urlLogo) {
            this.urlLogo = urlLogo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
