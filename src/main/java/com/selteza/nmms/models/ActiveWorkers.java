/*
 * Simple XML mapping of one APP element to an applicant record, plus a static data-binding
 * adapter. Every mapped element is optional, so a missing one leaves its field at the initial
 * value: eKycStatus stays N, token stays empty and the rest stay null. maskedUid and unmaskedUid
 * carry no annotation, so Simple XML neither reads nor writes them, and they change only through
 * their setters.
 */
package com.selteza.nmms.models;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="APP")
public class ActiveWorkers {

    @Element(name = "ekyc_done", required = false)
    private String eKycStatus = "N";

    @Element(name = "Applicant_Name", required = false)
    private String applicantName;

    @Element(name = "Age", required = false)
    private String age;

    @Element(name = "disabled" , required = false)
    private String disabled;

    @Element(name = "Reg_no", required = false)
    private String regNumber;

    @Element(name = "Applicant_no", required = false)
    private String applicantNumber;

    @Element(name = "Group_Id", required = false)
    private String groupId;

    @Element(name = "uid_enc_cipher" , required = false)
    private String encryptedCipher;

    @Element(name = "UID", required = false)
    private String uid;

    /**
     * Both fields default to empty strings rather than null, so their getters return an empty
     * string until a setter runs.
     */
    private String unmaskedUid = "";
    private String maskedUid = "";
    @Element(name = "Adv_Resptoken_Num", required = false)
    private String token = "";

    public ActiveWorkers() {
    }

    /**
     * Takes no eKycStatus, maskedUid or unmaskedUid, so those keep N, empty and empty; token takes
     * the argument as given, so a null argument replaces the empty default with null.
     */
    public ActiveWorkers(String applicantName, String age, String disabled, String regNumber, String applicantNumber, String groupId, String encryptedCipher, String uid, String token) {
        this.applicantName = applicantName;
        this.age = age;
        this.disabled = disabled;
        this.regNumber = regNumber;
        this.applicantNumber = applicantNumber;
        this.groupId = groupId;
        this.encryptedCipher = encryptedCipher;
        this.uid = uid;
        this.token = token;
    }

    public String getAge() {
        return age;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantNumber() {
        return applicantNumber;
    }


    public String getDisabled() {
        return disabled;
    }

    public String getEKycStatus() {
        return eKycStatus;
    }

    public String getEncryptedCipher() {
        return encryptedCipher;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMaskedUid() {
        return maskedUid;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUnmaskedUid() {
        return unmaskedUid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantNumber(String applicantNumber) {
        this.applicantNumber = applicantNumber;
    }


    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setEKycStatus(String eKycStatus) {
        this.eKycStatus = eKycStatus;
    }

    public void setEncryptedCipher(String encryptedCipher) {
        this.encryptedCipher = encryptedCipher;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMaskedUid(String maskedUid) {
        this.maskedUid = maskedUid;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnmaskedUid(String unmaskedUid) {
        this.unmaskedUid = unmaskedUid;
    }

    /**
     * A layout that sets imageTint on an ImageView calls this with the view and a packed color
     * int. ColorStateList.valueOf turns that single color into a list used for every view state,
     * and it replaces any tint the view had. The method is static and touches no record field.
     */
    @BindingAdapter("imageTint")
    public static void setImageTint(ImageView imageView, @ColorInt int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
