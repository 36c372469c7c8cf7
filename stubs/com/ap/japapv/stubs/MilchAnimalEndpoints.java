/*
 * Part of the backend stand-in (see Backend), not the real server: the milch animal endpoints.
 * getMilchAnimalsList lists the cluster's households, one row each (the farmer: its first female
 * member, else its first member), with the household's MILCH_STATUS ("0" until collected, "1"
 * after) and its counts. getMilchAnimalsUpdate stores the request's counts on the household
 * (MILCH_ANIMALS) and sets its MILCH_STATUS to "1".
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MilchAnimalEndpoints {

    /** Each milch_animals.Result count key with its key in MilchAnimalsUpdateRequest. */
    private static final String[][] COUNTS = {
            {"NOOFBUFFALOMALE", "noOfBuffaloMale"}, {"NOOFBUFFALOFEMALE", "noOfBuffaloFemale"},
            {"NOOFWHITECATTLEMALE", "noOfWhiteCattleMale"}, {"NOOFWHITECALLTEFEMALE", "noOfWhiteCattleFemale"},
            {"NO_OF_MILCH_ANIMALS_BUFFALO", "noOfMilchAnimalsBuffalo"}, {"NO_OF_MILCH_ANIMALS_COW", "noOfMilchAnimalsCow"},
            {"MILK_POTENTIAL_BUFFALO", "milkPotentialBuffalo"}, {"MILK_POTENTIAL_COW", "milkPotentialCow"}};

    private MilchAnimalEndpoints() {
    }

    static void register(Backend backend) {
        backend.endpoints.put("getMilchAnimalsList", body -> getMilchAnimalsList(backend, body));
        backend.endpoints.put("getMilchAnimalsUpdate", body -> getMilchAnimalsUpdate(backend, body));
    }

    private static JsonObject farmer(JsonObject household) {
        JsonArray members = household.getAsJsonArray("members");
        JsonArray women = Backend.select(members, "GENDER", "FEMALE");
        return (women.size() > 0 ? women : members).get(0).getAsJsonObject();
    }

    private static synchronized JsonObject getMilchAnimalsList(Backend backend, JsonObject body) {
        JsonArray result = new JsonArray();
        for (JsonElement row : Backend.select(backend.table("households"), "CLUSTER_ID", Backend.text(body, "clusterId"))) {
            JsonObject household = row.getAsJsonObject();
            JsonObject member = farmer(household);
            JsonObject collected = household.getAsJsonObject("MILCH_ANIMALS");
            JsonObject farmer = new JsonObject();
            farmer.addProperty("UID_NUM", Backend.text(member, "UID_NUM"));
            farmer.addProperty("FARMER_CODE", Backend.text(household, "HH_ID"));
            farmer.addProperty("FARMER_NAME", Backend.text(member, "CITIZEN_NAME"));
            farmer.addProperty("MOBILE_NUMBER", Backend.text(member, "MOBILE_NO"));
            for (String[] count : COUNTS) {
                farmer.addProperty(count[0], collected == null ? Backend.text(member, count[0]) : Backend.text(collected, count[1]));
            }
            String status = Backend.text(household, "MILCH_STATUS");
            farmer.addProperty("MILCHIANIMALS_STATUS", status.isEmpty() ? "0" : status);
            result.add(farmer);
        }
        return result.size() == 0 ? Backend.answer(false, "No farmers found in this cluster", null)
                : Backend.answer(true, "", result);
    }

    private static synchronized JsonObject getMilchAnimalsUpdate(Backend backend, JsonObject body) {
        JsonObject household = null;
        for (JsonElement row : Backend.select(backend.table("households"), "HH_ID", Backend.text(body, "houseHoldId"))) {
            household = row.getAsJsonObject();
        }
        if (household == null || !Backend.text(farmer(household), "UID_NUM").equals(Backend.text(body, "uidNum"))) {
            return Backend.answer(false, "Farmer is not the farmer of this household", null);
        }
        if ("1".equals(Backend.text(household, "MILCH_STATUS"))) {
            return Backend.answer(false, "Milch animals data is already collected", null);
        }
        for (String[] count : COUNTS) {
            if (!Backend.text(body, count[1]).matches("\\d+(\\.\\d+)?")) {
                return Backend.answer(false, "Please send " + count[1] + " as a number", null);
            }
        }
        household.add("MILCH_ANIMALS", body.deepCopy());
        household.addProperty("MILCH_STATUS", "1");
        return Backend.answer(true, "Milch animals data submitted successfully", null);
    }
}
