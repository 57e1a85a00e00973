// Stand-in for Google Play Billing (not served here): nothing can be bought, so it answers unpaid.
package billing;

public class Billing {
    private static boolean paid;

    public static boolean isPaid() {
        return paid;
    }
}
