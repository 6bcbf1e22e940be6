/*
 * Does decimal arithmetic and display formatting for doubles. add and sub build BigDecimals from
 * each value's toString, so 0.1 + 0.2 gives 0.3 rather than the binary sum. The getmun overloads
 * print whole numbers without a decimal point and round other values half-up, to 2 places for a
 * Double and 1 place for a String.
 */
package com.alvolia.www.lawyerclient.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 双精度 加减运算及格式化
 */

public class DoubleAdd {

    /**
     * 双精度 加法运算
     * @param v1
     * @param v2
     * @return
     */
    public static Double add(Double v1, Double v2) {

        // A null argument throws NullPointerException when toString is called.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }

    /**
     * 双精度 减法运算
     * @param v1
     * @param v2
     * @return
     */
    public static Double sub(Double v1, Double v2) {

        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /**
     * double转化成string，double如果有小数位，保留2位小数
     */

    public static String getmun(Double mun) {

        String string = null;

        // For a whole value such as 5.0 the result is "5". A whole value outside the int range
        // makes parseInt throw NumberFormatException.
        if (mun % 1.0 == 0) {
            DecimalFormat df = new DecimalFormat("0");
            String ds = df.format(mun);
            int m1 = Integer.parseInt(ds);
            string = String.valueOf(m1);
        } else {
            // BigDecimal.valueOf rounds from the double's shortest decimal form, so 2.675 gives
            // 2.68. doubleValue then drops trailing zeros: 2.50 gives "2.5".
            BigDecimal b = BigDecimal.valueOf(mun);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // After rounding, a value can become whole yet still print with a decimal: 2.999
            // rounds to 3.00, doubleValue gives 3.0, and the result is "3.0".
            string = String.valueOf(f1);
        }

        return string;
    }

    /**
     * double转化成string，double如果有小数位，保留1位小数
     */

    public static String getmun(String num_str) {
        String string = null;
        double doubleText = Double.valueOf(num_str);
        if (doubleText % 1.0 == 0) {
            DecimalFormat df = new DecimalFormat("0");
            String ds = df.format(doubleText);
            int m1 = Integer.parseInt(ds);
            string = String.valueOf(m1);
        } else {
            // Rounding starts from the caller's own text, so "2.25" becomes exactly 2.3. "2.96"
            // becomes 3.0 and prints as "3.0", not "3".
            BigDecimal b = new BigDecimal(num_str);
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            string = String.valueOf(f1);
        }
        return string;
    }
}
