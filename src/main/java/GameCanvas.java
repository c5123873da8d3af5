/*
 * Draws the game on a full-screen MIDP canvas and turns platform callbacks into numbered events
 * queued for CardTable.game by CardTable.postEvent. Painting holds CardTable.lock while it sets
 * the viewport clip, stores the Graphics on the render context and works through a list of dirty
 * rectangles. Nearby rectangles are merged, the screen may be cleared to black, and the root model
 * is drawn once per rectangle with the clip narrowed to it. A pending redraw is consumed after the
 * lock is released.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {
    /**
     * Taken from CardTable.renderContext at construction; paint writes the viewport clip and the
     * Graphics into it.
     */
    public GameEntity context;
    /**
     * clipX, clipY, clipWidth and clipHeight hold the viewport read by the latest paint.
     */
    public short clipY;
    public int frameCount;
    public short clipX;
    public short clipHeight;
    public short clipWidth;

    public GameCanvas() {
        this.setFullScreenMode(true);
        this.context = CardTable.renderContext;
    }

    /**
     * The game gets one more tick before it is marked paused.
     */
    public final void hideNotify() {
        CardTable.tick(CardTable.game);
        CardTable.game.paused = true;
    }

    public final void showNotify() {
        CardTable.game.reset();
        CardTable.postEvent((short) 7, (short) 0, (short) 0, (short) 0, CardTable.game);
    }

    public final void sizeChanged(int width, int height) {
        CardTable.postEvent((short) 12, (short) width, (short) height, (short) 0, CardTable.game);
    }

    /**
     * Pointer drag, press and release queue events 10, 9 and 11, with x and y cast to short.
     */
    public final void pointerDragged(int x, int y) {
        CardTable.postEvent((short) 10, (short) x, (short) y, (short) 0, CardTable.game);
    }

    public final void pointerPressed(int x, int y) {
        CardTable.postEvent((short) 9, (short) x, (short) y, (short) 0, CardTable.game);
    }

    public final void pointerReleased(int x, int y) {
        CardTable.postEvent((short) 11, (short) x, (short) y, (short) 0, CardTable.game);
    }

    /**
     * The key code is split into its high and low 16 bits; keyCode -1 gives 0xFFFF for both, and
     * each is cast to short -1. Release uses event 2.
     */
    public final void keyPressed(int keyCode) {
        CardTable.postEvent((short) 1, (short) (keyCode >>> 16), (short) (keyCode & 0xFFFF), (short) 0, CardTable.game);
    }

    public final void keyReleased(int keyCode) {
        CardTable.postEvent((short) 2, (short) (keyCode >>> 16), (short) (keyCode & 0xFFFF), (short) 0, CardTable.game);
    }

    public final void paint(Graphics graphics) {
        // Other code taking CardTable.lock cannot change the render context or the rectangle list
        // mid-paint.
        synchronized (CardTable.lock) {
            short[] viewport = CardOps.readRect(CardTable.renderContext);
            this.clipX = viewport[0];
            this.clipY = viewport[1];
            this.clipWidth = viewport[2];
            this.clipHeight = viewport[3];
            NodeAccess.setClipRect(this.clipX, this.clipY, this.clipWidth, this.clipHeight, this.context);
            this.context.slots[8] = graphics;
            GameEntity gameEntity = CardTable.renderContext;
            // Phase 0 replaces the rectangle list with one rectangle covering the whole viewport.
            if (gameEntity.phase == 0) {
                NodeAccess.setCount(3, 0, gameEntity);
                CardTable.placeRectangle((short) 0, (short) 0, CardTable.viewportSize(gameEntity)[0], CardTable.viewportSize(gameEntity)[1], gameEntity);
            }
            // Rectangles are stored in parallel arrays: x in slot 4, y in slot 5, width in slot 6,
            // height in slot 3 and area in slot 1, with the count in counter 3.
            int[] areas = (int[]) gameEntity.slots[1];
            for (int first = 0; first < NodeAccess.getCount(3, gameEntity) - 1; first++) {
                short x = ((short[]) gameEntity.slots[4])[first];
                short y = ((short[]) gameEntity.slots[5])[first];
                short width = ((short[]) gameEntity.slots[6])[first];
                short height = ((short[]) gameEntity.slots[3])[first];
                for (int second = first + 1; second < NodeAccess.getCount(3, gameEntity); second++) {
                    short otherX = ((short[]) gameEntity.slots[4])[second];
                    short otherY = ((short[]) gameEntity.slots[5])[second];
                    short otherWidth = ((short[]) gameEntity.slots[6])[second];
                    short otherHeight = ((short[]) gameEntity.slots[3])[second];
                    // Bounding box example: (0,0,10,10) and (10,0,10,10), each of area 100, give
                    // left 0, top 0, right 20 and bottom 10, so a box 20 by 10 with area 200.
                    short left = otherX;
                    if (x < otherX) {
                        left = x;
                    }
                    short top = otherY;
                    if (y < otherY) {
                        top = y;
                    }
                    short right = (short) (x + width);
                    short mergedRight = (short) (otherX + otherWidth);
                    if (right > mergedRight) {
                        mergedRight = right;
                    }
                    short mergedWidth = (short) (mergedRight - left);
                    short bottom = (short) (y + height);
                    short mergedBottom = (short) (otherY + otherHeight);
                    if (bottom > mergedBottom) {
                        mergedBottom = bottom;
                    }
                    short mergedHeight = (short) (mergedBottom - top);
                    // Counter 2 caps the added area; in the example 200 - (100 + 100) = 0, so the
                    // two rectangles merge if that counter is at least 0.
                    int mergedArea = mergedWidth * mergedHeight;
                    // Merge the two rectangles when their bounding box wastes little extra area
                    if (mergedArea - (((int[]) gameEntity.slots[1])[first] + ((int[]) gameEntity.slots[1])[second]) <= NodeAccess.getCount(2, gameEntity)) {
                        ((short[]) gameEntity.slots[4])[first] = left;
                        ((short[]) gameEntity.slots[5])[first] = top;
                        ((short[]) gameEntity.slots[6])[first] = mergedWidth;
                        ((short[]) gameEntity.slots[3])[first] = mergedHeight;
                        areas[first] = mergedArea;
                        // Removes entry second by shifting every later entry down one place across
                        // all five arrays.
                        for (int next = second + 1; next < NodeAccess.getCount(3, gameEntity); next++) {
                            ((short[]) gameEntity.slots[4])[next - 1] = ((short[]) gameEntity.slots[4])[next];
                            ((short[]) gameEntity.slots[5])[next - 1] = ((short[]) gameEntity.slots[5])[next];
                            ((short[]) gameEntity.slots[6])[next - 1] = ((short[]) gameEntity.slots[6])[next];
                            ((short[]) gameEntity.slots[3])[next - 1] = ((short[]) gameEntity.slots[3])[next];
                            areas[next - 1] = areas[next];
                        }
                        // Later comparisons must use the merged box.
                        x = ((short[]) gameEntity.slots[4])[first];
                        y = ((short[]) gameEntity.slots[5])[first];
                        width = ((short[]) gameEntity.slots[6])[first];
                        height = ((short[]) gameEntity.slots[3])[first];
                        NodeAccess.setCount(3, NodeAccess.getCount(3, gameEntity) - 1, gameEntity);
                        // The entry shifted into second's place is compared next.
                        second--;
                    }
                }
            }
            // Counter 0 counts paints still owed a full black clear; a value of 2 clears this
            // paint and the next.
            if (NodeAccess.getCount(0, gameEntity) > 0) {
                NodeAccess.setCount(0, NodeAccess.getCount(0, gameEntity) - 1, gameEntity);
                short[] black = CardOps.newColor(0, 0, 0);
                short x = CardOps.readRect(CardTable.renderContext)[0];
                short y = CardOps.readRect(CardTable.renderContext)[1];
                short width = CardOps.readRect(CardTable.renderContext)[2];
                short height = CardOps.readRect(CardTable.renderContext)[3];
                // The colour is saved and restored, masked to 24 RGB bits, so later drawing is not
                // left black.
                int color = ((Graphics) gameEntity.slots[8]).getColor();
                CardOps.setClip(x, y, width, height, gameEntity);
                CardOps.setColor(black[0], black[1], black[2], gameEntity);
                NodeAccess.fillRect(x, y, width, height, gameEntity);
                ((Graphics) gameEntity.slots[8]).setColor(color & 0xFFFFFF);
            }
            // Counter 1 is the cursor into the rectangle list.
            NodeAccess.setCount(1, 0, gameEntity);
            // index, direction, timer and limit act as the clip's x, y, width and height; their
            // starting values let restoreClip undo each intersection.
            short index = gameEntity.index;
            short direction = gameEntity.direction;
            short timer = gameEntity.timer;
            short limit = gameEntity.limit;
            while (true) {
                boolean hasNext;
                if (NodeAccess.getCount(1, gameEntity) >= NodeAccess.getCount(3, gameEntity)) {
                    hasNext = false;
                } else {
                    int current = NodeAccess.getCount(1, gameEntity);
                    short rectX = ((short[]) gameEntity.slots[4])[current];
                    short rectY = ((short[]) gameEntity.slots[5])[current];
                    int rectRight = rectX + ((short[]) gameEntity.slots[6])[current];
                    // Clip (0,0,240,320) with rectangle (10,20,50,30) gives x 10 and y 20, and
                    // right becomes min(60,240) = 60, so width 50 and height 30.
                    int clipRight = gameEntity.index + gameEntity.timer;
                    int rectBottom = rectY + ((short[]) gameEntity.slots[3])[current];
                    int clipBottom = gameEntity.direction + gameEntity.limit;
                    // Intersect the current clip with the next dirty rectangle
                    if (rectX > gameEntity.index) {
                        gameEntity.index = rectX;
                    }
                    if (rectY > gameEntity.direction) {
                        gameEntity.direction = rectY;
                    }
                    if (rectRight < clipRight) {
                        clipRight = rectRight;
                    }
                    if (rectBottom < clipBottom) {
                        clipBottom = rectBottom;
                    }
                    gameEntity.timer = (short) (clipRight - gameEntity.index);
                    gameEntity.limit = (short) (clipBottom - gameEntity.direction);
                    NodeAccess.setCount(1, NodeAccess.getCount(1, gameEntity) + 1, gameEntity);
                    hasNext = true;
                }
                if (!hasNext) {
                    // The cursor is set to -1 and the list emptied, so the next frame starts with
                    // no dirty rectangles.
                    NodeAccess.setCount(1, -1, gameEntity);
                    NodeAccess.setCount(3, 0, gameEntity);
                    break;
                }
                // A rectangle outside the clip gives a width or height of 0 or less and is
                // skipped. For example, x 300 against a clip right of 240 yields -60.
                if (gameEntity.timer > 0 && gameEntity.limit > 0) {
                    NodeAccess.drawTree(gameEntity, CardTable.getRootModel());
                    // The clip is restored in both branches before the next rectangle.
                    Actions.restoreClip(index, direction, timer, limit, gameEntity);
                    continue;
                }
                Actions.restoreClip(index, direction, timer, limit, gameEntity);
            }
        }
        // painted records whether this paint consumed a pending redraw; consuming one releases the
        // node in slot 1 of currentNode.
        CardTable.painted = false;
        if (CardTable.game.redraw) {
            CardTable.painted = true;
            Actions.releaseNode((GameEntity) CardTable.currentNode.slots[1]);
            CardTable.game.redraw = false;
        }
    }
}
