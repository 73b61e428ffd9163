// Stand-in for the consent SDK's form-dismissed listener.
package m3;

public interface a {
    void a();
}
