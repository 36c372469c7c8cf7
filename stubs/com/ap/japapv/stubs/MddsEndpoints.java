/*
 * Part of the backend stand-in (see Backend), not the real server: the MDDS meeting endpoints.
 * getMddsFarmersList lists the cluster's registered farmers (households whose REG_STATUS is "1",
 * "2" or "4", with their latest entry in the "registrations" table that getFarmerRegistration
 * fills), with the farmer member's AUTH_STATUS ("0" until invited, "1" after).
 * getMddsInvitation stores each invitation in the "mdds_invitations" table and sets the farmer's
 * AUTH_STATUS to "1".
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class MddsEndpoints {

    private static final List<String> REGISTERED = Arrays.asList("1", "2", "4");

    /** Each farmer_data_collection.Result key with its key in the stored registration. */
    private static final String[][] KEYS = {
            {"UID_NUM", "uidNum"}, {"FARMER_NAME", "citizenName"}, {"MOBILE_NUMBER", "mobileNum"},
            {"DIST_CODE", "districtId"}, {"MANDAL_CODE", "mandalId"}, {"RBK_CODE", "rbkId"}, {"VILLAGE_CODE", "villageId"},
            {"BANK_PINCODE", "bankPinCode"}, {"BANK_NAME", "bankName"}, {"BANK_BRANCH", "branchName"},
            {"IFSC_CODE", "ifscCode"}, {"MICR_CODE", "micrNo"}, {"ACCOUNT_NUMBER", "accountNo"}, {"PAN_CARD", "panNo"},
            {"MILK_POTENTIAL_BUFFALO", "milkPotentialBuffalo"}, {"MILK_POTENTIAL_COW", "milkPotentialCow"},
            {"NOOFBUFFALOMALE", "noOfBuffaloMale"}, {"NOOFBUFFALOFEMALE", "noOfBuffaloFemale"},
            {"NOOFWHITECATTLEMALE", "noOfWhiteCattleMale"}, {"NOOFWHITECALLTEFEMALE", "noOfWhiteCattleFemale"},
            {"NO_OF_MILCH_ANIMALS_BUFFALO", "noOfMilchAnimalsBuffalo"}, {"NO_OF_MILCH_ANIMALS_COW", "noOfMilchAnimalsCow"}};

    private MddsEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getMddsFarmersList", body -> getMddsFarmersList(backend, body));
        backend.endpoints.put("getMddsInvitation", body -> getMddsInvitation(backend, body));
    }

    private static JsonObject first(JsonArray rows) {
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static synchronized JsonObject getMddsFarmersList(Backend backend, JsonObject body) {
        JsonArray result = new JsonArray();
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", Backend.text(body, "clusterId"))) {
            JsonObject household = row.getAsJsonObject();
            JsonObject registration = null;
            for (JsonElement entry : Backend.select(backend.table("registrations"), "householdId", Backend.text(household, "HH_ID"))) {
                registration = entry.getAsJsonObject();
            }
            if (registration == null || !REGISTERED.contains(Backend.text(household, "REG_STATUS"))) {
                continue;
            }
            JsonObject member = first(Backend.select(household.getAsJsonArray("members"), "UID_NUM", Backend.text(registration, "uidNum")));
            JsonObject volunteer = first(Backend.select(backend.table("volunteers"), "SECRETARIAT_CODE", Backend.text(registration, "rbkId")));
            JsonObject village = first(Backend.select(backend.table("villages"), "VILLAGE_ID", Backend.text(registration, "villageId")));
            JsonObject farmer = new JsonObject();
            for (String[] key : KEYS) {
                farmer.addProperty(key[0], Backend.text(registration, key[1]));
            }
            farmer.addProperty("DISTRICT", volunteer == null ? "" : Backend.text(volunteer, "DISTRICT_NAME"));
            farmer.addProperty("MANDAL_NAME", volunteer == null ? "" : Backend.text(volunteer, "MANDAL_NAME"));
            farmer.addProperty("RBK_NAME", volunteer == null ? "" : Backend.text(volunteer, "SECRETARIAT_NAME"));
            farmer.addProperty("VILLAGE_NAME", village == null ? "" : Backend.text(village, "VILLAGE_NAME"));
            String status = member == null ? "" : Backend.text(member, "AUTH_STATUS");
            farmer.addProperty("AUTH_STATUS", status.isEmpty() ? "0" : status);
            farmer.addProperty("MSG", "1".equals(status) ? "Invited to the MDDS meeting" : "Not yet invited to the MDDS meeting");
            result.add(farmer);
        }
        return result.size() == 0 ? Backend.answer(false, "No registered farmers found in this cluster", null)
                : Backend.answer(true, "", result);
    }

    private static synchronized JsonObject getMddsInvitation(Backend backend, JsonObject body) {
        JsonObject member = null;
        for (JsonElement row : backend.table("households")) {
            JsonObject household = row.getAsJsonObject();
            JsonObject found = first(Backend.select(household.getAsJsonArray("members"), "UID_NUM", Backend.text(body, "uidNum")));
            if (found != null && REGISTERED.contains(Backend.text(household, "REG_STATUS"))) {
                member = found;
            }
        }
        if (member == null) {
            return Backend.statusAnswer(false, "Farmer is not registered", null);
        } else if ("1".equals(Backend.text(member, "AUTH_STATUS"))) {
            return Backend.statusAnswer(false, "Invitation is already sent to this farmer", null);
        }
        backend.table("mdds_invitations").add(body.deepCopy());
        member.addProperty("AUTH_STATUS", "1");
        return Backend.statusAnswer(true, "Invitation sent successfully", null);
    }
}
