/*
 * Builds every kind of object the program uses as one GameEntity class: an int kind tag, or simply
 * which constructor is called, picks the setup, and each setup stores its parts in the shared
 * slots array and the short fields. Every path first calls CardOps.init with a tag, some sizing
 * numbers and the entity, then fills slots, ints through NodeAccess.setInt and shorts through
 * CardOps.setShort. Many paths also build children through other constructors here, so one call
 * can build a whole tree; for example kind 16 builds kinds 162, 101, 168 and 148. Several kinds
 * read or write global state in CardTable: the root entity's slots 8, 11 and 12,
 * CardTable.mainEntity, settings and capacity, so that state must exist before those kinds are
 * built. A kind passed to a constructor that has no case for it does not fail; it falls through to
 * that constructor's bare default setup.
 */
import java.util.Vector;

/**
 * The class has only constructors and public fields; the work is done by static calls into
 * CardOps, NodeAccess, Actions and CardTable, which are mostly handed the entity as their last
 * argument.
 */
public final class GameEntity {
    /**
     * The same index holds different things per kind, such as a 52-by-52 int grid at index 6 for
     * kind 71 or five Branch objects at 10 to 14 for kind 100. This class never assigns the array
     * itself, so it must exist once CardOps.init returns, and on every path each slot index
     * written stays below that call's second argument; kind 3 passes 21 and writes slots[20].
     */
    public Object[] slots;
    /**
     * Never assigned in this class; the kind tag goes to CardOps.init as its first argument
     * instead.
     */
    public short kind;
    /**
     * Written only by kinds 71 and 106, both to -1.
     */
    public short timer;
    /**
     * Kinds 24 and 158 set it to 1, kinds 70 and 174 to -1, kind 35 to 1 or 0 from its boolean,
     * and kind 180 to the caller's byte.
     */
    public short direction;
    /**
     * Set to -1 by kind 24 and by most of the paths that call NodeAccess.initBase, right after
     * that call.
     */
    public short target;
    /**
     * Kind 24 starts it at -1 and kind 158 at 0; kind 16 forces its background child to 1.
     */
    public short state;
    /**
     * Kinds 20 and 145 set 1, kind 157 sets 2, kind 172 sets 11, kind 195 copies its byte, and
     * kind 71 and several inherit-based kinds such as 18, 149 and 190 set -1.
     */
    public short phase;
    /**
     * Kinds 10 and 91 set 1, kind 157 sets 11, kinds 71, 74 and 93 set 0, kind 119 sets -1, and
     * kind 200 gives its slot-12 child 1 or 0.
     */
    public short speed;
    /**
     * Kind 25 draws it from CardTable.nextIndex, kind 122 sets 255, kind 174 sets 0, and kinds 71,
     * 112, 138 and 178 set -1.
     */
    public short index;
    /**
     * Kind 25 sets 255, kind 33 sets 0, kind 71 sets 2, kind 138 sets 1, and kinds 4, 63, 86, 128
     * and 147 set -1.
     */
    public short limit;

