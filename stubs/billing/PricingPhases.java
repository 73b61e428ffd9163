// Stand-in for the billing library's list of an offer's pricing phases.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class PricingPhases {
    public final List phases = new ArrayList<PricingPhase>();
}
