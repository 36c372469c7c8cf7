/*
 * Part of the backend stand-in (see Backend), not the real server: the farmers list and farmer registration endpoints.
 */
package com.ap.japapv.stubs;

final class FarmerEndpoints {

    private FarmerEndpoints() {
    }

    static void register(Backend backend) {
    }
}
