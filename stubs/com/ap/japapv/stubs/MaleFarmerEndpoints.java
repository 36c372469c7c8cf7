/*
 * Part of the backend stand-in (see Backend), not the real server: the male farmer endpoints.
 * getMaleCitizensList lists the cluster's households whose members are all male, one row each
 * (its first member), with the household's MALE_VERIFY_STATUS ("0" until collected, "1" after).
 * getMaleFarmerRegistration stores each request in the "male_farmer_data" table and sets the
 * household's MALE_VERIFY_STATUS to "1".
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MaleFarmerEndpoints {

    private MaleFarmerEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getMaleCitizensList", body -> getMaleCitizensList(backend, body));
        backend.endpoints.put("getMaleFarmerRegistration", body -> getMaleFarmerRegistration(backend, body));
    }

    private static String verifyStatus(JsonObject household) {
        String status = Backend.text(household, "MALE_VERIFY_STATUS");
        return status.isEmpty() ? "0" : status;
    }

    private static synchronized JsonObject getMaleCitizensList(Backend backend, JsonObject body) {
        JsonArray result = new JsonArray();
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", Backend.text(body, "clusterId"))) {
            JsonObject household = row.getAsJsonObject();
            if (CommonEndpoints.onlyMale(household)) {
                JsonObject member = household.getAsJsonArray("members").get(0).getAsJsonObject();
                JsonObject farmer = new JsonObject();
                farmer.addProperty("UID_NUM", Backend.text(member, "UID_NUM"));
                farmer.addProperty("CITIZEN_NAME", Backend.text(member, "CITIZEN_NAME"));
                farmer.addProperty("HOUSEHOLD_ID", Backend.text(household, "HH_ID"));
                farmer.addProperty("VERIFY_STATUS", verifyStatus(household));
                result.add(farmer);
            }
        }
        return result.size() == 0 ? Backend.answer(false, "No male farmers found in this cluster", null)
                : Backend.answer(true, "", result);
    }

    private static synchronized JsonObject getMaleFarmerRegistration(Backend backend, JsonObject body) {
        JsonObject household = null;
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", Backend.text(body, "clusterId"))) {
            if (Backend.text(row.getAsJsonObject(), "HH_ID").equals(Backend.text(body, "houseHoldId"))) {
                household = row.getAsJsonObject();
            }
        }
        if (household == null || !CommonEndpoints.onlyMale(household)
                || Backend.select(household.getAsJsonArray("members"), "UID_NUM", Backend.text(body, "uidNum")).size() == 0) {
            return Backend.answer(false, "Farmer is not a member of an only-male household in the cluster", null);
        }
        if ("1".equals(verifyStatus(household))) {
            return Backend.answer(false, "Farmer's data is already collected", null);
        }
        backend.table("male_farmer_data").add(body.deepCopy());
        household.addProperty("MALE_VERIFY_STATUS", "1");
        return Backend.answer(true, "Farmer's data submitted successfully", null);
    }
}
