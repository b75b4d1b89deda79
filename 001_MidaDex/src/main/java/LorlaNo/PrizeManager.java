/*
 * Builds scripted spawn waves as three parallel lists that a caller reads together. Init must run
 * first, because it stores the screen size used for off-screen start and end points and creates
 * the random generator that Set3, Set4 and RandomMonster rely on. Each Set method resets frame to
 * 0 and replaces all three lists. For every spawn it appends one type to typeList and one start
 * frame to frameList. It also appends four values to pointList: start x, start y, end x and end y.
 * Only the end coordinates are converted with HLMathFP.ToFP, so start values stay plain integers.
 */
package LorlaNo;

import JalveLix.HLObject;

import WeldaTra.Tag_Monster_H;

import MidaDex.base.HLIntList;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLRandom;

public class PrizeManager extends HLObject implements Tag_Monster_H
{
    public int frame;
    public HLIntList typeList;
    public HLIntList frameList;
    /**
     * Four entries per spawn, so spawn n occupies indexes 4n to 4n+3, in step with index n of
     * typeList and frameList.
     */
    public HLIntList pointList;
    public HLRandom random;
    public int screenWidth;
    public int screenHeight;
    public int screenWidth2;
    public int screenHeight2;
    
    public void Init(int w, int h, int w2, int h2)
    {
        this.screenWidth = w;
        this.screenHeight = h;
        this.screenWidth2 = w2;
        this.screenHeight2 = h2;
        
        this.random = new HLRandom();
    }
    
    /**
     * Picks a type by rolling in the range 0 to 1000 and testing rising thresholds. A roll below 5
     * gives 10, below 30 gives 9, below 200 gives 6, and so on, down to 0 for rolls of 850 and
     * above. For example, a roll of 120 gives 6 and a roll of 620 gives 2. This makes type 6 the
     * most frequent and 10 the rarest.
     */
    public int RandomMonster()
    {
        int mon = this.random.NextMinMax(0, 1000);
        if(mon < 5)
        mon = 10;
        else if(mon < 30)
        mon = 9;
        else if(mon < 200)
        mon = 6;
        else if(mon < 300)
        mon = 5;
        else if(mon < 450)
        mon = 4;
        else if(mon < 600)
        mon = 3;
        else if(mon < 750)
        mon = 2;
        else if(mon < 850)
        mon = 1;
        else
        mon = 0;
        return mon;
    }

    /**
     * Makes 80 type-0 spawns in mirrored pairs. One crosses from x=-50 to screenWidth+50 and the
     * other crosses back the other way. Each pair starts high at y 20 or 40 and ends lower at y
     * 280 or 300. Start frames rise by 20 every two iterations, for example i=2 and i=3 both start
     * at frame 20, and the last pair starts at frame 380.
     */
    public void Set1()
    {
        this.frame = 0;
        this.typeList = new HLIntList();
        this.frameList = new HLIntList();
        this.pointList = new HLIntList();
        
        int i;
        for(i = 0;i < 40;++i)
        {
            this.typeList.Add(0);
            int fram = (i / 2) * 20;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 2) * 20 + 20;
            int xx = this.screenWidth + 50;
            int yy = (i % 2) * 20 + 280;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
            
            this.typeList.Add(0);
            fram = (i / 2) * 20;
            this.frameList.Add(fram);
            x = this.screenWidth + 50;
            y = (i % 2) * 20 + 20;
            xx = -50;
            yy = (i % 2) * 20 + 280;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
    }
    