    // kind selects the entity type; a and b are handed to its setup.
    public GameEntity(int a, int b, int kind) {
        // Paths that call Actions.place then set int 7: 2 for most kinds, 4 for kind 158 and 34
        // for kind 94, while the default sets none. Kinds 79, 181 and 187 skip placement and use a
        // and b as plain values.
        switch (kind) {
            case 3: {
                // On every path each int index set on the entity stays below the fifth
                // CardOps.init argument; here 11 leaves room for int 7.
                CardOps.init((short)3, 21, 0, -1, 11, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                // Kind 3 clears slot 20, the highest index its 21 slots allow.
                this.slots[20] = null;
                return;
            }
            case 5: {
                CardOps.init((short)5, 18, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 17: {
                CardOps.init((short)17, 18, 0, -1, 8, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 19: {
                CardOps.init((short)19, 19, 0, -1, 9, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 24: {
                CardOps.init((short)24, 26, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                // Needs CardTable.root() to hold a GameEntity in slots[12]; entries 0, 2 and 9 of
                // that entity are stored here by reference, so kind 24 shares them rather than
                // owning copies.
                GameEntity gameEntity = (GameEntity)((GameEntity)CardTable.root().slots[12]).slots[0];
                this.slots[18] = gameEntity;
                this.direction = 1;
                GameEntity gameEntity2 = (GameEntity)((GameEntity)CardTable.root().slots[12]).slots[2];
                this.slots[19] = gameEntity2;
                GameEntity gameEntity3 = (GameEntity)((GameEntity)CardTable.root().slots[12]).slots[9];
                this.slots[20] = gameEntity3;
                // Both start at -1 for kind 24, whereas kind 158 starts its state at 0.
                this.target = -1;
                this.state = -1;
                return;
            }
            case 49: {
                CardOps.init((short)49, 21, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                // Kind 49 gets a fresh kind-0 child in slot 2 and a kind-155 child in slot 16;
                // kinds 70, 94, 113 and 140 build the same pair, kind 66 only slot 16, and kinds
                // 158 and 199 only slot 2.
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 53: {
                CardOps.init((short)53, 19, 0, -1, 9, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 66: {
                CardOps.init((short)66, 18, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                GameEntity gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 70: {
                CardOps.init((short)70, 19, 0, -1, 11, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                this.direction = -1;
                // Kind 70 is the only placed kind that also sets int 10, which its fifth init
                // argument of 11 leaves room for, and the only one whose direction starts at -1.
                NodeAccess.setInt(10, 0, this);
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 79: {
                // No placement here: a and b go straight to ints 0 and 1 and int 2 is -1. Kind 151
                // builds this with (7, -1, 79), giving ints 7, -1 and -1.
                CardOps.init((short)79, 1, 0, -1, 3, 0, 0, -1, this);
                NodeAccess.setInt(0, a, this);
                NodeAccess.setInt(1, b, this);
                NodeAccess.setInt(2, -1, this);
                return;
            }
            case 94: {
                CardOps.init((short)94, 18, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                // The OR keeps the 2 written just before and adds bit 32: 2 | 32 = 34.
                NodeAccess.setInt(7, NodeAccess.getInt(7, this) | 32, this);
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 109: {
                CardOps.init((short)109, 17, 0, -1, 8, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 113: {
                CardOps.init((short)113, 19, 0, -1, 12, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                // Kind 113 clears slot 18, its highest of 19, before building its two children.
                this.slots[18] = null;
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 120: {
                CardOps.init((short)120, 18, 0, -1, 8, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                return;
            }
            case 137: {
                CardOps.init((short)137, 20, 0, -1, 11, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                this.slots[19] = null;
                return;
            }
            case 140: {
                CardOps.init((short)140, 18, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                gameEntity = new GameEntity(155);
                this.slots[16] = gameEntity;
                return;
            }
            case 158: {
                // Kind 158 differs from the other placed kinds: 34 slots, state 0 and direction 1,
                // slot 17 read from entry 0 of root's slots[12] as kind 24 does for slot 18, and
                // int 7 set to 4 after that read.
                CardOps.init((short)158, 34, 0, -1, 8, 0, 0, -1, this);
                Actions.place(a, b, this);
                this.state = 0;
                this.direction = 1;
                GameEntity gameEntity = (GameEntity)((GameEntity)CardTable.root().slots[12]).slots[0];
                this.slots[17] = gameEntity;
                NodeAccess.setInt(7, 4, this);
                gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                return;
            }
            case 181: {
                CardOps.init((short)181, 1, 0, -1, 0, -1, 0, -1, this);
                // Same range setup as the one-argument kind 181, which passes 0 and 32.
                CardTable.initRange(a, b, this);
                return;
            }
            case 187: {
                CardOps.init((short)187, 2, 0, -1, 2, 0, 0, -1, this);
                // Slot 1 stays null when a is 0; otherwise it is a fresh int[a], so a negative a
                // throws NegativeArraySizeException. Example: a = 8, b = 3 gives an 8-entry array
                // and int 0 of 3.
                this.slots[1] = null;
                NodeAccess.setInt(0, b, this);
                if (a != 0) {
                    this.slots[1] = new int[a];
                }
                return;
            }
            case 199: {
                CardOps.init((short)199, 18, 0, -1, 10, 0, 0, -1, this);
                Actions.place(a, b, this);
                NodeAccess.setInt(7, 2, this);
                GameEntity gameEntity = new GameEntity(0);
                this.slots[2] = gameEntity;
                return;
            }
        }
        // Any kind not listed, 26 included, falls through to a placed entity tagged 26 with 15
        // slots and no int 7.
        CardOps.init((short)26, 15, 0, -1, 8, 0, 0, -1, this);
        Actions.place(a, b, this);
    }

    /**
     * Builds an entity from its kind alone. Several case groups map many kinds onto one bare tag,
     * and an unlisted kind reaches the default tag 168 with NodeAccess.initBase and target -1;
     * kind 16 relies on that default by asking for 168.
     */
    public GameEntity(int kind) {
        GameEntity gameEntity;
        switch (kind) {
            case 2: {
                // Kinds 2, 129 and 153 register themselves through CardTable.track right after
                // init.
                CardOps.init((short)2, 1, 0, -1, 0, -1, 0, -1, this);
                this.slots[0] = null;
                CardTable.track(this);
                return;
            }
            case 162: {
                CardOps.init((short)162, 6, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                return;
            }
            case 16: {
                CardOps.init((short)16, 8, 0, -1, 0, -1, 0, -1, this);
                // The kind-162 child in slot 4 gets a link back to this entity in its own slot 5,
                // the last of its 6, so each can reach the other.
                gameEntity = new GameEntity(162);
                this.slots[4] = gameEntity;
                gameEntity = new GameEntity(101);
                this.slots[6] = gameEntity;
                ((GameEntity)this.slots[4]).slots[5] = this;
                GameEntity app = CardTable.root();
                // One layout array is computed from CardTable.settings and applied to both the
                // kind-168 entity in slot 7 and the background in slot 5, so both follow the same
                // layout.
                short[] layout = CardOps.layoutOf(CardTable.settings);
                this.slots[7] = new GameEntity(168);
                CardTable.applyLayout(layout, (GameEntity)this.slots[7]);
                // Slot 7 is added to root's children before the background is.
                NodeAccess.addChild(app, (GameEntity)this.slots[7]);
                GameEntity background = new GameEntity(148);
                this.slots[5] = background;
                CardOps.applyCode(CardOps.encode(0, 0, 0), background);
                // State is forced to 1, and Actions.onStateChanged runs only when it was not 1
                // already, so the notice fires only on a real change.
                if (background.state != 1) {
                    background.state = 1;
                    Actions.onStateChanged(background);
                }
                CardTable.applyLayout(layout, background);
                NodeAccess.addChild(app, background);
                // CardOps.refresh comes last, after code, state, layout and parent have all been
                // set on the background.
                CardOps.refresh(background);
                return;
            }
            case 90: {
                CardOps.init((short)90, 1, 0, -1, 0, -1, 0, -1, this);
                // Kinds 90 and 136 both hold an empty ByteSeq in slot 0 and nothing else.
                ByteSeq byteSeq = new ByteSeq();
                this.slots[0] = byteSeq;
                return;
            }
            case 75: {
                CardOps.init((short)75, 1, 0, -1, 0, -1, 0, -1, this);
                this.slots[0] = null;
                return;
            }
            case 136: {
                CardOps.init((short)136, 1, 0, -1, 0, -1, 0, -1, this);
                ByteSeq byteSeq = new ByteSeq();
                this.slots[0] = byteSeq;
                return;
            }
            case 20: {
                CardOps.init((short)20, 0, 0, -1, 0, -1, 0, -1, this);
                // Apart from its own phase of 1, kind 20 only changes root: rules 7, 13 and 31 are
                // set to 5 and rules 9, 10 and 14 to 6.
                this.phase = 1;
                CardOps.setRule(7, 5, CardTable.root());
                CardOps.setRule(13, 5, CardTable.root());
                CardOps.setRule(9, 6, CardTable.root());
                CardOps.setRule(10, 6, CardTable.root());
                CardOps.setRule(14, 6, CardTable.root());
                CardOps.setRule(31, 5, CardTable.root());
                return;
            }
            case 23: {
                CardOps.init((short)23, 2, 0, -1, 0, -1, 0, -1, this);
                this.slots[1] = null;
                ByteSeq byteSeq = new ByteSeq();
                // Slot 0 gets a kind-65 entity named by joining the bytes of "gamelib" with an
                // empty ByteSeq; the kind-65 branch of the ByteSeq constructor stores that name
                // and calls Actions.openResource.
                gameEntity = new GameEntity(NodeAccess.concat(CardOps.fromString("gamelib").data, byteSeq), 65);
                this.slots[0] = gameEntity;
                // A 93-entry array; kind 172 also stores 93 in its int 0.
                this.slots[1] = new GameEntity[93];
                short s = NodeAccess.deviceType();
                gameEntity = CardTable.root();
                // Device types 11, 14, 9, 19 and 12 each give a kind-13 entity and any other gives
                // null, so root's slot 11 is null on other devices. These are the same five values
                // kind 157 keeps in its short array.
                GameEntity gameEntity5 = 11 == s ? new GameEntity(13) : (14 == s ? new GameEntity(13) : (9 == s ? new GameEntity(13) : (19 == s ? new GameEntity(13) : (12 == s ? new GameEntity(13) : null))));
                gameEntity.slots[11] = null;
                gameEntity.slots[11] = gameEntity5;
                return;
            }
            case 25: {
                CardOps.init((short)25, 2, 0, -1, 0, -1, 0, -1, this);
                this.slots[1] = null;
                this.limit = 255;
                // Slot 0 is built and the index drawn before this entity becomes slot 6 of
                // CardTable.mainEntity, but slot 1 is still null at that moment and gets its
                // one-entry array of kind 122 only afterwards.
                gameEntity = new GameEntity(34);
                this.slots[0] = gameEntity;
                this.index = CardTable.nextIndex(this);
                CardTable.mainEntity.slots[6] = this;
                GameEntity[] gameEntityArray = new GameEntity[1];
                int n = 0;
                while (n < 1) {
                    gameEntityArray[n] = new GameEntity(122);
                    ++n;
                }
                this.slots[1] = gameEntityArray;
                return;
            }
            case 12: {
                // Kind 12 starts with slots 5, 6 and 7 empty and int 0 at -1.
                CardOps.init((short)12, 10, 0, -1, 1, 0, 0, -1, this);
                this.slots[7] = null;
                this.slots[5] = null;
                this.slots[6] = null;
                NodeAccess.setInt(0, -1, this);
                return;
            }
            case 96: {
                CardOps.init((short)96, 8, 0, -1, 2, 0, 0, -1, this);
                // Three frame arrays: 14 frames in slot 5 and 4 frames each in slots 6 and 7.
                Frame[] frameArray = NodeAccess.newFrames(14);
                this.slots[5] = frameArray;
                this.slots[2] = null;
                frameArray = NodeAccess.newFrames(4);
                this.slots[7] = frameArray;
                frameArray = NodeAccess.newFrames(4);
                this.slots[6] = frameArray;
                this.slots[3] = null;
                this.slots[1] = new byte[5];
                Frame frame = new Frame();
                this.slots[4] = frame;
                ((Frame)this.slots[4]).length = 0;
                // The slot-4 frame is set to length 0 before seven zero bytes are pushed into it
                // through NodeAccess.pushByte.
                int n = 0;
                while (n < 7) {
                    NodeAccess.pushByte((byte)0, (Frame)this.slots[4]);
                    ++n;
                }
                // Slots 2 and 3 were nulled above and only now get their 13-byte arrays.
                this.slots[2] = new byte[13];
                this.slots[3] = new byte[13];
                // All five bytes of slot 1 become -1, that is 0xFF.
                n = 0;
                while (n < 5) {
                    ((byte[])this.slots[1])[n] = -1;
                    ++n;
                }
                return;
            }
            case 31: {
                CardOps.init((short)31, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 133: {
                CardOps.init((short)133, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 46: {
                CardOps.init((short)46, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 154: {
                CardOps.init((short)154, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 129: {
                CardOps.init((short)129, 0, 0, -1, 0, -1, 0, -1, this);
                CardTable.track(this);
                return;
            }
            case 32: 
            case 69: 
            case 177: {
                // Kinds 32 and 69 have constructors of their own that take a ByteSeq; asked for
                // here, they become a bare tag-177 entity with no slot setup.
                CardOps.init((short)177, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 165: {
                CardOps.init((short)165, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 30: 
            case 35: 
            case 40: 
            case 52: 
            case 83: 
            case 87: 
            case 100: 
            case 103: 
            case 123: 
            case 159: 
            case 170: 
            case 180: 
            case 183: 
            case 191: 
            case 201: {
                // Every kind in this group except 83 is built fully by another constructor here;
                // through this one they all become a bare tag-83 entity.
                CardOps.init((short)83, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 59: {
                CardOps.init((short)59, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 85: {
                CardOps.init((short)85, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 163: {
                CardOps.init((short)163, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 89: {
                CardOps.init((short)89, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 116: {
                CardOps.init((short)116, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 27: {
                CardOps.init((short)27, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 134: {
                CardOps.init((short)134, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 7: {
                CardOps.init((short)7, 10, 0, -1, 1, 0, 0, -1, this);
                // Initial capacity 0 with a capacity increment of 32, so the Vector grows in steps
                // of 32 elements.
                Vector vector = new Vector(0, 32);
                this.slots[8] = vector;
                return;
            }
            case 188: {
                // Short 3 is set to 1 and later to 0, so it ends at 0, while short 5 ends at 1 and
                // ints 2 and 3 at -1. Each short index stays below the third init argument, here
                // 6, as on every path that calls CardOps.setShort.
                CardOps.init((short)188, 10, 6, 2, 4, 5, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                CardOps.setShort(3, (short)1, this);
                NodeAccess.setInt(2, -1, this);
                NodeAccess.setInt(3, -1, this);
                CardOps.setShort(5, (short)1, this);
                CardOps.setShort(3, (short)0, this);
                return;
            }
            case 76: {
                CardOps.init((short)76, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 131: {
                CardOps.init((short)131, 1, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 108: {
                CardOps.init((short)108, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 115: {
                CardOps.init((short)115, 1, 0, -1, 0, -1, 0, -1, this);
                // Building kind 115 builds a chain: its kind-15 child in turn holds a kind-64
                // entity in slot 0 and an empty String in slot 1.
                gameEntity = new GameEntity(15);
                this.slots[0] = gameEntity;
                return;
            }
            case 9: {
                CardOps.init((short)9, 2, 0, -1, 3, 0, 0, -1, this);
                // Kinds 9 and 118 both use Actions.initList; the (size, kind) constructor's
                // kind-118 branch needs initList to leave a Vector in slot 1.
                Actions.initList(this);
                return;
            }
            case 172: {
                CardOps.init((short)172, 2, 0, -1, 2, 0, 0, -1, this);
                // Kind 172 stores 93 in int 0 and starts phase at 11.
                NodeAccess.setInt(0, 93, this);
                this.phase = 11;
                return;
            }
            case 44: {
                CardOps.init((short)44, 3, 0, -1, 0, -1, 0, -1, this);
                // Kinds 44, 99 and 198 each call NodeAccess.initItems, with 3, 1 and 2 slots.
                NodeAccess.initItems(this);
                return;
            }
            case 41: {
                CardOps.init((short)41, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 60: {
                CardOps.init((short)60, 3, 0, -1, 1, 0, 0, -1, this);
                return;
            }
            case 141: {
                CardOps.init((short)141, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 55: {
                CardOps.init((short)55, 4, 0, -1, 0, -1, 0, -1, this);
                // Kind 55 leaves slots 0, 2 and 3 empty; slot 1 gets nothing here.
                this.slots[3] = null;
                this.slots[0] = null;
                this.slots[2] = null;
                return;
            }
            case 47: {
                // Kind 47 ends with all-false boolean[16] arrays in slots 1 and 2, an all-zero
                // int[24] in slot 3 and slots 4 and 5 empty.
                CardOps.init((short)47, 6, 0, -1, 1, 0, 0, -1, this);
                this.slots[1] = null;
                this.slots[2] = null;
                this.slots[3] = null;
                this.slots[5] = null;
                this.slots[4] = null;
                this.slots[1] = null;
                this.slots[1] = new boolean[16];
                int n = 0;
                while (n < 16) {
                    ((boolean[])this.slots[1])[n] = false;
                    ++n;
                }
                this.slots[2] = null;
                this.slots[2] = new boolean[16];
                n = 0;
                while (n < 16) {
                    ((boolean[])this.slots[2])[n] = false;
                    ++n;
                }
                this.slots[3] = null;
                this.slots[3] = new int[24];
                n = 0;
                while (n < 24) {
                    ((int[])this.slots[3])[n] = 0;
                    ++n;
                }
                // CardOps.clearMarks and CardOps.clearCounts run only after all three arrays are
                // in place.
                CardOps.clearMarks(this);
                CardOps.clearCounts(this);
                return;
            }
            case 3: 
            case 5: 
            case 17: 
            case 19: 
            case 24: 
            case 26: 
            case 49: 
            case 53: 
            case 66: 
            case 70: 
            case 80: 
            case 94: 
            case 97: 
            case 109: 
            case 113: 
            case 120: 
            case 137: 
            case 140: 
            case 158: 
            case 164: 
            case 171: 
            case 199: {
                // The kinds built by the three- and four-int constructors, plus 164 itself, come
                // out here as a bare tag-164 entity with no placement or children.
                CardOps.init((short)164, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 142: {
                CardOps.init((short)142, 1, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 146: {
                CardOps.init((short)146, 2, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 10: {
                CardOps.init((short)10, 0, 0, -1, 0, -1, 0, -1, this);
                // Kind 10 sets only speed to 1.
                this.speed = 1;
                return;
            }
            case 167: {
                CardOps.init((short)167, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 99: {
                CardOps.init((short)99, 1, 0, -1, 0, -1, 0, -1, this);
                NodeAccess.initItems(this);
                return;
            }
            case 73: {
                CardOps.init((short)73, 4, 0, -1, 4, 0, 0, -1, this);
                // Kinds 73 and 119 both set up through CardTable.initState; kind 119 then adds its
                // own byte arrays.
                CardTable.initState(this);
                return;
            }
            case 145: {
                CardOps.init((short)145, 3, 0, -1, 0, -1, 0, -1, this);
                this.phase = 1;
                // Slot 1 holds a kind-181 entity, which sets its range to 0 and 32; slot 2 holds
                // two shorts and slot 0 a one-entry entity array left null.
                GameEntity gameEntity7 = new GameEntity(181);
                this.slots[1] = gameEntity7;
                this.slots[2] = new short[2];
                this.slots[0] = new GameEntity[1];
                int n = 0;
                while (n < 1) {
                    ((GameEntity[])this.slots[0])[n] = null;
                    ++n;
                }
                return;
            }
            case 166: {
                CardOps.init((short)166, 10, 0, -1, 4, 0, 0, -1, this);
                // Kinds 166 and 33 both start with CardOps.setupSlots; kind 33 then fills slots 8,
                // 10, 11 and 14.
                CardOps.setupSlots(this);
                return;
            }
            case 189: {
                CardOps.init((short)189, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 194: {
                CardOps.init((short)194, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 161: {
                CardOps.init((short)161, 2, 0, -1, 10, 0, 0, -1, this);
                this.slots[1] = null;
                // Kind 161 defaults: ints 0 and 6 are 500, ints 2 and 7 are 6, int 9 is 25, int 4
                // is 0 and ints 1, 3 and 8 are -1.
                NodeAccess.setInt(0, 500, this);
                NodeAccess.setInt(6, 500, this);
                NodeAccess.setInt(8, -1, this);
                NodeAccess.setInt(3, -1, this);
                NodeAccess.setInt(2, 6, this);
                NodeAccess.setInt(7, 6, this);
                NodeAccess.setInt(4, 0, this);
                NodeAccess.setInt(1, -1, this);
                NodeAccess.setInt(9, 25, this);
                this.slots[1] = new boolean[5];
                int n = 0;
                // Only the first flag is true: n == 0 gives true, false, false, false, false.
                while (n < 5) {
                    ((boolean[])this.slots[1])[n] = n == 0;
                    ++n;
                }
                return;
            }
            case 118: {
                CardOps.init((short)118, 3, 0, -1, 3, 0, 0, -1, this);
                Actions.initList(this);
                this.slots[2] = null;
                return;
            }
            case 92: {
                CardOps.init((short)92, 8, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                return;
            }
            case 157: {
                CardOps.init((short)157, 1, 0, -1, 0, -1, 0, -1, this);
                this.slots[0] = null;
                this.speed = 11;
                this.phase = 2;
                // The five values are built in a local array and copied one by one into a fresh
                // short[5] in slot 0, which replaces the null written just above.
                short[] sArray = new short[5];
                sArray[0] = 9;
                sArray[1] = 11;
                sArray[2] = 12;
                sArray[3] = 14;
                sArray[4] = 19;
                this.slots[0] = new short[5];
                int n = 0;
                while (n < 5) {
                    ((short[])this.slots[0])[n] = sArray[n];
                    ++n;
                }
                return;
            }
            case 0: {
                CardOps.init((short)0, 2, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 11: {
                CardOps.init((short)11, 6, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                return;
            }
            case 13: {
                CardOps.init((short)13, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 15: {
                CardOps.init((short)15, 3, 0, -1, 0, -1, 0, -1, this);
                // Kind 15 holds an empty String in slot 1 and a kind-64 child in slot 0.
                String string = new String();
                this.slots[1] = string;
                gameEntity = new GameEntity(64);
                this.slots[0] = gameEntity;
                return;
            }
            case 21: {
                CardOps.init((short)21, 3, 0, -1, 1, 0, 0, -1, this);
                NodeAccess.setInt(0, -1, this);
                return;
            }
            case 28: {
                CardOps.init((short)28, 1, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 33: {
                // Kind 33 has 15 slots: slot 14 gets a kind-37 child, slot 8 a kind-119 child,
                // slot 10 an 11-entry array of nulls, and slot 11 stays empty.
                CardOps.init((short)33, 15, 0, -1, 4, 0, 0, -1, this);
                CardOps.setupSlots(this);
                this.slots[11] = null;
                gameEntity = new GameEntity(37);
                this.slots[14] = gameEntity;
                this.limit = 0;
                gameEntity = new GameEntity(119);
                this.slots[8] = gameEntity;
                GameEntity[] gameEntityArray = new GameEntity[11];
                int n = 0;
                while (n < 11) {
                    gameEntityArray[n] = null;
                    ++n;
                }
                this.slots[10] = gameEntityArray;
                return;
            }
            case 34: {
                CardOps.init((short)34, 3, 0, -1, 1, 0, 0, -1, this);
                // Both arrays take their length from CardTable.capacity when the entity is built;
                // later changes to capacity do not resize them.
                this.slots[1] = new GameEntity[CardTable.capacity];
                this.slots[2] = new int[CardTable.capacity];
                return;
            }
            case 37: {
                CardOps.init((short)37, 2, 0, -1, 4, 0, 0, -1, this);
                // Kind 37 stores in slot 1 entry 9 of root's slots[12], the entity kind 24 keeps
                // in slot 20, and sets int 1 to 0.
                NodeAccess.setInt(1, 0, this);
                gameEntity = (GameEntity)((GameEntity)CardTable.root().slots[12]).slots[9];
                this.slots[1] = gameEntity;
                return;
            }
            case 39: {
                CardOps.init((short)39, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 42: {
                CardOps.init((short)42, 11, 7, 2, 2, 5, 0, -1, this);
                // Kinds 42 and 200 both set up through CardTable.initMain; kind 42 has 11 slots
                // and kind 200 has 13.
                CardTable.initMain(this);
                return;
            }
            case 45: {
                CardOps.init((short)45, 2, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 48: {
                CardOps.init((short)48, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 50: {
                CardOps.init((short)50, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 51: {
                CardOps.init((short)51, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 58: {
                CardOps.init((short)58, 5, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 62: {
                CardOps.init((short)62, 2, 0, -1, 0, -1, 0, -1, this);
                this.slots[0] = null;
                // Kind 62 holds a five-entry entity array, all null, in slot 0.
                this.slots[0] = new GameEntity[5];
                int n = 0;
                while (n < 5) {
                    ((GameEntity[])this.slots[0])[n] = null;
                    ++n;
                }
                return;
            }
            case 64: {
                CardOps.init((short)64, 1, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 67: {
                CardOps.init((short)67, 5, 0, -1, 3, 0, 0, -1, this);
                this.slots[2] = null;
                this.slots[3] = null;
                NodeAccess.setInt(2, 0, this);
                ByteSeq byteSeq = new ByteSeq();
                this.slots[1] = byteSeq;
                return;
            }
            case 68: {
                CardOps.init((short)68, 4, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                return;
            }
            case 71: {
                CardOps.init((short)71, 8, 0, -1, 6, 0, 0, -1, this);
                // Kind 71 gathers many parts: a 52-by-52 int grid in slot 6, a Vector in slot 7,
                // two Frames in slots 3 and 4, a kind-96 child in slot 5, and two 5-byte arrays in
                // slots 1 and 2.
                this.slots[6] = new int[52][52];
                this.slots[1] = null;
                this.slots[2] = null;
                NodeAccess.setInt(1, 100, this);
                this.timer = -1;
                this.index = -1;
                this.limit = 2;
                this.phase = -1;
                this.speed = 0;
                Vector vector = new Vector(0, 32);
                this.slots[7] = vector;
                Frame frame = new Frame();
                this.slots[3] = frame;
                frame = new Frame();
                this.slots[4] = frame;
                gameEntity = new GameEntity(96);
                this.slots[5] = gameEntity;
                this.slots[2] = new byte[5];
                this.slots[1] = new byte[5];
                // NodeAccess.clear is given length 5, matching the two arrays just made.
                NodeAccess.clear((byte[])this.slots[2], 5);
                NodeAccess.clear((byte[])this.slots[1], 5);
                return;
            }
            case 72: {
                CardOps.init((short)72, 2, 0, -1, 1, 0, 0, -1, this);
                this.slots[1] = null;
                NodeAccess.setInt(0, -1, this);
                // Kind 72 holds int[9] in slot 1 with int 0 at -1, then calls NodeAccess.enable
                // with 8, 7, 6, 5, 4 and 2.
                this.slots[1] = new int[9];
                NodeAccess.enable(8, this);
                NodeAccess.enable(7, this);
                NodeAccess.enable(6, this);
                NodeAccess.enable(5, this);
                NodeAccess.enable(4, this);
                NodeAccess.enable(2, this);
                return;
            }
            case 74: {
                CardOps.init((short)74, 7, 8, 2, 1, 5, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                // Kind 74 sets short 6 to -1, below its third init argument of 8.
                CardOps.setShort(6, (short)-1, this);
                this.speed = 0;
                return;
            }
            case 77: {
                CardOps.init((short)77, 7, 2, 2, 1, 4, 0, -1, this);
                NodeAccess.initBase(this);
                // Kind 77 keeps a single int in slot 6.
                this.slots[6] = new int[1];
                return;
            }
            case 81: {
                CardOps.init((short)81, 2, 0, -1, 0, -1, 0, -1, this);
                // The clearing loop runs to the array's own length, so it matches the 27 entries;
                // slot 1 then gets a kind-131 child.
                this.slots[0] = new GameEntity[27];
                int n = 0;
                while (n < ((GameEntity[])this.slots[0]).length) {
                    ((GameEntity[])this.slots[0])[n] = null;
                    ++n;
                }
                gameEntity = new GameEntity(131);
                this.slots[1] = gameEntity;
                return;
            }
            case 88: {
                CardOps.init((short)88, 2, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 91: {
                CardOps.init((short)91, 3, 0, -1, 1, 0, 0, -1, this);
                // Needs CardOps.activeScreen() to hold a non-empty GameEntity array in slot 1;
                // entry 0 is kept by reference. CardTable.setMode runs last, with true and the
                // mode Actions.currentMode returns.
                NodeAccess.setInt(0, 25, this);
                gameEntity = new GameEntity(185);
                this.slots[2] = gameEntity;
                gameEntity = ((GameEntity[])CardOps.activeScreen().slots[1])[0];
                this.slots[1] = gameEntity;
                this.speed = 1;
                CardTable.setMode(true, Actions.currentMode());
                return;
            }
            case 93: {
                CardOps.init((short)93, 6, 0, -1, 6, 0, 0, -1, this);
                this.speed = 0;
                return;
            }
            case 101: {
                CardOps.init((short)101, 3, 0, -1, 1, 0, 0, -1, this);
                this.slots[1] = null;
                this.slots[2] = null;
                // Kind 101 holds an 8-entry and a 4-entry entity array; kind 16 builds one of
                // these in its slot 6.
                this.slots[1] = new GameEntity[8];
                this.slots[2] = new GameEntity[4];
                return;
            }
            case 105: {
                CardOps.init((short)105, 2, 0, -1, 1, 0, 0, -1, this);
                // Length is 0 while CardTable.allocate runs and is set to CardTable.capacity only
                // after it.
                Frame frame = new Frame();
                this.slots[1] = frame;
                NodeAccess.setInt(0, 0, this);
                frame.length = 0;
                CardTable.allocate(CardTable.capacity, frame);
                frame.length = CardTable.capacity;
                // One byte a card: bits 4-5 hold the suit (0-3), bits 0-3 the rank (0-12)
                int rank = 0;
                // Indices run from 0 to 51 as rank*4+suit, so frame.bytes must hold at least 52
                // bytes after allocate. Example: rank 12, suit 3 goes to index 51 as (3 << 4) | 12
                // = 48 + 12 = 60; rank 0, suit 1 goes to index 1 as 16.
                while (rank < 13) {
                    int suit = 0;
                    // Ranks are grouped: indices 0 to 3 are rank 0 in suits 0 to 3, 4 to 7 rank 1,
                    // and so on.
                    while (suit < 4) {
                        frame.bytes[rank * 4 + suit] = (byte)(suit << 4 & 0x30 | rank);
                        ++suit;
                    }
                    ++rank;
                }
                return;
            }
            case 107: 
            case 110: {
                // Through this constructor kinds 107 and 110 both give a tag-107 entity set up by
                // Actions.initPanel; the constructors that take a GameEntity build tag 110
                // instead.
                CardOps.init((short)107, 7, 0, -1, 6, 0, 0, -1, this);
                Actions.initPanel(this);
                return;
            }
            case 111: {
                CardOps.init((short)111, 6, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                return;
            }
            case 117: {
                CardOps.init((short)117, 3, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 119: {
                // Kind 119 adds two cleared 5-byte arrays in slots 4 and 5 and sets speed to -1.
                CardOps.init((short)119, 6, 0, -1, 5, 0, 0, -1, this);
                CardTable.initState(this);
                this.slots[4] = null;
                this.slots[5] = null;
                this.speed = -1;
                this.slots[4] = new byte[5];
                this.slots[5] = new byte[5];
                NodeAccess.clear((byte[])this.slots[4], 5);
                NodeAccess.clear((byte[])this.slots[5], 5);
                return;
            }
            case 122: {
                CardOps.init((short)122, 3, 0, -1, 1, 0, 0, -1, this);
                // Kind 122 sets only index to 255; kind 25 builds one of these for its slot-1
                // array.
                this.index = 255;
                return;
            }
            case 126: {
                CardOps.init((short)126, 4, 0, -1, 1, 0, 0, -1, this);
                // Kinds 126 and 143 both use NodeAccess.initGrid; kind 183 builds a kind-126 child
                // and reads that child's slot 1.
                NodeAccess.initGrid(this);
                return;
            }
            case 127: {
                CardOps.init((short)127, 6, 2, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                return;
            }
            case 130: {
                CardOps.init((short)130, 8, 4, 2, 1, 3, 0, -1, this);
                NodeAccess.initBase(this);
                // Kind 130 sets short 0 to 0 and short 2 to 1, with an empty ByteSeq in slot 5
                // between the two.
                CardOps.setShort(0, (short)0, this);
                ByteSeq byteSeq = new ByteSeq();
                this.slots[5] = byteSeq;
                CardOps.setShort(2, (short)1, this);
                return;
            }
            case 135: {
                CardOps.init((short)135, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 139: {
                CardOps.init((short)139, 2, 0, -1, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                return;
            }
            case 143: {
                CardOps.init((short)143, 3, 0, -1, 1, 0, 0, -1, this);
                NodeAccess.initGrid(this);
                return;
            }
            case 144: {
                CardOps.init((short)144, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 148: {
                CardOps.init((short)148, 3, 0, -1, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                // Kind 148 keeps a short[3] in slot 2; kind 16 builds one as its background.
                this.slots[2] = new short[3];
                return;
            }
            case 150: {
                CardOps.init((short)150, 10, 5, 2, 2, 5, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                // Kind 150 sets short 3 to 1, below its third init argument of 5.
                CardOps.setShort(3, (short)1, this);
                return;
            }
            case 151: {
                CardOps.init((short)151, 15, 1, 7, 25, 0, 0, -1, this);
                // The board's slot 10 must be an entity array with at least 11 entries. Entry 10
                // is created once, as the kind-79 entity with ints 7, -1 and -1, and every later
                // kind-151 entity reuses it.
                GameEntity[] gameEntityArray = (GameEntity[])NodeAccess.board().slots[10];
                if (gameEntityArray[10] == null) {
                    gameEntityArray[10] = new GameEntity(7, -1, 79);
                }
                // NodeAccess.initFrom gets that shared entry and false; slot 14 then gets a new
                // Branch.
                NodeAccess.initFrom(gameEntityArray[10], false, this);
                Branch branch = new Branch();
                this.slots[14] = branch;
                return;
            }
            case 153: {
                CardOps.init((short)153, 1, 0, -1, 8, 0, 0, -1, this);
                // Kind 153 registers itself through CardTable.track.
                CardTable.track(this);
                return;
            }
            case 155: {
                CardOps.init((short)155, 2, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 156: {
                CardOps.init((short)156, 3, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 174: {
                // Kind 174 sets ints 0 to 5 to -1, index to 0 and direction to -1.
                CardOps.init((short)174, 20, 0, -1, 7, 0, 0, -1, this);
                NodeAccess.setInt(0, -1, this);
                NodeAccess.setInt(1, -1, this);
                NodeAccess.setInt(3, -1, this);
                NodeAccess.setInt(5, -1, this);
                NodeAccess.setInt(2, -1, this);
                NodeAccess.setInt(4, -1, this);
                this.index = 0;
                this.direction = -1;
                return;
            }
            case 176: {
                CardOps.init((short)176, 2, 0, -1, 1, 0, 0, -1, this);
                this.slots[1] = null;
                // Kind 176 holds a seven-entry entity array, all null, in slot 1.
                this.slots[1] = new GameEntity[7];
                int n = 0;
                while (n < 7) {
                    ((GameEntity[])this.slots[1])[n] = null;
                    ++n;
                }
                return;
            }
            case 179: {
                CardOps.init((short)179, 4, 0, -1, 0, -1, 0, -1, this);
                // The four ByteSeqs go to slots 1, 3, 2 and 0 in that order.
                ByteSeq byteSeq = new ByteSeq(CardOps.fromString("static"));
                this.slots[1] = byteSeq;
                byteSeq = new ByteSeq(CardOps.fromString("wap"));
                this.slots[3] = byteSeq;
                byteSeq = new ByteSeq(CardOps.fromString("wapstatic"));
                this.slots[2] = byteSeq;
                byteSeq = new ByteSeq(CardOps.fromString("NULL"));
                this.slots[0] = byteSeq;
                return;
            }
            case 181: {
                CardOps.init((short)181, 1, 0, -1, 0, -1, 0, -1, this);
                // Same setup as the three-int kind 181 given a = 0 and b = 32.
                CardTable.initRange(0, 32, this);
                return;
            }
            case 184: {
                CardOps.init((short)184, 23, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 185: {
                CardOps.init((short)185, 3, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 187: {
                CardOps.init((short)187, 2, 0, -1, 2, 0, 0, -1, this);
                this.slots[1] = null;
                // Unlike the three-int kind 187, this one never allocates slot 1 and fixes int 0
                // at 32.
                NodeAccess.setInt(0, 32, this);
                return;
            }
            case 192: {
                CardOps.init((short)192, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 193: {
                CardOps.init((short)193, 0, 0, -1, 0, -1, 0, -1, this);
                return;
            }
            case 196: {
                CardOps.init((short)196, 5, 0, -1, 3, 0, 0, -1, this);
                // Kind 196 leaves slots 2 and 4 empty.
                this.slots[2] = null;
                this.slots[4] = null;
                return;
            }
            case 198: {
                CardOps.init((short)198, 2, 0, -1, 0, -1, 0, -1, this);
                NodeAccess.initItems(this);
                return;
            }
            case 200: {
                // The steps run in order: CardTable.initMain, a start time in the main entity, the
                // kind-184 child built, tracked and given a speed, CardTable.start(0), and finally
                // attaching this entity to root's slot 8.
                CardOps.init((short)200, 13, 7, 2, 2, 5, 0, -1, this);
                CardTable.initMain(this);
                // The cast keeps only the low 32 bits of the millisecond time, so the stored value
                // wraps and can be negative; it goes into CardTable.mainEntity, not into this
                // entity.
                NodeAccess.setInt(0, (int)System.currentTimeMillis(), CardTable.mainEntity);
                GameEntity gameEntity5 = new GameEntity(184);
                this.slots[12] = gameEntity5;
                // The child's speed becomes 1 when Actions.isEnabled returns true for byte 0 of
                // CardTable.settings and 0 otherwise.
                CardTable.track((GameEntity)this.slots[12]);
                ((GameEntity)this.slots[12]).speed = (short)(Actions.isEnabled(true, (byte)0, CardTable.settings) ? 1 : 0);
                CardTable.start(0);
                // Needs root's slot 8 to hold a GameEntity.
                NodeAccess.attach(this, (GameEntity)CardTable.root().slots[8]);
                return;
            }
        }
        // Default for unlisted kinds, and the path kind 168 takes on purpose.
        CardOps.init((short)168, 5, 2, 2, 0, -1, 0, -1, this);
        NodeAccess.initBase(this);
        this.target = -1;
    }

    /**
     * Kind 98 gets 8 slots and any other kind the tag 121 with 9 slots; both then hand values to
     * Actions.initWithValues.
     */
    public GameEntity(int[] values, int kind) {
        if (98 != kind) {
            CardOps.init((short)121, 9, 0, -1, 4, 0, 0, -1, this);
            Actions.initWithValues(values, this);
            return;
        }
        CardOps.init((short)98, 8, 0, -1, 4, 0, 0, -1, this);
        Actions.initWithValues(values, this);
    }

    /**
     * Kind 84 and any unmatched kind (tag 202) differ only in slot count, 12 against 13, and both
     * store b in short 5. Kind 14 also stores b in short 5 and sets short 7 to 1, and kind 195
     * uses b as its phase and sets int 0 to 10.
     */
    public GameEntity(byte b, int kind) {
        if (84 != kind) {
            if (14 != kind) {
                if (195 != kind) {
                    CardOps.init((short)202, 13, 6, 2, 0, -1, 0, -1, this);
                    NodeAccess.initBase(this);
                    this.target = -1;
                    CardOps.setShort(5, b, this);
                } else {
                    CardOps.init((short)195, 4, 0, -1, 2, 0, 0, -1, this);
                    this.phase = b;
                    NodeAccess.setInt(0, 10, this);
                }
            } else {
                CardOps.init((short)14, 16, 8, 2, 0, -1, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                CardOps.setShort(5, b, this);
                CardOps.setShort(7, (short)1, this);
            }
        } else {
            CardOps.init((short)84, 12, 6, 2, 0, -1, 0, -1, this);
            NodeAccess.initBase(this);
            this.target = -1;
            CardOps.setShort(5, b, this);
        }
    }

    /**
     * Kind 65 stores the name in slot 1 and opens it through Actions.openResource. Any other kind
     * (tag 69) builds a path from the name, opens stream 0 and, if that leaves slot 3 set, reads a
     * two-value header that fixes ints 1 to 4.
     */
    public GameEntity(ByteSeq name, int kind) {
        if (65 != kind) {
            CardOps.init((short)69, 4, 0, -1, 5, 0, 0, -1, this);
            this.slots[1] = new byte[4];
            ByteSeq path = new ByteSeq();
            this.slots[2] = path;
            // The path is name joined with one single-byte ByteSeq and that result joined with
            // another; the first NodeAccess.significantLength bytes of the result, from offset 0,
            // go to CardOps.init with path.
            ByteSeq separator = CardOps.fromChar((byte)47);
            ByteSeq prefix = NodeAccess.concat(name.data, separator);
            separator = CardOps.fromChar((byte)46);
            ByteSeq joined = NodeAccess.concat(separator.data, prefix);
            CardOps.init(joined.data, 0, NodeAccess.significantLength(joined.data), path);
            NodeAccess.openStream(0, this);
            // With slot 3 still null no header is read, the ints keep their values and no read
            // begins.
            if (this.slots[3] != null) {
                // While the header is read, ints 1 and 4 both hold 4096; both are overwritten
                // below.
                NodeAccess.setInt(1, 4096, this);
                NodeAccess.setInt(4, NodeAccess.getInt(1, this), this);
                int partSize = CardOps.readInt(this);
                int totalSize = CardOps.readInt(this);
                // Int 2 moves forward by 8 once the two header values have been read.
                NodeAccess.setInt(2, NodeAccess.getInt(2, this) + 8, this);
                // A part size of 0 or above the total becomes the total. Examples: part 0, total
                // 1000 gives 1000; part 3000, total 1000 gives 1000; part 512, total 1000 stays
                // 512.
                if (0 == partSize || totalSize < partSize) {
                    partSize = totalSize;
                }
                NodeAccess.setInt(4, partSize, this);
                NodeAccess.setInt(1, totalSize, this);
                NodeAccess.setInt(3, partSize, this);
                // Reading starts only after ints 1, 3 and 4 hold the final sizes.
                CardOps.beginRead(0, this);
            }
        } else {
            CardOps.init((short)65, 4, 0, -1, 1, 0, 0, -1, this);
            // Slot 3 is cleared and slot 1 set before Actions.openResource runs.
            this.slots[3] = null;
            this.slots[1] = new ByteSeq(name);
            Actions.openResource(this);
        }
    }

    /**
     * Always builds tag 32 and passes true to Actions.initText; the one-argument constructor turns
     * kind 32 into a bare tag-177 entity instead.
     */
    public GameEntity(ByteSeq byteSeq, byte b, int a) {
        CardOps.init((short)32, 4, 0, -1, 4, 0, 0, -1, this);
        Actions.initText(byteSeq, b, a, true, this);
    }

    /**
     * Always builds tag 152 and passes false to NodeAccess.initLabel.
     */
    public GameEntity(ByteSeq byteSeq, ByteSeq byteSeq2) {
        CardOps.init((short)152, 3, 0, -1, 1, 0, 0, -1, this);
        NodeAccess.initLabel(byteSeq, byteSeq2, false, this);
    }

    /**
     * Kinds 40, 170 and 191 use NodeAccess.initToggle, with 11, 15 and 11 slots. Kind 103 uses
     * NodeAccess.initControl, and any other kind becomes tag 30 with initControl and false.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, byte b, int kind) {
        if (40 != kind) {
            if (170 != kind) {
                if (191 != kind) {
                    if (103 != kind) {
                        CardOps.init((short)30, 10, 0, -1, 1, 0, 0, -1, this);
                        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, b, false, this);
                    } else {
                        CardOps.init((short)103, 10, 0, -1, 1, 0, 0, -1, this);
                        // The flag is true only when b is 7: b = 7 gives true, b = 6 gives false.
                        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, b, 7 == b, this);
                    }
                } else {
                    CardOps.init((short)191, 11, 0, -1, 3, 0, 0, -1, this);
                    NodeAccess.initToggle(gameEntity, gameEntity2, gameEntity3, b, this);
                }
            } else {
                CardOps.init((short)170, 15, 0, -1, 3, 0, 0, -1, this);
                NodeAccess.initToggle(gameEntity, gameEntity2, gameEntity3, b, this);
            }
        } else {
            CardOps.init((short)40, 11, 0, -1, 3, 0, 0, -1, this);
            NodeAccess.initToggle(gameEntity, gameEntity2, gameEntity3, b, this);
        }
    }

    /**
     * Kind 201 builds a button with -68 as the value the seven-argument constructor takes from its
     * caller; any other kind becomes tag 30 with bl passed on to NodeAccess.initControl.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, byte b, boolean bl, int kind) {
        if (201 != kind) {
            CardOps.init((short)30, 10, 0, -1, 1, 0, 0, -1, this);
            NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, b, bl, this);
        } else {
            CardOps.init((short)201, 11, 0, -1, 2, 0, 0, -1, this);
            CardOps.initButton(gameEntity, gameEntity2, gameEntity3, b, bl, -68, this);
        }
    }

    /**
     * Kind 100 uses byte 12 and 19 slots, any other kind tag 123 with byte 17 and 11 slots; both
     * pass true to NodeAccess.initControl.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, int kind) {
        if (100 != kind) {
            CardOps.init((short)123, 11, 0, -1, 2, 0, 0, -1, this);
            NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)17, true, this);
            this.slots[10] = null;
        } else {
            // After initControl, kind 100 clears slot 18, sets int 2 to -1 and int 1 to 0, and
            // gets five Branch objects.
            CardOps.init((short)100, 19, 0, -1, 6, 0, 0, -1, this);
            NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)12, true, this);
            this.slots[18] = null;
            NodeAccess.setInt(2, -1, this);
            NodeAccess.setInt(1, 0, this);
            // Slots 14, 13, 11, 12 and 10 are filled in that order, each with its own Branch
            // instance.
            Branch branch = new Branch();
            this.slots[14] = branch;
            branch = new Branch();
            this.slots[13] = branch;
            branch = new Branch();
            this.slots[11] = branch;
            branch = new Branch();
            this.slots[12] = branch;
            branch = new Branch();
            this.slots[10] = branch;
        }
    }

    /**
     * Always tag 35 with control byte 4 and false; n goes to int 1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, int n, boolean bl) {
        CardOps.init((short)35, 13, 0, -1, 3, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)4, false, this);
        NodeAccess.setInt(1, n, this);
        // Direction becomes 1 when bl is true and 0 otherwise.
        this.direction = (short)(bl ? 1 : 0);
    }

    /**
     * Most kinds here copy from gameEntity through CardOps.inherit and then reset one short field
     * or none. Kinds 6 and 183 store gameEntity in a slot instead, kind 79 reads three ints from
     * it, and unmatched kinds take the default tag 110 with NodeAccess.initFrom.
     */
    public GameEntity(GameEntity gameEntity, int kind) {
        switch (kind) {
            case 6: {
                CardOps.init((short)6, 3, 0, -1, 0, -1, 0, -1, this);
                this.slots[0] = gameEntity;
                return;
            }
            case 112: {
                CardOps.init((short)112, 5, 0, -1, 0, -1, 0, -1, this);
                // Kind 112 also resets index to -1 and keeps a Vector growing by 32 in slot 4.
                CardOps.inherit(gameEntity, this);
                this.index = -1;
                Vector vector = new Vector(0, 32);
                this.slots[4] = vector;
                return;
            }
            case 106: {
                CardOps.init((short)106, 5, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.timer = -1;
                return;
            }
            case 63: {
                CardOps.init((short)63, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.limit = -1;
                return;
            }
            case 183: {
                CardOps.init((short)183, 3, 0, -1, 0, -1, 0, -1, this);
                this.slots[1] = gameEntity;
                // NodeAccess.makeShorts must return at least six entries, since index 5 is set to
                // 1 right after.
                short[] sArray = NodeAccess.makeShorts((short)2, (byte)4, (byte)0, (byte)1);
                this.slots[2] = sArray;
                ((short[])this.slots[2])[5] = 1;
                GameEntity gameEntity2 = new GameEntity(126);
                this.slots[0] = gameEntity2;
                // The kind-126 child's own slot 1 goes to CardOps.connect with 101 and the child,
                // before the shorts are applied and this entity is attached to it.
                CardOps.connect((GameEntity)gameEntity2.slots[1], 101, gameEntity2);
                CardTable.applyValues((short[])this.slots[2], (GameEntity)this.slots[0]);
                Actions.attach(this, (GameEntity)this.slots[0]);
                return;
            }
            case 128: {
                CardOps.init((short)128, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.limit = -1;
                return;
            }
            case 82: {
                CardOps.init((short)82, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                return;
            }
            case 190: {
                CardOps.init((short)190, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.phase = -1;
                return;
            }
            case 18: {
                CardOps.init((short)18, 6, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.slots[5] = null;
                this.phase = -1;
                return;
            }
            case 149: {
                CardOps.init((short)149, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.phase = -1;
                return;
            }
            case 125: {
                CardOps.init((short)125, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                return;
            }
            case 169: {
                CardOps.init((short)169, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.phase = -1;
                return;
            }
            case 4: {
                CardOps.init((short)4, 5, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.limit = -1;
                return;
            }
            case 147: {
                CardOps.init((short)147, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.limit = -1;
                return;
            }
            case 178: {
                CardOps.init((short)178, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.index = -1;
                return;
            }
            case 132: {
                CardOps.init((short)132, 9, 2, 2, 1, 5, 0, -1, this);
                NodeAccess.initBase(this);
                this.target = -1;
                NodeAccess.setInt(0, 0, this);
                CardTable.track(this);
                // Kind 132 is tracked through CardTable.track before Actions.bindSource links it
                // to gameEntity.
                Actions.bindSource(gameEntity, this);
                return;
            }
            case 79: {
                CardOps.init((short)79, 1, 0, -1, 3, 0, 0, -1, this);
                // Three values are read from gameEntity in this order into ints 0, 1 and 2, the
                // same ints the int-based kind-79 setups fill.
                NodeAccess.setInt(0, CardOps.readInt(gameEntity), this);
                NodeAccess.setInt(1, CardOps.readInt(gameEntity), this);
                NodeAccess.setInt(2, CardOps.readInt(gameEntity), this);
                return;
            }
            case 138: {
                CardOps.init((short)138, 5, 0, -1, 3, 4, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.index = -1;
                // Kind 138 resets index to -1, sets limit to 1 and int 0 to -1.
                this.limit = 1;
                NodeAccess.setInt(0, -1, this);
                return;
            }
            case 86: {
                CardOps.init((short)86, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.limit = -1;
                return;
            }
            case 197: {
                CardOps.init((short)197, 4, 0, -1, 0, -1, 0, -1, this);
                CardOps.inherit(gameEntity, this);
                this.phase = -1;
                return;
            }
        }
        // Same setup as the (GameEntity, boolean) constructor given false.
        CardOps.init((short)110, 14, 1, 7, 25, 0, 0, -1, this);
        NodeAccess.initFrom(gameEntity, false, this);
    }

    /**
     * Always tag 124: slot 0 keeps the caller's gameEntity, and slots 1, 2 and 3 get new ByteSeqs
     * made from byteSeq, byteSeq5 and byteSeq3.
     */
    public GameEntity(ByteSeq byteSeq, ByteSeq byteSeq2, ByteSeq byteSeq3, ByteSeq byteSeq4, ByteSeq byteSeq5, GameEntity gameEntity, int a) {
        CardOps.init((short)124, 4, 0, -1, 0, -1, 0, -1, this);
        ByteSeq byteSeq6 = new ByteSeq(byteSeq);
        this.slots[1] = byteSeq6;
        byteSeq6 = new ByteSeq(byteSeq2);
        byteSeq6 = new ByteSeq(byteSeq5);
        this.slots[2] = byteSeq6;
        byteSeq6 = new ByteSeq(byteSeq4);
        byteSeq6 = new ByteSeq(byteSeq3);
        this.slots[3] = byteSeq6;
        this.slots[0] = gameEntity;
    }

    /**
     * Always tag 201; a reaches CardOps.initButton where the six-argument constructor passes -68.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, byte b, boolean bl, int a, int n) {
        CardOps.init((short)201, 11, 0, -1, 2, 0, 0, -1, this);
        CardOps.initButton(gameEntity, gameEntity2, gameEntity3, b, bl, a, this);
    }

    /**
     * Always tag 38 with short 2 set to 5 and four list elements in slots 11 down to 8.
     */
    public GameEntity(GameEntity list, int first, int n2) {
        CardOps.init((short)38, 12, 3, 2, 0, -1, 0, -1, this);
        NodeAccess.initBase(this);
        this.target = -1;
        CardOps.setShort(2, (short)5, this);
        // Elements land in reverse slot order: with first = 4, element 4 goes to slot 11, 5 to 10,
        // 6 to 9 and 7 to 8, so the list needs elements up to first + 3.
        this.slots[11] = (GameEntity)NodeAccess.elementAt(first, list);
        this.slots[10] = (GameEntity)NodeAccess.elementAt(first + 1, list);
        this.slots[9] = (GameEntity)NodeAccess.elementAt(first + 2, list);
        this.slots[8] = (GameEntity)NodeAccess.elementAt(first + 3, list);
    }

    /**
     * Kind 118 builds a list sized by size; any other kind becomes tag 61 with a byte buffer of
     * that size.
     */
    public GameEntity(int size, int kind) {
        if (118 != kind) {
            CardOps.init((short)61, 2, 0, -1, 2, 0, 0, -1, this);
            this.slots[1] = null;
            NodeAccess.setInt(0, size, this);
            // Size also goes to int 0; a negative size throws NegativeArraySizeException when the
            // byte array is made.
            this.slots[1] = new byte[size];
        } else {
            // Each entry gets two shorts: size 4 gives 8 shorts and a Vector set to size 4, padded
            // with null. A negative size throws when the short array is made, before the Vector is
            // touched.
            CardOps.init((short)118, 3, 0, -1, 3, 0, 0, -1, this);
            Actions.initList(this);
            this.slots[2] = null;
            this.slots[2] = new short[size * 2];
            ((Vector)this.slots[1]).setSize(size);
        }
    }

    /**
     * Kinds 171 and 97 and any unmatched kind (tag 80) share one placed setup with 15 slots; kind
     * 79 stores the three ints as they are.
     */
    public GameEntity(int n, int n2, int n3, int kind) {
        if (171 != kind) {
            if (97 != kind) {
                if (79 != kind) {
                    CardOps.init((short)80, 15, 0, -1, 10, 0, 0, -1, this);
                    Actions.place(n, n2, this);
                    // n3 goes to int 8, and int 7 is 1 where the three-int placed kinds use 2.
                    NodeAccess.setInt(8, n3, this);
                    NodeAccess.setInt(7, 1, this);
                } else {
                    CardOps.init((short)79, 1, 0, -1, 3, 0, 0, -1, this);
                    NodeAccess.setInt(0, n, this);
                    NodeAccess.setInt(1, n2, this);
                    NodeAccess.setInt(2, n3, this);
                }
            } else {
                CardOps.init((short)97, 15, 0, -1, 10, 0, 0, -1, this);
                Actions.place(n, n2, this);
                NodeAccess.setInt(8, n3, this);
                NodeAccess.setInt(7, 1, this);
            }
        } else {
            CardOps.init((short)171, 15, 0, -1, 10, 0, 0, -1, this);
            Actions.place(n, n2, this);
            NodeAccess.setInt(8, n3, this);
            NodeAccess.setInt(7, 1, this);
        }
    }

    /**
     * Tag 52 with control byte 3; n, n2, n3 and n4 go to ints 4, 2, 3 and 1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, int n, int n2, int n3, int n4) {
        CardOps.init((short)52, 12, 0, -1, 5, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)3, false, this);
        NodeAccess.setInt(4, n, this);
        NodeAccess.setInt(2, n2, this);
        NodeAccess.setInt(3, n3, this);
        NodeAccess.setInt(1, n4, this);
    }

    /**
     * Always tag 36: slot 2 gets a new ByteSeq made from byteSeq, slot 1 keeps the caller's array
     * by reference and int 0 is n.
     */
    public GameEntity(ByteSeq byteSeq, GameEntity[] gameEntityArray, int n, int n2) {
        CardOps.init((short)36, 3, 0, -1, 2, 0, 0, -1, this);
        this.slots[1] = null;
        ByteSeq byteSeq2 = new ByteSeq(byteSeq);
        this.slots[2] = byteSeq2;
        NodeAccess.setInt(0, n, this);
        this.slots[1] = gameEntityArray;
    }

    /**
     * Tag 110 with 14 slots; bl is passed on to NodeAccess.initFrom.
     */
    public GameEntity(GameEntity gameEntity, boolean bl) {
        CardOps.init((short)110, 14, 1, 7, 25, 0, 0, -1, this);
        NodeAccess.initFrom(gameEntity, bl, this);
    }

    /**
     * Always tag 159 with control byte 5; n goes to int 1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, int n, int n2) {
        CardOps.init((short)159, 11, 0, -1, 2, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)5, false, this);
        NodeAccess.setInt(1, n, this);
    }

    /**
     * Always tag 87 with control byte 0; the caller's ByteSeq is kept by reference in slot 10 and
     * n goes to int 1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, ByteSeq byteSeq, int n) {
        CardOps.init((short)87, 11, 0, -1, 2, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)0, false, this);
        this.slots[10] = byteSeq;
        NodeAccess.setInt(1, n, this);
    }

    /**
     * Same tag and control byte as the other tag-52 constructor, but slot 10 keeps byteSeq and int
     * 3 is fixed at -1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, int n, int n2, ByteSeq byteSeq, int n3) {
        CardOps.init((short)52, 12, 0, -1, 5, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)3, false, this);
        NodeAccess.setInt(4, n, this);
        NodeAccess.setInt(2, n2, this);
        this.slots[10] = byteSeq;
        NodeAccess.setInt(3, -1, this);
        NodeAccess.setInt(1, n3, this);
    }

    /**
     * Always tag 180 with control byte 19; the byte argument becomes direction and n goes to int
     * 1.
     */
    public GameEntity(GameEntity gameEntity, GameEntity gameEntity2, GameEntity gameEntity3, byte direction, int n, int n2) {
        CardOps.init((short)180, 11, 0, -1, 2, 0, 0, -1, this);
        NodeAccess.initControl(gameEntity, gameEntity2, gameEntity3, (byte)19, false, this);
        this.direction = direction;
        NodeAccess.setInt(1, n, this);
    }
}
