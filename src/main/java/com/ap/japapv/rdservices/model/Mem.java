/*
 * A write-only holder: callers fill it through the setters, and because there are no getters its
 * fields are reached only by reflection, as Gson does when it writes the object out.
 */
package com.ap.japapv.rdservices.model;

/**
 * The authenticated member handed back as JSON (Gson) in the "ekycMemberData" result extra.
 */
public class Mem {

    /**
     * Each field name becomes a JSON key exactly as written, so renaming a field changes the
     * output.
     */
    private String dob;
    private String uid;
    private String gender;
    private String name;
    private String phoneno;
    private String base64file;

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setBase64file(String base64file) {
        this.base64file = base64file;
    }
}
