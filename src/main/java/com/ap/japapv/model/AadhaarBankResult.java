/*
 * Holds one bank-account record parsed by Gson, with the mobile number, account number, holder
 * name, branch and account status kept as strings. Each field takes its value from the upper-case
 * JSON key named in its SerializedName annotation, and the getters and setters only read and write
 * those fields without checks or conversion.
 */
package com.ap.japapv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AadhaarBankResult {
    /**
     * The JSON key comes from the annotation, so renaming a Java field does not change what Gson
     * reads or writes.
     */
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("ACCOUNT_NUMBER")
    @Expose
    private String accountNumber;
    @SerializedName("NAME_OF_THE_ACCOUNT_HOLDER")
    @Expose
    private String nameOfTheAccountHolder;
    @SerializedName("BRANCH_NAME")
    @Expose
    private String branchName;
    @SerializedName("ACCOUNT_STATUS")
    @Expose
    private String accountStatus;

    public String getNAMEOFTHEACCOUNTHOLDER() {
        return nameOfTheAccountHolder;
    }

    public void setNAMEOFTHEACCOUNTHOLDER(String nameOfTheAccountHolder) {
        this.nameOfTheAccountHolder = nameOfTheAccountHolder;
    }

    public String getACCOUNTNUMBER() {
        return accountNumber;
    }

    public void setACCOUNTNUMBER(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getMOBILENUMBER() {
        return mobileNumber;
    }

    public void setMOBILENUMBER(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getACCOUNTSTATUS() {
        return accountStatus;
    }

    public void setACCOUNTSTATUS(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getBRANCHNAME() {
        return branchName;
    }

    public void setBRANCHNAME(String branchName) {
        this.branchName = branchName;
    }
}
