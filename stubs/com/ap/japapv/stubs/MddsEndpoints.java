/*
 * Part of the backend stand-in (see Backend), not the real server: the MDDS meeting endpoints.
 */
package com.ap.japapv.stubs;

final class MddsEndpoints {

    private MddsEndpoints() {
    }

    static void register(Backend backend) {
    }
}