    /**
     * Makes 54 left-to-right and right-to-left spawns in timed groups, ending with two type-10
     * spawns at frame 820 on rows 130 and 220.
     */
    public void Set2()
    {
        this.frame = 0;
        this.typeList = new HLIntList();
        this.frameList = new HLIntList();
        this.pointList = new HLIntList();
        
        int i;
        int ii = 0;
        // ii counts the entries made so that the next loop continues from the same index. This
        // keeps i/5 giving the time group and i%5 giving the row, so the second loop starts at i=5
        // with frame 35, then i=10 gives frame 60.
        for(i = 0;i < 5;++i)
        {++ii;
            this.typeList.Add(6);
            int fram = (i / 5) * 25;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 5) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 5) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        for(i = ii;i < 15;++i)
        {++ii;
            this.typeList.Add(5);
            int fram = (i / 5) * 25 + 10;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 5) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 5) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        
        // Resetting ii starts the right-to-left groups from index 0. The frames then come out as
        // 340 and 365 for type 5, and 400, 425 and 450 for i 10 to 24 of type 6. Rows sit 20
        // pixels lower than in the left-to-right groups.
        ii = 0;
        for(i = ii;i < 10;++i)
        {++ii;
            this.typeList.Add(5);
            int fram = (i / 5) * 25 + 340;
            this.frameList.Add(fram);
            int x = this.screenWidth + 50;
            int y = (i % 5) * 35 + 120;
            int xx = -50;
            int yy = (i % 5) * 35 + 120;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        for(i = ii;i < 25;++i)
        {++ii;
            this.typeList.Add(6);
            int fram = (i / 5) * 25 + 350;
            this.frameList.Add(fram);
            int x = this.screenWidth + 50;
            int y = (i % 5) * 35 + 120;
            int xx = -50;
            int yy = (i % 5) * 35 + 120;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        
        ii = 0;
        // Six iterations add a type-6 spawn on rows 100 or 135 and a type-5 spawn on rows 205 or
        // 240 at the same frame. Frames are 730, 755 and 780.
        for(i = 0;i < 6;++i)
        {
            this.typeList.Add(6);
            int fram = (i / 2) * 25 + 730;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 2) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 2) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
            
            this.typeList.Add(5);
            fram = (i / 2) * 25 + 730;
            this.frameList.Add(fram);
            x = -50;
            y = (i % 2) * 35 + 205;
            xx = this.screenWidth + 50;
            yy = (i % 2) * 35 + 205;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        
        for(i = 0;i < 2;++i)
        {++ii;
            this.typeList.Add(10);
            int fram = 820;
            this.frameList.Add(fram);
            int x = -50;
            int y = i * 90 + 130;
            int xx = this.screenWidth + 50;
            int yy = i * 90 + 130;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
    }
    
    /**
     * Makes 100 spawns with types from RandomMonster, in mirrored pairs like Set1. Here they
     * travel diagonally down to screenHeight-20 or screenHeight, with frames stepping by 20 per
     * pair up to 480.
     */
    public void Set3()
    {
        this.frame = 0;
        this.typeList = new HLIntList();
        this.frameList = new HLIntList();
        this.pointList = new HLIntList();
        
        int i;
        for(i = 0;i < 50;++i)
        {
            int mon = RandomMonster();
            this.typeList.Add(mon);
            int fram = (i / 2) * 20;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 2) * 20 + 20;
            int xx = this.screenWidth + 50;
            xx = HLMathFP.ToFP(xx);
            int yy = this.screenHeight - 20 + (i % 2) * 20;
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
            
            mon = RandomMonster();
            this.typeList.Add(mon);
            fram = (i / 2) * 20;
            this.frameList.Add(fram);
            x = this.screenWidth + 50;
            y = (i % 2) * 20 + 20;
            xx = -50;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(this.screenHeight - 20 + (i % 2) * 20);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
    }
    
    public void Set4()
    {
        this.frame = 0;
        this.typeList = new HLIntList();
        this.frameList = new HLIntList();
        this.pointList = new HLIntList();
        
        int screenW10 = this.screenWidth - 10;
        int i;
        // Spawn i starts at frame 2i, so all 100 spawns appear by frame 198. Each one falls
        // straight down from y=-50 to screenHeight+50 at a random x between 10 and screenWidth-10,
        // because the end x copies the start x.
        for(i = 0;i < 100;++i)
        {
            int mon = RandomMonster();
            this.typeList.Add(mon);
            int fram = i * 2;
            this.frameList.Add(fram);
            int x = this.random.NextMinMax(10, screenW10);
            int y = -50;
            int xx = x;
            int yy = this.screenHeight + 50;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
    }

    /**
     * Makes 90 left-to-right spawns across five rows, y 100 to 240 in steps of 35. The types are 2
     * for indexes 0 to 29, 4 for 30 to 59 and 6 for 60 to 89.
     */
    public void Set5()
    {
        this.frame = 0;
        this.typeList = new HLIntList();
        this.frameList = new HLIntList();
        this.pointList = new HLIntList();
        
        int i;
        int ii = 0;
        for(i = ii;i < 30;++i)
        {++ii;
            this.typeList.Add(2);
            int fram = (i / 5) * 25;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 5) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 5) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        // Each loop starts where the last stopped, so i/5 keeps rising across all three loops.
        // Five spawns start together every 25 frames, for example i=30 starts at frame 150 and
        // i=89 at frame 425.
        for(i = ii;i < 60;++i)
        {++ii;
            this.typeList.Add(4);
            int fram = (i / 5) * 25;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 5) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 5) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
        for(i = ii;i < 90;++i)
        {++ii;
            this.typeList.Add(6);
            int fram = (i / 5) * 25;
            this.frameList.Add(fram);
            int x = -50;
            int y = (i % 5) * 35 + 100;
            int xx = this.screenWidth + 50;
            int yy = (i % 5) * 35 + 100;
            xx = HLMathFP.ToFP(xx);
            yy = HLMathFP.ToFP(yy);
            this.pointList.Add(x);
            this.pointList.Add(y);
            this.pointList.Add(xx);
            this.pointList.Add(yy);
        }
    }
}
