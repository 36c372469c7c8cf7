/*
 * Holds one per-cluster summary row from the dtAbstract array. Gson fills the cluster id, the
 * cluster name and four totals, all as Strings. The getters and setters pass values through
 * unchanged, so any numeric use needs parsing by the caller.
 */
package com.ap.japapv.model.cluster_members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtAbstract {

    @SerializedName("CLUSTER_ID")
    @Expose
    private String clusterId;
    /**
     * The keys for this field and the next are spelled differently, and each annotation must match
     * its server key character for character, or the field stays null.
     */
    @SerializedName("TOTAL_MILICHY_ANIMALS_OWNERS")
    @Expose
    private String totalMilichyAnimalsOwners;
    @SerializedName("TOTAL_MILCHY_ANIMALS")
    @Expose
    private String totalMilchyAnimals;
    @SerializedName("TOTAL_CHEYUTHA_BEN")
    @Expose
    private String totalCheyuthaBen;
    @SerializedName("TOTAL_CYTHA_BEN_EXP_ANIMALS")
    @Expose
    private String totalCythaBenExpAnimals;
    /**
     * CLUSTER_NAME is declared last, but its accessors come first; the order of fields and methods
     * has no effect on Gson binding.
     */
    @SerializedName("CLUSTER_NAME")
    @Expose
    private String clusterName;

    /**
     * Accessor names echo the upper-case JSON keys. Gson ignores them and binds through the
     * annotated fields.
     */
    public String getCLUSTERNAME() {
        return clusterName;
    }

    public void setCLUSTERNAME(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getCLUSTERID() {
        return clusterId;
    }

    public void setCLUSTERID(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getTOTALMILICHYANIMALSOWNERS() {
        return totalMilichyAnimalsOwners;
    }

    public void setTOTALMILICHYANIMALSOWNERS(String totalMilichyAnimalsOwners) {
        this.totalMilichyAnimalsOwners = totalMilichyAnimalsOwners;
    }

    public String getTOTALMILCHYANIMALS() {
        return totalMilchyAnimals;
    }

    public void setTOTALMILCHYANIMALS(String totalMilchyAnimals) {
        this.totalMilchyAnimals = totalMilchyAnimals;
    }

    public String getTOTALCHEYUTHABEN() {
        return totalCheyuthaBen;
    }

    public void setTOTALCHEYUTHABEN(String totalCheyuthaBen) {
        this.totalCheyuthaBen = totalCheyuthaBen;
    }

    public String getTOTALCYTHABENEXPANIMALS() {
        return totalCythaBenExpAnimals;
    }

    public void setTOTALCYTHABENEXPANIMALS(String totalCythaBenExpAnimals) {
        this.totalCythaBenExpAnimals = totalCythaBenExpAnimals;
    }
}
