// Stand-in for the base-16 encoding helper: DEFAULT is upper case, lowerCase() the lower-case form.
package encoding;

public final class HexEncoder {
    public static final HexEncoder DEFAULT = new HexEncoder("0123456789ABCDEF");
    private final String digits;

    private HexEncoder(String digits) {
        this.digits = digits;
    }

    public HexEncoder lowerCase() {
        return new HexEncoder(digits.toLowerCase());
    }

    public String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(digits.charAt((b >> 4) & 15)).append(digits.charAt(b & 15));
        return sb.toString();
    }
}
