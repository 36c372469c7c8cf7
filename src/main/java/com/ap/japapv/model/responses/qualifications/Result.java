/*
 * Holds one qualification row decoded by Gson; the accessors only read and write the two String
 * fields, which stay null when the JSON lacks the key.
 */
package com.ap.japapv.model.responses.qualifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("ID")
    @Expose
    private String id;

    /**
     * Gson matches the key spelled QULIFICATION, not the field name, so renaming the field is
     * harmless but changing this string is not.
     */
    @SerializedName("QULIFICATION")
    @Expose
    private String qualification;

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getQULIFICATION() {
        return qualification;
    }

    public void setQULIFICATION(String qualification) {
        this.qualification = qualification;
    }
}
