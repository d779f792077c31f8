// Stand-in for Blankj utilcode (RegexUtils): mobile number and ID number checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID18 =
            Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private RegexUtils() {
    }

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean isMobileExact(CharSequence input) {
        // Any number starting with 1 and then 3-9 passes, which is looser than Blankj's pattern,
        // which lists only particular prefixes.
        return input != null && MOBILE.matcher(input).matches();
    }

    /** An 18-character resident ID number whose last character is the check digit of the first 17. */
    public static boolean isIDCard18Exact(CharSequence input) {
        if (input == null || !ID18.matcher(input).matches()) {
            return false;
        }
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (input.charAt(k) - '0') * WEIGHTS[k];
        }
        return CHECK_DIGITS.charAt(sum % 11) == Character.toUpperCase(input.charAt(17));
    }
}
