/*
 * Reads and writes the ints of an entity through the per-kind slot tables in CardOps. Alongside
 * that it handles zero-terminated byte sequences, growable Frame buffers, parent/child trees of
 * entities with their child Vector in slot 1 and parent in slot 0, opening numbered resource
 * parts, and drawing such a tree with the render context's clip and Graphics. The "count" methods
 * are the same int indexes under another name.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public final class NodeAccess {
    private static GameEntity boardEntity;

    /**
     * A kind that never went through CardOps.init finds 0 in the table and so uses slot 0. A kind
     * recorded with -1 fails on slots[-1].
     */
    public static void setInt(int i, int v, GameEntity e) {
        ((int[]) e.slots[CardOps.intSlots[e.kind]])[i] = v;
    }

    public static int getInt(int i, GameEntity e) {
        return ((int[]) e.slots[CardOps.intSlots[e.kind]])[i];
    }

    public static void setCount(int i, int v, GameEntity e) {
        NodeAccess.setInt(i, v, e);
    }

    public static int getCount(int i, GameEntity e) {
        return NodeAccess.getInt(i, e);
    }

    /**
     * Returns the index of the first zero byte, or the whole length when there is none.
     * {'a','c','e',0,'x'} gives 3, and an empty array gives 0.
     */
    public static int significantLength(byte[] b) {
        for (int n = 0; n < b.length; n++) {
            if (b[n] == 0) {
                return n;
            }
        }
        return b.length;
    }

    /**
     * The result holds head's text followed by tail's text, both cut at their first zero. The
     * joined array itself holds no terminating zero.
     */
    public static ByteSeq concat(byte[] tail, ByteSeq head) {
        int headLength = NodeAccess.significantLength(head.data);
        int tailLength = NodeAccess.significantLength(tail);
        byte[] joined = new byte[headLength + tailLength];
        System.arraycopy(head.data, 0, joined, 0, headLength);
        System.arraycopy(tail, 0, joined, headLength, tailLength);
        return new ByteSeq(joined);
    }

    public static Frame[] newFrames(int n) {
        Frame[] frames = new Frame[n];
        for (int i = 0; i < n; i++) {
            frames[i] = new Frame();
        }
        return frames;
    }

    public static void pushByte(byte b, Frame f) {
        // Makes room for exactly one more byte before writing at the old length.
        CardTable.allocate(f.length + 1, f);
        f.bytes[f.length] = b;
        f.length++;
    }

    public static void clear(byte[] b, int n) {
        for (int i = 0; i < n; i++) {
            b[i] = 0;
        }
    }

    /**
     * The last two entries are always 0.
     */
    public static short[] makeShorts(short a, byte b, byte c, byte d) {
        return new short[] {a, b, c, d, 0, 0};
    }

    public static void enable(int i, GameEntity e) {
        ((int[]) e.slots[1])[i] = 1;
    }

    public static void initBase(GameEntity e) {
        e.slots[0] = null;
        e.slots[1] = new Vector();
    }

    public static void addChild(GameEntity parent, GameEntity child) {
        ((Vector) parent.slots[1]).addElement(child);
        // Records the parent in slot 0 so the child can find its way back up the tree.
        child.slots[0] = parent;
    }

    public static Object elementAt(int i, GameEntity list) {
        return ((Vector) list.slots[1]).elementAt(i);
    }

    public static void initItems(GameEntity e) {
        e.slots[0] = new Vector();
    }

    public static void initControl(GameEntity a, GameEntity b, GameEntity c, byte kind, boolean on, GameEntity e) {
        e.slots[1] = a;
        e.slots[2] = b;
        e.slots[3] = c;
        e.phase = kind;
        e.state = (short) (on ? 1 : 0);
    }

    public static void initToggle(GameEntity a, GameEntity b, GameEntity c, byte kind, GameEntity e) {
        NodeAccess.initControl(a, b, c, kind, false, e);
        NodeAccess.setInt(1, 0, e);
    }

    public static void initLabel(ByteSeq a, ByteSeq b, boolean on, GameEntity e) {
        e.slots[1] = a;
        e.slots[2] = b;
        NodeAccess.setInt(0, on ? 1 : 0, e);
    }

    public static void initGrid(GameEntity e) {
        e.slots[1] = new GameEntity(101);
        NodeAccess.setInt(0, 0, e);
    }

    public static void initFrom(GameEntity src, boolean on, GameEntity e) {
        e.slots[1] = src;
        CardOps.setShort(0, (short) (on ? 1 : 0), e);
    }

    /**
     * Created on first use and then kept for every later call.
     */
    public static GameEntity board() {
        if (NodeAccess.boardEntity == null) {
            NodeAccess.boardEntity = new GameEntity(33);
        }
        return NodeAccess.boardEntity;
    }

    /**
     * Reads the Device-Type property of the running MIDlet. When there is no game or no property,
     * the result is 0. A value that is not a number throws NumberFormatException from parseShort.
     */
    public static short deviceType() {
        String type = CardTable.game == null ? null : CardTable.game.getAppProperty("Device-Type");
        if (type == null) {
            return 0;
        }
        return Short.parseShort(type.trim());
    }

    public static void openStream(int part, GameEntity e) {
        NodeAccess.setInt(0, part, e);
        ByteSeq path = (ByteSeq) e.slots[2];
        // The resource name is the path text up to its zero followed by the part number, so path
        // "/p" with part 2 opens "/p2". getResourceAsStream gives null when no such resource
        // exists.
        String name = new String(path.data, 0, NodeAccess.significantLength(path.data)) + part;
        e.slots[3] = e.getClass().getResourceAsStream(name);
    }

    public static void attach(GameEntity model, GameEntity holder) {
        holder.slots[1] = model;
    }

    public static void setClipRect(short x, short y, short w, short h, GameEntity ctx) {
        ctx.index = x;
        ctx.direction = y;
        ctx.timer = w;
        ctx.limit = h;
    }

    public static void fillRect(int x, int y, int w, int h, GameEntity ctx) {
        ((Graphics) ctx.slots[8]).fillRect(x, y, w, h);
    }

    /**
     * Draws depth first in child order, so later children paint over earlier ones and over their
     * parent. Every visited node must hold a Vector in slot 1.
     */
    public static void drawTree(GameEntity ctx, GameEntity model) {
        Graphics g = (Graphics) ctx.slots[8];
        // The clip is reapplied for each node from the rectangle stored by setClipRect.
        g.setClip(ctx.index, ctx.direction, ctx.timer, ctx.limit);
        // Only nodes of kind 148 with state 1 paint anything. They fill their own
        // index/direction/timer/limit rectangle with the colour shorts in slot 2.
        if (model.kind == 148 && model.state == 1) {
            short[] colour = (short[]) model.slots[2];
            g.setColor(colour[0], colour[1], colour[2]);
            g.fillRect(model.index, model.direction, model.timer, model.limit);
        }
        Vector children = (Vector) model.slots[1];
        for (int n = 0; n < children.size(); n++) {
            NodeAccess.drawTree(ctx, (GameEntity) children.elementAt(n));
        }
    }
}
