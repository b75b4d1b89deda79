/*
 * Reads a sprite-description header from an HLFile. It holds a sprite type count with an optional
 * version marker, then a fixed run of bit widths, and ends with five HLWorldObjectLoader sections
 * read back to back from the same stream. Each width is stored next to a byte count that
 * HLMath.GetByteCount derives from it. Both Load methods end in Load(HLFile), which reads strictly
 * in sequence, so the order of reads there is the file layout itself. The widths live on the
 * instance, while the version sits in a static field shared by all instances.
 */
package MidaDex.game;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLMath;
import MidaDex.io.HLFile;

public class HLSpriteLoadInfo implements HLGraphics_H
{
    /**
    *   sprite相关的坐标变化信息    
    */
    static final byte transTable[][]=
        {
            {0,1,2,3,4,5,6,7},
            {1,0,3,2,5,4,7,6},
            {2,3,0,1,6,7,4,5},
            {3,2,1,0,7,6,5,4},
            {4,6,5,7,0,2,1,3},
            {5,7,4,6,1,3,0,2},
            {6,4,7,5,2,0,3,1},
            {7,5,6,4,3,1,2,0}
        };
    
    /**
     * Static, so it is shared by every instance. Load writes it only when the first byte is
     * negative, so loading an unversioned file leaves whatever an earlier load stored here.
     */
    static int version=0;
    
    /**
     * Holds the first byte as read, or the UInt16 that follows it when that byte marks a version.
     */
    short SpriteTypeCount;
    
    /**
     * Each pair below works the same way: the Bit field comes straight from the file, and the Byte
     * field is never read but computed from its partner. Only the Bit values therefore occupy
     * space in the header.
     */
    byte ImagePackageBitCount;
    byte ImagePackageByteCount;      
    
    byte ImageCountBitCount;
    byte ImageCountByteCount;
    
    byte ImageIndexBitCount;
    byte ImageIndexByteCount;
    
    byte SpriteTypeBitCount;
    byte SpriteTypeByteCount;
     
    byte SpriteTransEnableBitCount;
    byte SpriteTransEnableByteCount;
    byte SpriteGroupBitCount;
    byte SpriteGroupByteCount;
    byte SpritePriBitCount;
    byte SpritePriByteCount;
    
    byte SpriteByteCountBitCount;
    byte SpriteByteCountByteCount;
    
    byte SpriteShortCountBitCount;
    byte SpriteShortCountByteCount;
    byte SpriteIntCountBitCount;
    byte SpriteIntCountByteCount;
    byte SpriteCDGroupCountBitCount;
    byte SpriteCDGroupCountByteCount;
    byte SpriteCDCountBitCount;
    byte SpriteCDCountByteCount;
    
    byte SpriteCDMaskBitCount;
    byte SpriteCDMaskByteCount;
    
    byte SpriteCDXBitCount;
    byte SpriteCDXByteCount;  
    byte SpriteCDYBitCount;
    byte SpriteCDYByteCount;  
    byte SpriteCDZBitCount;
    byte SpriteCDZByteCount; 
    
    byte SpriteCDWidthBitCount;
    byte SpriteCDWidthByteCount;    
    byte SpriteCDHeightBitCount;
    byte SpriteCDHeightByteCount;     
    byte SpriteCDLengthBitCount;
    byte SpriteCDLengthByteCount;      
    
    
    byte SpriteUnitCountBitCount;
    byte SpriteUnitCountByteCount;
    
    byte SpriteFramePartCountBitCount;
    byte SpriteFramePartCountByteCount;    
    
    byte SpriteFramePartXBitCount;
    byte SpriteFramePartXByteCount; 
    byte SpriteFramePartYBitCount;
    byte SpriteFramePartYByteCount;   
    byte SpriteFramePartTransBitCount;
    byte SpriteFramePartTransByteCount;    
    
    byte SpriteFrameCountBitCount;
    byte SpriteFrameCountByteCount;    
    
    byte SpriteAnimationPartCountBitCount;
    byte SpriteAnimationPartCountByteCount;   
    byte SpriteAnimationCountBitCount;
    byte SpriteAnimationCountByteCount;
    
    
    /**
     * Created once per instance and filled by Load in the order the sections appear in the file,
     * starting with this one.
     */
    HLWorldObjectLoader imageGroupPartLoader=new HLWorldObjectLoader();
    
    HLWorldObjectLoader spriteLoader=new HLWorldObjectLoader();                
    HLWorldObjectLoader spriteCDLoader=new HLWorldObjectLoader();                
    HLWorldObjectLoader spriteFrameLoader=new HLWorldObjectLoader();   
    HLWorldObjectLoader spriteFramePartLoader=new HLWorldObjectLoader();   
    
