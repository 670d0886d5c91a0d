package com.fennovel.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the forms make before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emails() {
        // Text on both sides of the @ passes; null is refused and does not throw.
        assertTrue(Validator.isEmailValid("member@ocean.gym"));
        assertFalse(Validator.isEmailValid("member@"));
        assertFalse(Validator.isEmailValid("member ocean.gym"));
        assertFalse(Validator.isEmailValid(null));
    }

    @Test
    public void passwordsNeedSixCharacters() {
        // Six characters is the minimum: "secret" passes and the five-letter "short" fails.
        assertTrue(Validator.isPasswordValid("secret"));
        assertFalse(Validator.isPasswordValid("short"));
        assertFalse(Validator.isPasswordValid(null));
    }

    @Test
    public void mobiles() {
        // A local form and a plus-prefixed form both pass; four digits, dashes or empty text are
        // refused.
        assertTrue(Validator.isValidMobile("01012345678"));
        assertTrue(Validator.isValidMobile("+201012345678"));
        assertFalse(Validator.isValidMobile("0101"));
        assertFalse(Validator.isValidMobile("0101-234-567"));
        assertFalse(Validator.isValidMobile(""));
    }
}
