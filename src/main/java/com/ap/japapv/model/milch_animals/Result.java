/*
 * Holds one milch-animal record that arrives as JSON and can be passed between Android components
 * as a Parcel. Gson fills the thirteen string fields from the keys named in each @SerializedName,
 * and the getters and setters read or assign those fields unchanged. To pass a record on,
 * writeToParcel writes the fields in a fixed order, and CREATOR rebuilds a copy through the
 * protected constructor, which reads them back in that same order. Counts and milk potentials stay
 * as strings, so any parsing falls to the caller.
 */
package com.ap.japapv.model.milch_animals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable
{

    @SerializedName("UID_NUM")
    @Expose
    private String uIDNUM;
    @SerializedName("FARMER_CODE")
    @Expose
    private String fARMERCODE;
    @SerializedName("FARMER_NAME")
    @Expose
    private String fARMERNAME;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mOBILENUMBER;
    @SerializedName("MILK_POTENTIAL_BUFFALO")
    @Expose
    private String mILKPOTENTIALBUFFALO;
    @SerializedName("MILK_POTENTIAL_COW")
    @Expose
    private String mILKPOTENTIALCOW;
    @SerializedName("NOOFBUFFALOFEMALE")
    @Expose
    private String nOOFBUFFALOFEMALE;
    @SerializedName("NOOFBUFFALOMALE")
    @Expose
    private String nOOFBUFFALOMALE;
    @SerializedName("NOOFWHITECALLTEFEMALE")
    @Expose
    private String nOOFWHITECALLTEFEMALE;
    @SerializedName("NOOFWHITECATTLEMALE")
    @Expose
    private String nOOFWHITECATTLEMALE;
    @SerializedName("NO_OF_MILCH_ANIMALS_BUFFALO")
    @Expose
    private String nOOFMILCHANIMALSBUFFALO;
    @SerializedName("NO_OF_MILCH_ANIMALS_COW")
    @Expose
    private String nOOFMILCHANIMALSCOW;
    @SerializedName("MILCHIANIMALS_STATUS")
    @Expose
    private String mILCHIANIMALSSTATUS;
    /**
     * Android looks up this static field by reflection when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public final static Parcelable.Creator<Result> CREATOR = new Creator<Result>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        // Returns an array of the given size whose slots are all null, for the framework to fill.
        public Result[] newArray(int size) {
            return (new Result[size]);
        }

    }
            ;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no keys, so
     * reordering or adding a field on only one side shifts every later value into the wrong field.
     * A null string written on the other side comes back as null here.
     */
    protected Result(Parcel in) {
        this.uIDNUM = in.readString();
        this.fARMERCODE = in.readString();
        this.fARMERNAME = in.readString();
        this.mOBILENUMBER = in.readString();
        this.mILKPOTENTIALBUFFALO = in.readString();
        this.mILKPOTENTIALCOW = in.readString();
        this.nOOFBUFFALOFEMALE = in.readString();
        this.nOOFBUFFALOMALE = in.readString();
        this.nOOFWHITECALLTEFEMALE = in.readString();
        this.nOOFWHITECATTLEMALE = in.readString();
        this.nOOFMILCHANIMALSBUFFALO = in.readString();
        this.nOOFMILCHANIMALSCOW = in.readString();
        this.mILCHIANIMALSSTATUS = in.readString();
    }

    public String getUIDNUM() {
        return uIDNUM;
    }

    public void setUIDNUM(String uIDNUM) {
        this.uIDNUM = uIDNUM;
    }

    public String getFARMERCODE() {
        return fARMERCODE;
    }

    public void setFARMERCODE(String fARMERCODE) {
        this.fARMERCODE = fARMERCODE;
    }

    public String getFARMERNAME() {
        return fARMERNAME;
    }

    public void setFARMERNAME(String fARMERNAME) {
        this.fARMERNAME = fARMERNAME;
    }

    public String getMOBILENUMBER() {
        return mOBILENUMBER;
    }

    public void setMOBILENUMBER(String mOBILENUMBER) {
        this.mOBILENUMBER = mOBILENUMBER;
    }

    public String getMILKPOTENTIALBUFFALO() {
        return mILKPOTENTIALBUFFALO;
    }

    public void setMILKPOTENTIALBUFFALO(String mILKPOTENTIALBUFFALO) {
        this.mILKPOTENTIALBUFFALO = mILKPOTENTIALBUFFALO;
    }

    public String getMILKPOTENTIALCOW() {
        return mILKPOTENTIALCOW;
    }

    public void setMILKPOTENTIALCOW(String mILKPOTENTIALCOW) {
        this.mILKPOTENTIALCOW = mILKPOTENTIALCOW;
    }

    public String getNOOFBUFFALOFEMALE() {
        return nOOFBUFFALOFEMALE;
    }

    public void setNOOFBUFFALOFEMALE(String nOOFBUFFALOFEMALE) {
        this.nOOFBUFFALOFEMALE = nOOFBUFFALOFEMALE;
    }

    public String getNOOFBUFFALOMALE() {
        return nOOFBUFFALOMALE;
    }

    public void setNOOFBUFFALOMALE(String nOOFBUFFALOMALE) {
        this.nOOFBUFFALOMALE = nOOFBUFFALOMALE;
    }

    public String getNOOFWHITECALLTEFEMALE() {
        return nOOFWHITECALLTEFEMALE;
    }

    public void setNOOFWHITECALLTEFEMALE(String nOOFWHITECALLTEFEMALE) {
        this.nOOFWHITECALLTEFEMALE = nOOFWHITECALLTEFEMALE;
    }

    public String getNOOFWHITECATTLEMALE() {
        return nOOFWHITECATTLEMALE;
    }

    public void setNOOFWHITECATTLEMALE(String nOOFWHITECATTLEMALE) {
        this.nOOFWHITECATTLEMALE = nOOFWHITECATTLEMALE;
    }

    public String getNOOFMILCHANIMALSBUFFALO() {
        return nOOFMILCHANIMALSBUFFALO;
    }

    public void setNOOFMILCHANIMALSBUFFALO(String nOOFMILCHANIMALSBUFFALO) {
        this.nOOFMILCHANIMALSBUFFALO = nOOFMILCHANIMALSBUFFALO;
    }

    public String getNOOFMILCHANIMALSCOW() {
        return nOOFMILCHANIMALSCOW;
    }

    public void setNOOFMILCHANIMALSCOW(String nOOFMILCHANIMALSCOW) {
        this.nOOFMILCHANIMALSCOW = nOOFMILCHANIMALSCOW;
    }

    public String getMILCHIANIMALSSTATUS() {
        return mILCHIANIMALSSTATUS;
    }

    public void setMILCHIANIMALSSTATUS(String mILCHIANIMALSSTATUS) {
        this.mILCHIANIMALSSTATUS = mILCHIANIMALSSTATUS;
    }

    /**
     * Writes all thirteen fields as strings, nulls included, in the order the constructor reads
     * them back; flags is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uIDNUM);
        dest.writeString(fARMERCODE);
        dest.writeString(fARMERNAME);
        dest.writeString(mOBILENUMBER);
        dest.writeString(mILKPOTENTIALBUFFALO);
        dest.writeString(mILKPOTENTIALCOW);
        dest.writeString(nOOFBUFFALOFEMALE);
        dest.writeString(nOOFBUFFALOMALE);
        dest.writeString(nOOFWHITECALLTEFEMALE);
        dest.writeString(nOOFWHITECATTLEMALE);
        dest.writeString(nOOFMILCHANIMALSBUFFALO);
        dest.writeString(nOOFMILCHANIMALSCOW);
        dest.writeString(mILCHIANIMALSSTATUS);
    }

    /**
     * Zero declares that the Parcel carries no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }


}
