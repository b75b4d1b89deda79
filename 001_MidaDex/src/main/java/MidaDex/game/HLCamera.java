/*
 * Scrolls a view over a grid-based world and draws its tiles, map sprites and priority-grouped
 * sprites into an HLGraphics. When CARMACK_ENABLE is set, SetSize allocates an off-screen buffer
 * one grid cell larger than the view. SetPos then slides an anchor through that buffer and uses
 * BufferRefresh to redraw only the grid strips that came into view. RenderEx joins the wrapped
 * buffer back together in four blits. Otherwise RenderEx draws the visible tiles straight from the
 * grid each frame. SetSize must run before SetPos and rendering, because it sets the buffer,
 * maxMoveH/maxMoveV and the frame offsets that they read.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;

public class HLCamera extends HLCameraScaled implements HLMapSprite_H
{
    public HLClass GetClass(HLClassManager classManager) { return classManager.GetLibClass(4, 0); }
    /**
     * Integer ids 22 and 23 read gridXofMap and gridYofMap; every other id falls through to
     * HLCameraScaled.
     */
    public int  GetInt(int varID)                { switch (varID) {
    case 22: return gridXofMap;
    case 23: return gridYofMap;
    default: return super.GetInt(varID);
    } }
    /**
     * Values are cast to short. A write here changes only the field, not xOfWorld or the buffer
     * anchor, while BufferRefresh and the direct renderer read gridXofMap/gridYofMap to decide
     * which map cells to draw.
     */
    public void SetInt(int varID, int value)    { switch (varID) {
    case 22: gridXofMap = (short)value; break;
    case 23: gridYofMap = (short)value; break;
    default: super.SetInt(varID, value); break;
    } }
    /**
     * Boolean id 0 is CARMACK_ENABLE and id 1 is renderMap; other ids go to HLCameraScaled.
     */
    public boolean  GetBoolean(int varID)                { switch (varID) {
    case 0: return   CARMACK_ENABLE;
    case 1: return renderMap;
    default: return super.GetBoolean(varID);
    } }
    /**
     * Flipping CARMACK_ENABLE switches RenderEx between the buffered and the direct path; the
     * buffer is allocated and filled only by SetSize while the flag is true.
     */
    public void SetBoolean(int varID, boolean value)    { switch (varID) {
    case 0:   CARMACK_ENABLE = value; break;
    case 1: renderMap = value; break;
    default: super.SetBoolean(varID, value); break;
    } }
    public HLObject GetObject(int varID)                { switch (varID) {
    default: return super.GetObject(varID);
    } }
    public void SetObject(int varID, HLObject value)    { switch (varID) {
    default: super.SetObject(varID, value); break;
    } }

    /**
     * Selects the wrap-around back buffer mode: when true, tiles and map sprites are drawn once
     * into buffer and scrolled incrementally; when false, RenderEx redraws them from the grid
     * every frame.
     */
    public boolean      CARMACK_ENABLE                  = true;
    /**
     * Chooses how BufferRefresh puts map sprites into the buffer: true clips the whole buffer to
     * the refreshed area and draws each sprite directly; false clips per sprite and routes
     * transformed sprites that spill past the area through mapSpriteBuffer.
     */
    boolean             BACKBUFFER_CLIP_ENABLE          = false;
    /**
     * When false, neither tiles nor map sprites are drawn, and in buffered mode the per-sprite map
     * sprite redraw is off too; sprites themselves are still drawn.
     */
    public boolean   renderMap                       = true;

    /**
     * Source of grid sizes and of the tile and map-sprite tables for sizing, scrolling and
     * drawing; only the HLWorld constructor sets it.
     */
    private HLWorld     ownerWorld                      = null;
    
    /**
     * Static, so one scratch image is shared by all cameras; createMapSpriteBuffer only ever
     * enlarges it. BufferRefresh uses it to compose a transformed map sprite with the buffer
     * pixels beneath it.
     */
    private static  HLImage                   mapSpriteBuffer                 = null;
    private         HLGraphics                gMapSpriteBuffer                = null;
    
    /**
     * Wrap-around image of bufferGridCountH by bufferGridCountV cells; the cell at
     * anchorGridXOnBuffer/anchorGridYOnBuffer holds map cell gridXofMap/gridYofMap, and buffer
     * cells left of or above the anchor hold the map cells that follow the view's right or bottom
     * edge.
     */
    private         HLImage                   buffer                          = null;
    private         HLGraphics                gBuffer                         = null;
    /**
     * Pixel size of buffer; GetBuffer is only called with cell counts times grid size, so these
     * are whole multiples of the cell size.
     */
    private         short                       bufferWidth                     = 0;
    private         short                       bufferHeight                    = 0;
    /**
     * Grid cells across and down the buffer, stored as byte, which holds at most 127.
     */
    private         byte                        bufferGridCountH                = 0;
    private         byte                        bufferGridCountV                = 0;
    /**
     * Buffer column and row whose cell shows map cell gridXofMap/gridYofMap; SetPos wraps them
     * back into 0..count-1 after each move.
     */
    private         short                       anchorGridXOnBuffer             = 0;
    private         short                       anchorGridYOnBuffer             = 0;
    /**
     * Pixel in buffer that shows world point xOfWorld/yOfWorld, the view's top-left; RenderEx
     * starts its first blit here.
     */
    private         short                       anchorXOnBuffer                 = 0;
    private         short                       anchorYOnBuffer                 = 0;
    /**
     * Map grid column and row containing xOfWorld/yOfWorld, the first cell in view.
     */
    public          short                       gridXofMap                      = 0;
    public          short                       gridYofMap                      = 0;

    public HLCamera() {}
    /**
     * Binds the world on both this class and HLCameraScaled and empties the sprite lists; the
     * buffer itself is not created until SetSize.
     */
    public HLCamera(HLWorld world)
    {
        ownerWorldScaled = world;
        this.ownerWorld = world;
        BACKBUFFER_CLIP_ENABLE = true;
        ClearSprite();
        if (CARMACK_ENABLE && !BACKBUFFER_CLIP_ENABLE) createMapSpriteBuffer();
    }

    /**
     * Drops the references to the buffer and its graphics; Clear and SetSize call it before a new
     * buffer is allocated.
     */
    void KillBuffer()
    {
        if (CARMACK_ENABLE)
        {
            gBuffer = null;
            buffer = null;
        }
    }
    /**
     * Allocates a buffer of the given pixel size and records that size; SetSize fills it through
     * BufferRefreshAll right after.
     */
    void GetBuffer(int Width, int Height)
    {
        if (CARMACK_ENABLE)
        {
            bufferWidth = (short)Width;
            bufferHeight = (short)Height;
            buffer = HLImage.CreateImageBySize(Width, Height);
            gBuffer = buffer.GetGraphics();
        }
    }
    /**
     * Returns the camera to an unsized state: no buffer, empty sprite lists, and sizes, positions
     * and frame offsets at zero (anchors too in buffered mode), so SetSize has to run again before
     * rendering.
     */
    void Clear()
    {
        if (CARMACK_ENABLE) KillBuffer();
        ClearSprite();

        if (CARMACK_ENABLE)
        {
            bufferGridCountH = bufferGridCountV = 0;
        }
        width = height = 0;
        showWidth = showHeight = 0;
        xOfWorld = yOfWorld = 0;
        gridXofMap = gridYofMap = 0;
        maxMoveH = maxMoveV = 0;
        xOfFrame = yOfFrame = 0;
        if (CARMACK_ENABLE)
        {
            anchorXOnBuffer = anchorYOnBuffer = 0;
            anchorGridXOnBuffer = anchorGridYOnBuffer = 0;
        }
    }

    /**
     * Sizes the shared scratch image to the largest area a map sprite can occupy,
     * mapSpriteMaxOccupyH by mapSpriteMaxOccupyV cells. It only grows, per axis: an existing 64x32
     * image and a 48x48 need give 64x48, so a camera on a smaller world never shrinks it under
     * another camera.
     */
    private final void createMapSpriteBuffer()
    {
        if (CARMACK_ENABLE && !BACKBUFFER_CLIP_ENABLE && ownerWorld.mapSpriteMaxOccupyH > 0 && ownerWorld.mapSpriteMaxOccupyV > 0)
        {
	        int tempWidth = ownerWorld.mapSpriteMaxOccupyH * ownerWorld.gridWidth;
	        int tempHeight = ownerWorld.mapSpriteMaxOccupyV * ownerWorld.gridHeight;
	        int oldWidth = 0, oldHeight = 0;
	        if (mapSpriteBuffer != null)
	        {
	            oldWidth = mapSpriteBuffer.GetWidth();
	            oldHeight = mapSpriteBuffer.GetHeight();
	        }
	        if (tempWidth > oldWidth || tempHeight > oldHeight)
	        {
	            gMapSpriteBuffer = null;
	            mapSpriteBuffer = null;
	            mapSpriteBuffer = HLImage.CreateImageBySize(Math.max(tempWidth, oldWidth), Math.max(tempHeight, oldHeight));
	            gMapSpriteBuffer = mapSpriteBuffer.GetGraphics();
	        }
        }
    }

    /**
     * realXOfScreen is where the view's top-left lands on screen; xOfFrame adds the centring
     * margin when the world is smaller than the camera.
     */
    public void RefreshRealPos()
    {
        realXOfScreen = (short)(xOfScreen + xOfFrame);
        realYOfScreen = (short)(yOfScreen + yOfFrame);
    }

    /**
     * Maps a world x to screen x: the camera's world x lands at realXOfScreen, shifted by the
     * current shake. Example: realXOfScreen 8, camera at world x 100, no shake, world x 130 gives
     * screen x 38.
     */
    public int WorldXToScreen(int xOfWorld)
    {
        return realXOfScreen - this.xOfWorld + shakeOffsetX + xOfWorld;
    }

    public int WorldYToScreen(int yOfWorld)
    {
        return realYOfScreen - this.yOfWorld + shakeOffsetY + yOfWorld;
    }

    /**
     * Inverse of WorldXToScreen using the same shake offset, so a round trip returns the input.
     */
    public int ScreenXToWorld(int xOfScreen)
    {
        return xOfScreen - realXOfScreen - shakeOffsetX + xOfWorld;
    }

    public int ScreenYToWorld(int yOfScreen)
    {
        return yOfScreen - realYOfScreen - shakeOffsetY + yOfWorld;
    }

    public void SetSize(int width, int height)
    {
        if (CARMACK_ENABLE) KillBuffer();
        ClearSprite();
        this.width = (short)width;
        this.height = (short)height;
        if (CARMACK_ENABLE)
        {
            // Buffer width in cells: if the view is at least the world width minus one cell, the
            // buffer holds every map column; otherwise it holds ceil(width/gridWidth) plus one,
            // for a view not aligned to the grid. Example: width 176, gridWidth 16 gives
            // (176+15)/16+1 = 12 columns, 192 pixels.
            bufferGridCountH = (byte)(width >= ownerWorld.width - ownerWorld.gridWidth ? ownerWorld.gridCountH : ((width + ownerWorld.gridWidth - 1) / ownerWorld.gridWidth + 1));
            bufferGridCountV = (byte)(height >= ownerWorld.height - ownerWorld.gridHeight ? ownerWorld.gridCountV : ((height + ownerWorld.gridHeight - 1) / ownerWorld.gridHeight + 1));
            GetBuffer(bufferGridCountH * ownerWorld.gridWidth, bufferGridCountV * ownerWorld.gridHeight);
        }
        // showWidth/showHeight is how much of the camera the world actually fills.
        showWidth = (short)Math.min(width, ownerWorld.width);
        showHeight = (short)Math.min(height, ownerWorld.height);
        // When the world is narrower than the camera, maxMoveH becomes 0 (no scrolling) and
        // xOfFrame centres the world: world 160 and camera 176 give maxMoveH -16, so xOfFrame 8.
        maxMoveH = ownerWorld.width - width;
        if (maxMoveH < 0)
        {
            xOfFrame = (short)(-maxMoveH >> 1);
            maxMoveH = 0;
        }
        else
        {
            xOfFrame = 0;
        }
        maxMoveV = ownerWorld.height - height;
        if (maxMoveV < 0)
        {
            yOfFrame = (short)(-maxMoveV >> 1);
            maxMoveV = 0;
        }
        else
        {
            yOfFrame = 0;
        }
        RefreshRealPos();

        // The new buffer is filled around the current xOfWorld/yOfWorld, which SetSize leaves
        // unchanged.
        if (CARMACK_ENABLE) BufferRefreshAll();
    }
    /**
     * Clamps the request into 0..maxMoveH and 0..maxMoveV and does nothing else when the clamped
     * position equals the current one.
     */
    public void SetPos(int xOfWorld, int yOfWorld)
    {
        if (xOfWorld <= 0)
        {
            xOfWorld = 0;
        }
        else if (xOfWorld > maxMoveH)
        {
            xOfWorld = maxMoveH;
        }
        if (yOfWorld <= 0)
        {
            yOfWorld = 0;
        }
        else if (yOfWorld > maxMoveV)
        {
            yOfWorld = maxMoveV;
        }
        if (xOfWorld != this.xOfWorld || yOfWorld != this.yOfWorld)
        {
            int dx = xOfWorld - this.xOfWorld;
            int dy = yOfWorld - this.yOfWorld;
            this.xOfWorld = xOfWorld;
            this.yOfWorld = yOfWorld;
            // xOfWorld is non-negative after clamping, so integer division rounds down to the
            // containing cell.
            gridXofMap = (short)(this.xOfWorld / ownerWorld.gridWidth);
            gridYofMap = (short)(this.yOfWorld / ownerWorld.gridHeight);
            if (CARMACK_ENABLE)
            {
                // Move the anchor inside the wrap-around buffer and redraw only the newly exposed grid strips
                int oldAnchorGridXOnBuffer = (int)anchorGridXOnBuffer;
                int oldAnchorGridYOnBuffer = (int)anchorGridYOnBuffer;

                // The anchor pixel shifts by the same distance the view moved, so it keeps
                // pointing at the buffer pixel for xOfWorld.
                anchorXOnBuffer += dx;
                // Floor division, since the anchor can go negative after moving left and Java's /
                // truncates toward zero. With cells of 16: a -1 gives -1, a -16 gives -1, a -17
                // gives -2.
                anchorGridXOnBuffer = (short)(((int)anchorXOnBuffer >= 0) ? ((int)anchorXOnBuffer / ownerWorld.gridWidth) : (((int)anchorXOnBuffer + 1) / ownerWorld.gridWidth - 1));
                anchorYOnBuffer += dy;
                anchorGridYOnBuffer = (short)(((int)anchorYOnBuffer >= 0) ? ((int)anchorYOnBuffer / ownerWorld.gridHeight) : (((int)anchorYOnBuffer + 1) / ownerWorld.gridHeight - 1));

                // Buffer cells crossed; when both are zero only the anchor pixel moved and
                // RenderEx alone shifts the picture.
                int dGridx = (int)anchorGridXOnBuffer - oldAnchorGridXOnBuffer;
                int dGridy = (int)anchorGridYOnBuffer - oldAnchorGridYOnBuffer;
                if (dGridx != 0 || dGridy != 0)
                {
                    // Incremental redraw needs fewer new cells than the buffer holds per axis; a
                    // jump of a whole buffer or more redraws all of it.
                    if (Math.abs(dGridx) < (int)bufferGridCountH && Math.abs(dGridy) < (int)bufferGridCountV)
                    {
                        // gridX0..gridX1 and gridX2..gridX3 are up to two buffer column ranges
                        // that now show new map columns, two when the range crosses the buffer
                        // end; -1 marks an unused range. gridX0ofY..gridX1ofY and
                        // gridX2ofY..gridX3ofY cover the other columns, where newly exposed rows
                        // still need drawing, so corners are not drawn twice.
                        int gridX0 = -1, gridX1 = -1, gridX2 = -1, gridX3 = -1;
                        int gridX0ofY, gridX1ofY, gridX2ofY = -1, gridX3ofY = -1;
                        // Moving right: the columns from the old anchor up to the new one leave
                        // the left edge and are reused for the new right edge.
                        if (dGridx > 0)
                        {
                            gridX0 = oldAnchorGridXOnBuffer;
                            // Past the buffer end: wrap anchor and pixel by a whole buffer.
                            // Example: 12 columns of 16 px, anchor x 180 (column 11), dx +20 gives
                            // x 200 and column 12, wrapped to column 0 and x 8; column 11 is
                            // redrawn and the range 0..-1 is empty.
                            if ((int)anchorGridXOnBuffer >= (int)bufferGridCountH)
                            {
                                anchorGridXOnBuffer -= (int)bufferGridCountH;anchorXOnBuffer -= bufferWidth;
                                gridX1 = (int)bufferGridCountH - 1;
                                gridX2 = 0;
                                gridX3 = (int)anchorGridXOnBuffer - 1;
                                gridX0ofY = (int)anchorGridXOnBuffer;
                                gridX1ofY = oldAnchorGridXOnBuffer - 1;
                            }
                            else
                            {
                                // No wrap: the new columns are old..new-1, and the row-strip
                                // ranges are the columns on either side of them, which are also
                                // the two sides of the new anchor.
                                gridX1 = (int)anchorGridXOnBuffer - 1;
                                gridX0ofY = 0;
                                gridX1ofY = oldAnchorGridXOnBuffer - 1;
                                gridX2ofY = (int)anchorGridXOnBuffer;
                                gridX3ofY = (int)bufferGridCountH - 1;
                            }
                        }
                        else if (dGridx < 0)
                        {
                            gridX3 = oldAnchorGridXOnBuffer - 1;
                            if ((int)anchorGridXOnBuffer < 0)
                            {
                                // Before the buffer start: wrap up by a whole buffer; the new
                                // columns then run from the wrapped anchor to the last column and
                                // from 0 to old-1.
                                anchorGridXOnBuffer += (int)bufferGridCountH;anchorXOnBuffer += bufferWidth;
                                gridX2 = 0;
                                gridX1 = (int)bufferGridCountH - 1;
                                gridX0 = (int)anchorGridXOnBuffer;
                                gridX0ofY = oldAnchorGridXOnBuffer;
                                gridX1ofY = (int)anchorGridXOnBuffer - 1;
                            }
                            else
                            {
                                gridX2 = (int)anchorGridXOnBuffer;
                                gridX0ofY = 0;
                                gridX1ofY = (int)anchorGridXOnBuffer - 1;
                                gridX2ofY = oldAnchorGridXOnBuffer;
                                gridX3ofY = bufferGridCountH - 1;
                            }
                        }
                        else
                        {
                            // No horizontal cell change: row strips span every column, split at
                            // the anchor because BufferRefresh maps a range to consecutive map
                            // cells only when it lies wholly on one side of the anchor.
                            gridX0ofY = 0;
                            gridX1ofY = (int)anchorGridXOnBuffer - 1;
                            gridX2ofY = (int)anchorGridXOnBuffer;
                            gridX3ofY = (int)bufferGridCountH - 1;
                        }

                        // Row ranges use the same scheme as the column ranges, with
                        // anchorGridYOnBuffer and bufferGridCountV.
                        int gridY0 = -1, gridY1 = -1, gridY2 = -1, gridY3 = -1;
                        if (dGridy > 0)
                        {
                            gridY0 = oldAnchorGridYOnBuffer;
                            if ((int)anchorGridYOnBuffer >= (int)bufferGridCountV)
                            {
                                anchorGridYOnBuffer -= (int)bufferGridCountV;anchorYOnBuffer -= bufferHeight;
                                gridY1 = (int)bufferGridCountV - 1;
                                gridY2 = 0;
                                gridY3 = (int)anchorGridYOnBuffer - 1;
                            }
                            else
                            {
                                gridY1 = (int)anchorGridYOnBuffer - 1;
                            }
                        }
                        else if (dGridy < 0)
                        {
                            gridY3 = oldAnchorGridYOnBuffer - 1;
                            if ((int)anchorGridYOnBuffer < 0)
                            {
                                anchorGridYOnBuffer += (int)bufferGridCountV;anchorYOnBuffer += bufferHeight;
                                gridY2 = 0;
                                gridY1 = (int)bufferGridCountV - 1;
                                gridY0 = (int)anchorGridYOnBuffer;
                            }
                            else
                            {
                                gridY2 = (int)anchorGridYOnBuffer;
                            }
                        }

                        // Column strips are drawn at full buffer height, split at the already
                        // updated row anchor so each call stays on one side of it.
                        if (gridX0 >= 0)
                        {
                            BufferRefresh(gridX0, 0, gridX1, anchorGridYOnBuffer - 1);
                            BufferRefresh(gridX0, anchorGridYOnBuffer, gridX1, (int)bufferGridCountV - 1);
                        }
                        if (gridX2 >= 0)
                        {
                            BufferRefresh(gridX2, 0, gridX3, anchorGridYOnBuffer - 1);
                            BufferRefresh(gridX2, anchorGridYOnBuffer, gridX3, (int)bufferGridCountV - 1);
                        }

                        // Row strips cover only columns not redrawn as column strips;
                        // BufferRefresh ignores ranges whose end precedes their start, so the -1
                        // ends of empty ranges draw nothing.
                        if (gridY0 >= 0)
                        {
                            if (gridX0ofY >= 0) BufferRefresh(gridX0ofY, gridY0, gridX1ofY, gridY1);
                            if (gridX2ofY >= 0) BufferRefresh(gridX2ofY, gridY0, gridX3ofY, gridY1);
                        }
                        if (gridY2 >= 0)
                        {
                            if (gridX0ofY >= 0) BufferRefresh(gridX0ofY, gridY2, gridX1ofY, gridY3);
                            if (gridX2ofY >= 0) BufferRefresh(gridX2ofY, gridY2, gridX3ofY, gridY3);
                        }
                    }
                    else
                    {
                        BufferRefreshAll();
                    }
                }
            }
        }
    }

    /**
     * Redraws buffer cells gridX0..gridX1 by gridY0..gridY1 from the map, tiles first, then map
     * sprites. The range must lie wholly on one side of the anchor, because only its first cell is
     * mapped to a map cell and the rest follow consecutively. A range whose start is after its end
     * draws nothing.
     */
    void BufferRefresh(int gridX0, int gridY0, int gridX1, int gridY1)
    {
        if (CARMACK_ENABLE && gridX0 <= gridX1 && gridY0 <= gridY1)
        {
            int gridXonMap, gridYonMap;
            int clipGridX1, clipGridY1;
            int y, yStart;
            int x, xStart;
            int row, col;
            int tempTileType, tempTileTrans;

            //Tile
            y = yStart = gridY0 * ownerWorld.gridHeight;

            if (gridY0 >= (int)anchorGridYOnBuffer)
            {
                // Cells at or after the anchor show gridYofMap plus their distance from it; cells
                // before it show the part past the view's far edge, so a buffer height is added.
                // Example: gridYofMap 5, anchor 3, 12 rows: buffer row 1 shows map row 15.
                gridYonMap = (int)gridYofMap + gridY0 - (int)anchorGridYOnBuffer;
                clipGridY1 = gridY1 + ((int)gridYofMap - (int)anchorGridYOnBuffer);
            }
            else
            {
                gridYonMap = (int)gridYofMap + gridY0 - (int)anchorGridYOnBuffer + (int)bufferGridCountV;
                clipGridY1 = gridY1 + ((int)gridYofMap - (int)anchorGridYOnBuffer + (int)bufferGridCountV);
            }
            // Buffer cells that would fall beyond the map's last row or column are left undrawn.
            if (clipGridY1 >= (int)ownerWorld.gridCountV) clipGridY1 = (int)ownerWorld.gridCountV - 1;
            xStart = gridX0 * ownerWorld.gridWidth;

            if (gridX0 >= (int)anchorGridXOnBuffer)
            {
                gridXonMap = (int)gridXofMap + gridX0 - (int)anchorGridXOnBuffer;
                clipGridX1 = gridX1 + ((int)gridXofMap - (int)anchorGridXOnBuffer);
            }
            else
            {
                gridXonMap = (int)gridXofMap + gridX0 - (int)anchorGridXOnBuffer + (int)bufferGridCountH;
                clipGridX1 = gridX1 + ((int)gridXofMap - (int)anchorGridXOnBuffer + (int)bufferGridCountH);
            }
            if (clipGridX1 >= (int)ownerWorld.gridCountH) clipGridX1 = (int)ownerWorld.gridCountH - 1;

            for (row = gridYonMap; row <= clipGridY1; row++, y += (int)ownerWorld.gridHeight)
            {
                for (x = xStart, col = gridXonMap; col <= clipGridX1; col++, x += (int)ownerWorld.gridWidth)
                {
                    tempTileType = ownerWorld.Grid_GetTileType(col, row);
                    tempTileTrans = ownerWorld.Grid_GetTileTrans(col, row);
                    // The tile type indexes ownerWorld.tiles and the trans value is passed as the
                    // image transform.
                    gBuffer.DrawImage(((HLTile)ownerWorld.tiles.items[tempTileType]).image, x, y, tempTileTrans);
                }
            }

            // Map sprites are drawn only when the world has a priority enable table.
            if (ownerWorld.mapSpritePriorityEnable != null)
            {
                // clipX..clipHeight is the refreshed area in buffer pixels, measured from the
                // clamped map range.
                int clipX, clipY, clipWidth, clipHeight;
                clipX = xStart;
                clipY = yStart;
                clipWidth = (clipGridX1 - gridXonMap + 1) * ownerWorld.gridWidth;
                clipHeight = (clipGridY1 - gridYonMap + 1) * ownerWorld.gridHeight;

                int clipGridX0 = gridXonMap;
                int clipGridY0 = gridYonMap;

                //Map Sprite
                if (BACKBUFFER_CLIP_ENABLE)
                {
                    gBuffer.SetClip(xStart, yStart, (clipGridX1 - clipGridX0 + 1) * ownerWorld.gridWidth, (clipGridY1 - clipGridY0 + 1) * ownerWorld.gridHeight);
                }
                // A map sprite anchored outside the refreshed cells can still reach into them, so
                // the search widens by the mapSpriteMaxCheck reaches, clamped to the map; yStart
                // and xStart move with the clamped start so x,y stay on each cell's corner.
                gridYonMap -= (int)ownerWorld.mapSpriteMaxCheckToUp;
                yStart -= (int)ownerWorld.mapSpriteMaxCheckToUp * ownerWorld.gridHeight;
                if (gridYonMap < 0) { yStart += -gridYonMap * ownerWorld.gridHeight; gridYonMap = 0; }
                int endGridY = clipGridY1 + (int)ownerWorld.mapSpriteMaxCheckToDown;
                if (endGridY >= (int)ownerWorld.gridCountV) endGridY = (int)ownerWorld.gridCountV - 1;
                gridXonMap -= (int)ownerWorld.mapSpriteMaxCheckToLeft;
                xStart -= (int)ownerWorld.mapSpriteMaxCheckToLeft * ownerWorld.gridWidth;
                if (gridXonMap < 0) { xStart += -gridXonMap * ownerWorld.gridWidth; gridXonMap = 0;}
                int endGridX = clipGridX1 + ownerWorld.mapSpriteMaxCheckToRight;
                if (endGridX >= ownerWorld.gridCountH) endGridX = ownerWorld.gridCountH - 1;
                HLMapSprite tempMapSpriteModel; int tempMapSpriteType, tempMapSpriteTrans;
                int tempOccupyWidth = 0, tempOccupyHeight = 0;
                int mapSpriteBufferPosOnBufferX = 0, mapSpriteBufferPosOnBufferY = 0;
                // Map-sprite priorities 0 to 2 are layered in that order, each only if
                // mapSpritePriorityEnable marks it.
                for (int p = 0; p < 3; p++)
                {
                    if (ownerWorld.mapSpritePriorityEnable[p])
                    {
                        for (y = yStart, row = gridYonMap; row <= endGridY; row++, y += (int)ownerWorld.gridHeight)
                        {
                            for (x = xStart, col = gridXonMap; col <= endGridX; col++, x += (int)ownerWorld.gridWidth)
                            {
                                if (ownerWorld.Grid_GetHasMapSprite(col, row))
                                {
                                    tempMapSpriteType = ownerWorld.Grid_GetMapSpriteType(col, row);
                                    tempMapSpriteModel = (HLMapSprite)ownerWorld.mapSprites.items[tempMapSpriteType];
                                    // Draws only when the sprite's priority is p and its footprint
                                    // overlaps the refreshed cells: columns col-occupyH to
                                    // col+gridCountH+occupyH-1, rows row-occupyV to
                                    // row+gridCountV-1.
                                    if (p == (int)tempMapSpriteModel.pri && col - (int)tempMapSpriteModel.occupyH <= clipGridX1 && col + (int)tempMapSpriteModel.gridCountH + (int)tempMapSpriteModel.occupyH > clipGridX0 && row - (int)tempMapSpriteModel.occupyV <= clipGridY1 && row + (int)tempMapSpriteModel.gridCountV > clipGridY0)
                                    {
                                        tempMapSpriteTrans = ownerWorld.Grid_GetMapSpriteTrans(col, row);
                                        if (BACKBUFFER_CLIP_ENABLE)
                                        {
                                            // The whole buffer was clipped to the refreshed area
                                            // above, so the sprite is drawn at its cell and the
                                            // rest is cut off; the box is gridCountH cells wide
                                            // and gridCountV cells minus offset tall.
                                            gBuffer.DrawImageAdjustable(tempMapSpriteModel.image, x, y, (int)ownerWorld.gridWidth * (int)tempMapSpriteModel.gridCountH, (int)ownerWorld.gridHeight * (int)tempMapSpriteModel.gridCountV - (int)tempMapSpriteModel.offset, tempMapSpriteTrans, 33);
                                        }
                                        else
                                        {
                                            // The clip is reset for each sprite because the
                                            // composite path below narrows it.
                                            gBuffer.SetClip(clipX, clipY, clipWidth, clipHeight);
                                            // Untransformed sprites go straight into the clipped
                                            // buffer.
                                            if (tempMapSpriteTrans == 0)
                                            {
                                                gBuffer.DrawImageAdjustable(tempMapSpriteModel.image, x, y, (int)ownerWorld.gridWidth * (int)tempMapSpriteModel.gridCountH, (int)ownerWorld.gridHeight * (int)tempMapSpriteModel.gridCountV - (int)tempMapSpriteModel.offset, 0, 33);
                                            }
                                            else
                                            {
                                                // Transformed sprites get a box spanning occupyH
                                                // extra cells on both sides and occupyV extra cells
                                                // above, minus offset, with its top-left at those
                                                // extra cells.
                                                tempOccupyWidth = (int)ownerWorld.gridWidth * ((int)tempMapSpriteModel.gridCountH + ((int)tempMapSpriteModel.occupyH << 1));
                                                tempOccupyHeight = (int)ownerWorld.gridHeight * ((int)tempMapSpriteModel.gridCountV + (int)tempMapSpriteModel.occupyV) - (int)tempMapSpriteModel.offset;
                                                mapSpriteBufferPosOnBufferX = x - (int)ownerWorld.gridWidth * (int)tempMapSpriteModel.occupyH;
                                                mapSpriteBufferPosOnBufferY = y - (int)ownerWorld.gridHeight * (int)tempMapSpriteModel.occupyV;
                                                // A box wholly inside the refreshed area is drawn
                                                // directly at box size.
                                                if (mapSpriteBufferPosOnBufferX >= clipX && mapSpriteBufferPosOnBufferY >= clipY && mapSpriteBufferPosOnBufferX + tempOccupyWidth <= clipX + clipWidth && mapSpriteBufferPosOnBufferY + tempOccupyHeight <= clipY + clipHeight)
                                                {
                                                    gBuffer.DrawImageAdjustable(tempMapSpriteModel.image, mapSpriteBufferPosOnBufferX, mapSpriteBufferPosOnBufferY, tempOccupyWidth, tempOccupyHeight, tempMapSpriteTrans, 33);
                                                }
                                                else
                                                {
                                                    // Otherwise the box is composed in mapSpriteBuffer:
                                                    // clip to the box and to the refreshed area in box
                                                    // coordinates, copy the buffer pixels under the box,
                                                    // draw the sprite over them, then copy back through
                                                    // a gBuffer clip of refreshed area and box, so only
                                                    // refreshed pixels change.
                                                    gMapSpriteBuffer.SetClip(0, 0, tempOccupyWidth, tempOccupyHeight);
                                                    gMapSpriteBuffer.ClipRect(clipX - mapSpriteBufferPosOnBufferX, clipY - mapSpriteBufferPosOnBufferY, clipWidth, clipHeight);
                                                    gMapSpriteBuffer.DrawImage(buffer, -mapSpriteBufferPosOnBufferX, -mapSpriteBufferPosOnBufferY, 0);
                                                    gMapSpriteBuffer.DrawImageAdjustable(tempMapSpriteModel.image, 0, 0, tempOccupyWidth, tempOccupyHeight, tempMapSpriteTrans, 33);
                                                    gBuffer.ClipRect(mapSpriteBufferPosOnBufferX, mapSpriteBufferPosOnBufferY, tempOccupyWidth, tempOccupyHeight);
                                                    gBuffer.DrawImage(mapSpriteBuffer, mapSpriteBufferPosOnBufferX, mapSpriteBufferPosOnBufferY, 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Restores the full-buffer clip for later drawing.
                gBuffer.SetClip(0, 0, bufferWidth, bufferHeight);
            }
        }
    }
    /**
     * Re-derives the anchor from the world position and redraws the whole buffer in four quadrants
     * split at the anchor, so each range stays on one side of it. Example: xOfWorld 200, buffer of
     * 192 px in 16 px cells: anchor x 8, column 0, so both left quadrants are empty and skipped.
     */
    void BufferRefreshAll()
    {
        if (CARMACK_ENABLE)
        {
            anchorXOnBuffer = (short)(xOfWorld % (int)bufferWidth);
            anchorYOnBuffer = (short)(yOfWorld % (int)bufferHeight);
            anchorGridXOnBuffer = (short)((int)anchorXOnBuffer / ownerWorld.gridWidth);
            anchorGridYOnBuffer = (short)((int)anchorYOnBuffer / ownerWorld.gridHeight);
            BufferRefresh(0, 0, (int)anchorGridXOnBuffer - 1, (int)anchorGridYOnBuffer - 1);
            BufferRefresh((int)anchorGridXOnBuffer, 0, (int)bufferGridCountH - 1, (int)anchorGridYOnBuffer - 1);
            BufferRefresh(0, (int)anchorGridYOnBuffer, (int)anchorGridXOnBuffer - 1, (int)bufferGridCountV - 1);
            BufferRefresh((int)anchorGridXOnBuffer, (int)anchorGridYOnBuffer, (int)bufferGridCountH - 1, (int)bufferGridCountV - 1);
        }
    }

    /**
     * Redraws map cells gridX0..gridX1 by gridY0..gridY1, given in map grid coordinates, where
     * they sit in the buffer. They become view-relative, are clamped to the buffer's cell counts
     * (returning if nothing is left), then shifted by the anchor into buffer cells.
     */
    void AreaOfMapBufferRefresh(int gridX0, int gridY0, int gridX1, int gridY1)
    {
        if (CARMACK_ENABLE)
        {
            gridX0 -= (int)gridXofMap;
            gridY0 -= (int)gridYofMap;
            gridX1 -= (int)gridXofMap;
            gridY1 -= (int)gridYofMap;
            if (gridX0 < 0) gridX0 = 0;
            if (gridX1 >= (int)bufferGridCountH) gridX1 = (int)bufferGridCountH - 1;

            if (gridY0 < 0) gridY0 = 0;
            if (gridY1 >= (int)bufferGridCountV) gridY1 = (int)bufferGridCountV - 1;

            if (gridX0 > gridX1 || gridY0 > gridY1) return;

            int gridX0OnBuffer = gridX0 + (int)anchorGridXOnBuffer;
            int gridX1OnBuffer = gridX1 + (int)anchorGridXOnBuffer;
            // A clamped range is no longer than the buffer, so it wraps at most once; if only its
            // end wraps it splits into 0..end and start..count-1. Example: anchor 10, 12 columns,
            // view columns 0..4 become 10..14, end wraps to 2, giving 0..2 and 10..11.
            if (gridX1OnBuffer >= (int)bufferGridCountH)
            {
                gridX1OnBuffer -= (int)bufferGridCountH;
                if (gridX0OnBuffer >= (int)bufferGridCountH) gridX0OnBuffer -= (int)bufferGridCountH;
            }
            int gridY0OnBuffer = gridY0 + (int)anchorGridYOnBuffer;
            int gridY1OnBuffer = gridY1 + (int)anchorGridYOnBuffer;
            if (gridY1OnBuffer >= (int)bufferGridCountV)
            {
                gridY1OnBuffer -= (int)bufferGridCountV;
                if (gridY0OnBuffer >= (int)bufferGridCountV) gridY0OnBuffer -= (int)bufferGridCountV;
            }
            // Start after end means the axis wrapped; each axis yields one or two ranges and every
            // pairing is refreshed, up to four calls.
            if (gridX0OnBuffer > gridX1OnBuffer)
            {
                if (gridY0OnBuffer > gridY1OnBuffer)
                {
                    //1-Refresh
                    BufferRefresh(0, 0, gridX1OnBuffer, gridY1OnBuffer);
                    BufferRefresh(gridX0OnBuffer, 0, (int)bufferGridCountH - 1, gridY1OnBuffer);
                    BufferRefresh(0, gridY0OnBuffer, gridX1OnBuffer, ((int)bufferGridCountV - 1));
                    BufferRefresh(gridX0OnBuffer, gridY0OnBuffer, ((int)bufferGridCountH - 1), ((int)bufferGridCountV - 1));
                }
                else
                {
                    //2-Refresh
                    BufferRefresh(0, gridY0OnBuffer, gridX1OnBuffer, gridY1OnBuffer);
                    BufferRefresh(gridX0OnBuffer, gridY0OnBuffer, (int)bufferGridCountH - 1, gridY1OnBuffer);
                }
            }
            else
            {
                if (gridY0OnBuffer > gridY1OnBuffer)
                {
                    //3-Refresh
                    BufferRefresh(gridX0OnBuffer, 0, gridX1OnBuffer, gridY1OnBuffer);
                    BufferRefresh(gridX0OnBuffer, gridY0OnBuffer, gridX1OnBuffer, (int)bufferGridCountV - 1);
                }
                else
                {
                    //4-Refresh
                    BufferRefresh(gridX0OnBuffer, gridY0OnBuffer, gridX1OnBuffer, gridY1OnBuffer);
                }
            }
        }
    }
    /**
     * Draws one frame at the given shake offset, also stored in the shake fields that
     * RenderSprites and RenderMapSprites read. Drawing is clipped to the showWidth by showHeight
     * view, and the clip is restored before the frame margins are filled.
     */
    public void RenderEx(HLGraphics g, int shakeOffsetX, int shakeOffsetY)
    {
        this.shakeOffsetX = (byte)shakeOffsetX;
        this.shakeOffsetY = (byte)shakeOffsetY;
        //Clip
        g.StoreClip();
        g.ClipRect(realXOfScreen, realYOfScreen, showWidth, showHeight);

        // Screen position of world point xOfWorld/yOfWorld, the view's top-left, including shake.
        int firstXOnScreen = shakeOffsetX + realXOfScreen;
        int firstYOnScreen = shakeOffsetY + realYOfScreen;

        if (CARMACK_ENABLE)
        {
            //Render Map
            if (renderMap)
            {
                // Joins the wrapped buffer: anchor to end at the view's top-left, the wrapped top
                // rows below it, the wrapped left columns to its right, and the buffer's top-left
                // corner piece at the bottom-right.
                g.DrawRegion(buffer, anchorXOnBuffer, anchorYOnBuffer, (int)bufferWidth - (int)anchorXOnBuffer, (int)bufferHeight - (int)anchorYOnBuffer, firstXOnScreen, firstYOnScreen);
                g.DrawRegion(buffer, anchorXOnBuffer, 0, (int)bufferWidth - (int)anchorXOnBuffer, anchorYOnBuffer, firstXOnScreen, (int)bufferHeight + firstYOnScreen - anchorYOnBuffer);
                g.DrawRegion(buffer, 0, 0, anchorXOnBuffer, anchorYOnBuffer, (int)bufferWidth + firstXOnScreen - anchorXOnBuffer, (int)bufferHeight + firstYOnScreen - anchorYOnBuffer);
                g.DrawRegion(buffer, 0, anchorYOnBuffer, anchorXOnBuffer, (int)bufferHeight - (int)anchorYOnBuffer, (int)bufferWidth + firstXOnScreen - anchorXOnBuffer, firstYOnScreen);
            }
            //Render Sprite
            HLSprite tempSprite;
            // Screen position of world point 0,0, the offset sprites draw with.
            int tempXOfScreen = firstXOnScreen - xOfWorld;
            int tempYOfScreen = firstYOnScreen - yOfWorld;
			
            boolean tempMapSpritePriorityEnable[];
			boolean processMapSprite = false;
			
			// The buffer already holds map sprites, so sprites drawn over it would cover map
			// sprites that belong in front; when entry [3] of this priority's table row is set,
			// each sprite is followed by a redraw of the overlapping map sprites, clipped to its
			// area.
			for (int p = ownerWorld.SPRITE_PRI_START; p <= ownerWorld.SPRITE_PRI_END; p++)
            {
                tempMapSpritePriorityEnable = ownerWorld.mapSpritePriorityEnableTable[p];
                processMapSprite = tempMapSpritePriorityEnable[3] && renderMap;
                HLList spriteGroup = spriteGroups[p];
                for (int i = 0; i < spriteGroup.items.length; i++)
                {
                    tempSprite = (HLSprite)spriteGroup.items[i];
                    if (ownerWorld.WORLD_IS_3D) tempSprite.Render3D(g, tempXOfScreen, tempYOfScreen);
                    else tempSprite.Render2D(g, tempXOfScreen, tempYOfScreen);
                    if (processMapSprite)
                    {
                        int oldClipX = g.GetClipX();
                        int oldClipY = g.GetClipY();
                        int oldClipWidth = g.GetClipWidth();
                        int oldClipHeight = g.GetClipHeight();
                        // The clip is narrowed to the sprite's area on screen, raised by z; the
                        // grid range below uses the same area without z.
                        g.ClipRect(tempSprite.x + tempSprite.area.x + tempXOfScreen,
                                tempSprite.y + tempSprite.area.y + tempYOfScreen - tempSprite.z,
                                tempSprite.area.width,
                                tempSprite.area.height);
                        // Cells covered by the area, from its first and last pixel: an area at x
                        // 20, width 30, with 16 px cells spans columns 1..3.
                        int startGridX = (tempSprite.x + tempSprite.area.x) / (int)ownerWorld.gridWidth;
                        int startGridY = (tempSprite.y + tempSprite.area.y) / (int)ownerWorld.gridHeight;
                        int endGridX = (tempSprite.x + tempSprite.area.x + tempSprite.area.width - 1) / (int)ownerWorld.gridWidth;
                        int endGridY = (tempSprite.y + tempSprite.area.y + tempSprite.area.height - 1) / (int)ownerWorld.gridHeight;
                        //Redraw map sprites that overlap the sprite's area
                        if (ownerWorld.SPRITE_PRI_START <= 0 && 0 <= ownerWorld.SPRITE_PRI_END && ownerWorld.IS_PRIORITY_LOW_MAPSPRITE_ENABLE && tempMapSpritePriorityEnable[0])
                        {
                            DrawMapSpriteToScreen(g,
                                    tempXOfScreen,
                                    tempYOfScreen,
                                    startGridX, startGridY, endGridX, endGridY, //target Grid
                                    0, //pri
                                    tempSprite); //sprite
                        }
                        // Each redraw runs when any priority it is checked against lies in
                        // SPRITE_PRI_START..SPRITE_PRI_END and both the world flag and the table
                        // entry allow it.
                        if (((ownerWorld.SPRITE_PRI_START <= 0 && 0 <= ownerWorld.SPRITE_PRI_END) || (ownerWorld.SPRITE_PRI_START <= 1 && 1 <= ownerWorld.SPRITE_PRI_END) || (ownerWorld.SPRITE_PRI_START <= 2 && 2 <= ownerWorld.SPRITE_PRI_END)) && ownerWorld.IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE && tempMapSpritePriorityEnable[1])
                        {
                            // For sprites of priority 2 the pri-1 redraw starts at the row nearest
                            // the sprite's y, rounding half up, so only map sprites from that row
                            // down go over it. Example: 16 px cells, y 40 gives row 3 (remainder 8
                            // doubled reaches 16), y 39 gives row 2.
                            DrawMapSpriteToScreen(g,
                                    tempXOfScreen,
                                    tempYOfScreen,
                                    startGridX,
                                    (ownerWorld.SPRITE_PRI_START <= 2 && 2 <= ownerWorld.SPRITE_PRI_END && p == 2) ? ((tempSprite.y / (int)ownerWorld.gridHeight) + (((tempSprite.y % (int)ownerWorld.gridHeight) << 1) >= (int)ownerWorld.gridHeight ? 1 : 0)) : startGridY, //TopY
                                    endGridX, endGridY,
                                    1, //pri
                                    tempSprite); //sprite
                        }
                        if (((ownerWorld.SPRITE_PRI_START <= 0 && 0 <= ownerWorld.SPRITE_PRI_END) || (ownerWorld.SPRITE_PRI_START <= 1 && 1 <= ownerWorld.SPRITE_PRI_END) || (ownerWorld.SPRITE_PRI_START <= 2 && 2 <= ownerWorld.SPRITE_PRI_END) || (ownerWorld.SPRITE_PRI_START <= 3 && 3 <= ownerWorld.SPRITE_PRI_END)) && ownerWorld.IS_PRIORITY_HIGH_MAPSPRITE_ENABLE && tempMapSpritePriorityEnable[2])
                        {
                            DrawMapSpriteToScreen(g,
                                    tempXOfScreen,
                                    tempYOfScreen,
                                    startGridX, startGridY, endGridX, endGridY, //target Grid
                                    2, //pri
                                    tempSprite); //sprite
                        }
                        // Restores the clip saved before this sprite so the next one starts from
                        // the view clip.
                        g.SetClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
                    }
                }//sprite terminate
            }//pri terminate
        }
        else
        {
            //Render Map
            int gridWidth = (int)ownerWorld.gridWidth;
            int gridHeight = (int)ownerWorld.gridHeight;
            // Screen position of the first visible cell's corner: the view's top-left minus how
            // far xOfWorld/yOfWorld sit into their cell.
            int firstXOnScreenGridTile = firstXOnScreen - xOfWorld % gridWidth;
            int firstYOnScreenGridTile = firstYOnScreen - yOfWorld % gridHeight;
            int startGridX = (int)gridXofMap;
            int startGridY = (int)gridYofMap;
            // Last visible cell, taken from the last visible pixel; clipGridX0..clipGridY1 keep
            // this visible range for the overlap test after start and end are widened for map
            // sprites.
            int endGridX = (xOfWorld + showWidth - 1) / gridWidth;
            int endGridY = (yOfWorld + showHeight - 1) / gridHeight;
            int clipGridX0 = startGridX;
            int clipGridX1 = endGridX;
            int clipGridY0 = startGridY;
            int clipGridY1 = endGridY;
            if (renderMap)
            {
                int gridYonMap = firstYOnScreenGridTile;
                int row, col, gridXonMap;

                for (row = startGridY; row <= endGridY; row++, gridYonMap += gridHeight)
                {
                    gridXonMap = firstXOnScreenGridTile;
                    for (col = startGridX; col <= endGridX; col++, gridXonMap += gridWidth)
                    {
                        HLTile tile = (HLTile)ownerWorld.tiles.items[ownerWorld.Grid_GetTileType(col, row)];
                        g.DrawImage(tile.image, gridXonMap, gridYonMap, ownerWorld.Grid_GetTileTrans(col, row));
                    }
                }
            }
            if (renderMap)
            {
                //--- RENDER MAP SPRITE
                startGridY -= (int)ownerWorld.mapSpriteMaxCheckToUp;
                if (startGridY < 0) startGridY = 0;
                endGridY += (int)ownerWorld.mapSpriteMaxCheckToDown;
                if (endGridY >= (int)ownerWorld.gridCountV) endGridY = (int)ownerWorld.gridCountV - 1;
                startGridX -= (int)ownerWorld.mapSpriteMaxCheckToLeft;
                if (startGridX < 0) startGridX = 0;
                endGridX += (int)ownerWorld.mapSpriteMaxCheckToRight;
                if (endGridX >= (int)ownerWorld.gridCountH) endGridX = (int)ownerWorld.gridCountH - 1;
            }
            // Back-to-front order: sprite group 0, map sprites 0, group 1, group 2 interleaved
            // with map sprites 1, group 3, map sprites 2, group 4.
            if (ownerWorld.SPRITE_PRI_START <= 0 && 0 <= ownerWorld.SPRITE_PRI_END) RenderSprites(g, 0);
            //Map Sprite
            if (renderMap) RenderMapSprites(g, 0, startGridX, startGridY, endGridX, endGridY, clipGridX0, clipGridX1, clipGridY0, clipGridY1);
            //Sprites
            if (ownerWorld.SPRITE_PRI_START <= 1 && 1 <= ownerWorld.SPRITE_PRI_END) RenderSprites(g, 1);
            if (renderMap)
            {
                HLList spriteGroup = spriteGroups[2];
                if (ownerWorld.SPRITE_PRI_START <= 2 && 2 <= ownerWorld.SPRITE_PRI_END && spriteGroup.items.length > 0) //Interleave sprites with normal map sprites row by row
                {
                    int tempXOfScreen = firstXOnScreen - xOfWorld;
                    int tempYOfScreen = firstYOnScreen - yOfWorld;
                    int gridHeightFP = (int)ownerWorld.gridHeight << 6;
                    int i;
                    int row;
                    int yFP;
                    // Rows are compared in fixed point with 6 fraction bits, yFP starting at the
                    // middle of row startGridY. Example: 16 px rows, startGridY 2: (32<<6)+(16<<5)
                    // = 2560, which is pixel 40.
                    for (row = startGridY, yFP = ((int)ownerWorld.gridHeight * startGridY << 6) + ((int)ownerWorld.gridHeight << 5), i = 0; row <= endGridY; row++, yFP += gridHeightFP)
                    {
                        HLSprite tempSprite;
                        // Sprites are taken in list order while their yFP is above this row's
                        // middle, then the row's pri-1 map sprites are drawn over them. The walk
                        // stops at the first sprite not above the row, so rows layer by depth when
                        // the group is in ascending yFP order.
                        while (i < spriteGroup.items.length && ((tempSprite = (HLSprite)spriteGroup.items[i]).yFP < yFP))
                        {
                            if (ownerWorld.WORLD_IS_3D) tempSprite.Render3D(g, tempXOfScreen, tempYOfScreen);
                            else tempSprite.Render2D(g, tempXOfScreen, tempYOfScreen);
                            i++;
                        }
                        // Once every sprite is drawn the loop exits before this row's map sprites,
                        // so the call below starts at this same row and draws the rest in one
                        // pass.
                        if (i >= spriteGroup.items.length) break;
                        if (ownerWorld.IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE) RenderMapSprites(g, 1, startGridX, row, endGridX, row, clipGridX0, clipGridX1, clipGridY0, clipGridY1);
                    }
                    if (i >= spriteGroup.items.length)
                    {
                        if (ownerWorld.IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE) RenderMapSprites(g, 1, startGridX, row, endGridX, endGridY, clipGridX0, clipGridX1, clipGridY0, clipGridY1);
                    }
                    else
                    {
                        // Rows ran out first: the remaining sprites sit at or below the middle of
                        // the last row and are drawn on top.
                        for (; i < spriteGroup.items.length; i++)
                        {
                            if (ownerWorld.WORLD_IS_3D) ((HLSprite)spriteGroup.items[i]).Render3D(g, tempXOfScreen, tempYOfScreen);
                            else ((HLSprite)spriteGroup.items[i]).Render2D(g, tempXOfScreen, tempYOfScreen);
                        }
                    }
                }
                else
                {
                    // Without group-2 sprites to interleave, pri-1 map sprites are drawn in one
                    // pass.
                    if (ownerWorld.IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE) RenderMapSprites(g, 1, startGridX, startGridY, endGridX, endGridY, clipGridX0, clipGridX1, clipGridY0, clipGridY1);
                }
            }
            else
            {
                // With renderMap off there is nothing to interleave, so group 2 is drawn plainly.
                if (ownerWorld.SPRITE_PRI_START <= 2 && 2 <= ownerWorld.SPRITE_PRI_END) RenderSprites(g, 2);
            }
            if (ownerWorld.SPRITE_PRI_START <= 3 && 3 <= ownerWorld.SPRITE_PRI_END) RenderSprites(g, 3);
            if (renderMap && ownerWorld.IS_PRIORITY_HIGH_MAPSPRITE_ENABLE) RenderMapSprites(g, 2, startGridX, startGridY, endGridX, endGridY, clipGridX0, clipGridX1, clipGridY0, clipGridY1);
            if (ownerWorld.SPRITE_PRI_START <= 4 && 4 <= ownerWorld.SPRITE_PRI_END) RenderSprites(g, 4);
        }
        g.RestoreClip();
        // Fills the frame margins around a world smaller than the camera with backColor: left and
        // right bands when it is narrower, top and bottom bands when it is shorter.
        if (showWidth < width)
        {
            g.FillRect(xOfScreen, realYOfScreen, (int)xOfFrame, (int)height - (int)yOfFrame, backColor);
            g.FillRect(realXOfScreen + (int)showWidth, yOfScreen, (int)width - (int)xOfFrame - (int)showWidth, (int)yOfFrame + (int)showHeight, backColor);
        }
        if (showHeight < height)
        {
            g.FillRect(xOfScreen, yOfScreen, (int)xOfFrame + (int)showWidth, (int)yOfFrame, backColor);
            g.FillRect(realXOfScreen, realYOfScreen + (int)showHeight, (int)width - (int)xOfFrame, (int)height - (int)yOfFrame - (int)showHeight, backColor);
        }
    }
    /**
     * While shakeTimer runs, HLMath.GetShakePos gives the offset, applied to y when startDirect is
     * even and to x when odd. Negating startDirect each frame flips direction but keeps parity,
     * since in Java -n % 2 is 0 exactly when n % 2 is 0, so the axis stays fixed for the whole
     * shake.
     */
    public void Render(HLGraphics g)
    {
        if (shakeTimer > 0)
        {
            int shakeOffset = HLMath.GetShakePos(shakeOffsetMax, startDirect, shakeTimerMax, shakeTimer);
            if (startDirect % 2 == 0)
            {
                RenderEx(g, 0, shakeOffset);
            }
            else
            {
                RenderEx(g, shakeOffset, 0);
            }
            shakeTimer--;
            startDirect = (byte)-startDirect;
        }
        else
        {
            RenderEx(g, 0, 0);
        }
    }

    /**
     * Draws map sprites of priority p that overlap the cells gridXonMap..clipGridX1 by
     * gridYonMap..clipGridY1 straight onto g, with mapSpriteStartXOnScreen/YOnScreen as the screen
     * position of map cell 0,0; RenderEx uses it to put map sprites back over a sprite in buffered
     * mode.
     */
    void DrawMapSpriteToScreen(HLGraphics g,
            int mapSpriteStartXOnScreen,
            int mapSpriteStartYOnScreen,
            int gridXonMap, int gridYonMap, int clipGridX1, int clipGridY1, //target
            int p, //PRI
            HLSprite sprite) //SPRITE
    {
        if (CARMACK_ENABLE && renderMap)
        {
            int row, col, x, y;
            HLMapSprite tempMapSpriteModel;
            int tempMapSpriteType;
            int clipGridX0 = gridXonMap;
            int clipGridY0 = gridYonMap;
            int tempMapSpriteTrans;
            // The search widens by the maximum map sprite reach on all four sides and is clamped
            // to the map, while the overlap test still uses the requested range.
            gridYonMap -= (int)ownerWorld.mapSpriteMaxCheckToUp;
            if (gridYonMap < 0) gridYonMap = 0;
            y = mapSpriteStartYOnScreen + (int)ownerWorld.gridHeight * gridYonMap;
            int endGridY = clipGridY1 + (int)ownerWorld.mapSpriteMaxCheckToDown;
            if (endGridY >= (int)ownerWorld.gridCountV) endGridY = (int)ownerWorld.gridCountV - 1;
            int startGridX = gridXonMap - (int)ownerWorld.mapSpriteMaxCheckToLeft;
            if (startGridX < 0) startGridX = 0;
            int startX = mapSpriteStartXOnScreen + (int)ownerWorld.gridWidth * startGridX;
            int endGridX = clipGridX1 + (int)ownerWorld.mapSpriteMaxCheckToRight;
            if (endGridX >= (int)ownerWorld.gridCountH) endGridX = (int)ownerWorld.gridCountH - 1;
            for (row = gridYonMap; row <= endGridY; row++, y += (int)ownerWorld.gridHeight)
            {
                for (x = startX, col = startGridX; col <= endGridX; col++, x += (int)ownerWorld.gridWidth)
                {
                    if (ownerWorld.Grid_GetHasMapSprite(col, row))
                    {
                        tempMapSpriteType = ownerWorld.Grid_GetMapSpriteType(col, row);
                        tempMapSpriteModel = (HLMapSprite)ownerWorld.mapSprites.items[tempMapSpriteType];
                        if (p == (int)tempMapSpriteModel.pri && col - (int)tempMapSpriteModel.occupyH <= clipGridX1 && col + (int)tempMapSpriteModel.gridCountH + (int)tempMapSpriteModel.occupyH > clipGridX0 && row - (int)tempMapSpriteModel.occupyV <= clipGridY1 && row + (int)tempMapSpriteModel.gridCountV > clipGridY0)
                        {
                            tempMapSpriteTrans = ownerWorld.Grid_GetMapSpriteTrans(col, row);
                            g.DrawImageAdjustable(tempMapSpriteModel.image, x, y, (int)ownerWorld.gridWidth * (int)tempMapSpriteModel.gridCountH, (int)ownerWorld.gridHeight * (int)tempMapSpriteModel.gridCountV - (int)tempMapSpriteModel.offset, tempMapSpriteTrans, 33);
                        }
                    }
                }
            }
        }
    }
    /**
     * Draws map sprites of priority p anchored in startGridX..endGridX by startGridY..endGridY
     * whose footprint overlaps the clipGrid range, straight to g at their world-to-screen
     * positions including shake.
     */
    void RenderMapSprites(HLGraphics g, int p, int startGridX, int startGridY, int endGridX, int endGridY, int clipGridX0, int clipGridX1, int clipGridY0, int clipGridY1)
    {
        int startX = (int)ownerWorld.gridWidth * startGridX - xOfWorld + realXOfScreen;
        int row, col;
        int x, y = (int)ownerWorld.gridHeight * startGridY - yOfWorld + realYOfScreen + shakeOffsetY;
        int tempMapSpriteType;
        int tempMapSpriteTrans;
        int xOfSprite;
        int yOfSprite;
        HLMapSprite tempMapSpriteModel;
        for (row = startGridY; row <= endGridY; row++, y += (int)ownerWorld.gridHeight)
        {
            for (x = startX + shakeOffsetX, col = startGridX; col <= endGridX; col++, x += (int)ownerWorld.gridWidth)
            {
                if (ownerWorld.Grid_GetHasMapSprite(col, row))
                {
                    tempMapSpriteType = ownerWorld.Grid_GetMapSpriteType(col, row);
                    tempMapSpriteModel = (HLMapSprite)ownerWorld.mapSprites.items[tempMapSpriteType];
                    if (p == (int)tempMapSpriteModel.pri && col - (int)tempMapSpriteModel.occupyH <= clipGridX1 && col + (int)tempMapSpriteModel.gridCountH + (int)tempMapSpriteModel.occupyH > clipGridX0 && row - (int)tempMapSpriteModel.occupyV <= clipGridY1 && row + (int)tempMapSpriteModel.gridCountV > clipGridY0)
                    {
                        HLImage image = tempMapSpriteModel.image;
                        tempMapSpriteTrans = ownerWorld.Grid_GetMapSpriteTrans(col, row);
                        // Centres the image across the sprite's gridCountH cells and puts its
                        // bottom at gridCountV cells minus offset; trans values of 4 and up swap
                        // width and height. Example: 2 cells of 16 px and a 20 px wide image give
                        // an x inset of (32-20)>>1 = 6.
                        xOfSprite = x + ((int)tempMapSpriteModel.gridCountH * (int)ownerWorld.gridWidth - (tempMapSpriteTrans >= 4 ? image.GetHeight() : image.GetWidth()) >> 1);
                        yOfSprite = y + ((int)ownerWorld.gridHeight * (int)tempMapSpriteModel.gridCountV - (int)tempMapSpriteModel.offset) - (tempMapSpriteTrans >= 4 ? image.GetWidth() : image.GetHeight());
                        g.DrawImage(image, xOfSprite, yOfSprite, tempMapSpriteTrans);
                    }
                }
            }
        }
    }

    /**
     * Draws sprite group p in list order, later sprites over earlier ones, shifted by the
     * world-to-screen mapping and the current shake; WORLD_IS_3D picks Render3D over Render2D.
     */
    void RenderSprites(HLGraphics g, int p)
    {
        int tempXOfScreen = (int)realXOfScreen - xOfWorld + shakeOffsetX;
        int tempYOfScreen = (int)realYOfScreen - yOfWorld + shakeOffsetY;
        HLList spriteGroup = spriteGroups[p];
        for (int i = 0; i < spriteGroup.items.length; i++)
        {
            if (ownerWorld.WORLD_IS_3D)
            {
                ((HLSprite)spriteGroup.items[i]).Render3D(g, tempXOfScreen, tempYOfScreen);
            }
            else
            {
                ((HLSprite)spriteGroup.items[i]).Render2D(g, tempXOfScreen, tempYOfScreen);
            }
        }
    }
}
