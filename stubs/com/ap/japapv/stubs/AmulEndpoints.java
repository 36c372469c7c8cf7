/*
 * Part of the backend stand-in (see Backend), not the real server: the village meeting invitation endpoints.
 */
package com.ap.japapv.stubs;

final class AmulEndpoints {

    private AmulEndpoints() {
    }

    static void register(Backend backend) {
    }
}
