/*
 * Holds cluster, secretariat, household and identity strings in one plain object, with a getter
 * and a setter for each field. It carries no Gson annotations, so when written or read by
 * reflection the JSON keys are the field names exactly as declared, case and underscores included.
 */
package com.ap.japapv.model.requests;

/**
 * A Gson built with excludeFieldsWithoutExposeAnnotation would read and write none of these
 * fields, since none is annotated.
 */
public class YsrbheemaRequest {
    /**
     * PCLUSTER, P_CLUSTER and pcluster are three separate fields, as are PSECRETARIAT and
     * psecretariat. Setting one leaves the others untouched, and each becomes its own key because
     * key matching is case-sensitive.
     */
    private String PCLUSTER;
    private String P_CLUSTER;
    private String P_CLUSTER_ID;
    private String P_HOUSEHOLD_ID;
    private String P_SEC_CODE;
    private String P_SEC_ID;
    private String SEC_ID;
    private String PSECRETARIAT;
    private String pcluster;
    private String psecretariat;
    private String secretrait_code;
    private String uidNum;
    /**
     * The setters for the upper-case fields take a parameter named value, and each simply replaces
     * its field.
     */
    public String getP_SEC_CODE() {
        return P_SEC_CODE;
    }

    public void setP_SEC_CODE(String value) {
        this.P_SEC_CODE = value;
    }
    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }
    /**
     * clusterId is declared among the methods but is an ordinary instance field like the rest.
     */
    private String clusterId;
    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }
    public String getP_HOUSEHOLD_ID() {
        return P_HOUSEHOLD_ID;
    }

    public void setP_HOUSEHOLD_ID(String value) {
        this.P_HOUSEHOLD_ID = value;
    }

    public String getSEC_ID() {
        return SEC_ID;
    }

    public void setSEC_ID(String value) {
        this.SEC_ID = value;
    }

    public String getP_CLUSTER_ID() {
        return P_CLUSTER_ID;
    }

    public void setP_CLUSTER_ID(String value) {
        this.P_CLUSTER_ID = value;
    }

    public String getP_SEC_ID() {
        return P_SEC_ID;
    }

    public void setP_SEC_ID(String value) {
        this.P_SEC_ID = value;
    }

    public String getP_CLUSTER() {
        return P_CLUSTER;
    }

    public void setP_CLUSTER(String value) {
        this.P_CLUSTER = value;
    }

    public String getPSECRETARIAT() {
        return PSECRETARIAT;
    }

    public void setPSECRETARIAT(String value) {
        this.PSECRETARIAT = value;
    }


    public String getPCLUSTER() {
        return PCLUSTER;
    }

    public void setPCLUSTER(String value) {
        this.PCLUSTER = value;
    }

    public String getSecretrait_code() {
        return secretrait_code;
    }

    public void setSecretrait_code(String secretrait_code) {
        this.secretrait_code = secretrait_code;
    }

    public String getPsecretariat() {
        return psecretariat;
    }

    public void setPsecretariat(String psecretariat) {
        this.psecretariat = psecretariat;
    }

    public String getPcluster() {
        return pcluster;
    }

    public void setPcluster(String pcluster) {
        this.pcluster = pcluster;
    }
}
