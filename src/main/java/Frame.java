/**
 * Pairs a public byte array with a separate public int length; both are freely reassignable.
 */
public final class Frame {
    public byte[] bytes;
    public int length;
}
