package com.fennovel.tools;

import android.util.Patterns;

/**
 * The checks the forms make before they send anything.
 */
public final class Validator {
    /** The shortest password the forms take. */
    private static final int PASSWORD_LENGTH = 6;

    private Validator() {
    }

    public static boolean isEmailValid(String email) {
        // Spaces around the address are ignored by the check, but the caller's string keeps them.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= PASSWORD_LENGTH;
    }

    /** A mobile number: 8 to 15 digits, with an optional leading +. */
    public static boolean isValidMobile(String phone) {
        // Only digits after the optional +. "+12345678" passes, while "1234-5678" or a number with
        // spaces fails.
        return phone != null && phone.trim().matches("\\+?[0-9]{8,15}");
    }
}
