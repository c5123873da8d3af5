/*
 * A MIDlet that keeps the game's shared state in statics: the render context, the root application
 * entity, the current node and the settings. A worker thread runs tick about every 40 ms. Canvas
 * callbacks add events with postEvent under a single lock, and tick empties that queue into the
 * root entity, then asks the canvas to repaint and waits on the root model until painted or 200 ms
 * pass. Invalid screen areas are collected by placeRectangle and resize and read back when
 * painting.
 */
import java.util.Vector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class CardTable extends MIDlet implements Runnable {
    public static final int capacity = 52;
    public static final Object lock = new Object();
    public static CardTable game;
    public static GameEntity renderContext;
    public static GameEntity currentNode;
    public static GameEntity mainEntity;
    public static GameEntity settings;
    public static boolean painted;
    public static int mode;
    private static final Vector tracked = new Vector();
    private static int counter;

    public boolean paused;
    public boolean redraw;
    public GameCanvas canvas;
    private boolean running;
    private final Vector events = new Vector();

    public final void startApp() {
        // A second startApp, after a pause, only clears paused and does not rebuild anything.
        if (CardTable.game == this) {
            this.reset();
            return;
        }
        CardTable.game = this;
        // The render context must exist before resize, which writes into its slot 2.
        CardTable.renderContext = new GameEntity(166);
        this.canvas = new GameCanvas();
        CardTable.resize(this.canvas.getWidth(), this.canvas.getHeight());
        CardTable.settings = new GameEntity(72);
        new GameEntity(200);
        new GameEntity(16);
        // The loop thread is not started here; start begins it on its first call.
        Display.getDisplay(this).setCurrent(this.canvas);
    }

    public final void pauseApp() {
        this.paused = true;
    }

    public final void destroyApp(boolean unconditional) {
        this.running = false;
    }

    public final void reset() {
        this.paused = false;
    }

    /**
     * Sleeps 40 ms on every pass even while paused, so at most about 25 ticks run each second.
     * destroyApp ends the loop after the current pass.
     */
    public final void run() {
        while (this.running) {
            if (!this.paused) {
                CardTable.tick(this);
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException ex) {
            }
        }
    }

    public static void start(int phase) {
        CardTable.renderContext.phase = (short) phase;
        // Only the first call starts a thread. Later calls only change the phase.
        if (!CardTable.game.running) {
            CardTable.game.running = true;
            new Thread(CardTable.game).start();
        }
    }

    /**
     * Each event is four shorts: type, then three arguments.
     */
    public static void postEvent(short type, short a, short b, short c, CardTable g) {
        // Events arrive on the UI thread while tick reads them on the loop thread, so both sides
        // take the same lock.
        synchronized (CardTable.lock) {
            g.events.addElement(new short[] {type, a, b, c});
        }
    }

    public static void tick(CardTable g) {
        GameEntity ctx = CardTable.renderContext;
        boolean draw;
        synchronized (CardTable.lock) {
            GameEntity app = CardTable.root();
            // All events queued so far are applied in order during this tick. Unknown types are
            // dropped.
            for (int n = 0; n < g.events.size(); n++) {
                short[] event = (short[]) g.events.elementAt(n);
                switch (event[0]) {
                    case 7:
                        ctx.phase = 0;
                        break;
                    case 12:
                        CardTable.resize(event[1], event[2]);
                        break;
                    case 1:
                        // Packs two shorts into one int, first in the high half. For example, 2
                        // and 3 give 2 << 16 | 3 = 131075. The low half is masked so that a
                        // negative second value cannot spread sign bits over the first.
                        NodeAccess.setInt(1, event[1] << 16 | event[2] & 0xFFFF, app);
                        break;
                    case 2:
                        NodeAccess.setInt(1, 0, app);
                        break;
                    case 9:
                    case 10:
                    case 11:
                        CardOps.setShort(0, event[1], app);
                        CardOps.setShort(1, event[2], app);
                        // Types 9 and 10 set the third short to 1 and type 11 sets it to 0. The
                        // tests show a press and a drag give 1 and a release gives 0.
                        CardOps.setShort(2, (short) (event[0] == 11 ? 0 : 1), app);
                        break;
                }
            }
            g.events.removeAllElements();
            // A repaint is needed when the whole screen is invalid (phase 0) or when at least one
            // rectangle is waiting.
            draw = ctx.phase == 0 || NodeAccess.getCount(3, ctx) > 0;
        }
        GameEntity model = CardTable.getRootModel();
        if (draw && model != null) {
            // Holding the model's monitor before repaint means a notifyAll from the paint side
            // cannot be missed before wait begins.
            synchronized (model) {
                CardTable.painted = false;
                g.redraw = true;
                g.canvas.repaint();
                try {
                    // The wait is bounded so that a frame that never paints cannot block the loop.
                    // painted then stays false and the phase is left as it was, so the next tick
                    // tries again.
                    model.wait(200);
                } catch (InterruptedException ex) {
                }
            }
            if (CardTable.painted) {
                ctx.phase = 1;
            }
        }
    }

    // The viewport becomes {0, 0, w, h}, cleared and repainted whole.
    private static void resize(int w, int h) {
        // Writes into the render context's viewport array in place, so arrays handed out earlier
        // by readRect see the new size.
        short[] viewport = (short[]) CardTable.renderContext.slots[2];
        viewport[0] = 0;
        viewport[1] = 0;
        viewport[2] = (short) w;
        viewport[3] = (short) h;
        NodeAccess.setCount(0, 1, CardTable.renderContext);
        CardTable.renderContext.phase = 0;
    }

    public static short[] viewportSize(GameEntity ctx) {
        short[] viewport = CardOps.readRect(ctx);
        return new short[] {viewport[2], viewport[3]};
    }

    /**
     * Queues one invalid rectangle. Index n is the number already queued, and the area w * h goes
     * into the matching int array. For example, a first 20 by 20 rectangle stores area 400 at
     * index 0 and sets the count to 1.
     */
    public static void placeRectangle(short x, short y, short w, short h, GameEntity ctx) {
        int n = NodeAccess.getCount(3, ctx);
        int[] areas = (int[]) ctx.slots[1];
        // When the buffers are full (16 entries after setupSlots), the rectangle is not stored and
        // phase 0 forces a full repaint instead.
        if (n >= areas.length) {
            ctx.phase = 0;
            return;
        }
        ((short[]) ctx.slots[4])[n] = x;
        ((short[]) ctx.slots[5])[n] = y;
        ((short[]) ctx.slots[6])[n] = w;
        ((short[]) ctx.slots[3])[n] = h;
        areas[n] = w * h;
        NodeAccess.setCount(3, n + 1, ctx);
    }

    /**
     * Makes e the root and gives it a new current node in slot 8 and 32 rule ints in slot 3;
     * setRule writes into these.
     */
    public static void initMain(GameEntity e) {
        NodeAccess.initBase(e);
        CardTable.mainEntity = e;
        CardTable.currentNode = new GameEntity(0);
        e.slots[8] = CardTable.currentNode;
        e.slots[3] = new int[32];
    }

    public static GameEntity root() {
        return CardTable.mainEntity;
    }

    public static GameEntity getRootModel() {
        return (GameEntity) CardTable.currentNode.slots[1];
    }

    /**
     * Grows the frame's buffer to exactly n bytes, keeping its contents, and never shrinks it.
     * pushByte calls this for every byte, so each push past capacity copies the whole buffer.
     */
    public static void allocate(int n, Frame f) {
        if (f.bytes == null || f.bytes.length < n) {
            byte[] bytes = new byte[n];
            if (f.bytes != null) {
                System.arraycopy(f.bytes, 0, bytes, 0, f.bytes.length);
            }
            f.bytes = bytes;
        }
    }

    public static void applyLayout(short[] l, GameEntity e) {
        e.index = l[0];
        e.direction = l[1];
        e.timer = l[2];
        e.limit = l[3];
    }

    public static void applyValues(short[] v, GameEntity e) {
        e.slots[2] = v;
    }

    public static void initState(GameEntity e) {
        NodeAccess.setInt(0, -1, e);
    }

    public static void initRange(int a, int b, GameEntity e) {
        e.slots[0] = new int[] {a, b};
    }

    public static void track(GameEntity e) {
        CardTable.tracked.addElement(e);
    }

    public static short nextIndex(GameEntity e) {
        // Hands out 0, 1, 2 and so on from one shared counter. The cast to short wraps after
        // 32767.
        short n = (short) CardTable.counter;
        CardTable.counter++;
        return n;
    }

    public static void setMode(boolean on, int m) {
        // When on is false the previous mode stays in place.
        if (on) {
            CardTable.mode = m;
        }
    }
}
