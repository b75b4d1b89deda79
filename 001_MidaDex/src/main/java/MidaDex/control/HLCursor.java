/*
 * Moves a cursor image toward a target set by setPos, easing halfway on each Logic call and
 * leaving shadow copies that Logic ages out and Render draws beneath the cursor.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;

import ElviVex.Image;

public class HLCursor extends HLControl {
	
	public static final int MAX_FRAME = 4;
	int timer = 0;
	HLList shadows = new HLList();
	Image[] img; 
	int destX, destY;
	
	public HLCursor(){
	
	}
	
	public HLCursor(Image[] img, int x, int y){
		this.img = img;
		this.x = (short)x;
		this.y = (short)y;
		this.destX = x;
		this.destY = y;
	}
	
	public boolean setPos(int x, int y) {
		if(destX == x && destY == y)
			return false;
		this.destX = x;
		this.destY = y;
		// Gives five eased steps: from x 0 to 100 the cursor passes 50, 75, 87, 93 and 96, then
		// snaps to 100 on the call after timer reaches 0.
		timer = 5;
		return true;
	}
	
	@Override
	public void Logic() {
		int i;
		// Walks backwards so RemoveAt does not shift entries not yet visited; items[2] is each
		// shadow's remaining life, and the shadow is removed once it drops below 0.
		for(i = shadows.items.length - 1;i >= 0;i--){
			HLIntList pos = (HLIntList)shadows.items[i];
			pos.items[2]--;
			if(pos.items[2] < 0){
				shadows.RemoveAt(i);
			}
		}				
		if(timer > 0){
			x += (this.destX - x) * 50 / 100;
			y += (this.destY - y) * 50 / 100;
			timer--;
			CreateShadow(x, y);
		}else if(timer == 0){
			x = (short)destX;
			y = (short)destY;
		}
	}
	
	@Override
	public void Refresh() {
		
	}
	
	@Override
	public void Render(HLGraphics g) {
		int i;
		for(i = 0;i < shadows.items.length;i++){
			HLIntList pos = (HLIntList)shadows.items[i];
			// Life 3 shows img[0] and life 0 shows img[3], so img needs at least MAX_FRAME frames.
			g.DrawImage(new HLImage(img[MAX_FRAME - 1 - pos.items[2]]), pos.items[0],pos.items[1],0);
		}				
		g.DrawImage(new HLImage(img[0]), x,y,0);
	}
	
	public void CreateShadow(int x, int y) {
		HLIntList pos = new HLIntList();
		pos.Add(x);
		pos.Add(y);
		pos.Add(MAX_FRAME - 1);
		shadows.Add(pos);
	}
	
	@Override
	public void UnLoad() {
		
	}
	
}
