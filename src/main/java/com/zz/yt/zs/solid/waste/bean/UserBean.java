/*
 * Holds a user name, a password, a registration ID and a pass flag, filled through one of four
 * constructors or through the setters.
 */
package com.zz.yt.zs.solid.waste.bean;

public class UserBean {
    private String registrationID,userName,password;

    /**
     * Starts true, so the no-argument and three-string constructors leave the flag true unless
     * setPass changes it later.
     */
    private boolean isPass = true;

    public UserBean(){
    }
    public UserBean(String registrationID, String userName, String password) {
        this.registrationID = registrationID;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Leaves registrationID null; the two-argument constructor delegates here with true.
     */
    public UserBean(String userName, String password,boolean isPass) {
        this.userName = userName;
        this.password = password;
        this.isPass=isPass;
    }

    public UserBean(String userName, String password) {
        this(userName,password,true);
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPass(boolean isPas){
        this.isPass=isPas;
    }
    public String getRegistrationID() {
        return registrationID;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Together with setPass, this forms the boolean property pass under JavaBeans naming.
     */
    public boolean isPass(){
        return this.isPass;
    }
}
