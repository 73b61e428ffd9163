// Stand-in for the User Messaging Platform's two failure listeners (info update, form load) in one; this stand-in never fails.
package consent;

public interface ConsentFailureListener {
    void onConsentFailure(String message);
}
