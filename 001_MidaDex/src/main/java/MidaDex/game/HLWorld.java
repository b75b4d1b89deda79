/*
 * Holds one stage of a grid-based tile world: it loads the stage file, keeps each cell's tile, map
 * sprite and collision data in packed byte arrays, and moves sprites through that grid against
 * walls and boards. LoadStage drives loading in a fixed order (images, sprite seeds, a trans byte,
 * tiles, map sprites, grid cells, areas), because tiles and map sprites index the image manager's
 * list and grid cells index the tile and map sprite tables. SetGridTile and SetGridMapSprite keep
 * the collision bytes in step with what sits on each cell, and a map sprite's collision takes
 * precedence over the tiles under it. The IsSpriteNearByAir and IsSprite*OnAir probes test the
 * cells next to a sprite's collision box. TryMoveSprite2DEX splits a move by axis and size, hands
 * it to the TryMoveSprite*2D steppers, and uses their bit-flag results to slide along whatever
 * blocked it. World edges act as walls according to the WORLD_*_IS_WALL flags, which the
 * constructor derives from whether the world is 3D.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLImage;
import MidaDex.base.HLImageInfo;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLPoint;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLShortList;
import MidaDex.io.HLFile;

import java.lang.reflect.Array;

public class HLWorld
	extends HLWorldScaled
	implements HLMapSprite_H
{
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(4, 16);
	}
	
	/**
	 * Exposes the world's numeric fields by index for generic access; indices 5 to 18 belong to
	 * this class and every other index is answered by the superclass, so GetInt and SetInt have to
	 * agree on each index.
	 */
	@Override
	public int GetInt(int index)
	{
		switch (index)
		{
		case 5	: return tileCount;
		case 6	: return mapSpriteCount;
		case 7	: return mapSpriteMaxCheckToUp;
		case 8	: return mapSpriteMaxCheckToDown;
		case 9	: return mapSpriteMaxCheckToLeft;
		case 10	: return mapSpriteMaxCheckToRight;
		case 11	: return mapSpriteMaxOccupyH;
		case 12	: return mapSpriteMaxOccupyV;
		case 13	: return transEnable;
		case 14	: return gridWidth;
		case 15	: return gridHeight;
		case 16	: return gridCountH;
		case 17	: return gridCountV;
		case 18	: return stageIndex;
		
		default	: return super.GetInt(index);
		}
	}
	
	/**
	 * Mirror of GetInt: each value is narrowed to the field's type, so bits above the field's
	 * width are dropped; for example, 300 stored into a byte field becomes 44.
	 */
	@Override
	public void SetInt(int index, int value)
	{
		switch (index)
		{
		case 5	: tileCount						= (short)value;				break;
		case 6	: mapSpriteCount				= (short)value;				break;
		case 7	: mapSpriteMaxCheckToUp			= (byte)value;				break;
		case 8	: mapSpriteMaxCheckToDown		= (byte)value;				break;
		case 9	: mapSpriteMaxCheckToLeft		= (byte)value;				break;
		case 10	: mapSpriteMaxCheckToRight		= (byte)value;				break;
		case 11	: mapSpriteMaxOccupyH			= (byte)value;				break;
		case 12	: mapSpriteMaxOccupyV			= (byte)value;				break;
		case 13	: transEnable					= value;					break;
		case 14	: gridWidth						= (byte)value;				break;
		case 15	: gridHeight					= (byte)value;				break;
		case 16	: gridCountH					= (byte)value;				break;
		case 17	: gridCountV					= (byte)value;				break;
		case 18	: stageIndex					= (byte)value;				break;
		
		default	: super.SetInt(index, value);
		}
	}
	
	@Override
	public boolean GetBoolean(int index)
	{
		return super.GetBoolean(index);
	}

	@Override
	public void SetBoolean(int index, boolean value)
	{
		super.SetBoolean(index, value);
	}
	
	/**
	 * Object-valued counterpart of GetInt; indices 3 to 8 map to the collision group set and the
	 * five lists, and all other indices go to the superclass.
	 */
	@Override
	public HLObject GetObject(int index)
	{
		switch (index)
		{
		case 3	: return cdGroupAllTrans;
		case 4	: return tiles;
		case 5	: return mapSprites;
		case 6	: return spriteInfos;
		case 7	: return areaInfos;
		case 8	: return areas;
		
		default	: return super.GetObject(index);
		}
	}
	
	/**
	 * Casts value to the field's type, so an object of another type at one of these indices throws
	 * ClassCastException, while null is accepted.
	 */
	@Override
	public void SetObject(int index, HLObject value)
	{
		switch (index)
		{
		case 3	: cdGroupAllTrans	= (HLCDGroupAllTrans)value;		break;
		case 4	: tiles				= (HLList)value;				break;
		case 5	: mapSprites		= (HLList)value;				break;
		case 6	: spriteInfos		= (HLList)value;				break;
		case 7	: areaInfos			= (HLList)value;				break;
		case 8	: areas				= (HLList)value;				break;
		
		default	: super.SetObject(index, value);
		}
	}
	
	//
	
	// stage setting
	boolean	WORLD_LEFT_IS_WALL;
	/**
	 * Edge flags: when one is set, the probes and movers treat leaving the world on that side as
	 * hitting a wall. The constructor always makes left and right walls, and makes top and bottom
	 * walls only in a 3D world.
	 */
	boolean	WORLD_RIGHT_IS_WALL;
	boolean	WORLD_TOP_IS_WALL;
	boolean	WORLD_BOTTOM_IS_WALL;
	/**
	 * Set false by the constructor; the four single-axis movers step through the grid and move the
	 * sprite only while it is false.
	 */
	boolean	SUPPORT_INCLINE;
	boolean	EXCURSION_ENABLE;
	/**
	 * These decide which map sprite priorities (low, normal, high)
	 * InitMapSpritePriorityEnableTable marks as enabled; normal is enabled only in a 3D world.
	 */
	boolean	IS_PRIORITY_LOW_MAPSPRITE_ENABLE;
	boolean	IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE;
	boolean	IS_PRIORITY_HIGH_MAPSPRITE_ENABLE;
	
	/**
	 * Describes the stage file format (byte widths and loaders for each record) and whether the
	 * world is 3D; most Load methods take their field widths and loaders from it.
	 */
	HLStageLoadInfo									stageLoadInfo			= new HLStageLoadInfo();
	
	/**
	 * Index of the loaded stage, also used to build its file name; kept as a byte.
	 */
	public byte										stageIndex				= 0;
	
	public short									tileCount;
	public short									mapSpriteCount;
	
	/**
	 * Read from the stage file after the map sprite table, or zeroed when the stage has no map
	 * sprites.
	 */
	public byte										mapSpriteMaxCheckToUp;
	public byte										mapSpriteMaxCheckToDown;
	public byte										mapSpriteMaxCheckToLeft;
	public byte										mapSpriteMaxCheckToRight;
	
	/**
	 * Largest footprint, in cells, of any map sprite; GetMapSpriteNear uses these as the distance
	 * to search left and up for a sprite covering a cell.
	 */
	public byte										mapSpriteMaxOccupyH;
	public byte										mapSpriteMaxOccupyV;
	
	/**
	 * Single byte that LoadStage reads right after the sprite seeds.
	 */
	public int					transEnable;
	/**
	 * Cell size in pixels and grid size in cells; the world's width and height in pixels are their
	 * products.
	 */
	public byte											gridWidth;
	public byte											gridHeight;
	public byte											gridCountH;
	public byte											gridCountV;
	
	/**
	 * Collision shapes for every trans. The probes and movers read list 0 of it, indexed by a
	 * cell's cd type, and treat mask value 1 as a wall and mask value 2 as a board.
	 */
	public HLCDGroupAllTrans					cdGroupAllTrans;
		
	/**
	 * Tile and map sprite type tables, indexed by the type stored in each grid cell.
	 */
	public HLList												tiles;
	public HLList												mapSprites;
	
	/**
	 * Sprite placements read from grid cells, and area rectangles read from the stage file.
	 */
	public HLList												spriteInfos;
	public HLList												areaInfos;
	public HLList												areas;
	
	/**
	 * The flat array is created lazily with three slots, one per map sprite priority, when the
	 * first map sprite is placed; the table is rebuilt on each LoadMapSprites.
	 */
	boolean[]										mapSpritePriorityEnable;
	boolean[][]										mapSpritePriorityEnableTable;
	
	/**
	 * All four arrays are indexed [y][x], with gridCountV rows of gridCountH cells; LoadGrids
	 * allocates them and ClearGrids drops them, and only the Grid_ accessors below read or write
	 * their contents.
	 */
	private byte[][]							gridRows_tileType;				//	地块类型
	private byte[][]							gridRows_mapSpriteType;			//	地图物件类型
	private byte[][]							gridRows_data;					//	网格属性(transType:3,hasMapSpriteNear:1,hasMapSprite:1,mapSpriteTrans:3)
	private byte[][]							gridRows_cdData;				//	碰撞数据属性(cdType:5,trans:3)
	
	
	//
	
	public HLWorld()
	{
		super();
		
		// The world type is fixed at construction from the stage load info. A 2D world has an open
		// top and bottom, a single sprite priority level (3), boards, and no normal-priority map
		// sprites. A 3D world walls all four sides and uses priority levels 0 to 4.
		WORLD_IS_3D						= stageLoadInfo.WorldIs3D;
		WORLD_LEFT_IS_WALL				= true;
		WORLD_RIGHT_IS_WALL				= true;
		WORLD_TOP_IS_WALL				= WORLD_IS_3D;
		WORLD_BOTTOM_IS_WALL			= WORLD_IS_3D;
		
		SPRITE_PRI_START				= WORLD_IS_3D ? 0 : 3;
		SPRITE_PRI_END					= WORLD_IS_3D ? 4 : 3;
		SUPPORT_BOARD					= !WORLD_IS_3D;
		SUPPORT_INCLINE					= false;
		
		EXCURSION_ENABLE				= WORLD_IS_3D;
		
		IS_PRIORITY_LOW_MAPSPRITE_ENABLE		= true;
		IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE		= WORLD_IS_3D;
		IS_PRIORITY_HIGH_MAPSPRITE_ENABLE		= true;
		
		// The collision groups are loaded last, once WORLD_IS_3D is known, because the load takes
		// it as an argument.
		cdGroupAllTrans			= new HLCDGroupAllTrans();
		
		spriteInfos				= new HLList();
		areaInfos				= new HLList();
		
		spriteGroups			= new HLList();
		
		areas					= new HLList();
		
		// The seed manager owns the image manager that LoadImages, LoadTiles, LoadMapSprite and
		// LoadSpriteSeeds share.
		spriteSeedManager		= new HLSpriteSeedManager();
		spriteSeedManager.imageManager	= new HLImageManager();
		
		cdGroupAllTrans.LoadFromFile(stageLoadInfo, WORLD_IS_3D);
	}
	
	//
	
	public int						Grid_GetTileType(int x, int y)
	{
		// Bytes are signed in Java, so the & 0xff is needed to return 0 to 255; a stored 200 reads
		// back as 200 rather than -56.
		return ((int)(gridRows_tileType[y][x]) & 0xff);
	}
	
	public void								Grid_SetTileType(int x, int y, int value)
	{
		// Only the low eight bits of the value are kept.
		gridRows_tileType[y][x]		= (byte)value;
	}

	public int						Grid_GetMapSpriteType(int x, int y)
	{
		return ((int)(gridRows_mapSpriteType[y][x]) & 0xff);
	}
	
	public void								Grid_SetMapSpriteType(int x, int y, int value)
	{
		gridRows_mapSpriteType[y][x]		= (byte)value;
	}
	
	public int						Grid_GetTileTrans(int x, int y)
	{
		// Tile trans lives in bits 0 to 2 of the cell's data byte.
		return ((int)(gridRows_data[y][x]) & 0x7);
	}
	
	public void								Grid_SetTileTrans(int x, int y, int value)
	{
		// Clears the low three bits and ORs in the new value, leaving the near, has and map sprite
		// trans bits untouched; LoadGrids relies on this when it converts trans in place.
		gridRows_data[y][x]				= (byte)((gridRows_data[y][x] & (~(0x7))) | (value & 0x7));
	}
	
	public boolean					Grid_GetHasMapSpriteNear(int x, int y)
	{
		// Bit 3 (0x8) is set on every cell inside the footprint of a map sprite whose collision
		// mask is nonzero, not just on its anchor cell.
		return (((int)(gridRows_data[y][x]) & 0x8) != 0);
	}
	
	public void								Grid_SetHasMapSpriteNear(int x, int y, boolean value)
	{
		if (value)		gridRows_data[y][x]		|=  (byte)0x8;
		else			gridRows_data[y][x]		&= (byte)(~0x8);
	}
	
	public boolean					Grid_GetHasMapSprite(int x, int y)
	{
		// Bit 4 (0x10) is set only on the anchor cell, the top-left cell where the map sprite was
		// placed.
		return (((int)(gridRows_data[y][x]) & 0x10) != 0);
	}
	
	public void								Grid_SetHasMapSprite(int x, int y, boolean value)
	{
		if (value)		gridRows_data[y][x]		|=  (byte)0x10;
		else			gridRows_data[y][x]		&= (byte)(~0x10);
	}
	
	public int						Grid_GetMapSpriteTrans(int x, int y)
	{
		// The arithmetic shift copies the sign bit and & 7 discards it: a data byte of 0xE5 gives
		// -1 after >> 5 and 7 after masking.
		return ((int)(gridRows_data[y][x]) >> 5) & 7;
	}
	
	public void								Grid_SetMapSpriteTrans(int x, int y, int value)
	{
		// Keeps bits 0 to 4 and puts the value in bits 5 to 7; for a value of 5, (5 << 5) & 0xE0
		// is 0xA0.
		gridRows_data[y][x]				= (byte)((gridRows_data[y][x] & 0x1F) | ((value << 5) & 0xE0));
	}
	
	public int						Grid_GetCDType(int x, int y)
	{
		// The cd type occupies bits 0 to 4, so it ranges from 0 to 31 and indexes list 0 of
		// cdGroupAllTrans.
		return ((int)(gridRows_cdData[y][x]) ) & 0x1F;
	}
	
	public void								Grid_SetCDType(int x, int y, int value)
	{
		gridRows_cdData[y][x]				= (byte)((gridRows_cdData[y][x] & (~(0x1F))) | (value & 0x1F));
	}
	
	public int						Grid_GetCDTrans(int x, int y)
	{
		// Cd trans sits in bits 5 to 7 and is read the same way as the map sprite trans.
		return ((int)(gridRows_cdData[y][x]) >> 5) & 7;
	}
	
	public void								Grid_SetCDTrans(int x, int y, int value)
	{
		gridRows_cdData[y][x]				= (byte)((gridRows_cdData[y][x] & 0x1F) | ((value << 5) & 0xE0));
	}
	
	/**
	 * Reads the stage's image list and reconciles the shared image manager with it: images from
	 * the previous stage that are not listed are dropped, listed images already held are kept, and
	 * the rest are loaded. The manager's list and the stage list are walked together as one
	 * ascending sequence of ids, so the method relies on both being in ascending id order.
	 */
	public void LoadImages(HLFile file, int endProgress)
	{
		final int startProgress = HLLoading.GetProgress();
		final int dProgress = endProgress - startProgress;
		
		// infoList is sized by this count, and the groups that follow are expected to expand to
		// exactly this many entries.
		final int allImageCount		= file.ReadUIntByByteCount(stageLoadInfo.StageImageIndexByteCount);
		if (allImageCount > 0 )
		{
			HLImageInfo[] infoList = new HLImageInfo[allImageCount];
			
			int i;
			
			i = 0;
			while (i < allImageCount)
			{
				int[] values = new int[3];
				final int imagePackageIndex, imageIndex, imageCount;
				
				// Each group gives a package, a first image index and a run length, which are
				// expanded into consecutive image indices; for example, package 2, index 10, count
				// 3 yields images 10, 11 and 12 of package 2.
				HLWorldObjectLoader.LoadValuesByLoader(values, spriteSeedManager.spriteLoadInfo.imageGroupPartLoader, file);
				
				imagePackageIndex	= values[0];
				imageIndex			= values[1];
				imageCount			= values[2];
				
				for (int j = 0; j < imageCount; j ++)
				{
					//	init
					infoList[i]						= new HLImageInfo();
					infoList[i].imagePackageIndex	= (short)imagePackageIndex;
					infoList[i].imageIndex			= (short)(imageIndex + j);
					infoList[i].id					= HLImage.GetID(infoList[i].imagePackageIndex, infoList[i].imageIndex);
					infoList[i].existed				= false;
					i ++;
				}
			}
			
			//	load:this world
			
			final HLImageManager imageManager	= spriteSeedManager.imageManager;
			final HLList imageList				= imageManager.imageList;
			final HLShortList usedCountList		= imageManager.usedCountList;
			
			{
				int tempPos;
				
				//	unload:old world, if not using
				
				tempPos	= 0;
				// Merge walk: tempPos only moves forward, so each stage entry is matched at most
				// once. A stage id smaller than the old image's id is skipped, a larger one stops
				// the search, and an equal one marks the stage entry as existed.
				for (i = 0; i < imageList.items.length; i ++)
				{
					//	check exist:self in list, from tempPos
					final int imageIDinOld	= ((HLImage)imageList.items[i]).id;
					boolean find = false;
					while (tempPos < allImageCount)
					{
						if (infoList[tempPos].id == imageIDinOld)
						{
							//	existed
							infoList[tempPos].existed	= true;
							find = true;
							tempPos ++;
							break;
						}
						else
						{
							if (infoList[tempPos].id > imageIDinOld)
							{
								//	is using, but not in this list
								break;
							}
							tempPos ++;
						}
					}
					// The old image is not part of this stage. Removing it shifts later items
					// down, so i is stepped back to revisit position i, and usedCountList is
					// trimmed at the same index to stay parallel.
					if (!find)
					{
						//	not using, remove self
						imageList.RemoveAt(i);
						usedCountList.RemoveAt(i);
						i --;
					}
				}
				
				//	load:this stage, doesn't exist
				
				for (i = 0; i < allImageCount; i ++)
				{
					if (!infoList[i].existed)
					{
						// Progress is updated only on every eighth index; with start 10, end 50
						// and 80 images, index 40 reports 40 * 40 / 80 + 10 = 30.
						if (i % 8 == 0)	HLLoading.SetProgress(dProgress * i / allImageCount + startProgress);
						// Opens the package of each missing image and then asks the manager for
						// that image; the package is closed once, after the loop.
						HLImageManager.OpenImagePackage(infoList[i].imagePackageIndex);
						imageManager.GetImage(infoList[i].imagePackageIndex, infoList[i].imageIndex);
					}
				}
				
				HLImageManager.CloseImagePackage();
			}
			
			{
				infoList							= null;
				
				// Use counts at indices 0 to allImageCount - 1 are zeroed so that LoadTiles and
				// LoadMapSprite can count their uses from scratch.
				for (i = 0; i < allImageCount; i ++)	usedCountList.items[i]	= 0;
			}
		}
		else
		{
			// A stage with no images releases everything the manager holds.
			spriteSeedManager.imageManager.Clear();
		}
		
		HLLoading.SetProgress(endProgress);
	}
	
	/**
	 * Reads the tile type table, where each record gives a stage image index and a collision type.
	 * The image index refers to the manager's list as rebuilt by LoadImages, so this must run
	 * after it, and each tile adds one to that image's use count.
	 */
	public void LoadTiles(HLFile file)
	{
		//	tiles
		
		tileCount		= (short)file.ReadUIntByByteCount(stageLoadInfo.TileTypeByteCount);
		
		// With a zero count, tiles is left as it was; LoadStage has already set it to null.
		if (tileCount > 0)
		{
			tiles		= new HLList(tileCount);
			
			for (int i = 0; i < tileCount; i ++)
			{
				final HLTile tile = new HLTile();
				
				tiles.items[i]	= tile;
				
				int[] values = new int[2];
				
				// stageImageIndex first holds the position of the image value in values and is
				// then overwritten with the value read there.
				int stageImageIndex			= 0;
				final int cdTypeIndex		= 1;
				
				HLWorldObjectLoader.LoadValuesByLoader(values, stageLoadInfo.tileLoader, file);
				
				stageImageIndex				= values[stageImageIndex];
				tile.image					= (HLImage)spriteSeedManager.imageManager.imageList.items[stageImageIndex];
				spriteSeedManager.imageManager.usedCountList.items[stageImageIndex] ++;
				
				tile.cdType					= (byte)values[cdTypeIndex];
			}
		}
	}
	
	/**
	 * Rebuilds the priority table before any map sprite is placed, then reads the map sprite type
	 * table, the four search extents and the two largest footprints. With no map sprites those six
	 * values are set to zero instead of being read, so the file carries them only when the count
	 * is positive.
	 */
	public void LoadMapSprites(HLFile file)
	{
		//	init mapSprite priority table
		
		InitMapSpritePriorityEnableTable();
		
		//	mapSprites
		
		mapSpriteCount		= (short)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteTypeByteCount);
		
		if (mapSpriteCount > 0)
		{
			mapSprites						= new HLList(mapSpriteCount);
			
			for (int i = 0; i < mapSpriteCount; i ++)
			{
				mapSprites.items[i]			= new HLMapSprite();
				LoadMapSprite((HLMapSprite)mapSprites.items[i], file);
			}
			
			mapSpriteMaxCheckToLeft		= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteGridCountHByteCount);
			mapSpriteMaxCheckToRight	= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteGridCountHByteCount);
			mapSpriteMaxCheckToUp		= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteGridCountVByteCount);
			mapSpriteMaxCheckToDown		= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteGridCountVByteCount);
			
			mapSpriteMaxOccupyH			= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteOccupyHByteCount);
			mapSpriteMaxOccupyV			= (byte)file.ReadUIntByByteCount(stageLoadInfo.MapSpriteOccupyVByteCount);
		}
		else
		{
			mapSpriteMaxCheckToLeft		= 0;
			mapSpriteMaxCheckToRight	= 0;
			mapSpriteMaxCheckToUp		= 0;
			mapSpriteMaxCheckToDown		= 0;
			
			mapSpriteMaxOccupyH			= 0;
			mapSpriteMaxOccupyV			= 0;
		}
	}
	
	/**
	 * Reads one map sprite record of eight values in a fixed order: image index, footprint width
	 * and height in cells, image offset in pixels, priority, collision type, and the two occupy
	 * values.
	 */
	public void LoadMapSprite(HLMapSprite mapSprite, HLFile file)
	{
		final int values[] = new int[8];
		
		int stageImageIndex			=  0;
		final int gridCountHIndex	=  1;
		final int gridCountVIndex	=  2;
		final int offsetIndex		=  3;
		final int priIndex			=  4;
		final int cdTypeIndex		=  5;
		final int occupyHIndex		=  6;
		final int occupyVIndex		=  7;
		
		HLWorldObjectLoader.LoadValuesByLoader(values, stageLoadInfo.mapSpriteLoader, file);
		
		stageImageIndex				= values[stageImageIndex];
		// Uses the same image lookup and use counting as LoadTiles.
		mapSprite.image				= (HLImage)spriteSeedManager.imageManager.imageList.items[stageImageIndex];
		spriteSeedManager.imageManager.usedCountList.items[stageImageIndex] ++;
		
		mapSprite.gridCountH		= (byte)values[gridCountHIndex];
		mapSprite.gridCountV		= (byte)values[gridCountVIndex];
		mapSprite.offset			= (byte)values[offsetIndex];
		mapSprite.pri				= (byte)values[priIndex];
		mapSprite.cdType			= (byte)values[cdTypeIndex];
		mapSprite.occupyH			= (byte)values[occupyHIndex];
		mapSprite.occupyV			= (byte)values[occupyVIndex];
	}
	
	/**
	 * Brings the sprite seed manager in line with the stage's list of sprite types. Seeds loaded
	 * for an earlier stage but not listed are unloaded, listed seeds that are already loaded
	 * request their images again, and the remaining listed types are loaded. Like LoadImages, it
	 * walks the list and the seed slots as one ascending sequence, so the types in the file are
	 * expected to be in ascending order.
	 */
	public void LoadSpriteSeeds(HLFile file, int endProgress)
	{
		final int startProgress	= HLLoading.GetProgress();
		final int dProgress		= endProgress - startProgress;
		
		// Type values are read with the same byte width as the count.
		final int count				= file.ReadUIntByByteCount(spriteSeedManager.spriteLoadInfo.SpriteTypeByteCount);
		
		final HLSpriteSeedInfo[] infoList			= new HLSpriteSeedInfo[count];
		
		//	init
		
		int i;
		
		for (i = 0; i < count; i ++)
		{
			//	init
			
			infoList[i]						= new HLSpriteSeedInfo();
			infoList[i].type				= (short)(file.ReadUIntByByteCount(spriteSeedManager.spriteLoadInfo.SpriteTypeByteCount));
			infoList[i].existed				= false;
		}
		
		//	unload:old world, if not using
		
		{
			int tempPos = 0;
			// Every seed slot from 0 to SpriteTypeCount - 1 is visited, and the slot number is the
			// seed's type, so empty slots are skipped and the merge compares infoList types
			// against i.
			for (i = 0; i < spriteSeedManager.spriteLoadInfo.SpriteTypeCount; i ++)
			{
				
				//	check exist:self in list, from tempPos
				
				final HLSpriteSeed seed = (HLSpriteSeed)spriteSeedManager.items[i];
				
				// The first loop covers the SpriteTypeCount share of the progress span and the
				// second loop covers the count share. With 20 slots, 5 listed types and a 30-point
				// span, slot 10 reports 30 * 10 / 25 = 12, and listed type 2 later reports 22 * 30
				// / 25 = 26, both plus the start.
				HLLoading.SetProgress(
						dProgress * i / (spriteSeedManager.spriteLoadInfo.SpriteTypeCount + count)
						+ startProgress
						);
				
				if (seed != null)
				{
					boolean find = false;
					while (tempPos < count)
					{
						if (infoList[tempPos].type == i)
						{
							//	is using
							infoList[tempPos].existed	= true;
							find = true;
							tempPos ++;
							break;
						}
						else
						{
							if (infoList[tempPos].type > i)
							{
								//	not in using
								break;
							}
							tempPos ++;
						}
					}
					// The seed's image references are dropped before the manager unloads the slot.
					if (!find)
					{
						//	not exist, remove self
						
						if (seed.images != null)
						{
							seed.images		= null;
							seed.imageCount	= 0;
						}
						
						spriteSeedManager.UnLoad(i);
					}
					else
					{
						//	exist, acquire its images from the image manager again
						
						if (seed.images != null)
						{
							// Each kept seed asks the manager for its images again, splitting each
							// image id into its high 16 bits as the package index and its low 16
							// bits as the image index.
							final int count1	= seed.imageCount;
							for (int j = 0; j < count1; j ++)
							{
								final int id = ((HLImage)seed.images.items[j]).id;
								spriteSeedManager.imageManager.GetImage(id >> 16, id & 0xffff);
							}
						}
					}
				}
			}
		}
		
		//	load:this stage, doesn't exist
		
		for (i = 0; i < count; i ++)
		{
			HLLoading.SetProgress(
					(spriteSeedManager.spriteLoadInfo.SpriteTypeCount + i) * dProgress / (spriteSeedManager.spriteLoadInfo.SpriteTypeCount + count)
					+ startProgress
					);
			
			if (!infoList[i].existed)
			{
				// Only types that were not already loaded are loaded here.
				spriteSeedManager.LoadEX(infoList[i].type, false, false);
			}
		}
		
		HLLoading.SetProgress(endProgress);
	}
	
	/**
	 * Reads the grid size, allocates the four packed cell arrays and reads every cell row by row.
	 * Each cell's trans values are converted from file encoding in place, and then the tile and
	 * any map sprite are applied through SetGridTile and SetGridMapSprite, which is why tiles and
	 * map sprites must already be loaded.
	 */
	public void LoadGrids(HLFile file)
	{
		gridWidth	= (byte)file.ReadUIntByByteCount(stageLoadInfo.GridWidthByteCount);
		gridHeight	= (byte)file.ReadUIntByByteCount(stageLoadInfo.GridHeightByteCount);
		gridCountH	= (byte)file.ReadUIntByByteCount(stageLoadInfo.GridCountHByteCount);
		gridCountV	= (byte)file.ReadUIntByByteCount(stageLoadInfo.GridCountVByteCount);
		
		// Pixel size of the world; for example, 16-pixel cells across 40 columns give a width of
		// 640.
		width		= gridWidth * gridCountH;
		height		= gridHeight * gridCountV;
		
		{
			final int[] arrTileTypeSize = { gridCountV, gridCountH };
			// Array.newInstance with dimensions {V, H} gives a byte[V][H], so rows are y and
			// columns are x.
			gridRows_tileType			= (byte[][])Array.newInstance(byte.class, arrTileTypeSize);
		}
		
		{
			final int[] arrMapSpriteTypeSize = { gridCountV, gridCountH };
			gridRows_mapSpriteType		= (byte[][])Array.newInstance(byte.class, arrMapSpriteTypeSize);
		}
		
		{
			final int[] arrDataSize	 = { gridCountV, gridCountH };
			gridRows_data			 = (byte[][])Array.newInstance(byte.class, arrDataSize);
		}
		
		{
			final int[] arrCDDataSize	 = { gridCountV, gridCountH };
			gridRows_cdData				 = (byte[][])Array.newInstance(byte.class, arrCDDataSize);
		}
		
		for (int y = 0; y < gridCountV; y ++)
		{
			for (int x = 0; x < gridCountH; x ++)
			{
				final HLSpriteInfo spriteInfo	= LoadGrid(x, y, file);
				
				// Cells carrying a sprite placement are collected in spriteInfos with the cell
				// position attached.
				if (spriteInfo != null)
				{
					spriteInfo.gridX			= (byte)x;
					spriteInfo.gridY			= (byte)y;
					spriteInfos.Add(spriteInfo);
				}
				
				// LoadGrid stored the raw file trans, and these lines replace it with the
				// converted value before it is used below.
				Grid_SetTileTrans(x, y, (byte)HLWorldObjectLoader.GetTransInFileToTrans(Grid_GetTileTrans(x, y)));
				Grid_SetMapSpriteTrans(x, y, (byte)HLWorldObjectLoader.GetTransInFileToTrans(Grid_GetMapSpriteTrans(x, y)));
				
				// Passing the cell's own type and trans back through SetGridTile fills its
				// collision byte. If a map sprite placed at an earlier cell already covers this
				// cell, that sprite's collision is kept.
				SetGridTile(x, y, Grid_GetTileType(x, y), Grid_GetTileTrans(x, y));
				
				if (Grid_GetHasMapSprite(x, y))
				{
					// SetGridMapSprite finds the anchor bit already set by LoadGrid, so it removes
					// that placement first and then places it again, marking near and collision
					// bits over the footprint, including cells not read yet. LoadGrid and
					// SetGridTile later write those cells without clearing those bits.
					SetGridMapSprite(x, y, Grid_GetMapSpriteType(x, y), Grid_GetMapSpriteTrans(x, y));
				}
			}
		}
	}
	
	/**
	 * Reads one cell record. The low two bits of the next byte, peeked without advancing file.pos,
	 * choose the record layout: 1 has a map sprite, 2 has a sprite, 3 has both and 0 has neither.
	 * The decoded values go into the cell's tile and map sprite fields, and a new sprite info is
	 * returned when the record has a sprite, otherwise null.
	 */
	public HLSpriteInfo LoadGrid(int x, int y, HLFile file)
	{
		final byte tempByte				= file.data[file.pos];
		
		final int[] values				= new int[8];
		
		final int	Has					= 0;
		final int	TileType			= 1;
		final int	TileTrans			= 2;
		final int	MapSpriteType		= 3;
		final int	MapSpriteTrans		= 4;
		final int	SpriteType			= 5;
		final int	SpriteDirect		= 6;
		final int	SpriteScriptIndex	= 7;
		
		if ((tempByte & 0x3) == 0x1)
		{
			HLWorldObjectLoader.LoadValuesByLoaderOfC(values, stageLoadInfo.hasMapSpriteGridLoader, file);
		}
		else if ((tempByte & 0x3) == 0x2)
		{
			HLWorldObjectLoader.LoadValuesByLoaderOfC(values, stageLoadInfo.hasSpriteGridLoader, file);
		}
		else if ((tempByte & 0x3) == 0x3)
		{
			HLWorldObjectLoader.LoadValuesByLoaderOfC(values, stageLoadInfo.hasAllGridLoader, file);
		}
		else {
			HLWorldObjectLoader.LoadValuesByLoaderOfC(values, stageLoadInfo.blankGridLoader, file);
		}
		
		Grid_SetTileType(x, y, values[TileType]);
		Grid_SetTileTrans(x, y, values[TileTrans]);
		
		// Bit 0 of the Has value flags a map sprite and bit 1 flags a sprite, matching the layout
		// choice above.
		if ((values[Has] & 0x1) != 0)
		{
			Grid_SetHasMapSprite(x, y, true);
			Grid_SetMapSpriteType(x, y, values[MapSpriteType]);
			// The trans stored here is still in file encoding; LoadGrids converts it afterwards.
			Grid_SetMapSpriteTrans(x, y, (byte)values[MapSpriteTrans]);
		}
		
		final HLSpriteInfo info;
		
		if ((values[Has] & 0x2) != 0)
		{
			info						= new HLSpriteInfo();
			info.type					= (short)values[SpriteType];
			info.direct					= (byte)values[SpriteDirect];
			// The script index is adjusted using its bit width in the file.
			info.scriptIndex			= HLWorldObjectLoader.AdjustValue(values[SpriteScriptIndex], stageLoadInfo.GridSpriteScriptIndexBitCount);
		}
		else
		{
			info						= null;
		}
		
		return info;
	}
	
	/**
	 * Reads area rectangles (x, y, width, height) into areaInfos until areaInfos.items has count
	 * entries, so the method expects areaInfos to start empty; LoadStage clears it first.
	 */
	void LoadAreas(HLFile file)
	{
		final int count = file.ReadUIntByByteCount(stageLoadInfo.AreaCountByteCount);
		while (areaInfos.items.length < count)
		{
			final int[] values		= new int[4];
			final HLRectangle area	= new HLRectangle();
			
			HLWorldObjectLoader.LoadValuesByLoader(values, stageLoadInfo.areaLoader, file);
			
			area.x			= values[0];
			area.y			= values[1];
			area.width		= values[2];
			area.height		= values[3];
			areaInfos.Add(area);
		}
	}
	
	//	load manager
	
	public void LoadStage(int index, int endProgress)
	{
		// Replaces the current stage with stage index. It drops tiles, map sprites, grids, sprite
		// infos and area infos, recreates the sprite groups, then opens the stage file and loads
		// its sections while spreading progress from the current value to endProgress.
		final int startProgress = HLLoading.GetProgress();
		final int dProgress		= endProgress - startProgress;
		
		// The index is stored as a byte, so stage numbers above 127 wrap to negative here, while
		// the file name below still uses the int.
		stageIndex = (byte)index;
		
		//	remove
		
		DeleteCamera();
		
		// Unlike ClearTiles and ClearMapSprites, this does not remove their images from the
		// manager; LoadImages reconciles the manager with the new stage instead.
		if (tiles != null)
		{
			tiles			= null;
			tileCount		= 0;
		}
		
		if (mapSprites != null)
		{
			mapSprites		= null;
			mapSpriteCount	= 0;
		}
		
		ClearGrids();
		ClearSpriteInfos();
		ClearAreaInfos();
		
		spriteGroups			= new HLList();
		
		// Creates one empty list per sprite group, SPRITE_GROUP_COUNT in all.
		for (int i = SPRITE_GROUP_COUNT - 1; i >= 0; i --)
		{
			spriteGroups.Add(new HLList());
		}
		
		//	open
		
		HLLoading.SetProgress(dProgress * 5 / 100 + startProgress);
		
		// Stage 3, for example, is read from stg3.stg.
		final HLFile file = new HLFile(("stg" + index) + ".stg");
		
		HLLoading.SetProgress(dProgress * 10 / 100 + startProgress);
		
		//	load
		
		if (file.data != null)
		{
			// Without file data nothing is loaded and the world stays empty. The sections must be
			// read in this order, because each reads from the file's current position and later
			// sections depend on earlier ones. With a start of 0 and an end of 100, images end at
			// 50 and seeds at 80, then tiles report 85, map sprites 90 and grids 95.
			LoadImages(file, dProgress * 50 / 100 + startProgress);
			LoadSpriteSeeds(file, dProgress * 80 / 100 + startProgress);
			
			transEnable	= file.ReadUInt8();
			
			LoadTiles(file);
			HLLoading.SetProgress(dProgress * 85 / 100 + startProgress);
			
			LoadMapSprites(file);
			HLLoading.SetProgress(dProgress * 90 / 100 + startProgress);

			LoadGrids(file);
			HLLoading.SetProgress(dProgress * 95 / 100 + startProgress);
						
			LoadAreas(file);
						
			// Collision shapes are refreshed for this stage's cell size once the grid is known.
			cdGroupAllTrans.RefreshTransInWorld(gridWidth, gridHeight);
		}
		
		HLLoading.SetProgress(endProgress);
	}
	
	/**
	 * Just clear the resource.
	 */
	@Override
	public void Clear()
	{
		// Full teardown, unlike LoadStage: images and seeds are released too, and the sprite group
		// and area lists are emptied rather than rebuilt.
		ClearImages();
		
		DeleteCamera();
		
		ClearTiles();
		ClearMapSprites();
		
		ClearGrids();
		
		ClearSpriteInfos();
		ClearAreaInfos();
		
		spriteGroups.Clear();
		
		spriteSeedManager.Clear();
		areas.Clear();
	}
	
	/**
	 * Calls Remove once per tile with its image id, mirroring the one use per tile that LoadTiles
	 * counted.
	 */
	public void ClearTiles()
	{
		if (tiles != null)
		{
			for (int i = 0; i < tileCount; i ++)
			{
				spriteSeedManager.imageManager.Remove(((HLTile)tiles.items[i]).image.id);
			}
			
			tiles			= null;
			tileCount		= 0;
		}
	}
	
	public void ClearMapSprites()
	{
		if (mapSprites != null)
		{
			for (int i = 0; i < mapSpriteCount; i ++)
			{
				spriteSeedManager.imageManager.Remove(((HLMapSprite)mapSprites.items[i]).image.id);
			}
			
			mapSprites		= null;
			mapSpriteCount	= 0;
		}
	}
	
	/**
	 * gridWidth and gridHeight are left as they were; only the cell counts and the pixel size are
	 * zeroed.
	 */
	public void ClearGrids()
	{
		gridRows_tileType		= null;
		gridRows_mapSpriteType	= null;
		
		gridRows_cdData			= null;
		gridRows_data			= null;
		
		gridCountH				= 0;
		gridCountV				= 0;
		
		width					= 0;
		height					= 0;
	}
	
	/**
	 * clear sprite infos
	 */
	public void ClearSpriteInfos()
	{
		spriteInfos.Clear();
	}
	
	public void ClearAreaInfos()
	{
		areaInfos.Clear();
	}
	
	@Override
	public void CreateCamera()
	{
		// The camera is created once and reused; a second call keeps the existing camera.
		if (camera == null)
		{
			camera = new HLCamera(this);
		}
	}
	
	/**
	 * mapSpritePriority must be 0, 1 or 2, matching the three slots of the lazily created array.
	 */
	public void SetMapSpritePriorityEnable(int mapSpritePriority)
	{
		if (mapSpritePriorityEnable == null)
		{
			mapSpritePriorityEnable = new boolean[3];
		}
		mapSpritePriorityEnable[mapSpritePriority] = true;
	}
	
	/**
	 * Rebuilt by LoadMapSprites before any map sprite is placed; slot 3 of every row starts false
	 * and is raised by SetMapSpritePriorityEnableTable.
	 */
	public void InitMapSpritePriorityEnableTable()
	{
		//	row: sprite priority (null when out of SPRITE_PRI_START..SPRITE_PRI_END)
		//	column: map sprite priority low/normal/high, index 3 marks any enabled
		
		mapSpritePriorityEnableTable = new boolean[5][];
		
		{
			// Row r lists which map sprite priorities show at sprite priority r: row 0 has all
			// three, rows 1 and 2 have normal and high, row 3 has high only, and row 4 has none.
			// In a 2D world only row 3 exists, holding high alone, because SPRITE_PRI_START and
			// SPRITE_PRI_END are both 3.
			boolean[] item = new boolean[4];
			item[0] = IS_PRIORITY_LOW_MAPSPRITE_ENABLE;
			item[1] = IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE;
			item[2] = IS_PRIORITY_HIGH_MAPSPRITE_ENABLE;
			mapSpritePriorityEnableTable[0]	= 0 >= SPRITE_PRI_START &&	0 <= SPRITE_PRI_END	?
											item :
											null;
		}
		
		{
			boolean[] item = new boolean[4];
			item[1] = IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE;
			item[2] = IS_PRIORITY_HIGH_MAPSPRITE_ENABLE;
			mapSpritePriorityEnableTable[1]	= 1 >= SPRITE_PRI_START &&	1 <= SPRITE_PRI_END	?
											item :
											null;
		}
		
		{
			boolean[] item = new boolean[4];
			item[1] = IS_PRIORITY_NORMAL_MAPSPRITE_ENABLE;
			item[2] = IS_PRIORITY_HIGH_MAPSPRITE_ENABLE;
			mapSpritePriorityEnableTable[2]	= 2 >= SPRITE_PRI_START &&	2 <= SPRITE_PRI_END	?
											item :
											null;
		}
		
		{
			boolean[] item = new boolean[4];
			item[2] = IS_PRIORITY_HIGH_MAPSPRITE_ENABLE;
			mapSpritePriorityEnableTable[3]	= 3 >= SPRITE_PRI_START &&	3 <= SPRITE_PRI_END	?
											item :
											null;
		}
		
		{
			boolean[] item = new boolean[4];
			mapSpritePriorityEnableTable[4]	= 4 >= SPRITE_PRI_START &&	4 <= SPRITE_PRI_END	?
											item :
											null;
		}
	}
	
	/**
	 * For every active sprite priority row, raises slot 3 when the given map sprite priority is
	 * enabled in that row, so slot 3 records that some placed map sprite shows at that level. In a
	 * 2D world, placing a priority 2 map sprite sets slot 3 of row 3, while priority 0 leaves it
	 * unchanged.
	 */
	public void SetMapSpritePriorityEnableTable(int mapSpritePriority)
	{
		for (int i = SPRITE_PRI_START; i <= SPRITE_PRI_END; i ++)
		{
			boolean[] tempItem = mapSpritePriorityEnableTable[i];
			
			tempItem[mapSpritePriority]	&= true;
			tempItem[3] |= tempItem[mapSpritePriority];
		}
	}
	
	/**
	 * Does nothing until CreateCamera has made a camera.
	 */
	public void RefreshCamera(int gridX0, int gridY0, int gridX1, int gridY1)
	{
		if (camera != null)
		{
			((HLCamera)camera).AreaOfMapBufferRefresh(gridX0, gridY0, gridX1, gridY1);
		}
	}
	
	//	MapSprite
	
	public HLPoint GetMapSpriteNear(int x, int y)
	{
		// Finds the anchor cell of a map sprite whose footprint covers (x, y). An anchor can lie
		// at most mapSpriteMaxOccupyH - 1 cells to the left and mapSpriteMaxOccupyV - 1 cells
		// above, so only that window is scanned, clipped at 0 and starting from the top row. With
		// mapSpriteMaxOccupyH 3 and x 5, columns 3 to 5 are checked, and an anchor at column 3
		// with gridCountH 3 covers x because 3 + 3 > 5. Returns null when no sprite covers the
		// cell.
		for (int j = Math.max(y - mapSpriteMaxOccupyV + 1, 0); j <= y; j ++)
		{
			for (int i = Math.max(x - mapSpriteMaxOccupyH + 1, 0); i <= x; i ++)
			{
				if (Grid_GetHasMapSprite(i, j) == true)
				{
					final HLMapSprite mapSprite = (HLMapSprite)mapSprites.items[Grid_GetMapSpriteType(i, j)];
					if (mapSprite.gridCountH + i > x && mapSprite.gridCountV + j > y)
					{
						return new HLPoint(i, j);
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Places map sprite type at anchor (x, y) with the given trans, or removes the sprite there
	 * when type is negative; placing over an existing sprite first removes it by calling itself
	 * with -1. The footprint's collision bytes follow the sprite while it is present and fall back
	 * to each cell's tile when it is removed, and the camera is then refreshed over the sprite
	 * image's bounds.
	 */
	public void SetGridMapSprite(int x, int y, int type, int trans)
	{
		final boolean	oldHasMapSprite = Grid_GetHasMapSprite(x, y);
		final HLMapSprite mapSprite;
		
		if (type >= 0)
		{
			if (oldHasMapSprite == true)
			{
				SetGridMapSprite(x, y, -1, trans);
			}
		
			Grid_SetHasMapSprite(x, y, true);
			Grid_SetMapSpriteType(x, y, type);
			Grid_SetMapSpriteTrans(x, y, trans);
			
			mapSprite = (HLMapSprite)mapSprites.items[type];
			final int cdType = mapSprite.cdType;

			// Only sprites whose collision shape in list 0 has a nonzero mask mark their
			// footprint; other sprites leave the cells' tile collision and near bits alone.
			if (((HLCD)((HLList)cdGroupAllTrans.items[0]).items[cdType]).mask != 0)
			{
				final int tempWidth		= mapSprite.gridCountH;
				final int tempHeight	= mapSprite.gridCountV;
				
				// The footprint is clipped at the right and bottom edges of the grid; for example,
				// a 3-wide sprite at column 38 of 40 covers only columns 38 and 39.
				final int tempStartH	= Math.min(x + tempWidth , gridCountH) - 1;
				final int tempStartV	= Math.min(y + tempHeight, gridCountV) - 1;
				
				for (int j = tempStartV; j >= y; j --)
				{
					for (int i = tempStartH; i >= x; i --)
					{
						Grid_SetHasMapSpriteNear(i, j, true);
						
						Grid_SetCDTrans(i, j, trans);
						Grid_SetCDType(i, j, cdType);
					}
				}
			}
			
			// Priority bookkeeping runs for every placed sprite, whether or not it collides.
			SetMapSpritePriorityEnable(mapSprite.pri);
			SetMapSpritePriorityEnableTable(mapSprite.pri);
		}
		else
		{
			// Removing from a cell with no map sprite changes nothing and skips the camera
			// refresh.
			if (oldHasMapSprite == false)
			{
				return;
			}
			
			final int oldType = Grid_GetMapSpriteType(x, y);
			
			Grid_SetHasMapSprite(x, y, false);
			
			mapSprite = (HLMapSprite)mapSprites.items[oldType];
			// Only the anchor's near bit is checked, and it stands for the whole footprint here.
			if (Grid_GetHasMapSpriteNear(x, y) == true)
			{
				final int tempWidth		= mapSprite.gridCountH;
				final int tempHeight	= mapSprite.gridCountV;
				
				final int tempStartH	= Math.min(x + tempWidth , gridCountH) - 1;
				final int tempStartV	= Math.min(y + tempHeight, gridCountV) - 1;
				
				for (int j = tempStartV; j >= y; j --)
				{
					for (int i = tempStartH; i >= x; i --)
					{
						Grid_SetHasMapSpriteNear(i, j, false);
						
						Grid_SetCDTrans(i, j, Grid_GetTileTrans(i, j));
						// Each cell's collision returns to its tile's type and trans.
						Grid_SetCDType(i, j, ((HLTile)tiles.items[Grid_GetTileType(i, j)]).cdType);
					}
				}
			}
		}
		
		//	camera
		
		final int imageWidth	= mapSprite.image.GetWidth();
		final int imageHeight	= mapSprite.image.GetHeight();
		
		// The image is centred over the footprint, and its bottom sits on the footprint's bottom
		// edge, raised by offset. With 16-pixel cells, anchor (2, 4), a 2 by 1 footprint, a 20 by
		// 40 image and offset 0, imageX = 32 + 6 = 38 and imageY = 80 - 40 = 40, so columns 2 to 3
		// and rows 2 to 4 are refreshed.
		final int imageX		= (gridWidth * x) + ((mapSprite.gridCountH * gridWidth - imageWidth) >> 1);
		final int imageY		= (mapSprite.gridCountV + y) * gridHeight - imageHeight - mapSprite.offset;
		
		// The refreshed range is clamped to the grid, because an image can overhang the footprint.
		final int gridX0		= Math.max(imageX / gridWidth, 0);
		final int gridY0		= Math.max(imageY / gridHeight, 0);
		final int gridX1		= Math.min((imageX + imageWidth - 1) / gridWidth, gridCountH - 1);
		final int gridY1		= Math.min((imageY + imageHeight - 1) / gridHeight, gridCountV - 1);
		
		RefreshCamera(gridX0, gridY0, gridX1, gridY1);
	}
	
	/**
	 * Sets a cell's tile. The collision byte takes the tile's type and trans only when no map
	 * sprite footprint covers the cell, so a map sprite's collision stays in force until that
	 * sprite is removed.
	 */
	public void SetGridTile(int x, int y, int type, int trans)
	{
		if (Grid_GetHasMapSpriteNear(x, y) == false)
		{
			Grid_SetCDType(x, y, ((HLTile)tiles.items[type]).cdType);
			Grid_SetCDTrans(x, y, trans);
		}
		Grid_SetTileType(x, y, type);
		Grid_SetTileTrans(x, y, trans);

		RefreshCamera(x, y, x, y);
	}
	
	//	collision monitor
	
	public boolean IsSpriteNearByAirRightEX(HLSprite sprite, int cdGroupIndex, int mask)
	{
		// Returns false when the pixel column just right of the sprite's collision box meets a
		// cell whose collision mask shares a bit with both mask and the box's own mask, and true
		// otherwise. Past the world's right edge it returns false only when that edge is a wall
		// and the box has the wall bit 1; when the column is left of the world it returns true.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int checkMask	= mask & cd.mask;
		
		if (checkMask != 0)
		{
			final int x = sprite.x + cd.x + cd.width;
			
			if (x >= width)
			{
				if (WORLD_RIGHT_IS_WALL)
				{
					// At the edge only the wall bit of the box's own mask matters, whatever mask
					// was passed.
					return (cd.mask & 1) == 0;
	    		}
				else
				{
					return true;
				}
			}
			else if (x >= 0)
			{
				final int gridX		= x / gridWidth;
				int gridY0			= sprite.y + cd.y;
				int gridY1			= gridY0 + cd.height;
				
				// The rows checked run from the box's top row to the row of its last pixel,
				// clamped to the grid. A box top of 10 and a height of 20 with 16-pixel cells
				// checks rows 0 and 1, since (30 - 1) / 16 = 1.
				if (gridY0 < 0)		gridY0 = 0;
				else				gridY0 = gridY0 / gridHeight;
				
				if (gridY1 >= height)	gridY1 = gridCountV - 1;
				else					gridY1 = (gridY1 - 1) / gridHeight;
				
				for (; gridY0 <= gridY1; gridY0 ++)
				{
					
					if ((((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(gridX, gridY0)]).mask & checkMask) != 0)
					{
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Shorthand that uses the sprite's collision box 0; the other directional wrappers below do
	 * the same.
	 */
	public boolean IsSpriteNearByAirRight(HLSprite sprite, int mask)
	{
		return IsSpriteNearByAirRightEX(sprite, 0, mask);
	}
	
	public boolean IsSpriteNearByAirLeftEX(HLSprite sprite, int cdGroupIndex, int mask)
	{
		// Mirror of the right probe on the pixel column just left of the box (x - 1); beyond the
		// left edge the WORLD_LEFT_IS_WALL rule applies, and beyond the right edge it returns
		// true.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int checkMask	= mask & cd.mask;
		
		if (checkMask != 0)
		{
			final int x = sprite.x + cd.x - 1;
			
			if (x < 0)
			{
				if (WORLD_LEFT_IS_WALL)
				{
					return (cd.mask & 1) == 0;
				}
				else
				{
					return true;
				}
			}
			else if (x < width)
			{
				final int gridX		= x / gridWidth;
				int gridY0			= sprite.y + cd.y;
				int gridY1			= gridY0 + cd.height;
				
				if (gridY0 < 0)		gridY0 = 0;
				else				gridY0 = gridY0 / gridHeight;
				
				if (gridY1 >= height)	gridY1 = gridCountV - 1;
				else					gridY1 = (gridY1 - 1) / gridHeight;
				
				for (; gridY0 <= gridY1; gridY0 ++)
				{
					
					if ((((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(gridX, gridY0)]).mask & checkMask) != 0)
					{
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	public boolean IsSpriteNearByAirLeft(HLSprite sprite, int mask)
	{
		return IsSpriteNearByAirLeftEX(sprite, 0, mask);
	}
	
	public boolean IsSpriteNearByAirDownEX(HLSprite sprite, int cdGroupIndex, int mask)
	{
		// Probes the pixel row just below the box across the columns it spans, with the
		// bottom-edge rule applied below the world.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int checkMask	= mask & cd.mask;
		
		if (checkMask != 0)
		{
			final int y = sprite.y + cd.y + cd.height;
			
			if (y >= height)
			{
				if (WORLD_BOTTOM_IS_WALL)
				{
					return (cd.mask & 1) == 0;
				}
				else
				{
					return true;
				}
			}
			
			else if(y >= 0)
			{
				final int gridY			= y / gridHeight;
				int gridX0				= sprite.x + cd.x;
				int gridX1				= gridX0 + cd.width;
				
				if (gridX0 < 0)						gridX0 = 0;
				else								gridX0 = gridX0 / gridWidth;
				
				if (gridX1 >= width)				gridX1 = gridCountH - 1;
				else								gridX1 = (gridX1 - 1) / gridWidth;
				
				for (; gridX0 <= gridX1; gridX0 ++)
				{
					// With boards on, && binds tighter than ||, so a wall cell always blocks and a
					// board cell blocks only when the probed row is a cell's top row. With
					// 16-pixel cells, y = 48 stands on a board in row 3, while y = 50 is inside it
					// and is not blocked.
					if (SUPPORT_BOARD)
					{
						final int tempMask = checkMask & ((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(gridX0, gridY)]).mask;
						
						//	wall always blocks, board only when standing exactly on its top
						if (
								(tempMask & 1) != 0
								||
								(tempMask & 2) != 0
								&& y % gridHeight == 0
							)
						{
							return false;
						}
					}
					else
					{
						if ((((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(gridX0, gridY)]).mask & checkMask) != 0)
						{
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}
	
	public boolean IsSpriteNearByAirDown(HLSprite sprite, int mask)
	{
		return IsSpriteNearByAirDownEX(sprite, 0, mask);
	}
	
	public boolean IsSpriteNearByAirUpEX(HLSprite sprite, int cdGroupIndex, int mask)
	{
		// Probes the row just above the box; boards never block upward.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int checkMask	= mask & cd.mask;
		
		if (checkMask != 0)
		{
			final int y = sprite.y + cd.y - 1;
			
			if (y < 0)
			{
				if (WORLD_TOP_IS_WALL)
				{
					return (cd.mask & 1) == 0;
				}
				else
				{
					return true;
				}
			}
			else if (y < height)
			{
				final int gridY			= y / gridHeight;
				int gridX0				= sprite.x + cd.x;
				int gridX1				= gridX0 + cd.width;
				
				if (gridX0 < 0)						gridX0 = 0;
				else								gridX0 = gridX0 / gridWidth;
				
				if (gridX1 >= width)				gridX1 = gridCountH - 1;
				else								gridX1 = (gridX1 - 1) / gridWidth;
				
				for (; gridX0 <= gridX1; gridX0 ++)
				{
					
					if ((((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(gridX0, gridY)]).mask & checkMask) != 0)
					{
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	public boolean IsSpriteNearByAirUp(HLSprite sprite, int mask)
	{
		return IsSpriteNearByAirUpEX(sprite, 0, mask);
	}
	
	public boolean IsSpriteLeftOnAirEX(HLSprite sprite, int cdGroupIndex, HLByteList spriteGroupIndices, int spriteCDGroupIndex)
	{
		// Reports whether the bottom-left corner of the box has nothing under it. True means that
		// no ground cell and no sprite of the listed groups touches the pixel just below that
		// corner; ground is a wall cell, or also a board cell when boards are on. Below the world
		// the corner is on air only when the bottom is not a wall, and above the world it is
		// always on air.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int mask;
		
		if (SUPPORT_BOARD)
		{
			mask = cd.mask & 3;
		}
		else
		{
			mask = cd.mask & 1;
		}
		
		if (mask != 0)
		{
			final int y = sprite.y + cd.y + cd.height;
			
			if (y >= height)
			{
				return !WORLD_BOTTOM_IS_WALL;
			}
			else if (y >= 0)
			{
				final int x = sprite.x + cd.x;
				
				// The point is tested against the grid only inside the world's width, and against
				// the sprite groups through SpriteGroupsTouchPointEX in either case.
				if (
						(x >= 0 && x < width
						&&
						(((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(x / gridWidth, y / gridHeight)])).mask & mask) != 0)
						||
						SpriteGroupsTouchPointEX(
							spriteGroupIndices,
							spriteCDGroupIndex,
							sprite,
							sprite.x + cd.x,
							y,
							mask
							)
					)		return false;
			}
		}

		return true;
	}
	
	public boolean IsSpriteLeftOnAir(HLSprite sprite, HLByteList spriteGroupIndices)
	{
		return IsSpriteLeftOnAirEX(sprite, 0, spriteGroupIndices, 0);
	}
	
	public boolean IsSpriteRightOnAirEX(HLSprite sprite, int cdGroupIndex, HLByteList spriteGroupIndices, int spriteCDGroupIndex)
	{
		// Same test at the bottom-right corner, in the box's last pixel column.
		final HLCD cd = (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int mask;
		
		if (SUPPORT_BOARD)
		{
			mask = cd.mask & 3;
		}
		else
		{
			mask = cd.mask & 1;
		}
		
		if (mask != 0)
		{
			final int cdWidth = cd.width;
			
			final int y = sprite.y + cd.y + cd.height;
			if (y >= height)
			{
				return !WORLD_BOTTOM_IS_WALL;
			}
			else if (y >= 0)
			{
				final int x = sprite.x + cd.x + cdWidth - 1;
				
				if (
						(x >= 0 && x < width)
						&&
						((((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(x / gridWidth, y / gridHeight)])).mask & mask) != 0)
					)		return false;
				
				if (SpriteGroupsTouchPointEX(
						spriteGroupIndices,
						spriteCDGroupIndex,
						sprite,
						sprite.x + cd.x + cdWidth - 1,
						y,
						mask
					))		return false;
			}
		}
		
		return true;
	}
	
	public boolean IsSpriteRightOnAir(HLSprite sprite, HLByteList spriteGroupIndices)
	{
		return IsSpriteRightOnAirEX(sprite, 0, spriteGroupIndices, 0);
	}
	
	//	collision self-moving
	//	results: 64 wall right, 128 wall left, 256 wall bottom, 512 wall top
	
	int TryMoveSpriteRight2D(HLSprite sprite, int cdGroupIndex, int dxFP)
	{
		// Moves the sprite right by dxFP and returns 64 if a wall stopped it. The leading edge
		// advances from its old position one cell width at a time up to the target, testing each
		// column it reaches over the rows the box spans, so a fast move cannot skip over a wall.
		// If the box starts past the right edge, ends left of the world or lies outside it
		// vertically, the sprite simply moves.
		final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int cdWidth	= cd.width;
		
		final int toXFP		= sprite.xFP + dxFP;
		final int toX		= HLMathFP.ToInt(toXFP);
		
		
		//	old
		
		final int oldCDX0	= sprite.x + cd.x;
		final int oldCDY0	= sprite.y + cd.y;
		final int oldCDX1	= oldCDX0 + cdWidth - 1;
		final int oldCDY1	= cd.height + oldCDY0 - 1;
		
		//	new
		
		final int newCDX0	= toX + cd.x;
		final int newCDX1	= newCDX0 + cdWidth - 1;
		
		if (!(	oldCDX1 >= width || newCDX1 < 0
				||	oldCDY0 >= height || oldCDY1 < 0))
		{
			if (!SUPPORT_INCLINE)
			{
			
				int tempX = oldCDX1;
				
				final int tempGridY0	= Math.max(oldCDY0 / gridHeight, 0);
				final int tempGridY1	= Math.min(oldCDY1 / gridHeight, gridCountV - 1);
				
				do
				{
					tempX		+= gridWidth;
					// The last step is cut short at the target edge, which also ends the loop.
					if (tempX > newCDX1)		tempX = newCDX1;
					
					if (tempX >= width)
					{
						//	wall
						if (WORLD_RIGHT_IS_WALL)
						{
							// Against the right wall the box ends on the last pixel column, width
							// - 1.
							sprite.SetX(width - (cd.x + cdWidth));
							return 64;
						}
						else
						{
							sprite.SetXFP(toXFP);
							return 0;
						}
					}
					else if (tempX >= 0)
					{
						final int tempGridX = tempX / gridWidth;
						for (int tempGridY = tempGridY0; tempGridY <= tempGridY1; tempGridY ++)
						{
							if ((
									((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(tempGridX, tempGridY)]).mask
									&
									1
									) != 0)
							{
								// Snaps the box's right edge to the pixel just left of the wall
								// cell. With 16-pixel cells, cd.x 2 and a box width of 12, a
								// sprite at x 20 has its right edge at 33; a 30-pixel move first
								// reaches column 3, and a wall there sets x to 48 - 14 = 34,
								// putting the edge at 47.
								sprite.SetX(gridWidth * tempGridX - (cd.x + cdWidth));
								return 64;
							}
						}
					}
				} while (tempX != newCDX1);
				
				//	move
				
				sprite.SetXFP(toXFP);
				return 0;
			}
		}
		else
		{
			//	out of bounds
			
			sprite.SetXFP(toXFP);
		}
		
		return 0;
	}
	
	int TryMoveSpriteLeft2D(HLSprite sprite, int cdGroupIndex, int dxFP)
	{
		// Mirror of TryMoveSpriteRight2D that steps the left edge leftward. It returns 128 when
		// blocked, snapping the box's left edge to the first pixel right of the wall cell, or to 0
		// at the world's left wall.
		final HLCD cd			= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int toXFP			= sprite.xFP + dxFP;
		final int toX			= HLMathFP.ToInt(toXFP);
		
		//	old
		
		final int oldCDX0		= sprite.x + cd.x;
		final int oldCDY0		= sprite.y + cd.y;
		final int oldCDY1		= cd.height + oldCDY0 - 1;
		
		//	new
		
		final int newCDX0		= toX + cd.x;
		
		if (!(	oldCDX0 < 0 || newCDX0 >= width
				||	oldCDY0 >= height || oldCDY1 < 0))
		{			
			if (!SUPPORT_INCLINE)
			{
			
				int tempX = oldCDX0;
				
				final int tempGridY0	= Math.max(oldCDY0 / gridHeight, 0);
				final int tempGridY1	= Math.min(oldCDY1 / gridHeight, gridCountV - 1);
				
				do
				{
					tempX		-= gridWidth;
					if (tempX < newCDX0)		tempX = newCDX0;
					
					if (tempX < 0)
					{
						//	wall
						if (WORLD_LEFT_IS_WALL)
						{
							sprite.SetX(-cd.x);
							return 128;
						}
						else
						{
							sprite.SetXFP(toXFP);
							return 0;
						}
					}
					else if (tempX < width)
					{
						final int tempGridX = tempX / gridWidth;
						for (int tempGridY = tempGridY0; tempGridY <= tempGridY1; tempGridY ++)
						{
							if ((
									((HLCD)((HLList)cdGroupAllTrans.items[0]).items[Grid_GetCDType(tempGridX, tempGridY)]).mask
									&
									1
									) != 0)
							{
								sprite.SetX((tempGridX + 1) * gridWidth - cd.x);
								return 128;
							}
						}
					}
				} while (tempX != newCDX0);
				
				//	move
				
				sprite.SetXFP(toXFP);
				return 0;
			}
		}
		else
		{
			//	out of bounds
			
			sprite.SetXFP(toXFP);
		}
		
		return 0;
	}
	
	int TryMoveSpriteDown2D(HLSprite sprite, int cdGroupIndex, int dyFP)
	{
		// Downward mover that returns 256 when blocked; it also honours boards, which stop the box
		// only when it falls onto them from above.
		final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int cdHeight	= cd.height;
		
		final int toYFP		= sprite.yFP + dyFP;
		final int toY		= HLMathFP.ToInt(toYFP);
		
		
		//	old
		
		final int oldCDX0	= sprite.x + cd.x;
		final int oldCDY0	= sprite.y + cd.y;
		final int oldCDX1	= cd.width + oldCDX0 - 1;
		final int oldCDY1	= oldCDY0 + cdHeight - 1;
		
		//	new
		
		final int newCDY0	= toY + cd.y;
		final int newCDY1	= newCDY0 + cdHeight - 1;
		
		if (!(	oldCDY1 >= height || newCDY1 < 0
				||	oldCDX0 >= width || oldCDX1 < 0))
		{			
			if (!SUPPORT_INCLINE)
			{
			
				int tempY = oldCDY1;
				
				final int tempGridX0	= Math.max(oldCDX0 / gridWidth, 0);
				final int tempGridX1	= Math.min(oldCDX1 / gridWidth, gridCountH - 1);
				
				do
				{
					final int oldY	= tempY;
					
					tempY		+= gridHeight;
					if (tempY > newCDY1)		tempY = newCDY1;
					
					if (tempY >= height)
					{
						//	bottom
						if (WORLD_BOTTOM_IS_WALL)
						{
							sprite.SetY(height - (cd.y + cdHeight));
							return 256;
						}
						else
						{
							sprite.SetYFP(toYFP);
							return 0;
						}
					}
					else if (tempY >= 0)
					{
						final int tempGridY = tempY / gridHeight;
						for (int tempGridX = tempGridX0; tempGridX <= tempGridX1; tempGridX ++)
						{
							if (SUPPORT_BOARD)
							{
								final HLList	tempCDGroup			= (HLList)cdGroupAllTrans.items[0];
								final int		tempCDType			= Grid_GetCDType(tempGridX, tempGridY);
								final int		tempGridLeftSideY	= tempGridY * gridHeight;
								
								// oldY is the probe row before this step, so a board blocks only
								// when that row lies above the board cell's top. With 16-pixel
								// cells, stepping from 47 to 63 hits a board in row 3 (47 < 48)
								// and lands the box bottom on 47, while a step from 50 to 55
								// inside row 3 is not stopped.
								if (
										(((HLCD)tempCDGroup.items[tempCDType]).mask & 1) != 0
										||
										(((HLCD)tempCDGroup.items[tempCDType]).mask & 2) != 0
										&&
										oldY < tempGridLeftSideY
									)
								{
									sprite.SetY(tempGridLeftSideY - (cd.y + cdHeight));
									return 256;
								}
							}
							else
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0
									)
								{
									sprite.SetY(gridHeight * tempGridY - (cd.y + cdHeight));
									return 256;
								}
							}
						}
					}
				} while (tempY != newCDY1);
				
				//	move
				
				sprite.SetYFP(toYFP);
				return 0;
			}
		}
		else
		{
			//	out of bounds
			
			sprite.SetYFP(toYFP);
		}
		
		return 0;
	}
	
	int TryMoveSpriteUp2D(HLSprite sprite, int cdGroupIndex, int dyFP)
	{
		// Upward mover that returns 512 when a wall cell or a top wall stops it; boards are
		// ignored.
		final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
		
		final int toYFP		= sprite.yFP + dyFP;
		final int toY		= HLMathFP.ToInt(toYFP);
		
		
		//	old
		
		final int oldCDX0	= sprite.x + cd.x;
		final int oldCDY0	= sprite.y + cd.y;
		final int oldCDX1	= cd.width + oldCDX0 - 1;
		
		//	new
		
		final int newCDY0	= toY + cd.y;
		
		if (!(	oldCDY0 < 0 || newCDY0 >= height
				||	oldCDX0 >= width || oldCDX1 < 0))
		{			
			if (!SUPPORT_INCLINE)
			{
			
				int tempY = oldCDY0;
				
				final int tempGridX0	= Math.max(oldCDX0 / gridWidth, 0);
				final int tempGridX1	= Math.min(oldCDX1 / gridWidth, gridCountH - 1);
				
				do
				{
					tempY		-= gridHeight;
					
					if (tempY < newCDY0)		tempY = newCDY0;
					
					if (tempY < 0)
					{
						//	top
						if (WORLD_TOP_IS_WALL)
						{
							sprite.SetY(-cd.y);
							return 512;
						}
						else
						{
							sprite.SetYFP(toYFP);
							return 0;
						}
					}
					else if (tempY < height)
					{
						final int tempGridY = tempY / gridHeight;
						for (int tempGridX = tempGridX0; tempGridX <= tempGridX1; tempGridX ++)
						{
							if ((
									((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
									&
									1
									) != 0
								)
							{
								// The box's top lands on the first pixel row below the wall cell.
								sprite.SetY((tempGridY + 1) * gridHeight - cd.y);
								return 512;
							}
						}
					}
				} while (tempY != newCDY0);
				
				//	move
				
				sprite.SetYFP(toYFP);
				return 0;
			}
		}
		else
		{
			//	out of bounds
			
			sprite.SetYFP(toYFP);
		}
		
		return 0;
	}
	
	int TryMoveSpriteRightDown2D(HLSprite sprite, int cdGroupIndex, int dxFP, int dyFP)
	{
		// Diagonal mover for right and down. If the box already touches a wall on the right or
		// ground below, it returns 64, 256 or both (320) without moving. Otherwise it tests the
		// target position's bottom row and right column, and if both are clear the sprite goes
		// there. If not, it makes a partial step that ends on a grid line, keeping the slope, and
		// then tries the rest of the move.
		boolean rightIsBlockOff;
		if (IsSpriteNearByAirRightEX(sprite, cdGroupIndex, 1))
		{
			rightIsBlockOff	= false;
		}
		else
		{
			rightIsBlockOff	= true;
		}
		boolean downIsBlockOff;
		// The neighbour tests pass mask 1, or 3 for the ground below when boards are on, so only
		// walls and boards count here.
		if (IsSpriteNearByAirDownEX(sprite, cdGroupIndex, (SUPPORT_BOARD ? 3 : 1)))
		{
			downIsBlockOff	= false;
		}
		else
		{
			downIsBlockOff	= true;
		}
		
		if (rightIsBlockOff && downIsBlockOff)	return 320;
		if (rightIsBlockOff)					return 64;
		if (downIsBlockOff)						return 256;
		
		{
			final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
			
			final int cdWidth	= cd.width;
			final int cdHeight	= cd.height;
			
			final int toXFP		= sprite.xFP + dxFP;
			final int toYFP		= sprite.yFP + dyFP;
			final int toX		= HLMathFP.ToInt(toXFP);
			final int toY		= HLMathFP.ToInt(toYFP);
			
			
			//	new
			
			final int tempCDX0	= toX + cd.x;
			final int tempCDY0	= toY + cd.y;
			final int tempCDX1	= tempCDX0 + cdWidth - 1;
			final int tempCDY1	= tempCDY0 + cdHeight - 1;
	
			//	check the leading edges at the target position
			
			boolean blockOff = false;
			{
				//	Bottom
				//	check start
				
				if (tempCDY1 >= 0)
				{
					if (tempCDY1 >= height)
					{
						if (WORLD_BOTTOM_IS_WALL)
						{
							//	bottom is wall
							
							blockOff = true;
						}
					}
					else
					{
						final int tempGridY = tempCDY1 / gridHeight;
						for (int tempGridX = Math.max(tempCDX0 / gridWidth, 0), tempGridX1 = Math.min(tempCDX1 / gridWidth, gridCountH - 1); tempGridX <= tempGridX1; tempGridX ++)
						{
							if (SUPPORT_BOARD)
							{
								final HLList	tempCDGroup		= (HLList)cdGroupAllTrans.items[0];
								final int		tempCDType		= Grid_GetCDType(tempGridX, tempGridY);
								
								// A board under the target's bottom row blocks only while sprite.y
								// is above that row's top.
								if (
										(((HLCD)tempCDGroup.items[tempCDType]).mask	& 1) != 0
										||
										(((HLCD)tempCDGroup.items[tempCDType]).mask	& 2) != 0
										&&
										sprite.y < gridHeight * tempGridY
									)
								{
									blockOff = true;
									break;
								}
							}
							else
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
					}
				}
				
				//	Right
				//	check start
				
				if (!blockOff)
				{
					if (tempCDX1 >= 0)
					{
						if (tempCDX1 < width)
						{
							final int tempGridX = tempCDX1 / gridWidth;
							for (int tempGridY = Math.max(tempCDY0 / gridHeight, 0), tempGridY1 = Math.min(tempCDY1 / gridHeight, gridCountV - 1); tempGridY <= tempGridY1; tempGridY ++)
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
						else
						{
							if (WORLD_RIGHT_IS_WALL)
							{
								//	right is wall
								
								blockOff = true;
							}
						}
					}
				}
			}
			
			if (blockOff)
			{
				// When the box is already aligned with a cell corner on both axes, the move
				// reports 8512, which is 0x2000 plus 320, without moving.
				if (
						(sprite.x + cd.x + cdWidth) % gridWidth == 0
						&&
						(sprite.y + cd.y + cdHeight) % gridHeight == 0
					)
				{
					//	already aligned with the grid corner
					
					if (SUPPORT_BOARD)	return 8512;
					else				return 8512;
				}
				
				//	recursively self
				
				final int newToXFP	= HLMathFP.ToFP(HLMath.PointToGrid(tempCDX1, gridWidth) * gridWidth - cd.x - cdWidth);
				// The candidate stop points put the box's right and bottom edges on the grid lines
				// of the cells holding the target's edges.
				final int newToYFP	= HLMathFP.ToFP(HLMath.PointToGrid(tempCDY1, gridHeight) * gridHeight - cd.y - cdHeight);
				
				int newDxFP, newDyFP;
				if (newToXFP > sprite.xFP && newToYFP > sprite.yFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newToYFP - sprite.yFP;
					
					// When both lines lie ahead, the step keeps the slope and covers the larger of
					// the two fractions of the move at which each line is reached. For dx 10, dy 5
					// and line distances of 4 and 4, the fractions are 0.4 and 0.8; 4 * 5 >= 10 *
					// 4 fails, so dx becomes 4 * 10 / 5 = 8.
					if (newDxFP * dyFP >= dxFP * newDyFP)	newDyFP = newDxFP * dyFP / dxFP;
					else									newDxFP = newDyFP * dxFP / dyFP;
				}
				else if (newToXFP > sprite.xFP)
				{
					// If only one line lies ahead, the step reaches that line and the other axis
					// is scaled by the slope; if neither does, the box already sits on both lines
					// and 320 is returned.
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newDxFP * dyFP / dxFP;
				}
				else if (newToYFP > sprite.yFP)
				{
					newDyFP			= newToYFP - sprite.yFP;
					newDxFP			= newDyFP * dxFP / dyFP;
				}
				else
				{
					//	at the corner of grid
					
					return 320;
				}
				// A clean partial step is followed by another attempt at the original target from
				// the new position, while a blocked partial step returns its code.
				int rightDown	= TryMoveSpriteRightDown2D(sprite, cdGroupIndex, newDxFP, newDyFP);
				if (rightDown == 0)
				{
					rightDown	= TryMoveSpriteRightDown2D(sprite, cdGroupIndex, toXFP - sprite.xFP, toYFP - sprite.yFP);
				}
				return rightDown;
			}
			
			//	move
			
			sprite.SetPosFP(toXFP, toYFP);
			return 0;
		}
	}
	
	int TryMoveSpriteRightUp2D(HLSprite sprite, int cdGroupIndex, int dxFP, int dyFP)
	{
		// Right-and-up counterpart of TryMoveSpriteRightDown2D: the blocked codes are 64, 512 or
		// 576, and 8768 (0x2000 plus 576) at an aligned corner; the top row is tested without
		// boards.
		boolean rightIsBlockOff;
		if (IsSpriteNearByAirRightEX(sprite, cdGroupIndex, 1))
		{
			rightIsBlockOff	= false;
		}
		else
		{
			rightIsBlockOff	= true;
		}
		boolean upIsBlockOff;
		if (IsSpriteNearByAirUpEX(sprite, cdGroupIndex, 1))
		{
			upIsBlockOff	= false;
		}
		else
		{
			upIsBlockOff	= true;
		}
		
		if (rightIsBlockOff && upIsBlockOff)
		{
			return 576;
		}
		if (rightIsBlockOff)
		{
			return 64;
		}
		if (upIsBlockOff)
		{
			return 512;
		}
		
		{
			final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
			
			final int cdWidth	= cd.width;
			
			final int toXFP		= sprite.xFP + dxFP;
			final int toYFP		= sprite.yFP + dyFP;
			final int toX		= HLMathFP.ToInt(toXFP);
			final int toY		= HLMathFP.ToInt(toYFP);
			
			
			//	new
			
			final int tempCDX0	= toX + cd.x;
			final int tempCDY0	= toY + cd.y;
			final int tempCDX1	= tempCDX0 + cdWidth - 1;
			final int tempCDY1	= cd.height + tempCDY0 - 1;
			
			//	check the leading edges at the target position
			
			boolean blockOff = false;
			{
				//	Top
				//	check start
				
				if (tempCDY0 < height)
				{
					if (tempCDY0 >= 0)
					{
						final int tempGridY = tempCDY0 / gridHeight;
						for (int tempGridX = Math.max(tempCDX0 / gridWidth, 0), tempGridX1 = Math.min(tempCDX1 / gridWidth, gridCountH - 1); tempGridX <= tempGridX1; tempGridX ++)
						{
							if ((
									((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
									&
									1
									) != 0)
							{
								blockOff = true;
								break;
							}
						}
					}
					else
					{
						if (WORLD_TOP_IS_WALL)
						{
							//	top is wall
							
							blockOff = true;
						}
					}
				}
				
				//	Right
				//	check start
				
				if (!blockOff)
				{
					if (tempCDX1 >= 0)
					{
						if (tempCDX1 < width)
						{
							final int tempGridX = HLMath.PointToGrid(tempCDX1, gridWidth);
							for (int tempGridY = Math.max(tempCDY0 / gridHeight, 0), tempGridY1 = Math.min(tempCDY1 / gridHeight, gridCountV - 1); tempGridY <= tempGridY1; tempGridY ++)
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
						else
						{
							if (WORLD_RIGHT_IS_WALL)
							{
								//	right is wall
								
								blockOff = true;
							}
						}
					}
				}
			}
			
			if (blockOff)
			{
				if (
						(sprite.x + cd.x + cdWidth) % gridWidth == 0
						&&
						(sprite.y + cd.y) % gridHeight == 0
					)
				{
					//	already aligned with the grid corner
					
					return 8768;
				}
				
				//	recursively self
				
				final int newToXFP	= HLMathFP.ToFP(HLMath.PointToGrid(tempCDX1, gridWidth) * gridWidth - cd.x - cdWidth);
				// The upward stop point puts the box's top on the line just below the cell holding
				// the target's top.
				final int newToYFP	= HLMathFP.ToFP((HLMath.PointToGrid(tempCDY0, gridHeight) + 1) * gridHeight - cd.y);
				
				int newDxFP, newDyFP;
				if (newToXFP > sprite.xFP && newToYFP < sprite.yFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newToYFP - sprite.yFP;
					
					// dy and newDy are negative here, so the flipped comparison again picks the
					// larger of the two fractions.
					if (newDxFP * dyFP <= dxFP * newDyFP)	newDyFP = newDxFP * dyFP / dxFP;
					else									newDxFP = newDyFP * dxFP / dyFP;
				}
				else if (newToXFP > sprite.xFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newDxFP * dyFP / dxFP;
				}
				else if (newToYFP < sprite.yFP)
				{
					newDyFP			= newToYFP - sprite.yFP;
					newDxFP			= newDyFP * dxFP / dyFP;
				}
				else
				{
					//	at the corner of grid
					
					return 576;
				}
				int rightUp	= TryMoveSpriteRightUp2D(sprite, cdGroupIndex, newDxFP, newDyFP);
				if (rightUp == 0)
				{
					rightUp	= TryMoveSpriteRightUp2D(sprite, cdGroupIndex, toXFP - sprite.xFP, toYFP - sprite.yFP);
				}
				return rightUp;
			}
			
			//	move
			
			sprite.SetPosFP(toXFP, toYFP);
			return 0;
		}
	}
	
	int TryMoveSpriteLeftDown2D(HLSprite sprite, int cdGroupIndex, int dxFP, int dyFP)
	{
		// Left-and-down counterpart: the codes are 128, 256 or 384, and 8576 (0x2000 plus 384) at
		// an aligned corner; boards below block as in the right-down mover.
		boolean leftIsBlockOff;
		if (IsSpriteNearByAirLeftEX(sprite, cdGroupIndex, 1))
		{
			leftIsBlockOff	= false;
		}
		else
		{
			leftIsBlockOff	= true;
		}
		boolean downIsBlockOff;
		if (IsSpriteNearByAirDownEX(sprite, cdGroupIndex, (SUPPORT_BOARD ? 3 : 1)))
		{
			downIsBlockOff	= false;
		}
		else
		{
			downIsBlockOff	= true;
		}
		
		if (leftIsBlockOff && downIsBlockOff)
		{
			return 384;
		}
		if (leftIsBlockOff)
		{
			return 128;
		}
		if (downIsBlockOff)
		{
			return 256;
		}
		
		{
			final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
			
			final int cdHeight	= cd.height;
			
			final int toXFP		= sprite.xFP + dxFP;
			final int toYFP		= sprite.yFP + dyFP;
			final int toX		= HLMathFP.ToInt(toXFP);
			final int toY		= HLMathFP.ToInt(toYFP);
			
			
			//	new
			
			final int tempCDX0	= toX + cd.x;
			final int tempCDY0	= toY + cd.y;
			final int tempCDX1	= cd.width + tempCDX0 - 1;
			final int tempCDY1	= tempCDY0 + cdHeight - 1;
			
			//	check the leading edges at the target position
			
			boolean blockOff = false;
			{
				//	Bottom
				//	check start
				
				if (tempCDY1 >= 0)
				{
					if (tempCDY1 >= height)
					{
						if (WORLD_BOTTOM_IS_WALL)
						{
							//	bottom is wall
							
							blockOff = true;
						}
					}
					else
					{
						final int tempGridY = HLMath.PointToGrid(tempCDY1, gridHeight);
						for (int tempGridX = Math.max(tempCDX0 / gridWidth, 0), tempGridX1 = Math.min(tempCDX1 / gridWidth, gridCountH - 1); tempGridX <= tempGridX1; tempGridX ++)
						{
							if (SUPPORT_BOARD)
							{
								final HLCD tempCD = ((HLCD)((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)]);
								
								if (
										(tempCD.mask & 1) != 0
										||
										(tempCD.mask & 2) != 0
										&&
										sprite.y < gridHeight * tempGridY
									)
								{
									blockOff = true;
									break;
								}
							}
							else
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
					}
				}
				
				//	Left
				//	check start
				
				if (!blockOff)
				{
					if (tempCDX0 < width)
					{
						if (tempCDX0 >= 0)
						{
							final int tempGridX = HLMath.PointToGrid(tempCDX0, gridWidth);
							for (int tempGridY = Math.max(tempCDY0 / gridHeight, 0), tempGridY1 = Math.min(tempCDY1 / gridHeight, gridCountV - 1); tempGridY <= tempGridY1; tempGridY ++)
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
						else
						{
							if (WORLD_LEFT_IS_WALL)
							{
								//	left is wall
								
								blockOff = true;
							}
						}
					}
				}
			}
			
			if (blockOff)
			{
				if (
						(sprite.x + cd.x) % gridWidth == 0
						&&
						(sprite.y + cd.y + cdHeight) % gridHeight == 0
					)
				{
					//	already aligned with the grid corner
					
					if (SUPPORT_BOARD)	return 8576;
					else				return 8576;
				}
				
				//	recursively self
				
				final int newToXFP	= HLMathFP.ToFP((HLMath.PointToGrid(tempCDX0, gridWidth) + 1) * gridWidth - cd.x);
				final int newToYFP	= HLMathFP.ToFP(HLMath.PointToGrid(tempCDY1, gridHeight) * gridHeight - cd.y - cdHeight);
				
				int newDxFP, newDyFP;
				if (newToXFP < sprite.xFP && newToYFP > sprite.yFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newToYFP - sprite.yFP;
					
					// With dx negative the comparison is flipped, and it again takes the larger
					// fraction.
					if (newDxFP * dyFP <= dxFP * newDyFP)	newDyFP = newDxFP * dyFP / dxFP;
					else									newDxFP = newDyFP * dxFP / dyFP;
				}
				else if (newToXFP < sprite.xFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newDxFP * dyFP / dxFP;
				}
				else if (newToYFP > sprite.yFP)
				{
					newDyFP			= newToYFP - sprite.yFP;
					newDxFP			= newDyFP * dxFP / dyFP;
				}
				else
				{
					//	at the corner of grid
					
					return 384;
				}
				int leftDown	= TryMoveSpriteLeftDown2D(sprite, cdGroupIndex, newDxFP, newDyFP);
				if (leftDown == 0)
				{
					leftDown	= TryMoveSpriteLeftDown2D(sprite, cdGroupIndex, toXFP - sprite.xFP, toYFP - sprite.yFP);
				}
				return leftDown;
			}
			
			//	move
			
			sprite.SetPosFP(toXFP, toYFP);
			return 0;
		}
	}
	
	int TryMoveSpriteLeftUp2D(HLSprite sprite, int cdGroupIndex, int dxFP, int dyFP)
	{
		// Left-and-up counterpart: the codes are 128, 512 or 640, and 8832 (0x2000 plus 640) at an
		// aligned corner.
		boolean leftIsBlockOff;
		if (IsSpriteNearByAirLeftEX(sprite, cdGroupIndex, 1))
		{
			leftIsBlockOff	= false;
		}
		else
		{
			leftIsBlockOff	= true;
		}
		boolean upIsBlockOff;
		if (IsSpriteNearByAirUpEX(sprite, cdGroupIndex, 1))
		{
			upIsBlockOff	= false;
		}
		else
		{
			upIsBlockOff	= true;
		}
		
		if (leftIsBlockOff && upIsBlockOff)
		{
			return 640;
		}
		if (leftIsBlockOff)
		{
			return 128;
		}
		if (upIsBlockOff)
		{
			return 512;
		}
		
		{
			final HLCD cd		= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
						
			final int toXFP		= sprite.xFP + dxFP;
			final int toYFP		= sprite.yFP + dyFP;
			final int toX		= HLMathFP.ToInt(toXFP);
			final int toY		= HLMathFP.ToInt(toYFP);
			
			
			//	new
			
			final int tempCDX0	= toX + cd.x;
			final int tempCDY0	= toY + cd.y;
			final int tempCDX1	= cd.width + tempCDX0 - 1;
			final int tempCDY1	= cd.height + tempCDY0 - 1;
			
			//	check the leading edges at the target position
			
			boolean blockOff = false;
			{
				//	Top
				//	check start
				
				if (tempCDY0 < height)
				{
					if (tempCDY0 >= 0)
					{
						final int tempGridY = HLMath.PointToGrid(tempCDY0, gridHeight);
						for (int tempGridX = Math.max(tempCDX0 / gridWidth, 0), tempGridX1 = Math.min(tempCDX1 / gridWidth, gridCountH - 1); tempGridX <= tempGridX1; tempGridX ++)
						{
							if ((
									((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
									&
									1
									) != 0)
							{
								blockOff = true;
								break;
							}
						}
					}
					else
					{
						if (WORLD_TOP_IS_WALL)
						{
							//	top is wall
							
							blockOff = true;
						}
					}
				}
				
				//	Left
				//	check start
				
				if (!blockOff)
				{
					if (tempCDX0 < width)
					{
						if (tempCDX0 >= 0)
						{
							final int tempGridX = HLMath.PointToGrid(tempCDX0, gridWidth);
							for (int tempGridY = Math.max(tempCDY0 / gridHeight, 0), tempGridY1 = Math.min(tempCDY1 / gridHeight, gridCountV - 1); tempGridY <= tempGridY1; tempGridY ++)
							{
								if ((
										((HLCD)(((HLList)(cdGroupAllTrans.items[0])).items[Grid_GetCDType(tempGridX, tempGridY)])).mask
										&
										1
										) != 0)
								{
									blockOff = true;
									break;
								}
							}
						}
						else
						{
							if (WORLD_LEFT_IS_WALL)
							{
								//	left is wall
								
								blockOff = true;
							}
						}
					}
				}
			}
			
			if (blockOff)
			{
				if (
						(sprite.x + cd.x) % gridWidth == 0
						&&
						(sprite.y + cd.y) % gridHeight == 0
					)
				{
					//	already aligned with the grid corner
					
					return 8832;
				}
				
				//	recursively self
				
				final int newToXFP	= HLMathFP.ToFP((HLMath.PointToGrid(tempCDX0, gridWidth) + 1) * gridWidth - cd.x);
				final int newToYFP	= HLMathFP.ToFP((HLMath.PointToGrid(tempCDY0, gridHeight) + 1) * gridHeight - cd.y);
				
				int newDxFP, newDyFP;
				if (newToXFP < sprite.xFP && newToYFP < sprite.yFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newToYFP - sprite.yFP;
					
					// Both deltas are negative, so the products keep their sign and the comparison
					// reads as in the right-down mover.
					if (newDxFP * dyFP >= dxFP * newDyFP)	newDyFP = newDxFP * dyFP / dxFP;
					else									newDxFP = newDyFP * dxFP / dyFP;
				}
				else if (newToXFP < sprite.xFP)
				{
					newDxFP			= newToXFP - sprite.xFP;
					newDyFP			= newDxFP * dyFP / dxFP;
				}
				else if (newToYFP < sprite.yFP)
				{
					newDyFP			= newToYFP - sprite.yFP;
					newDxFP			= newDyFP * dxFP / dyFP;
				}
				else
				{
					//	at the corner of grid
					
					return 640;
				}
				int leftUp	= TryMoveSpriteLeftUp2D(sprite, cdGroupIndex, newDxFP, newDyFP);
				if (leftUp == 0)
				{
					leftUp	= TryMoveSpriteLeftUp2D(sprite, cdGroupIndex, toXFP - sprite.xFP, toYFP - sprite.yFP);
				}
				return leftUp;
			}
			
			//	move
			
			sprite.SetPosFP(toXFP, toYFP);
			return 0;
		}
	}
	
	int TryMoveSpriteInclined2D(HLSprite sprite, int cdGroupIndex, int dxFP, int dyFP)
	{
		// Chooses the diagonal mover by sign; a zero dx counts as left and a zero dy counts as up.
		if (dxFP > 0)
		{
			if (dyFP > 0)   return TryMoveSpriteRightDown2D(sprite, cdGroupIndex, dxFP, dyFP);
			else            return TryMoveSpriteRightUp2D(sprite, cdGroupIndex, dxFP, dyFP);
		}
		else
		{
			if (dyFP > 0)
			{
				return TryMoveSpriteLeftDown2D(sprite, cdGroupIndex, dxFP, dyFP);
			}
			else
			{
				return TryMoveSpriteLeftUp2D(sprite, cdGroupIndex, dxFP, dyFP);
			}
		}
	}
	
	@Override
	public int TryMoveSprite2DEX(HLSprite sprite, int cdGroupIndex, HLByteList spriteGroupIndices, int spriteCDGroupIndex, boolean stopWhenTouch, int dxFP, int dyFP)
	{
		// Moves the sprite by (dxFP, dyFP) in fixed point against the grid and, when
		// spriteGroupIndices is non-empty, against those sprite groups. It returns the OR of
		// blocking flags: 64, 128, 256 and 512 for right, left, bottom and top walls, 1, 2, 4 and
		// 8 for sprite groups in the same directions, and 0x2000 for a stop at a cell corner.
		// Unless stopWhenTouch is set, a blocked diagonal move slides along the free axis.
		if (dxFP == 0 && dyFP == 0)
		{
			return 0;
		}
		else {
			//	wall
			final HLCD cd			= (HLCD)(sprite.curCDGroup.items[cdGroupIndex]);
			final int cdMask		= cd.mask;
			
			// A box without the wall bit (or the board bit, when boards are on) ignores both the
			// grid and the sprite groups.
			if ((cdMask & (SUPPORT_BOARD ? 3 : 1)) == 0)
			{
				sprite.MoveFP(dxFP, dyFP);
				return 0;
			}
			
			int result = 0;
			
			final int oldXFP	= sprite.xFP;
			final int oldYFP	= sprite.yFP;
			
			int toXFP			= sprite.xFP + dxFP;
			int toYFP			= sprite.yFP + dyFP;
			final int toX		= HLMathFP.ToInt(toXFP);
			final int toY		= HLMathFP.ToInt(toYFP);
			
			final boolean noMoveX	= (toX == sprite.x);
			final boolean noMoveY	= (toY == sprite.y);
			
			//	moves within the same pixel need no collision check
			if (noMoveX)	sprite.xFP = toXFP;
			// An axis whose whole-pixel position does not change is updated in fixed point here
			// and left out of collision, so a sub-pixel x change combined with a real y move is
			// handled as a vertical move.
			if (noMoveY)	sprite.yFP = toYFP;
			
			if (noMoveX && noMoveY)
			{
				//	nothing more to do
			}
			else if (noMoveY)
			{
				//	only x moves
				
				if (dxFP > 0)
				{
					result			= TryMoveSpriteRight2D(sprite, cdGroupIndex, dxFP);
					// After a grid move that made progress, the sprite is put back and moved again
					// against the sprite groups, over the distance the grid allowed.
					if (sprite.xFP > oldXFP && spriteGroupIndices != null && spriteGroupIndices.items.length > 0)
					{
						toXFP			= sprite.xFP;
						sprite.SetXFP(oldXFP);
						if (sprite.TryMoveSpriteRight2DTouchSpriteGroups(cdGroupIndex, spriteGroups, spriteGroupIndices.items, spriteCDGroupIndex, toXFP - oldXFP) != 0)
							result		|= 1;
					}
				}
				else
				{
					result			= TryMoveSpriteLeft2D(sprite, cdGroupIndex, dxFP);
					if (sprite.xFP < oldXFP && spriteGroupIndices != null && spriteGroupIndices.items.length > 0)
					{
						toXFP			= sprite.xFP;
						sprite.SetXFP(oldXFP);
						if (sprite.TryMoveSpriteLeft2DTouchSpriteGroups(cdGroupIndex, spriteGroups, spriteGroupIndices.items, spriteCDGroupIndex, toXFP - oldXFP) != 0)
							result		|= 2;
					}
				}
			}
			else if (noMoveX)
			{
				//	only y moves
				
				if (dyFP > 0)
				{
					result			= TryMoveSpriteDown2D(sprite, cdGroupIndex, dyFP);
					if (sprite.yFP > oldYFP && spriteGroupIndices != null && spriteGroupIndices.items.length > 0)
					{
						toYFP			= sprite.yFP;
						sprite.SetYFP(oldYFP);
						if (sprite.TryMoveSpriteDown2DTouchSpriteGroups(cdGroupIndex, spriteGroups, spriteGroupIndices.items, spriteCDGroupIndex, toYFP - oldYFP) != 0)
							result		|= 4;
					}
				}
				else
				{
					result			= TryMoveSpriteUp2D(sprite, cdGroupIndex, dyFP);
					if (sprite.yFP < oldYFP && spriteGroupIndices != null && spriteGroupIndices.items.length > 0)
					{
						toYFP			= sprite.yFP;
						sprite.SetYFP(oldYFP);
						if (sprite.TryMoveSpriteUp2DTouchSpriteGroups(cdGroupIndex, spriteGroups, spriteGroupIndices.items, spriteCDGroupIndex, toYFP - oldYFP) != 0)
							result		|= 8;
					}
				}
			}
			else
			{
				final int dX			= HLMathFP.ToInt(dxFP);
				final int dY			= HLMathFP.ToInt(dyFP);
				
				final int dXAbs			= Math.abs(dX);
				final int dYAbs			= Math.abs(dY);
				
				// Moves longer than one cell, or longer than the box on an axis, are split into
				// count steps. With 16-pixel cells, dX 40 and dY 10 give count max(3, 1) = 3, and
				// step i aims at the original start plus i thirds of the move, measured from
				// wherever the previous step left the sprite.
				if (dXAbs > gridWidth || dYAbs > gridHeight || dXAbs > cd.width || dYAbs > cd.height)
				{
					//	split the move into steps of at most one grid
					
					final int count			= Math.max((dXAbs + (gridWidth - 1)) / gridWidth, (dYAbs + (gridHeight - 1)) / gridHeight);
					
					int tempXFP, tempYFP;
					
					tempXFP	= oldXFP;
					tempYFP	= oldYFP;
					
					for (int i = 1; i <= count; i ++)
					{
						// Every step runs even after a block, and result keeps only the last
						// step's code.
						result		= TryMoveSpriteInclined2D(sprite, cdGroupIndex, dxFP * i / count + oldXFP - tempXFP, dyFP * i / count + oldYFP - tempYFP);
						tempXFP		= sprite.xFP;
						tempYFP		= sprite.yFP;
					}
				}
				else
				{
					result				= TryMoveSpriteInclined2D(sprite, cdGroupIndex, dxFP, dyFP);
				}
				
				//	what it touched
				if (sprite.xFP != oldXFP && sprite.yFP != oldYFP && spriteGroupIndices != null && spriteGroupIndices.items.length > 0)
				{
					// When this pass runs, toXFP and toYFP become the grid-limited position, so
					// any slide below aims there rather than at the original target.
					toXFP		= sprite.xFP;
					toYFP		= sprite.yFP;
					sprite.SetPosFP(oldXFP, oldYFP);
					final int tempResult = sprite.TryMoveSpriteInclined2DTouchSpriteGroups(cdGroupIndex, spriteGroups, spriteGroupIndices, spriteCDGroupIndex, toXFP - sprite.xFP, toYFP - sprite.yFP);
					
					if (tempResult != 0)
						result		= tempResult;
				}
				
				//	slide along the blocking side
				if (!stopWhenTouch && result != 0)
				{
					// Sliding works as follows. When both sides ahead are blocked, by walls or
					// groups, the sprite slides only on a corner stop (flag 0x2000), along the
					// axis with the larger move. When only the bottom or top is blocked (0x104 is
					// 256 or 4, 0x208 is 512 or 8), the rest of the x move is tried, and when only
					// the right or left is blocked (0x41, 0x82), the rest of the y move is tried.
					// Each slide passes stopWhenTouch true, so it does not slide again.
					if (dxFP > 0)
					{
						if (dyFP > 0)
						{
							//	recursively
							
							if (
									((result & 0x100) != 0 && (result & 0x40) != 0)
									||
									((result & 4) != 0 && (result & 1) != 0)
									)
							{
								if ((result & 0x2000) != 0)
								{
									if (dxFP >= dyFP)
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
									}
									else
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
									}
								}
							}
							else if ((result & 0x104) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
							else if ((result & 0x41) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
						}
						else
						{
							//	recursively
							
							if (
									((result & 0x200) != 0 && (result & 0x40) != 0)
									||
									((result & 8) != 0 && (result & 1) != 0)
									)
							{
								if ((result & 0x2000) != 0)
								{
									if (dxFP >= -dyFP)
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
									}
									else
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
									}
								}
							}
							else if ((result & 0x208) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
							else if ((result & 0x41) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
						}
					}
					else
					{
						if (dyFP > 0)
						{
							//	recursively
							
							if (
									((result & 0x100) != 0 && (result & 0x80) != 0)
									||
									((result & 4) != 0 && (result & 2) != 0)
									)
							{
								if ((result & 0x2000) != 0)
								{
									if (-dxFP >= dyFP)
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
									}
									else
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
									}
								}
							}
							else if ((result & 0x104) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
							else if ((result & 0x82) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
						}
						else
						{
							//	recursively
							
							if (
									((result & 0x200) != 0 && (result & 0x80) != 0)
									||
									((result & 8) != 0 && (result & 2) != 0)
									)
							{
								if ((result & 0x2000) != 0)
								{
									// Both deltas are negative here, so dxFP <= dyFP means the x
									// move is the larger one.
									if (dxFP <= dyFP)
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
									}
									else
									{
										result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
									}
								}
							}
							else if ((result & 0x208) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
							else if ((result & 0x82) != 0)	result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices, spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
						}
					}
				}
			}
			
			return result;
		}
	}
	
	@Override
	public int TryMoveSprite2D(HLSprite sprite, HLByteList spriteGroupIndices, boolean stopWhenTouch, int dxFP, int dyFP)
	{
		// Uses collision box 0 for both the sprite and the sprite groups.
		return TryMoveSprite2DEX(sprite, 0, spriteGroupIndices, 0, stopWhenTouch, dxFP, dyFP);
	}
}
