/*
 * Part of the backend stand-in (see Backend), not the real server: the farmers list and farmer
 * registration endpoints. A household's farmer is its first female member. getFarmerRegistration
 * stores each request in the "registrations" table under a new 8-character registration number
 * and sets the household's REG_STATUS ("2", or "5" when the farmer has no animals);
 * getFarmerRegistrationStatus finds a registration by Aadhaar number or registration number.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class FarmerEndpoints {

    /** REG_STATUS values of the mentor's approval, after which a farmer can't be registered again. */
    private static final List<String> APPROVED = Arrays.asList("1", "4");

    private final Backend backend;
    private int lastRegistrationNo;

    private FarmerEndpoints(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        FarmerEndpoints farmers = new FarmerEndpoints(backend);
        backend.endpoints.put("getFarmerRegistration", farmers::getFarmerRegistration);
        backend.endpoints.put("getFarmerRegistrationStatus", farmers::getFarmerRegistrationStatus);
        backend.endpoints.put("getCitizensList", farmers::getCitizensList);
        backend.endpoints.put("getFarmerDetailsByAadhaar", farmers::getFarmerDetailsByAadhaar);
    }

    /** The household that has a member with this Aadhaar number (in the cluster, when one is given). */
    private JsonObject household(String uidNum, String clusterId) {
        for (JsonElement household : backend.table("households")) {
            JsonObject row = household.getAsJsonObject();
            if ((clusterId.isEmpty() || clusterId.equals(Backend.text(row, "CLUSTER_ID")))
                    && Backend.select(row.getAsJsonArray("members"), "UID_NUM", uidNum).size() > 0) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject first(JsonArray rows) {
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private synchronized JsonObject getFarmerRegistration(JsonObject body) {
        String uidNum = Backend.text(body, "uidNum");
        JsonObject household = household(uidNum, Backend.text(body, "clusterId"));
        String ifscCode = Backend.text(body, "ifscCode");
        if (household == null) {
            return Backend.answer(false, "Aadhaar number is not a member of any household in the cluster", null);
        }
        if (APPROVED.contains(Backend.text(household, "REG_STATUS"))) {
            return Backend.answer(false, "Farmer registration is already approved by the mentor", null);
        }
        if (!ifscCode.isEmpty() && Backend.select(backend.table("ifsc"), "IFSC_CODE", ifscCode).size() == 0) {
            return Backend.answer(false, "Invalid IFSC Code", null);
        }
        String registrationNo = String.format("FR%06d", ++lastRegistrationNo);
        JsonObject registration = body.deepCopy();
        registration.addProperty("registrationNo", registrationNo);
        registration.addProperty("householdId", Backend.text(household, "HH_ID"));
        JsonArray registrations = backend.table("registrations");
        registrations.add(registration);
        household.addProperty("REG_STATUS", "0".equals(Backend.text(body, "isAnimalsAvailable")) ? "5" : "2");
        return Backend.answer(true, "Farmer registered successfully. Registration number: " + registrationNo, null);
    }

    /** The latest registration of an Aadhaar number (12 characters) or registration number (8), as farmers.Result. */
    private synchronized JsonObject getFarmerRegistrationStatus(JsonObject body) {
        String number = Backend.text(body, "uidNum").trim();
        JsonArray registrations = backend.table("registrations");
        JsonObject registration = null;
        for (JsonElement row : registrations) {
            JsonObject candidate = row.getAsJsonObject();
            if (number.equals(Backend.text(candidate, "uidNum")) || number.equalsIgnoreCase(Backend.text(candidate, "registrationNo"))) {
                registration = candidate;
            }
        }
        if (registration == null) {
            return Backend.answer(false, number.length() == 8 ? "No registration found with this registration number"
                    : "No registration found for this Aadhaar number", null);
        }
        JsonObject household = household(Backend.text(registration, "uidNum"), "");
        JsonObject volunteer = first(Backend.select(backend.table("volunteers"), "SECRETARIAT_CODE", Backend.text(registration, "rbkId")));
        JsonObject village = first(Backend.select(backend.table("villages"), "VILLAGE_ID", Backend.text(registration, "villageId")));
        JsonObject result = new JsonObject();
        result.addProperty("FARMER_CODE", Backend.text(registration, "registrationNo"));
        result.addProperty("DISTRICT", volunteer == null ? "" : Backend.text(volunteer, "DISTRICT_NAME"));
        result.addProperty("DIST_CODE", Backend.text(registration, "districtId"));
        result.addProperty("MANDAL_NAME", volunteer == null ? "" : Backend.text(volunteer, "MANDAL_NAME"));
        result.addProperty("MANDAL_CODE", Backend.text(registration, "mandalId"));
        result.addProperty("RBK_NAME", volunteer == null ? "" : Backend.text(volunteer, "SECRETARIAT_NAME"));
        result.addProperty("RBK_CODE", Backend.text(registration, "rbkId"));
        result.addProperty("VILLAGE_NAME", village == null ? "" : Backend.text(village, "VILLAGE_NAME"));
        result.addProperty("VILLAGE_CODE", Backend.text(registration, "villageId"));
        result.addProperty("UID_NUM", Backend.text(registration, "uidNum"));
        result.addProperty("FARMER_NAME", Backend.text(registration, "citizenName"));
        result.addProperty("MOBILE_NUMBER", Backend.text(registration, "mobileNum"));
        result.addProperty("BANK_PINCODE", Backend.text(registration, "bankPinCode"));
        result.addProperty("BANK_NAME", Backend.text(registration, "bankName"));
        result.addProperty("BANK_BRANCH", Backend.text(registration, "branchName"));
        result.addProperty("IFSC_CODE", Backend.text(registration, "ifscCode"));
        result.addProperty("MICR_CODE", Backend.text(registration, "micrNo"));
        result.addProperty("ACCOUNT_NUMBER", Backend.text(registration, "accountNo"));
        result.addProperty("PAN_CARD", Backend.text(registration, "panNo"));
        result.addProperty("PASSBOOK_IMG", Backend.text(registration, "passBookImg"));
        result.addProperty("MILK_POTENTIAL_BUFFALO", Backend.text(registration, "milkPotentialBuffalo"));
        result.addProperty("MILK_POTENTIAL_COW", Backend.text(registration, "milkPotentialCow"));
        result.addProperty("NOOFBUFFALOMALE", Backend.text(registration, "noOfBuffaloMale"));
        result.addProperty("NOOFBUFFALOFEMALE", Backend.text(registration, "noOfBuffaloFemale"));
        result.addProperty("NOOFWHITECATTLEMALE", Backend.text(registration, "noOfWhiteCattleMale"));
        result.addProperty("NOOFWHITECALLTEFEMALE", Backend.text(registration, "noOfWhiteCattleFemale"));
        result.addProperty("NO_OF_MILCH_ANIMALS_COW", Backend.text(registration, "noOfMilchAnimalsCow"));
        result.addProperty("POTENTIAL_MILK_QUANTITY_COW", Backend.text(registration, "milkPotentialCow"));
        result.addProperty("NO_OF_MILCH_ANIMALS_BUFFALO", Backend.text(registration, "noOfMilchAnimalsBuffalo"));
        result.addProperty("POTENTIAL_MILK_QTY_BUFFALO", Backend.text(registration, "milkPotentialBuffalo"));
        result.addProperty("STATUS", statusText(household == null ? "" : Backend.text(household, "REG_STATUS")));
        JsonArray rows = new JsonArray();
        rows.add(result);
        return Backend.answer(true, "Registration found", rows);
    }

    /** The words for a household's REG_STATUS, as the farmers list shows them. */
    private static String statusText(String regStatus) {
        switch (regStatus) {
            case "1":
                return "Farmer registration approved by mentor";
            case "2":
                return "Farmer registration pending at mentor";
            case "3":
                return "Farmer registration rejected by mentor";
            case "4":
                return "Farmer registration already completed by mentor";
            case "5":
                return "Volunteer already surveyed with no animals";
            default:
                return "Farmer's Data to be collected";
        }
    }

    /** One row per household of the cluster that has a female member: its first one, the farmer. */
    private JsonObject getCitizensList(JsonObject body) {
        String clusterId = Backend.text(body, "clusterId");
        if (clusterId.isEmpty()) {
            return Backend.answer(false, "Please send the cluster id", null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : Backend.select(backend.table("households"), "CLUSTER_ID", clusterId)) {
            JsonObject household = element.getAsJsonObject();
            JsonObject farmer = first(Backend.select(household.getAsJsonArray("members"), "GENDER", "FEMALE"));
            if (farmer == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"UID_NUM", "CITIZEN_NAME", "DOB_DT", "AGE", "MOBILE_NO", "GENDER",
                    "NOOFBUFFALOMALE", "NOOFBUFFALOFEMALE", "NOOFWHITECATTLEMALE", "NOOFWHITECALLTEFEMALE"}) {
                row.addProperty(key, Backend.text(farmer, key));
            }
            row.addProperty("HH_ID", Backend.text(household, "HH_ID"));
            row.addProperty("MOBILE_NUM", Backend.text(farmer, "MOBILE_NO"));
            String memberStatus = Backend.text(farmer, "STATUS");
            String regStatus = Backend.text(household, "REG_STATUS");
            row.addProperty("STATUS", "D".equals(memberStatus) ? "7" : "M".equals(memberStatus) ? "6"
                    : regStatus.isEmpty() ? "0" : regStatus);
            row.addProperty("IS_PERSON_DEAD", "D".equals(memberStatus) ? "1" : "0");
            rows.add(row);
        }
        return Backend.answer(true, rows.size() == 0 ? "No farmers found in the cluster" : "Farmers list", rows);
    }

    /** The member's details in the cluster, with the bank details of farmers.json when the farmer is known. */
    private JsonObject getFarmerDetailsByAadhaar(JsonObject body) {
        String uidNum = Backend.text(body, "uidNum");
        JsonObject household = household(uidNum, Backend.text(body, "clusterId"));
        if (household == null) {
            return Backend.answer(false, "Aadhaar number is not a member of any household in your cluster", null);
        }
        JsonObject member = first(Backend.select(household.getAsJsonArray("members"), "UID_NUM", uidNum));
        JsonObject known = first(Backend.select(backend.table("farmers"), "UID_NUM", uidNum));
        JsonObject result = new JsonObject();
        result.addProperty("UID_NUM", uidNum);
        result.addProperty("CITIZEN_NAME", Backend.text(known == null ? member : known, "CITIZEN_NAME"));
        result.addProperty("MOBILE_NUMBER", known == null ? Backend.text(member, "MOBILE_NO") : Backend.text(known, "MOBILE_NUMBER"));
        result.addProperty("IFSC_CODE", known == null ? "" : Backend.text(known, "IFSC_CODE"));
        result.addProperty("ACCOUNT_NUMBER", known == null ? "" : Backend.text(known, "ACCOUNT_NUMBER"));
        result.addProperty("SOURCE", known == null ? "HOUSEHOLD" : Backend.text(known, "SOURCE"));
        JsonArray rows = new JsonArray();
        rows.add(result);
        return Backend.answer(true, "Farmer details", rows);
    }
}
