package com.fenriza.myhomework.until;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-character mainland ID: 17 digits and a check character, a real birth date that is
 * not in the future, and the check character given by the weighted sum mod 11.
 */
public class IdCardUtil {
    public static final int OK = 0;
    public static final int ERROR_LENGTH = 1;
    public static final int ERROR_CHARS = 2;
    public static final int ERROR_DATE = 3;
    public static final int ERROR_CHECK = 4;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    private final String idCard;

    public IdCardUtil(String idCard) {
        this.idCard = idCard;
    }

    /**
     * @return 0 when valid, else ERROR_LENGTH, ERROR_CHARS, ERROR_DATE or ERROR_CHECK
     */
    public int isCorrect() {
        if (idCard.length() != 18) {
            return ERROR_LENGTH;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return ERROR_CHARS;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            if (format.parse(idCard.substring(6, 14)).after(new Date())) {
                return ERROR_DATE;
            }
        } catch (ParseException e) {
            return ERROR_DATE;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17)) ? OK : ERROR_CHECK;
    }
}
