package com.selteza.nmms.modules.attendance.pojo;

/**
 * Outcome of a local attendance save, posted by the save tasks to the screen's observer.
 */
public class AttendanceResponse {
    private final boolean status;
    private final String message;

    public AttendanceResponse(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
