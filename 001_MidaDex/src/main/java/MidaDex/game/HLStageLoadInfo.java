/*
 * Reads the stage layout config "stageload.cfg" in its constructor: first a header of bit widths,
 * then seven HLWorldObjectLoader layouts that say how packed tile, map sprite, grid and area
 * records split into values. Each bit-width field is paired with a byte count computed from it
 * right after it is read. All fields are filled in the order the file stores them, so the file and
 * this code must list entries in the same sequence. Nothing is read after construction.
 */
package MidaDex.game;

import MidaDex.base.HLMath;
import MidaDex.io.HLFile;

public class HLStageLoadInfo
{
  // 绘图信息-------------------------------------------------------------------
  HLWorldObjectLoader tileLoader
    =new HLWorldObjectLoader();
  /**
   * Each loader starts empty and holds its parts only after the constructor calls its Load.
   */
  HLWorldObjectLoader mapSpriteLoader
    =new HLWorldObjectLoader();
  
  // 逻辑信息-------------------------------------------------------------------
  HLWorldObjectLoader blankGridLoader
    =new HLWorldObjectLoader();
  HLWorldObjectLoader hasMapSpriteGridLoader
    =new HLWorldObjectLoader();
  HLWorldObjectLoader hasSpriteGridLoader
    =new HLWorldObjectLoader();
  HLWorldObjectLoader hasAllGridLoader
    =new HLWorldObjectLoader();
  // 区域信息-------------------------------------------------------------------
  HLWorldObjectLoader areaLoader
    =new HLWorldObjectLoader();

  // 位数信息-------------------------------------------------------------------
  // 图片信息相关。
  boolean WorldIs3D;
  /**
   * Every BitCount field in this block has a ByteCount partner that holds HLMath.GetByteCount of
   * it, and both are set only by the constructor.
   */
  byte StageImageIndexBitCount;
  byte StageImageIndexByteCount;
  // CD Data Format相关。
  byte CDTypeBitCount;
  byte CDTypeByteCount;
  byte CDMaskBitCount;
  byte CDMaskByteCount;
  byte CDAttributeBitCount;
  byte CDAttributeByteCount;
  // Tile Data Format相关。
  byte TileTypeBitCount;
  byte TileTypeByteCount;
  // Map Sprite Data相关。
  byte MapSpriteTypeBitCount;
  byte MapSpriteTypeByteCount;
  byte MapSpriteGridCountHBitCount;
  byte MapSpriteGridCountHByteCount;
  byte MapSpriteGridCountVBitCount;
  byte MapSpriteGridCountVByteCount;
  byte MapSpriteOffsetBitCount;
  byte MapSpriteOffsetByteCount;
  byte MapSpritePriBitCount;
  byte MapSpritePriByteCount;
  byte MapSpriteOccupyHBitCount;
  byte MapSpriteOccupyHByteCount;
  byte MapSpriteOccupyVBitCount;
  byte MapSpriteOccupyVByteCount;
  // Grid Data相关。
  byte GridWidthBitCount;
  byte GridWidthByteCount;
  byte GridHeightBitCount;
  byte GridHeightByteCount;
  byte GridCountHBitCount;
  byte GridCountHByteCount;
  byte GridCountVBitCount;
  byte GridCountVByteCount;
  byte GridTileTransBitCount;
  byte GridTileTransByteCount;
  // Grid Array Data相关。
  byte GridHasBitCount;
  byte GridHasByteCount;
  byte GridMapSpriteTransBitCount;
  byte GridMapSpriteTransByteCount;
  byte GridSpriteDirectBitCount;
  byte GridSpriteDirectByteCount;
  byte GridSpriteScriptIndexBitCount;
  byte GridSpriteScriptIndexByteCount;
  // Stage Try and Trigger。
  byte StageCountBitCount;
  byte StageCountByteCount;
  // Level Data相关。
  byte AreaCountBitCount;
  byte AreaCountByteCount;
  byte AreaGridXBitCount;
  byte AreaGridXByteCount;
  byte AreaGridYBitCount;
  byte AreaGridYByteCount;
  byte AreaGridCountHBitCount;
  byte AreaGridCountHByteCount;
  byte AreaGridCountVBitCount;
  byte AreaGridCountVByteCount;

