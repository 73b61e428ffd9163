// Stand-in for the remote config settings: the minimum fetch interval in seconds.
package z4;

public final class g_2 {
    public long a = A4.o_2.j;
}
