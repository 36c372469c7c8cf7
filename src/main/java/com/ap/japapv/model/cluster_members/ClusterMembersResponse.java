/*
 * Wraps one JSON reply listing cluster members. Gson fills a status flag, a list of member rows, a
 * list of per-cluster summaries and a reason string.
 */
package com.ap.japapv.model.cluster_members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClusterMembersResponse {

    /**
     * Uses boxed Boolean, so the status is null rather than false when the key is absent, and
     * unboxing it unchecked would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Both lists start as null and stay null when their keys are missing, so callers must
     * null-check before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("dtAbstract")
    @Expose
    private List<DtAbstract> dtAbstract = null;
    @SerializedName("reason")
    @Expose
    private String reason;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public List<DtAbstract> getDtAbstract() {
        return dtAbstract;
    }

    public void setDtAbstract(List<DtAbstract> dtAbstract) {
        this.dtAbstract = dtAbstract;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
