/*
 * Male farmer row filled by Gson from four upper-case JSON keys and rebuilt from a Parcel through
 * its Parcelable methods.
 */
package com.ap.japapv.model.responses.male;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Male farmer row, parcelable so it can be passed as the "CITIZEN_DATA" extra. VERIFY_STATUS is
 * "0" while the farmer's data is pending and "1" once collected.
 */
public class Result implements Parcelable {

    @SerializedName("UID_NUM")
    @Expose
    private String uidNum;
    @SerializedName("CITIZEN_NAME")
    @Expose
    private String citizenName;
    @SerializedName("HOUSEHOLD_ID")
    @Expose
    private String householdId;
    @SerializedName("VERIFY_STATUS")
    @Expose
    private String verifyStatus;

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * alone swaps the values between fields.
     */
    protected Result(Parcel in) {
        uidNum = in.readString();
        citizenName = in.readString();
        householdId = in.readString();
        verifyStatus = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a row and newArray to allocate typed arrays when
     * unparcelling.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public String getUidNum() {
        return uidNum;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public String getHouseholdId() {
        return householdId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the read order in the Parcel constructor; null strings survive the
        // round trip as null.
        dest.writeString(uidNum);
        dest.writeString(citizenName);
        dest.writeString(householdId);
        dest.writeString(verifyStatus);
    }
}
