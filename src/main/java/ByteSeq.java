/**
 * Holds a byte sequence in data. Every constructor passes a source array, a start offset, a length
 * and the new object to CardOps.init, and equals compares two sequences through Actions.sameBytes.
 */
public final class ByteSeq {
    public byte[] data;

    public ByteSeq() {
        CardOps.init(new byte[]{0}, 0, 0, this);
    }

    public ByteSeq(int n) {
        byte[] buf = new byte[16];
        // encodeInt fills the tail of the 16-byte buffer and returns where the value starts, so it
        // spans indexes i to 15, a length of 16 - i.
        int i = Actions.encodeInt(buf, n);
        CardOps.init(buf, i, 16 - i, this);
    }

    public ByteSeq(byte[] src) {
        CardOps.init(src, 0, NodeAccess.significantLength(src), this);
    }

    public final boolean equals(Object other) {
        if (other instanceof ByteSeq) {
            return Actions.sameBytes((ByteSeq) other, this);
        }
        return false;
    }

    public ByteSeq(ByteSeq source) {
        CardOps.init(source.data, 0, NodeAccess.significantLength(source.data), this);
    }

    public ByteSeq(ByteSeq src, int start, int len) {
        CardOps.init(src.data, start, len, this);
    }

    public ByteSeq(byte n) {
        byte[] buf = new byte[16];
        int i = Actions.encodeInt(buf, n);
        CardOps.init(buf, i, 16 - i, this);
    }

    public ByteSeq(short n) {
        byte[] buf = new byte[16];
        int i = Actions.encodeInt(buf, n);
        CardOps.init(buf, i, 16 - i, this);
    }
}