    /**
     * Opens the file through HLFile.Load1 and hands it to Load(HLFile), so both entry points parse
     * identically.
     */
    public void Load( String path)
    {
        HLFile f=new HLFile();
        f.Load1(path);
        Load(f);
    }
    public void Load( HLFile f )
    {
        // ReadInt8 yields a signed value, which is what lets a negative first byte be told apart.
        // For example, a byte of 5 gives five sprite types and leaves version untouched. A byte of
        // -3 sets version to 3 and reads the real count from the next two bytes.
        SpriteTypeCount=f.ReadInt8();
        // a negative first byte marks a versioned file whose type count follows as UInt16
        if(SpriteTypeCount<0)
        {
        	version=-SpriteTypeCount;
        	// The cast keeps only 16 bits, so a stored count above 32767 comes out negative. For
        	// example, 40000 becomes 40000 - 65536 = -25536.
        	SpriteTypeCount=(short) f.ReadUInt16();
        }
        
        // From here on, one signed byte per width is read with no tags or lengths. Inserting,
        // dropping or swapping any read shifts every later field and all five loader sections.
        ImagePackageBitCount=f.ReadInt8();
        ImagePackageByteCount=HLMath.GetByteCount(ImagePackageBitCount );
        ImageCountBitCount=f.ReadInt8();
        ImageCountByteCount=HLMath.GetByteCount(ImageCountBitCount) ;  
        ImageIndexBitCount=f.ReadInt8();
        ImageIndexByteCount=HLMath.GetByteCount(ImageIndexBitCount) ;  
        SpriteTypeBitCount=f.ReadInt8();
        SpriteTypeByteCount=HLMath.GetByteCount(SpriteTypeBitCount);
        SpriteTransEnableBitCount=f.ReadInt8();
        SpriteTransEnableByteCount=HLMath.GetByteCount(SpriteTransEnableBitCount);
        SpriteGroupBitCount=f.ReadInt8();
        SpriteGroupByteCount=HLMath.GetByteCount(SpriteGroupBitCount);
        SpritePriBitCount=f.ReadInt8();
        SpritePriByteCount=HLMath.GetByteCount(SpritePriBitCount);

        
        // The three per-sprite counts (byte, short, int) and the CD group and CD counts each have
        // their own width, so files can size them independently.
        SpriteByteCountBitCount=f.ReadInt8();
        SpriteByteCountByteCount=HLMath.GetByteCount(SpriteByteCountBitCount) ;
        
        SpriteShortCountBitCount=f.ReadInt8();
        SpriteShortCountByteCount=HLMath.GetByteCount(SpriteShortCountBitCount) ; 
        SpriteIntCountBitCount=f.ReadInt8();
        SpriteIntCountByteCount=HLMath.GetByteCount(SpriteIntCountBitCount) ;          
        SpriteCDGroupCountBitCount=f.ReadInt8();
        SpriteCDGroupCountByteCount=HLMath.GetByteCount(SpriteCDGroupCountBitCount) ;          
        SpriteCDCountBitCount=f.ReadInt8();
        SpriteCDCountByteCount=HLMath.GetByteCount(SpriteCDCountBitCount) ;          
        
        SpriteCDMaskBitCount=f.ReadInt8();
        SpriteCDMaskByteCount=HLMath.GetByteCount(SpriteCDMaskBitCount);
        
        // The X, Y and Z widths are read in that order, followed by width, height and length.
        SpriteCDXBitCount=f.ReadInt8();
        SpriteCDXByteCount=HLMath.GetByteCount(SpriteCDXBitCount);
        SpriteCDYBitCount=f.ReadInt8();
        SpriteCDYByteCount=HLMath.GetByteCount(SpriteCDYBitCount);
        SpriteCDZBitCount=f.ReadInt8();
        SpriteCDZByteCount=HLMath.GetByteCount(SpriteCDZBitCount);
        
        SpriteCDWidthBitCount=f.ReadInt8();
        SpriteCDWidthByteCount=HLMath.GetByteCount(SpriteCDWidthBitCount);
        SpriteCDHeightBitCount=f.ReadInt8();
        SpriteCDHeightByteCount=HLMath.GetByteCount(SpriteCDHeightBitCount);
        SpriteCDLengthBitCount=f.ReadInt8();
        SpriteCDLengthByteCount=HLMath.GetByteCount(SpriteCDLengthBitCount);
        
        SpriteUnitCountBitCount=f.ReadInt8();
        SpriteUnitCountByteCount=HLMath.GetByteCount(SpriteUnitCountBitCount) ; 
        
        SpriteFramePartCountBitCount=f.ReadInt8();
        SpriteFramePartCountByteCount=HLMath.GetByteCount(SpriteFramePartCountBitCount) ;          
        
        
        // The frame-part X, Y and trans widths come directly after the frame-part count width.
        SpriteFramePartXBitCount=f.ReadInt8();
        SpriteFramePartXByteCount=HLMath.GetByteCount(SpriteFramePartXBitCount) ;          
        SpriteFramePartYBitCount=f.ReadInt8();
        SpriteFramePartYByteCount=HLMath.GetByteCount(SpriteFramePartYBitCount) ; 
        SpriteFramePartTransBitCount=f.ReadInt8();
        SpriteFramePartTransByteCount=HLMath.GetByteCount(SpriteFramePartTransBitCount) ;         
        
        
        SpriteFrameCountBitCount=f.ReadInt8();
        SpriteFrameCountByteCount=HLMath.GetByteCount(SpriteFrameCountBitCount) ; 
        
        SpriteAnimationPartCountBitCount=f.ReadInt8();
        SpriteAnimationPartCountByteCount=HLMath.GetByteCount(SpriteAnimationPartCountBitCount) ; 
        SpriteAnimationCountBitCount=f.ReadInt8();
        SpriteAnimationCountByteCount=HLMath.GetByteCount(SpriteAnimationCountBitCount) ; 
        
        
        
        // The loaders start reading right after the last width byte, so the header above must be
        // fully consumed before this call.
        imageGroupPartLoader.Load( f );


        // The four sprite sections follow in a fixed order: sprites, CD, frames, then frame parts.
        // Each one continues from where the previous loader stopped in the same HLFile.
        spriteLoader.Load(f);                
        spriteCDLoader.Load(f);                
        spriteFrameLoader.Load(f);   
        spriteFramePartLoader.Load(f);   
        
        
    }
    
}
