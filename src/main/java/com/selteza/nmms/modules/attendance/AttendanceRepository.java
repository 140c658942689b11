package com.selteza.nmms.modules.attendance;

/**
 * Has no members; it is only passed to the LiveData factory calls.
 */
public class AttendanceRepository {

}
