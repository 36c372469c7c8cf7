/*
 * Holds one record from the Data list of a login reply: several identifiers, names and mobile
 * numbers, and the secretariat, cluster, mandal and district codes and names it belongs to. None
 * of the fields carries @SerializedName, so when Gson reads this class, each JSON key must equal a
 * field name exactly, case and underscores included. clusterName and isClusterSelected sit beside
 * the upper-case fields and have their own accessors.
 */
package com.ap.japapv.model.login;

public class LoginDetailsResponse {
    private String ANM_MOBILE;
    private String RURAL_URBAN_FLAG;
    private String ANM_UID;
    private String ANM_EMP_NAME;
    private String ANM_EMP_ID;
    private String ANM_UNIQUE_ID;
    private String CLUSTER_NAME;
    private String OFFLINE_DATA;
    private String MANDAL_NAME;
    private String VOLUNTEER_MOBILE;
    private String DISTRICT_NAME;
    private String GSWS_CODE;
    private String LGD_DIST_CODE;
    private String CFMS;
    private String LGD_MANDAL_CODE;
    private String UID_NUM;
    private String CLUSTER_ID;
    private String VOLUNTEER_NAME;
    private String SECRETARIAT_CODE;
    private String SECRETARIAT_NAME;
    /**
     * This is separate from CLUSTER_NAME. setClusterName and getClusterName touch only this field,
     * so a value written through one pair of accessors is not seen through the other.
     */
    private String clusterName;
    /**
     * As a primitive boolean, it starts false and stays false when the JSON has no
     * isClusterSelected key. Its getter is named getIsClusterSelected rather than using an is-
     * prefix.
     */
    private boolean isClusterSelected;

    /**
     * Accessors copy nothing and check nothing. Each getter returns the stored string or null, and
     * each setter overwrites it, so empty or null values pass straight through.
     */
    public String getANM_MOBILE ()
    {
        return ANM_MOBILE;
    }

    public void setANM_MOBILE (String ANM_MOBILE)
    {
        this.ANM_MOBILE = ANM_MOBILE;
    }

    public String getANM_UID ()
    {
        return ANM_UID;
    }

    public void setANM_UID (String ANM_UID)
    {
        this.ANM_UID = ANM_UID;
    }

    public String getANM_EMP_NAME ()
    {
        return ANM_EMP_NAME;
    }

    public void setANM_EMP_NAME (String ANM_EMP_NAME)
    {
        this.ANM_EMP_NAME = ANM_EMP_NAME;
    }

    public String getANM_EMP_ID ()
    {
        return ANM_EMP_ID;
    }

    public void setANM_EMP_ID (String ANM_EMP_ID)
    {
        this.ANM_EMP_ID = ANM_EMP_ID;
    }

    public String getANM_UNIQUE_ID ()
    {
        return ANM_UNIQUE_ID;
    }

    public void setANM_UNIQUE_ID (String ANM_UNIQUE_ID)
    {
        this.ANM_UNIQUE_ID = ANM_UNIQUE_ID;
    }

    public String getCLUSTER_NAME()
    {
        return CLUSTER_NAME;
    }

    public void setCLUSTER_NAME(String CLUSTER_NAME)
    {
        this.CLUSTER_NAME = CLUSTER_NAME;
    }

    public String getMANDAL_NAME()
    {
        return MANDAL_NAME;
    }

    public void setMANDAL_NAME(String MANDAL_NAME)
    {
        this.MANDAL_NAME = MANDAL_NAME;
    }

    public String getVOLUNTEER_MOBILE()
    {
        return VOLUNTEER_MOBILE;
    }

    public void setVOLUNTEER_MOBILE(String VOLUNTEER_MOBILE)
    {
        this.VOLUNTEER_MOBILE = VOLUNTEER_MOBILE;
    }

