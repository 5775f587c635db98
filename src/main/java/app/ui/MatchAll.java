package app.ui;

/**
 * Class holding one public int constant, _all, set to 0.
 */
public class MatchAll {

    public static final int _all = 0;
}
