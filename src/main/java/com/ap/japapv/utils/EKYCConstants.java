/*
 * Holds fixed values shared across the app as public static final fields of one class with no
 * methods and no changing state. Most are String keys or bilingual labels, and a few are int
 * codes. Every field is a compile-time constant, so Java inlines its value into each class that
 * reads it, and a changed value reaches those classes only after they are recompiled. Strings
 * compare by content, so two fields with the same text act as the same key wherever values are
 * matched.
 */
package com.ap.japapv.utils;

/**
 * No constructor is declared, so the default public one allows instances, but there are no
 * instance members and the fields are read through the class name.
 */
public class EKYCConstants {

    /**
     * Each label here pairs English text with Telugu text, separated by " / ". Some end with a
     * trailing space and some do not, so any exact comparison against these values must include
     * that space.
     */
    public static final String EKYCUPDATE = "EKYC Update / EKYC అప్డేట్ చేయుటకు ";
    public static final String NEW_SURVEY = "New Survey / కొత్త సర్వ్ నమోదు చేయుటకు ";
    public static final String HOUSE_HOLD_UPDATE = "Household ID Update / హౌస్ హోల్డ్ ఐ డి సవరించుటకు ";
    public static final String UPDATE_MOBILE_NUMBER = "Mobile Number Update / మొబైల్ నెంబర్ అప్డేట్ చేయుటకు";
    public static final String MEMBER_DATA = "Member Data Update / సభ్యుని వివరాలూ సవరించుటకు";
    public static final String ADDRESS_CHANGE = "Address Change / అడ్రస్ సవరించుటకు ";
    public static final String PENSION = "Y S R Pension / వైయస్ఆర్ పెన్షన్";
    public static final String ADD_MEMBER = "Add Member / కొత్త సభ్యుని నమోదు చేయుటకు ";
    public static final String SPLIT_FAMILY = "Split Family / ఫ్యామిలీ విభజించుటకు ";
    public static final String RATION = "Ration / రేషన్";
    public static final String GRIEVANCE_STATUS = "Grievance Status / ఫిర్యాదుల స్థితిని తెలుసుకోవటానికి";
    public static final String SCHEME_UPDATE = "Schemes Update / పథకాలు సవరించుటకు";
    public static final String REGISTER_GRIEVANCE = "Grievance Registration / ఫిర్యాదుల నమోదు చేయుటకు";
    /**
     * These two are English only, with no " / " part, and their text must be matched exactly as
     * written here.
     */
    public static final String SCHEME_TYPE="Scheme Type";
    public static final String ATTENDANCE_TYPE="Attendacne type";

    /**
     * In this group and the next, each value is the same text as its field name, so a stored key
     * can be traced back to its field directly.
     */
    public static final String YSRRICE = "YSRRICE";
    public static final String YSRNAME = "YSRNAME";

    public static final String AMULNAME = "AMULNAME";
    public static final String AMULGENDER = "AMULGENDER";
    public static final String AMULMOBILE = "AMULMOBILE";
    public static final String AMULACCOUNT = "AMULACCOUNT";
    public static final String AMULIFSC = "AMULIFSC";
    public static final String AMULBANKNAME = "AMULBANKNAME";
    public static final String AMULBRANCHNAME = "AMULBRANCHNAME";
    public static final String AMULCOWFEMALE = "AMULCOWFEMALE";
    public static final String AMULCOWMALE = "AMULCOWMALE";
    public static final String AMULBUFFALOFEMALE = "AMULBUFFALOFEMALE";
    public static final String AMULBUFFALOMALE = "AMULBUFFALOMALE";
    public static final String AMULANIMALS = "AMULANIMALS";
    public static final String AMULMILK = "AMULMILK";
    public static final String AMULMILK2 = "AMULMILK2";
    public static final String AMULMILK3 = "AMULMILK3";
    public static final String AMULSTATUS = "AMULSTATUS";
    public static final String AMULDOB = "AMULDOB";
    /**
     * The two image keys differ only by the underscore, so they are distinct strings and do not
     * share an entry.
     */
    public static final String AMUL_IMAGE="AMUL_IMAGE";
    public static final String AMULAADHAAR_NO="AMULAADHAAR_NO";
    public static final String AMULIMAGE = "AMULIMAGE";

