/*
 * Holds one RBK_ID and RBK_NAME pair decoded by Gson from a response row; both values stay
 * Strings, and a key missing from the JSON leaves its field null.
 */
package com.ap.japapv.model.responses.rbks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("RBK_ID")
    @Expose
    private String rbkId;
    @SerializedName("RBK_NAME")
    @Expose
    private String rbkName;

    public String getRBKID() {
        return rbkId;
    }

    public void setRBKID(String rbkId) {
        this.rbkId = rbkId;
    }

    public String getRBKNAME() {
        return rbkName;
    }

    public void setRBKNAME(String rbkName) {
        this.rbkName = rbkName;
    }

}
