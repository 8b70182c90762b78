package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's precondition check, recovered as tz (g) and Checks
 * (notNull); both point here.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T notNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
