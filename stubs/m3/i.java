// Stand-in for the consent SDK's consent-info-update success listener.
package m3;

public interface i {
    void onConsentInfoUpdateSuccess();
}