  /**
   * Loading happens during construction from a fixed file name, so each new instance reads and
   * parses the file again.
   */
  public HLStageLoadInfo()
  {
    HLFile file=new HLFile();
    file.Load1("stageload.cfg");
    // 顶部信息。
    WorldIs3D=file.ReadInt8()!=0;
    // Each header entry is one byte holding a bit width, and its byte count is stored beside it so
    // later readers need not compute it again.
    StageImageIndexBitCount=file.ReadInt8();StageImageIndexByteCount=HLMath.GetByteCount(StageImageIndexBitCount);
    // CD Data Format相关。
    CDTypeBitCount=file.ReadInt8();CDTypeByteCount=HLMath.GetByteCount(CDTypeBitCount);
    CDMaskBitCount=file.ReadInt8();CDMaskByteCount=HLMath.GetByteCount(CDMaskBitCount);
    CDAttributeBitCount=file.ReadInt8();CDAttributeByteCount=HLMath.GetByteCount(CDAttributeBitCount);
    // Tile Data Format相关。
    TileTypeBitCount=file.ReadInt8();TileTypeByteCount=HLMath.GetByteCount(TileTypeBitCount);
    // Map Sprite Data相关。
    MapSpriteTypeBitCount=file.ReadInt8();MapSpriteTypeByteCount=HLMath.GetByteCount(MapSpriteTypeBitCount);
    // Sprite grid counts, offset, priority and occupy widths follow the type width in this order;
    // moving any one shifts every later field.
    MapSpriteGridCountHBitCount=file.ReadInt8();MapSpriteGridCountHByteCount=HLMath.GetByteCount(MapSpriteGridCountHBitCount);
    MapSpriteGridCountVBitCount=file.ReadInt8();MapSpriteGridCountVByteCount=HLMath.GetByteCount(MapSpriteGridCountVBitCount);
    MapSpriteOffsetBitCount=file.ReadInt8();MapSpriteOffsetByteCount=HLMath.GetByteCount(MapSpriteOffsetBitCount);
    MapSpritePriBitCount=file.ReadInt8();MapSpritePriByteCount=HLMath.GetByteCount(MapSpritePriBitCount);
    MapSpriteOccupyHBitCount=file.ReadInt8();MapSpriteOccupyHByteCount=HLMath.GetByteCount(MapSpriteOccupyHBitCount);
    MapSpriteOccupyVBitCount=file.ReadInt8();MapSpriteOccupyVByteCount=HLMath.GetByteCount(MapSpriteOccupyVBitCount);
    // Grid Data相关。
    GridWidthBitCount=file.ReadInt8();GridWidthByteCount=HLMath.GetByteCount(GridWidthBitCount);
    GridHeightBitCount=file.ReadInt8();GridHeightByteCount=HLMath.GetByteCount(GridHeightBitCount);
    GridCountHBitCount=file.ReadInt8();GridCountHByteCount=HLMath.GetByteCount(GridCountHBitCount);
    GridCountVBitCount=file.ReadInt8();GridCountVByteCount=HLMath.GetByteCount(GridCountVBitCount);
    GridTileTransBitCount=file.ReadInt8();GridTileTransByteCount=HLMath.GetByteCount(GridTileTransBitCount);
    // Grid Array Data相关。
    GridHasBitCount=file.ReadInt8();GridHasByteCount=HLMath.GetByteCount(GridHasBitCount);
    GridMapSpriteTransBitCount=file.ReadInt8();GridMapSpriteTransByteCount=HLMath.GetByteCount(GridMapSpriteTransBitCount);
    GridSpriteDirectBitCount=file.ReadInt8();GridSpriteDirectByteCount=HLMath.GetByteCount(GridSpriteDirectBitCount);
    GridSpriteScriptIndexBitCount=file.ReadInt8();GridSpriteScriptIndexByteCount=HLMath.GetByteCount(GridSpriteScriptIndexBitCount);
    // Stage Try and Trigger。
    StageCountBitCount=file.ReadInt8();StageCountByteCount=HLMath.GetByteCount(StageCountBitCount);
    // Level Data相关。
    AreaCountBitCount=file.ReadInt8();AreaCountByteCount=HLMath.GetByteCount(AreaCountBitCount);
    AreaGridXBitCount=file.ReadInt8();AreaGridXByteCount=HLMath.GetByteCount(AreaGridXBitCount);
    AreaGridYBitCount=file.ReadInt8();AreaGridYByteCount=HLMath.GetByteCount(AreaGridYBitCount);
    AreaGridCountHBitCount=file.ReadInt8();AreaGridCountHByteCount=HLMath.GetByteCount(AreaGridCountHBitCount);
    AreaGridCountVBitCount=file.ReadInt8();AreaGridCountVByteCount=HLMath.GetByteCount(AreaGridCountVBitCount);
    // 载入
    tileLoader.Load(file);
    mapSpriteLoader.Load(file);
    blankGridLoader.Load(file);
    hasMapSpriteGridLoader.Load(file);
    hasSpriteGridLoader.Load(file);
    hasAllGridLoader.Load(file);
    areaLoader.Load(file);
  }
  
}