    /**
     * This group stores its field names in lower case, so a lookup has to use the lower-case
     * value, not the upper-case field name.
     */
    public static final String JAGNAME = "jagname";
    public static final String JAGGENDER = "jaggender";
    public static final String JAGMOBILE = "jagmobile";
    public static final String JAGACCOUNT = "jagaccount";
    public static final String JAGIFSC = "jagifsc";
    public static final String JAGBANK = "jagbank";
    public static final String JAGBRANCH = "jagbranch";
    public static final String JAGDOB = "jagdob";
    public static final String JAGTRANSACTION = "jagtransaction";

    public static final String RMNL_STATUS = "RMNL_STATUS";
    public static final String FINGER_COUNT="finger_count";
    public static final String CARONA_SURVEY_STATUS="CaronaSurveyStatus";

    public static final String IS_FROM_DASHBOARD = "IS_FROM_DASHBOARD";
    /**
     * Both values contain spaces and differ only by the trailing word value, so each names its own
     * separate key.
     */
    public static final String IS_PENDING_TASK = "pending task";
    public static final String IS_PENDING_TASK_VALUE = "pending task value";
    public static final String EKYC_MEMBERDATA = "ekycMemberData";
    public static final String WES_STATUS = "wes_status";
    public static final String WES_LOGIN_RESPONSE_SECRATERIAT = "WES_LOGIN_RESPONSE_SECRATERIAT";
    public static final String LOGIN_RESPONSE_SECRATERIAT = "LOGIN_RESPONSE_SECRATERIAT";

    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    /**
     * Three consecutive ints, 500 to 502. They do not collide with the other int constants in this
     * class, which are 136, 156 and 178 and values from 1001 upward.
     */
    public static final int EKYC_V_WITNESS_1 = 500;
    public static final int EKYC_V_WITNESS_2 = 501;
    public static final int EKYC_V_VDA = 502;
    public static final String UID_FAMILY = "UID_family";
    public static final String REMARKS = "remarks";
    public static final String RELATION = "RELATION";

    public static final String LOGIN_AADHAAR = "LOGIN_AADHAAR";
    public static final String LOGIN_CLUSTER_DETAILS = "LOGIN_CLUSTER_DETAILS";


    public static final String LOGIN_RESPONSE = "login_response";
    /**
     * The value is login_code rather than text built from the field name, so search by the value
     * when tracing where this key is used.
     */
    public static final String LOGIN_TOKEN = "login_code";
    public static final String SessionToken = "SessionToken";
    public static final String DATABASE_NAME = "Master_DB";
    public static final String VILLAGE_CODE = "village_code";
    public static final String PANCHAYAT_CODE = "PANCHAYAT_CODE";
    public static final String PANCHAYAT_NAME = "PANCHAYAT_NAME";
    public static final String MANDAL_CODE = "mandalCode";
    public static final String MANDAL_NAME = "mandalName";
    public static final String DISTRICT_CODE = "districtCode";
    public static final String DISTRICT_NAME = "districtName";
    public static final String STATE = "STATE";
    public static final String COUNTRY = "COUNTRY";
    public static final String URLID = "urlid";
    public static final String EMP_ID = "empId";

    public static final String IS_FROM_NAVARATNALU = "is from navaratnalu";
    public static final String BEN_TRANSID = "ben_transid";
    public static final String DEPTTRANS_ID = "depttrans_id";
    public static final String TRANS_ID = "trans_id";

    /**
     * The value begins with a space, so " uhid" and "uhid" are different strings. DATE and
     * AROGYASRICLUSTER_ID also carry a leading space that must be kept when matching.
     */
    public static final String UHID = " uhid";
    public static final String AADHAAR_NO = "AADHAAR_NO";
    public static final String HH_IDMASK = "hh_idmask";

    public static final String STATUS = "status";
    /**
     * AADHAAR holds aadhaar and Aadhar holds aadhar. Together with AADHAAR_NO above, these are
     * three distinct strings and do not stand in for one another.
     */
    public static final String AADHAAR = "aadhaar";
    public static final String SERVICE_TYPE = "service_type";
    public static final String Aadhar = "aadhar";
    /**
     * The int codes in this area are all distinct: 1001 to 1004 for this group, 136 for the
     * volunteer variant, and 1106, 1107 and 1254 further on. Giving two of them the same number
     * would make them impossible to tell apart wherever they are compared.
     */
    public static final int REQUEST_BIOMETRIC = 1001;
    public static final int REQUEST_BIOMETRIC_VOLUNTEER = 136;

    public static final int REQUEST_BIOMETRIC_ADD_MEMBER = 1002;
    public static final int REQUEST_BIOMETRIC_ADD_MEMBER_HOF = 1106;

    public static final int REQUEST_BIOMETRIC_DELETE_MEMBER = 1003;

