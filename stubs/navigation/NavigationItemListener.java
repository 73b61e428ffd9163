// Stand-in for NavigationView.OnNavigationItemSelectedListener; TranslateActivity declares no handler, so none is required.
package navigation;

public interface NavigationItemListener {
}
