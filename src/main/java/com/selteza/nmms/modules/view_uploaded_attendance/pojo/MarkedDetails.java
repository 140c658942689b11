/*
 * Holds the twenty text values of one grid entry. The constructor sets them all, and the class
 * only reads them back through getters, with no parsing or checks. Totals and day marks therefore
 * stay exactly the strings that were given.
 */
package com.selteza.nmms.modules.view_uploaded_attendance.pojo;

/**
 * One row of the marked-attendance grid: an applicant with the total and the mark of each of the
 * sixteen days ("P", "A" or empty). The screen's header row uses the same class with the column
 * titles.
 */
public class MarkedDetails {
    private String jobCardNo;
    private String applicantNo;
    private String name;
    private String totalAttendance;
    /**
     * There is one field per day, day_1 to day_16. Adding a day needs a field, a constructor
     * parameter and a getter.
     */
    private String day_1;
    private String day_2;
    private String day_3;
    private String day_4;
    private String day_5;
    private String day_6;
    private String day_7;
    private String day_8;
    private String day_9;
    private String day_10;
    private String day_11;
    private String day_12;
    private String day_13;
    private String day_14;
    private String day_15;
    private String day_16;

    /**
     * All parameters are Strings taken by position, so the compiler cannot catch a swapped
     * argument. The order is job card, applicant, name, total, then days 1 to 16. For example, the
     * header row passes empty job card and applicant values, then "Applicants", "Total" and "Day
     * 1" to "Day 16". This gives getName() "Applicants" and getDay_16() "Day 16".
     */
    public MarkedDetails(
            String jobCardNo, String applicantNo, String name, String totalAttendance,
            String day_1, String day_2, String day_3, String day_4, String day_5, String day_6,
            String day_7, String day_8, String day_9, String day_10, String day_11,
            String day_12, String day_13, String day_14, String day_15, String day_16) {
        // Each value is stored as passed, with no null check, so a null day reaches its getter as
        // null.
        this.jobCardNo = jobCardNo;
        this.applicantNo = applicantNo;
        this.name = name;
        this.totalAttendance = totalAttendance;
        this.day_1 = day_1;
        this.day_2 = day_2;
        this.day_3 = day_3;
        this.day_4 = day_4;
        this.day_5 = day_5;
        this.day_6 = day_6;
        this.day_7 = day_7;
        this.day_8 = day_8;
        this.day_9 = day_9;
        this.day_10 = day_10;
        this.day_11 = day_11;
        this.day_12 = day_12;
        this.day_13 = day_13;
        this.day_14 = day_14;
        this.day_15 = day_15;
        this.day_16 = day_16;
    }

    /**
     * The getters keep the underscore form of the field names, such as getDay_1, so any code that
     * calls them must use these exact names.
     */
    public String getName() {
        return name;
    }

    public String getTotalAttendance() {
        return totalAttendance;
    }

    public String getDay_1() {
        return day_1;
    }

    public String getDay_2() {
        return day_2;
    }

    public String getDay_3() {
        return day_3;
    }

    public String getDay_4() {
        return day_4;
    }

    public String getDay_5() {
        return day_5;
    }

    public String getDay_6() {
        return day_6;
    }

    public String getDay_7() {
        return day_7;
    }

    public String getDay_8() {
        return day_8;
    }

    public String getDay_9() {
        return day_9;
    }

    public String getDay_10() {
        return day_10;
    }

    public String getDay_11() {
        return day_11;
    }

    public String getDay_12() {
        return day_12;
    }

    public String getDay_13() {
        return day_13;
    }

    public String getDay_14() {
        return day_14;
    }

    public String getDay_15() {
        return day_15;
    }

    public String getDay_16() {
        return day_16;
    }

}
