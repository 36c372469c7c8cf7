/*
 * One route row mapped from ROUTE_ID and ROUTE_NAME; the upper-case getters return the camel-case
 * fields.
 */
package com.ap.japapv.model.responses.routes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("ROUTE_ID")
    @Expose
    private String routeId;
    @SerializedName("ROUTE_NAME")
    @Expose
    private String routeName;

    public String getROUTEID() {
        return routeId;
    }

    public String getROUTENAME() {
        return routeName;
    }
}
