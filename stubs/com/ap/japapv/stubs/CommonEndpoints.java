/*
 * Part of the backend stand-in (see Backend), not the real server: the endpoints that several
 * screens share. Household counts and family members are worked out from the "households" table,
 * whose state the other endpoints change (REG_STATUS of a household; STATUS "M"/"D" of a member);
 * the milk vendors, castes and IFSC codes come from their seed files.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class CommonEndpoints {

    /** The REG_STATUS values of a household whose farmer's data is collected, and approved. */
    private static final List<String> SURVEYED = Arrays.asList("1", "2", "4", "5");
    private static final List<String> APPROVED = Arrays.asList("1", "4");

    private CommonEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getCitizensCount", body -> counts(backend, Backend.text(body, "clusterId")));
        backend.endpoints.put("getFamilyMembersList", body -> familyMembers(backend, body));
        backend.endpoints.put("getMilkVendorsList", body -> Backend.answer(true, "", backend.table("milk_vendors")));
        backend.endpoints.put("getcasteList", body -> Backend.answer(true, "", backend.table("castes")));
        backend.endpoints.put("getFarmerBankDetails", body -> bank(backend, body));
        backend.endpoints.put("getifscbankdetails", body -> bank(backend, body));
    }

    /** The household with a member of this Aadhaar number in the cluster, or null. */
    static JsonObject household(Backend backend, String clusterId, String uidNum) {
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", clusterId)) {
            if (Backend.select(row.getAsJsonObject().getAsJsonArray("members"), "UID_NUM", uidNum).size() > 0) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether every member of the household is a man. */
    static boolean onlyMale(JsonObject household) {
        JsonArray members = household.getAsJsonArray("members");
        return members.size() > 0 && Backend.select(members, "GENDER", "MALE").size() == members.size();
    }

    private static JsonObject counts(Backend backend, String clusterId) {
        int total = 0, surveyed = 0, approved = 0, migrated = 0, dead = 0, onlyMale = 0, genderNull = 0;
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", clusterId)) {
            JsonObject household = row.getAsJsonObject();
            JsonArray members = household.getAsJsonArray("members");
            String status = Backend.text(household, "REG_STATUS");
            total++;
            surveyed += SURVEYED.contains(status) ? 1 : 0;
            approved += APPROVED.contains(status) ? 1 : 0;
            migrated += Backend.select(members, "STATUS", "M").size() > 0 ? 1 : 0;
            dead += Backend.select(members, "STATUS", "D").size() > 0 ? 1 : 0;
            onlyMale += onlyMale(household) ? 1 : 0;
            genderNull += Backend.select(members, "GENDER", "").size() > 0 ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("TOTAL_HH", total);
        counts.addProperty("TOTAL_SURVEYED_HH", surveyed);
        counts.addProperty("SURVEY_APPROVED_HH", approved);
        counts.addProperty("MIGRATED_HH", migrated);
        counts.addProperty("DEAD_HH", dead);
        counts.addProperty("ONLY_MALE_HH", onlyMale);
        counts.addProperty("HH_GENDER_NULL", genderNull);
        counts.addProperty("PENDING_HH", total - surveyed);
        JsonArray result = new JsonArray();
        result.add(counts);
        return Backend.answer(true, "", result);
    }

    private static JsonObject familyMembers(Backend backend, JsonObject body) {
        JsonObject household = household(backend, Backend.text(body, "clusterId"), Backend.text(body, "uidNum"));
        if (household == null) {
            return Backend.answer(false, "No family members found for this Aadhaar number", null);
        }
        JsonArray members = new JsonArray();
        JsonArray stored = household.getAsJsonArray("members");
        for (int i = 0; i < stored.size(); i++) {
            JsonObject member = stored.get(i).getAsJsonObject().deepCopy();
            member.addProperty("HH_ID", Backend.text(household, "HH_ID"));
            // a member's id within the household: HH_ID-1, HH_ID-2, ...
            member.addProperty("TEMP_ID", Backend.text(household, "HH_ID") + "-" + (i + 1));
            member.addProperty("MOBILE_NUM", Backend.text(member, "MOBILE_NO"));
            if (Backend.text(member, "STATUS").isEmpty()) {
                member.addProperty("STATUS", "NA");
            }
            members.add(member);
        }
        return Backend.answer(true, "", members);
    }

    private static JsonObject bank(Backend backend, JsonObject body) {
        JsonArray found = Backend.select(backend.table("ifsc"), "IFSC_CODE", Backend.text(body, "ifscCode").toUpperCase());
        return found.size() == 0 ? Backend.answer(false, "Invalid IFSC Code", null) : Backend.answer(true, "", found);
    }
}
