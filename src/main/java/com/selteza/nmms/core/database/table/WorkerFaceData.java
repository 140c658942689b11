package com.selteza.nmms.core.database.table;

/**
 * A worker of a muster roll as the face sync reads it from masterData: job card (reg_no),
 * applicant number, row id, stored embedding (photo_add, Base64) and photo URL (imagePath).
 */
public class WorkerFaceData {
    public String reg_no;
    public String applicant_id;
    public String id;
    public String photo_add;
    public String imagePath;
}
