/*
 * Outcome codes for results, connectivity, new users and device or signature checks.
 */
package com.selteza.nmms.utilities;

public enum Status {
    SUCCESS,
    FAILURE,
    ERROR,
    COMPLETED,
    CREATED,
    NO_INTERNET,
    OTHER,
    PENDING,
    DEVICE_ROOTED,
    DEVELOPER_OPTION_ENABLED,
    INVALID_SIGNATURE,
    NEW_USER
}
