/*
 * Validates an ID number in a fixed order (length, digits, area, birth date, check character) and
 * returns the message of the first failure, so callers compare the returned text.
 */
package com.galdatec.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExcelCreateUserAction {
    private static final String AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /**
     * Checks a mainland ID number (15 or 18 characters): digits, area, birth date and, for 18, the
     * check character. Returns "该身份证有效" when valid, else what is wrong.
     */
    public static String IDCardValidate(String id) {
        if (id.length() != 15 && id.length() != 18) return "身份证号码长度应该为15位或18位";
        // A 15-digit number has a two-digit year, so 19 is inserted after the six-digit area code:
        // 110105491231002 becomes 11010519491231002, giving both lengths the same 17-digit layout.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d{17}")) return "身份证号码15位应全为数字，18位除最后一位外应全为数字";
        if (!AREAS.contains("," + body.substring(0, 2) + ",")) return "身份证地区编码错误";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(body.substring(6, 14));
            if (birth.after(new Date()) || body.substring(6, 10).compareTo("1900") < 0) return "身份证生日不在有效范围";
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * WEIGHTS[i];
            // The weighted sum mod 11 indexes CHECKS; a remainder of 2 requires an uppercase X.
            if (id.charAt(17) != CHECKS.charAt(sum % 11)) return "身份证无效，不是合法的身份证号码";
        }
        return "该身份证有效";
    }
}
