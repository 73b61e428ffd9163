// Stand-in for a billing library listener.
package billing;

import java.util.ArrayList;

public interface ProductQueryListener {
    void applyProductDetails(ArrayList products);
}
