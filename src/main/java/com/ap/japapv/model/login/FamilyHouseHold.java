/*
 * Holds one household identifier; with no annotation, Gson fills it from a key spelled exactly
 * HOUSEHOLD_ID.
 */
package com.ap.japapv.model.login;

public class FamilyHouseHold {

    private String HOUSEHOLD_ID;

    public String getHOUSEHOLD_ID() {
        return HOUSEHOLD_ID;
    }

    public void setHOUSEHOLD_ID(String HOUSEHOLD_ID) {
        this.HOUSEHOLD_ID = HOUSEHOLD_ID;
    }

}