    public String getDISTRICT_NAME()
    {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME)
    {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getGSWS_CODE()
    {
        return GSWS_CODE;
    }

    public void setGSWS_CODE(String GSWS_CODE)
    {
        this.GSWS_CODE = GSWS_CODE;
    }

    public String getLGD_DIST_CODE()
    {
        return LGD_DIST_CODE;
    }

    public void setLGD_DIST_CODE(String LGD_DIST_CODE)
    {
        this.LGD_DIST_CODE = LGD_DIST_CODE;
    }

    public String getCFMS()
    {
        return CFMS;
    }

    public void setCFMS(String CFMS)
    {
        this.CFMS = CFMS;
    }

    public String getLGD_MANDAL_CODE()
    {
        return LGD_MANDAL_CODE;
    }

    public void setLGD_MANDAL_CODE(String LGD_MANDAL_CODE)
    {
        this.LGD_MANDAL_CODE = LGD_MANDAL_CODE;
    }

    public String getUID_NUM()
    {
        return UID_NUM;
    }

    public void setUID_NUM(String UID_NUM)
    {
        this.UID_NUM = UID_NUM;
    }

    public String getCLUSTER_ID()
    {
        return CLUSTER_ID;
    }

    public void setCLUSTER_ID(String CLUSTER_ID)
    {
        this.CLUSTER_ID = CLUSTER_ID;
    }

    public String getVOLUNTEER_NAME()
    {
        return VOLUNTEER_NAME;
    }

    public void setVOLUNTEER_NAME(String VOLUNTEER_NAME)
    {
        this.VOLUNTEER_NAME = VOLUNTEER_NAME;
    }

    public String getSECRETARIAT_CODE()
    {
        return SECRETARIAT_CODE;
    }

    public void setSECRETARIAT_CODE(String SECRETARIAT_CODE)
    {
        this.SECRETARIAT_CODE = SECRETARIAT_CODE;
    }

    public String getSECRETARIAT_NAME()
    {
        return SECRETARIAT_NAME;
    }

    public void setSECRETARIAT_NAME(String SECRETARIAT_NAME)
    {
        this.SECRETARIAT_NAME = SECRETARIAT_NAME;
    }

    @Override
    public String toString()
    {
        // Prints only the cluster, mandal, volunteer, district, code, UID and secretariat fields
        // under the label ClassPojo, and a null field prints as the text null. The ANM_* fields,
        // RURAL_URBAN_FLAG, OFFLINE_DATA, clusterName and isClusterSelected are left out, so log
        // lines built from this will not show them.
        return "ClassPojo [CLUSTER_NAME = "+ CLUSTER_NAME +", MANDAL_NAME = "+ MANDAL_NAME +", VOLUNTEER_MOBILE = "+ VOLUNTEER_MOBILE +", DISTRICT_NAME = "+ DISTRICT_NAME +", GSWS_CODE = "+ GSWS_CODE +", LGD_DIST_CODE = "+ LGD_DIST_CODE +", CFMS = "+ CFMS +", LGD_MANDAL_CODE = "+LGD_MANDAL_CODE+", UID_NUM = "+UID_NUM+", CLUSTER_ID = "+ CLUSTER_ID +", VOLUNTEER_NAME = "+ VOLUNTEER_NAME +", SECRETARIAT_CODE = "+ SECRETARIAT_CODE +", SECRETARIAT_NAME = "+ SECRETARIAT_NAME +"]";
    }

    public boolean getIsClusterSelected() {
        return isClusterSelected;
    }

    public void setIsClusterSelected(boolean isClusterSelected) {
        this.isClusterSelected = isClusterSelected;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getRURAL_URBAN_FLAG() {
        return RURAL_URBAN_FLAG;
    }

    public void setRURAL_URBAN_FLAG(String rURALURBANFLAG) {
        this.RURAL_URBAN_FLAG = rURALURBANFLAG;
    }

    public String getOFFLINE_DATA() {
        return OFFLINE_DATA;
    }

    /**
     * OFFLINE_DATA is held as a plain String like the rest, so any meaning a caller gives it has
     * to be parsed from that text.
     */
    public void setOFFLINE_DATA(String OFFLINE_DATA) {
        this.OFFLINE_DATA = OFFLINE_DATA;
    }

}
