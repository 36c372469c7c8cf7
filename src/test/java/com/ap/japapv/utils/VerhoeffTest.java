/*
 * Checks that Verhoeff.validateVerhoeff accepts a valid twelve-digit number and rejects it after
 * one changed digit or two swapped neighbours.
 */
package com.ap.japapv.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerhoeffTest {

    @Test
    public void acceptsAValidNumberAndRejectsAChangedDigit() {
        assertTrue(Verhoeff.validateVerhoeff("234567890124"));
        assertFalse(Verhoeff.validateVerhoeff("234567890125"));
        assertFalse(Verhoeff.validateVerhoeff("234567980124"));
    }
}
