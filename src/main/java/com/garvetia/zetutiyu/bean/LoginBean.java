/*
 * Holds the id that the login answer returns for the signed-in user.
 */
package com.garvetia.zetutiyu.bean;

/**
 * The logged-in user, as the login call answers it.
 */
public class LoginBean {

    private String id;

    public String getId() {
        return id;
    }
}
