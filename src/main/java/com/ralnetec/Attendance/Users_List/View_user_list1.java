/*
 * Data holder for one user parsed from the user-list reply, keeping id, user name, password,
 * mobile number and company as strings with getters and setters. User_List builds it with the
 * five-argument constructor. The adapter reads the name and mobile number, and the row dialog
 * reads the name and password.
 */
package com.ralnetec.Attendance.Users_List;

public class View_user_list1 {

    private String id8;
    private String user_name8;
    private String password8;
    private String mobileno8;
    private String companyName8;

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public View_user_list1() { }

    public View_user_list1(String id8, String user_name8, String password8, String mobileno8, String companyName8) {
        this.id8 = id8;
        this.user_name8 = user_name8;
        this.password8 = password8;
        this.mobileno8 = mobileno8;
        this.companyName8 = companyName8;
    }

    public String getId8() {
        return id8;
    }

    public void setId8(String id8) {
        this.id8 = id8;
    }

    public String getUser_name8() {
        return user_name8;
    }

    public void setUser_name8(String user_name8) {
        this.user_name8 = user_name8;
    }

    public String getPassword8() {
        return password8;
    }

    public void setPassword8(String password8) {
        this.password8 = password8;
    }

    public String getMobileno8() {
        return mobileno8;
    }

    public void setMobileno8(String mobileno8) {
        this.mobileno8 = mobileno8;
    }

    public String getCompanyName8() {
        return companyName8;
    }

    public void setCompanyName8(String companyName8) {
        this.companyName8 = companyName8;
    }
}
