// Stand-in for the consent SDK's form-load success listener.
package m3;

public interface d_2 {
    void onConsentFormLoadSuccess(b_2 form);
}
