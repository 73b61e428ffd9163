// Stand-in for a function type held (unused) by BackPressHandler.nativeAdSlot.
package functions;

public interface Action {
}
