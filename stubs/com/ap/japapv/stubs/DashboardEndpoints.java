/*
 * Part of the backend stand-in (see Backend), not the real server: the dashboard's endpoints.
 * getVillagesListByRbkId lists the "villages" rows of the secretariat code sent as rbkId;
 * updateVillage records a village of the volunteer's own secretariat on his record in the
 * "volunteers" table, so that the next verifyOtp carries it.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DashboardEndpoints {

    private DashboardEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getVillagesListByRbkId", body -> villages(backend, Backend.text(body, "rbkId")));
        backend.endpoints.put("updateVillage", body -> updateVillage(backend, body));
    }

    private static JsonObject villages(Backend backend, String secretariatCode) {
        JsonArray villages = Backend.select(backend.table("villages"), "SECRETARIAT_CODE", secretariatCode);
        if (villages.size() == 0) {
            return Backend.answer(false, "No villages found for this secretariat", null);
        }
        return Backend.answer(true, "", villages);
    }

    private static JsonObject updateVillage(Backend backend, JsonObject body) {
        JsonObject volunteer = null;
        for (JsonElement row : Backend.select(backend.table("volunteers"), "UID_NUM", Backend.text(body, "uidNum"))) {
            if (Backend.text(row.getAsJsonObject(), "CLUSTER_ID").equals(Backend.text(body, "clusterId"))) {
                volunteer = row.getAsJsonObject();
            }
        }
        if (volunteer == null) {
            return Backend.answer(false, "No volunteer found for this Aadhaar number and cluster", null);
        }
        String secretariatCode = Backend.text(volunteer, "SECRETARIAT_CODE");
        for (JsonElement row : Backend.select(backend.table("villages"), "VILLAGE_ID", Backend.text(body, "villageId"))) {
            if (Backend.text(row.getAsJsonObject(), "SECRETARIAT_CODE").equals(secretariatCode)) {
                volunteer.addProperty("VILLAGE_CODE", Backend.text(row.getAsJsonObject(), "VILLAGE_ID"));
                volunteer.addProperty("VILLAGE_NAME", Backend.text(row.getAsJsonObject(), "VILLAGE_NAME"));
                return Backend.answer(true, "Village updated successfully", null);
            }
        }
        return Backend.answer(false, "The village is not in your secretariat", null);
    }
}
