/*
 * Part of the backend stand-in (see Backend), not the real server: the death and migration endpoints.
 */
package com.ap.japapv.stubs;

final class DeathEndpoints {

    private DeathEndpoints() {
    }

    static void register(Backend backend) {
    }
}
