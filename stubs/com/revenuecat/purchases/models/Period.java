/*
 * Stand-in for RevenueCat's billing period: a count of a unit.
 */
package com.revenuecat.purchases.models;

public final class Period {
    public enum Unit {
        DAY, WEEK, MONTH, YEAR, UNKNOWN
    }

    private final int value;
    private final Unit unit;

    public Period(int value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** A single-unit ISO 8601 period such as P2W; any other form gives UNKNOWN. */
    public static Period parse(String iso) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("P(\\d+)([DWMY])").matcher(iso);
        if (!m.matches()) return new Period(0, Unit.UNKNOWN);
        Unit unit = m.group(2).equals("D") ? Unit.DAY : m.group(2).equals("W") ? Unit.WEEK
                : m.group(2).equals("M") ? Unit.MONTH : Unit.YEAR;
        return new Period(Integer.parseInt(m.group(1)), unit);
    }

    public int getValue() {
        return value;
    }

    public Unit getUnit() {
        return unit;
    }
}
