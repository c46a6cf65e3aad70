/*
 * Checks that generateMaskedPhoneNumbers returns 30 numbers, each a three-digit prefix, four
 * asterisks and four digits, with prefixes taken in PREFIXES order from any starting point and
 * wrapping round.
 */
package com.elvivan.module.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class PhoneNumberMaskerTest {
    private static final List<String> PREFIXES = List.of("134", "135", "136", "137", "138", "139", "150",
            "151", "152", "157", "158", "159", "130", "131", "132", "155", "156", "133", "153");

    @Test
    public void thirtyMaskedNumbersCycleThroughThePrefixes() {
        List<String> numbers = PhoneNumberMasker.INSTANCE.generateMaskedPhoneNumbers();
        assertEquals(30, numbers.size());
        // The list may start at any prefix: with 19 prefixes, first = 17 gives expected indexes
        // 17, 18, 0, 1 and so on.
        int first = PREFIXES.indexOf(numbers.get(0).substring(0, 3));
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            assertTrue(number, number.matches("1\\d\\d\\*{4}\\d{4}"));
            assertEquals(PREFIXES.get((first + i) % PREFIXES.size()), number.substring(0, 3));
        }
    }
}
