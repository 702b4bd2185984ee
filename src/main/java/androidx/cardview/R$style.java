/*
 * Integer style resource identifiers for card views, exposed as static constants.
 */
package androidx.cardview;

public final class R$style {
    public static final int Base_CardView = 2131886100;
    public static final int CardView = 2131886305;
    public static final int CardView_Dark = 2131886306;
    public static final int CardView_Light = 2131886307;

    /**
     * Private constructor blocks instantiation.
     */
    private R$style() {}
}
