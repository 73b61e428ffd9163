// Stand-in for a request position: index a_3 into the packed string b.
package app.task;

public final class d_2 {
    public int a_3;
    public String b;
}
