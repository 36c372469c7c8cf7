/*
 * One village row mapped from VILLAGE_ID and VILLAGE_NAME, plus a pick flag toggled through
 * setSelected. Gson skips the transient flag, so each parsed row starts unselected.
 */
package com.ap.japapv.model.responses.villages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("VILLAGE_ID")
    @Expose
    private String villageId;
    @SerializedName("VILLAGE_NAME")
    @Expose
    private String villageName;
    /**
     * Client-side pick state of the village list; not a JSON key.
     */
    private transient boolean selected;

    public String getVILLAGEID() {
        return villageId;
    }

    public String getVILLAGENAME() {
        return villageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
