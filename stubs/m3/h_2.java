// Stand-in for the consent SDK's failure listeners (info update, form load); this stand-in never fails.
package m3;

public interface h_2 {
    void onConsentFailure(String message);
}
