package decoder;

/**
 * Decodes nothing: returns its argument unchanged.
 */
public final class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
