package androidx.fragment.app;

/**
 * The fragment pager adapter that the main screen's TabPagerAdapter extends.
 */
public abstract class u5e1_2 extends FragmentPagerAdapter {
    public u5e1_2(FragmentManager fm) {
        super(fm);
    }
}
