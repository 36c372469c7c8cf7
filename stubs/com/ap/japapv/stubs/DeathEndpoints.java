/*
 * Part of the backend stand-in (see Backend), not the real server: the death and migration
 * endpoints. getCitizens lists one row per household of the cluster (its first member, with the
 * household's STATUS: "D" if a member is dead, else "M" if one migrated, else "NA");
 * getDeadUpdate marks a member "M" or "D" (STATUS, REMOVE_TYPE, REMOVE_REASON on the member in
 * the "households" table) and getMigrationReturn clears a migrated member's mark again. The member
 * is found by its TEMP_ID, HH_ID-n as getFamilyMembersList hands it out.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeathEndpoints {

    private DeathEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getCitizens", body -> citizens(backend, Backend.text(body, "clusterId")));
        backend.endpoints.put("getDeadUpdate", body -> update(backend, body));
        backend.endpoints.put("getMigrationReturn", body -> migrationReturn(backend, body));
    }

    private static JsonObject citizens(Backend backend, String clusterId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", clusterId)) {
            JsonObject household = row.getAsJsonObject();
            JsonArray members = household.getAsJsonArray("members");
            JsonObject citizen = members.get(0).getAsJsonObject().deepCopy();
            citizen.addProperty("HH_ID", Backend.text(household, "HH_ID"));
            citizen.addProperty("MOBILE_NUM", Backend.text(citizen, "MOBILE_NO"));
            citizen.addProperty("SURVEY_STATUS", Backend.text(household, "REG_STATUS"));
            citizen.addProperty("STATUS", Backend.select(members, "STATUS", "D").size() > 0 ? "D"
                    : Backend.select(members, "STATUS", "M").size() > 0 ? "M" : "NA");
            rows.add(citizen);
        }
        return Backend.answer(true, rows.size() == 0 ? "No farmers found in this cluster" : "", rows);
    }

    /** The member of the cluster with this TEMP_ID (HH_ID-n), or null. */
    private static JsonObject member(Backend backend, JsonObject body) {
        String tempId = Backend.text(body, "tempId");
        int dash = tempId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        for (JsonElement row : Backend.select(backend.table("households"), "HH_ID", tempId.substring(0, dash))) {
            JsonArray members = row.getAsJsonObject().getAsJsonArray("members");
            String index = tempId.substring(dash + 1);
            if (Backend.text(row.getAsJsonObject(), "CLUSTER_ID").equals(Backend.text(body, "clusterId"))
                    && index.matches("[1-9][0-9]*") && Integer.parseInt(index) <= members.size()) {
                return members.get(Integer.parseInt(index) - 1).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject update(Backend backend, JsonObject body) {
        JsonObject member = member(backend, body);
        String type = Backend.text(body, "removeType");
        if (member == null) {
            return Backend.answer(false, "Family member not found", null);
        } else if (!type.matches("[MD]")) {
            return Backend.answer(false, "Please select Migrated or Dead", null);
        } else if (Backend.text(member, "STATUS").matches("[MD]")) {
            return Backend.answer(false, "Status is already updated for this family member", null);
        }
        member.addProperty("STATUS", type);
        member.addProperty("REMOVE_TYPE", type);
        member.addProperty("REMOVE_REASON", Backend.text(body, "removeReason"));
        return Backend.answer(true, (type.equals("D") ? "Death" : "Migration") + " details updated successfully", null);
    }

    private static JsonObject migrationReturn(Backend backend, JsonObject body) {
        JsonObject member = member(backend, body);
        if (member == null || !Backend.text(member, "STATUS").equals("M")) {
            return Backend.answer(false, "This family member is not marked as migrated", null);
        }
        member.remove("STATUS");
        member.remove("REMOVE_TYPE");
        member.remove("REMOVE_REASON");
        return Backend.answer(true, "Migration return updated successfully", null);
    }
}
