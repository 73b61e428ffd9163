// Stand-in for the consent SDK's request parameters (none are set).
package consent;

public final class ConsentRequest {
}
