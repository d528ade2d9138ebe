package com.quaratia.formlibrary.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转换为中文大写, e.g. "1001.5" gives "壹仟零壹元伍角", "100000" gives "壹拾万元整".
 */
public class MoneyUtil {

    private static final char[] DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * Units of the four-digit groups, from the lowest. The fourth group is 万亿, or only 万 when a
     * non-zero 亿 group follows it (壹万贰仟亿).
     */
    private static final String[] GROUP_UNITS = {"", "万", "亿", "万亿"};

    /**
     * Rounds the amount half up to 分 and writes it in capital characters. Returns "" for an empty
     * text, a text that is not a number, or an amount of 一万万亿 and more.
     */
    public static String toChinese(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "";
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return "";
        }
        if (amount.signum() == 0) {
            return "零元整";
        }
        StringBuilder builder = new StringBuilder();
        if (amount.signum() < 0) {
            builder.append('负');
            amount = amount.negate();
        }
        long yuan = amount.longValue();
        if (yuan >= 10000000000000000L) {
            return "";
        }
        int cents = amount.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;

        if (yuan > 0) {
            builder.append(integerToChinese(yuan));
            builder.append('元');
        }
        if (jiao == 0 && fen == 0) {
            builder.append('整');
            return builder.toString();
        }
        if (jiao > 0) {
            builder.append(DIGITS[jiao]).append('角');
        } else if (yuan > 0) {
            // 壹拾元零伍分
            builder.append('零');
        }
        if (fen > 0) {
            builder.append(DIGITS[fen]).append('分');
        }
        return builder.toString();
    }

    private static String integerToChinese(long number) {
        int[] groups = new int[GROUP_UNITS.length];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = (int) (number % 10000);
            number /= 10000;
        }
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int i = groups.length - 1; i >= 0; i--) {
            int group = groups[i];
            if (group == 0) {
                // a zero group between two non-zero groups is read as one 零
                zero = builder.length() > 0;
                continue;
            }
            if (builder.length() > 0 && (zero || group < 1000)) {
                builder.append('零');
            }
            builder.append(groupToChinese(group));
            builder.append(i == 3 && groups[2] != 0 ? "万" : GROUP_UNITS[i]);
            zero = false;
        }
        return builder.toString();
    }

    /**
     * 1 to 9999, e.g. 1010 gives 壹仟零壹拾.
     */
    private static String groupToChinese(int group) {
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int digit = (group / (int) Math.pow(10, i)) % 10;
            if (digit == 0) {
                zero = builder.length() > 0;
            } else {
                if (zero) {
                    builder.append('零');
                }
                builder.append(DIGITS[digit]).append(UNITS[i]);
                zero = false;
            }
        }
        return builder.toString();
    }
}