    public static final String DATE = " Date";
    public static final String BIO_AUTH_TYPE = "bio auth type";

    public static final String HH_ID = "hh_id";
    /**
     * The value contains a space and an extra word, so it does not match the field name and has to
     * be used as written.
     */
    public static final String HH_DETAILS = "HH_DETAILS uid";
    public static final String STUDENT_UID = "student uid";

    public static final String HOME = "home";
    public static final String TEMP_DATA = "temp_data";
    public static final String MEM_TEMP_DATA = "mem_temp_data";
    public static final String PERSONEAL_TEMP_DATA = "personel_temp_data";

    public static final String LOGIN_STATUS = "login_status";
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String CLUSTER_ID = "cluster_id";
    public static final String SEC_ID = "sec_id";
    public static final String AASHA_DETAILS = "AASHA_DETAILS";
    public static final String ANM_NAME = "ANM_NAME";
    public static final String BioAuth_Remmebet = "BioAuth_Remmebet";
    public static final String SERIALNUMBER = "serialnumber";

    public static final String AROGYASRICLUSTER_ID = " arogyasriclusterid";
    public static final String AROGYASRITYPE = "arpgyasri type";

    public static final String UID = "uid";
    public static final String UID_NUM = "uid_num";
    public static final String VOLUNTEER_UID = "volunteer_uid";
    public static final String EMP_TYPE = "emp_type";


    /**
     * PENSIONHOUSE and CREATEHOUSEHOLD hold the same text, createhousehold, so a lookup or
     * comparison through either field reaches the same entry. Changing only one of them would
     * split the two apart.
     */
    public static final String PENSIONHOUSE = "createhousehold";
    public static final String CREATEHOUSEHOLD = "createhousehold";

    public static final String REMEMBER = "remember";
    public static final String NAMED = "named";

    public static final String RICE = "rice";
    public static final String TRANSACTION = "transaction";
    public static final String PENDINGRICECARDS = "pendingricecards";

    public static final String CLUSTERHOME_ID = "clusterhome_id";
    public static final String RESURVEYHHID = "resurveyhhid";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * This is a String holding the digits 157, while the nearby AGE_CONCERN is the int 156. A
     * comparison against this field needs the string form, not an int.
     */
    public static final String NEED_TO_MEED_SECRATERY_FOR_AGE_MORE_THAN_69 = "157";

    public static final int REQUEST_EKYC_MEMBER = 1254;
    public static final String IS_FOR_HOF = "IS_FOR_HOF";
    public static final int REQUEST_BIOMETRIC_FINAL_SUBMIT = 1107;


    public static final int AGE_CONCERN = 156;
    public static final int BIO = 178;
    public static final int REQUEST_BIOMETRIC_DELETE_FAMILY = 1004;

    public static final String OFFLINE_STATUS = "OFFLINE_STATUS";
    /**
     * These values depart from their field names: OFFLINE_RECORD_COUNT holds getOfflineRecordCount
     * and SELECTED_DATE holds Selected Data. Trace uses by the value, not the name.
     */
    public static final String OFFLINE_RECORD_COUNT = "getOfflineRecordCount";
    public static final String SELECTED_DATE = "Selected Data";
    public static final String DELETE_FAMILY_AADHAAR = "DELETE_FAMILY_AADHAAR";
    public static final String HH_DISNAME = "hh_disname";
    public static final String HH_DISID = "hh_disid";
    public static final String RESURVEYAADHAAR = "resurveyaadhaar";
    public static final String RESURVEYCITIZEN = "resurveycitizen";
    public static final String ADD_MEMBER_TEMP_AADHAAR = "ADD_MEMBER_TEMP_AADHAAR";
    public static final String USER_AADHAAR = "user_aadhaar";
    public static final String GEO_ADDRESS = "geo_address";

    public static final String IMEI = "imei";
    /**
     * IMEI and IMEI1 are separate keys, so a value stored under one is not found under the other.
     */
    public static final String IMEI1 = "imei1";
    public static final String USER_ID = "user_id";
    public static final String VERSION = "VERSION";
    public static final String USER_MOBILE = "user_mobile";

    public static final String VILLAGE_NAME = "village_name";
    public static final String APP_LANGUAGE = "APP_LANGUAGE";

    /**
     * The value is the short text r_or_u, unrelated in form to the field name.
     */
    public static final String RURAL_URBAN= "r_or_u";
    public static final String AUTHENTICATION="1234";


    public static final String UNIQUE_ID = "unique_id";

    /**
     * The value equals the field name, as in the upper-case groups above.
     */
    public static final String VVID="VVID";
}
