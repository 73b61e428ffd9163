// Stand-in for the Material TabLayout.OnTabSelectedListener.
package tabs;

public interface TabSelectedCallback {
    void onTabSelected(TabItem tab);
}
