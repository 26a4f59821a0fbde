/*
 * Holds one attendance record as six strings, built by the admin screen from the server's JSON
 * fields and read by both list adapters.
 */
package com.ralnetec.Attendance.attendance;

public class View_attendance1 {
    private String id9,date9, user_name9, mobileno9, attendance9, Admin9;

/**
 * Leaves every field null; both adapters call equals on attendance9, so it must be set before such
 * a record is rendered.
 */
public  View_attendance1(){}
/**
 * The argument order matches the JSON keys id, Date1, User_Name, mobileno, Attendance and Admin as
 * they are read on the admin screen.
 */
public  View_attendance1(String id9,String date9, String user_name9,String mobileno9, String attendance9,String Admin9 ){

        this.id9=id9;
        this.date9=date9;
        this.user_name9=user_name9;
        this.mobileno9=mobileno9;
        this.attendance9=attendance9;
        this.Admin9=Admin9;
    }

    public String getId9() {
        return id9;
    }

    public void setId9(String id9) {
        this.id9 = id9;
    }

    public String getDate9() {
        return date9;
    }

    public void setDate9(String date9) {
        this.date9 = date9;
    }

    public String getUser_name9() {
        return user_name9;
    }

    public void setUser_name9(String user_name9) {
        this.user_name9 = user_name9;
    }

    public String getMobileno9() {
        return mobileno9;
    }

    public void setMobileno9(String mobileno9) {
        this.mobileno9 = mobileno9;
    }

    public String getAttendance9() {
        return attendance9;
    }

    public void setAttendance9(String attendance9) {
        this.attendance9 = attendance9;
    }

    public String getAdmin9() {
        return Admin9;
    }

    public void setAdmin9(String admin9) {
        Admin9 = admin9;
    }
}
