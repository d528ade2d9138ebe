package com.quaratia.formlibrary.tool;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the arithmetic expressions that the form builds from its formulas, e.g. "3-0.5" or
 * "(1+2)*4/3". Numbers, + - * / (also × and ÷), unary signs and brackets are understood; the
 * arithmetic is decimal, so 0.1+0.2 gives exactly 0.3.
 */
public class CalculateUtil {

    private final String expression;
    private int index;

    private CalculateUtil(String expression) {
        this.expression = expression;
    }

    /**
     * Evaluates the expression and rounds the result half up to the given number of decimals,
     * without trailing zeros: ("1+2", 2) gives "3", ("10/3", 2) gives "3.33".
     *
     * @throws IllegalArgumentException when the text is empty or not an expression
     * @throws ArithmeticException      on a division by zero
     */
    public static String getResultToPoint(String expression, int point) {
        if (expression == null || expression.trim().isEmpty()) {
            throw new IllegalArgumentException("表达式为空");
        }
        CalculateUtil util = new CalculateUtil(expression);
        BigDecimal result = util.parseExpression();
        util.skipBlank();
        if (util.index < expression.length()) {
            throw new IllegalArgumentException("表达式有误：" + expression);
        }
        return result.setScale(point, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private BigDecimal parseExpression() {
        BigDecimal value = parseTerm();
        while (true) {
            char c = peek();
            if (c == '+') {
                index++;
                value = value.add(parseTerm());
            } else if (c == '-') {
                index++;
                value = value.subtract(parseTerm());
            } else {
                return value;
            }
        }
    }

    private BigDecimal parseTerm() {
        BigDecimal value = parseFactor();
        while (true) {
            char c = peek();
            if (c == '*' || c == '×') {
                index++;
                value = value.multiply(parseFactor());
            } else if (c == '/' || c == '÷') {
                index++;
                // divide throws ArithmeticException when the divisor is zero
                value = value.divide(parseFactor(), MathContext.DECIMAL128);
            } else {
                return value;
            }
        }
    }

    private BigDecimal parseFactor() {
        char c = peek();
        if (c == '+') {
            index++;
            return parseFactor();
        }
        if (c == '-') {
            index++;
            return parseFactor().negate();
        }
        if (c == '(') {
            index++;
            BigDecimal value = parseExpression();
            if (peek() != ')') {
                throw new IllegalArgumentException("括号不匹配：" + expression);
            }
            index++;
            return value;
        }
        return parseNumber();
    }

    private BigDecimal parseNumber() {
        skipBlank();
        int start = index;
        while (index < expression.length()
                && (Character.isDigit(expression.charAt(index)) || expression.charAt(index) == '.')) {
            index++;
        }
        if (start == index) {
            throw new IllegalArgumentException("表达式有误：" + expression);
        }
        // BigDecimal rejects texts such as "." or "1.2.3" with NumberFormatException
        return new BigDecimal(expression.substring(start, index));
    }

    /**
     * The next character that is not blank, or 0 at the end of the text.
     */
    private char peek() {
        skipBlank();
        return index < expression.length() ? expression.charAt(index) : 0;
    }

    private void skipBlank() {
        while (index < expression.length() && Character.isWhitespace(expression.charAt(index))) {
            index++;
        }
    }
}
