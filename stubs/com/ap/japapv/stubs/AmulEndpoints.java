/*
 * Part of the backend stand-in (see Backend), not the real server: the village meeting invitation
 * endpoints. The milch-animal owners are the household members named in stubs/data/amul_owners.json
 * (with DATA_BELONGS "DAIRY" or another scheme); their details, counts and family come from the
 * "households" table. An invitation is stored in the "amul_invitations" table and sets the
 * household's INVITED to "1", which shows as STATUS "1" (completed) for the owner and the family.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AmulEndpoints {

    private static final String[] COUNTS = {"NOOFBUFFALOMALE", "NOOFBUFFALOFEMALE", "NOOFWHITECATTLEMALE", "NOOFWHITECALLTEFEMALE"};
    /** The invitation's keys that must not be empty, each with the reason given when it is. */
    private static final String[][] REQUIRED = {{"uidNum", "Aadhaar number"}, {"clusterId", "cluster"},
            {"mobileNumber", "mobile number"}, {"bankAccountNumber", "bank account number"}, {"ifscCode", "IFSC code"},
            {"bankBookCopy", "pass book copy"}};

    private AmulEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getamuldetails", body -> owners(backend, Backend.text(body, "clusterId")));
        backend.endpoints.put("getamulfamilydetails", body -> family(backend, body));
        backend.endpoints.put("submitInvitation", body -> invite(backend, body));
    }

    /** A member's row: its details, its counts ("0" when missing) and the household's STATUS. */
    private static JsonObject row(JsonObject household, JsonObject member) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"UID_NUM", "CITIZEN_NAME", "GENDER", "DOB_DT", "AGE", "MOBILE_NO"}) {
            row.addProperty(key, Backend.text(member, key));
        }
        for (String key : COUNTS) {
            row.addProperty(key, Backend.text(member, key).isEmpty() ? "0" : Backend.text(member, key));
        }
        row.addProperty("STATUS", "1".equals(Backend.text(household, "INVITED")) ? "1" : "0");
        return row;
    }

    private static int number(JsonObject row, String key) {
        return Integer.parseInt(Backend.text(row, key));
    }

    private static JsonObject owners(Backend backend, String clusterId) {
        JsonArray result = new JsonArray();
        int dairy = 0, dairyAnimals = 0, other = 0, otherAnimals = 0;
        for (JsonElement owner : backend.table("amul_owners")) {
            String uidNum = Backend.text(owner.getAsJsonObject(), "UID_NUM");
            JsonObject household = CommonEndpoints.household(backend, clusterId, uidNum);
            if (household == null) {
                continue;
            }
            JsonObject member = Backend.select(household.getAsJsonArray("members"), "UID_NUM", uidNum).get(0).getAsJsonObject();
            JsonObject row = row(household, member);
            row.addProperty("DATA_BELONGS", Backend.text(owner.getAsJsonObject(), "DATA_BELONGS"));
            result.add(row);
            // milch animals: the female buffaloes and cows
            int animals = number(row, "NOOFBUFFALOFEMALE") + number(row, "NOOFWHITECALLTEFEMALE");
            if ("DAIRY".equalsIgnoreCase(Backend.text(row, "DATA_BELONGS"))) {
                dairy++;
                dairyAnimals += animals;
            } else {
                other++;
                otherAnimals += animals;
            }
        }
        if (result.size() == 0) {
            return Backend.statusAnswer(false, "No milch animal owners found in this cluster", null);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("CLUSTER_ID", clusterId);
        totals.addProperty("TOTAL_MILICHY_ANIMALS_OWNERS", String.valueOf(dairy));
        totals.addProperty("TOTAL_MILCHY_ANIMALS", String.valueOf(dairyAnimals));
        totals.addProperty("TOTAL_CHEYUTHA_BEN", String.valueOf(other));
        totals.addProperty("TOTAL_CYTHA_BEN_EXP_ANIMALS", String.valueOf(otherAnimals));
        JsonArray dtAbstract = new JsonArray();
        dtAbstract.add(totals);
        JsonObject answer = Backend.statusAnswer(true, "", result);
        answer.add("dtAbstract", dtAbstract);
        return answer;
    }

    private static JsonObject family(Backend backend, JsonObject body) {
        JsonObject household = CommonEndpoints.household(backend, Backend.text(body, "clusterId"), Backend.text(body, "uidNum"));
        if (household == null) {
            return Backend.statusAnswer(false, "No family found for this Aadhaar number in your cluster", null);
        }
        JsonArray result = new JsonArray();
        for (JsonElement member : household.getAsJsonArray("members")) {
            result.add(row(household, member.getAsJsonObject()));
        }
        return Backend.statusAnswer(true, "", result);
    }

    private static synchronized JsonObject invite(Backend backend, JsonObject body) {
        for (String[] required : REQUIRED) {
            if (Backend.text(body, required[0]).trim().isEmpty()) {
                return Backend.statusAnswer(false, "Please provide the " + required[1], null);
            }
        }
        JsonObject household = CommonEndpoints.household(backend, Backend.text(body, "clusterId"), Backend.text(body, "uidNum"));
        if (household == null) {
            return Backend.statusAnswer(false, "No family found for this Aadhaar number in your cluster", null);
        }
        if ("1".equals(Backend.text(household, "INVITED"))) {
            return Backend.statusAnswer(false, "An invitation was already sent to this family", null);
        }
        JsonObject invitation = body.deepCopy();
        invitation.addProperty("HH_ID", Backend.text(household, "HH_ID"));
        backend.table("amul_invitations").add(invitation);
        household.addProperty("INVITED", "1");
        return Backend.statusAnswer(true, "Invitation sent successfully", null);
    }
}
