/*
 * Part of the backend stand-in (see Backend), not the real server: the dashboard's endpoints (villages of a secretariat, village update).
 */
package com.ap.japapv.stubs;

final class DashboardEndpoints {

    private DashboardEndpoints() {
    }

    static void register(Backend backend) {
    }
}
