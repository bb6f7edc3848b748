package billing;

/**
 * How long one payment of a product lasts, as a count of units.
 */
public final class BillingPeriod {
    public enum Unit {
        DAY, WEEK, MONTH, YEAR, LIFETIME
    }

    public final Unit unit;
    public final int count;

    public BillingPeriod(Unit unit, int count) {
        this.unit = unit;
        this.count = count;
    }

    /** The period in days, counting a month as 30 and a year as 365 days; 0 for a lifetime. */
    public int toDays() {
        switch (unit) {
            case DAY:
                return count;
            case WEEK:
                return count * 7;
            case MONTH:
                return count * 30;
            case YEAR:
                return count * 365;
            default:
                return 0;
        }
    }

    /** Reads an ISO 8601 period as the store gives it, such as "P1M", "P1Y" or "P3D". */
    public static BillingPeriod parse(String period) {
        if (period == null || period.length() < 3 || period.charAt(0) != 'P') {
            return null;
        }
        int count = Integer.parseInt(period.substring(1, period.length() - 1));
        switch (period.charAt(period.length() - 1)) {
            case 'D':
                return new BillingPeriod(Unit.DAY, count);
            case 'W':
                return new BillingPeriod(Unit.WEEK, count);
            case 'M':
                return new BillingPeriod(Unit.MONTH, count);
            case 'Y':
                return new BillingPeriod(Unit.YEAR, count);
            default:
                return null;
        }
    }
}
