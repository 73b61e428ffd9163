// Stand-in for the billing library's broadcast receivers holder; the stand-in client registers none.
package receiver;

public final class ConnectionHolder {
    public Object firstReceiver;
    public Object secondReceiver;
    public Object context;
}
