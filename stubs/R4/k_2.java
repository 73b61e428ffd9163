// Stand-in for the cropper's guidelines mode.
package R4;

public enum k_2 {
    ON
}
