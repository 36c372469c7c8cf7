/*
 * Part of the backend stand-in (see Backend), not the real server: the milch animal endpoints.
 */
package com.ap.japapv.stubs;

final class MilchAnimalEndpoints {

    private MilchAnimalEndpoints() {
    }

    static void register(Backend backend) {
    }
}
