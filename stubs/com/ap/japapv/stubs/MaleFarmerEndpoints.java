/*
 * Part of the backend stand-in (see Backend), not the real server: the male farmer endpoints.
 */
package com.ap.japapv.stubs;

final class MaleFarmerEndpoints {

    private MaleFarmerEndpoints() {
    }

    static void register(Backend backend) {
    }
}
