/*
 * isEmpty treats null the same as "". str2Int returns defValue for null, "12a", " 5" (no trimming)
 * and "2147483648" (overflow).
 */
package cn.m4399.recharge.utils.common;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int str2Int(String s, int defValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
