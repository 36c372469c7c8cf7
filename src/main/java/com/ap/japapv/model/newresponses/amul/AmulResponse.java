/*
 * Wraps one service reply. status is a success flag, reason is a free-text string, result lists
 * AmulResult rows and dtAbstract lists DtAbstract entries. Each accessor only reads or assigns its
 * field.
 */
package com.ap.japapv.model.newresponses.amul;

import com.ap.japapv.model.cluster_members.DtAbstract;

import java.util.List;

public class AmulResponse {
    private List<DtAbstract> dtAbstract;
    /**
     * This is a primitive boolean, so it reads false when the reply omits it or before it is set.
     */
    private boolean status;
    /**
     * The setters store lists as given, not copied, and a list stays null if it is never set.
     */
    private List<AmulResult> result;
    private String reason;

    public void setDtAbstract(List<DtAbstract> dtAbstract) {
        this.dtAbstract = dtAbstract;
    }

    public List<DtAbstract> getDtAbstract() {
        return dtAbstract;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setResult(List<AmulResult> result) {
        this.result = result;
    }

    public List<AmulResult> getResult() {
        return result;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
