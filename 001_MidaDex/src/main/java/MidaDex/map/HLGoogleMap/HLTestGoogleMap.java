/*
 * Displays a pannable, zoomable map image with a red marker: Logic handles input and Render draws.
 * The constructor picks a start location (a fixed one when latitude is 0), requests an image and
 * stores the view center as world pixels at the current zoom. Keys and pointer drags shift those
 * pixels, convert them back to longitude and latitude, pass them to SetLocation1 and refetch into
 * the same HLImage, so oldPosX/oldPosY and loc must agree at map.zoom.
 */
package MidaDex.map.HLGoogleMap;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.control.HLPanel;
import MidaDex.control.HLUIRoot;
import MidaDex.http.IEvent;
import MidaDex.map.HLLocation;

public class HLTestGoogleMap extends HLUIRoot {
	int times=0;
	HLPanel prePanel;
	private HLGoogleMaps map;
	private HLLocation loc;

	public HLString text;
	/**
	 * View center in world pixels at map.zoom; rebuilt from loc whenever zoom changes, and moved
	 * directly by panning.
	 */
	private long oldPosX;
	private long oldPosY;
	private long orPosX;
	private long orPosY;
	private HLImage image;
	int mapType;
	/**
	 * Pointer position captured when input code 134217728 goes down, used on release to measure
	 * the drag.
	 */
	private short oldX;
	private short oldY;
	public HLTestGoogleMap(HLPanel pre){
		prePanel=pre;
		map=new HLGoogleMaps();
		prePanel=pre;
		map=new HLGoogleMaps();
		
		width=HLScreen.Width();
		height=HLScreen.Height();
		loc=new HLLocation();
		HLGPS gps=new HLGPS();
		gps.TryFindLocation();
		text=new HLString("正在查找位置");
		
		text=new HLString("正在更新位置");
		
		// fall back to a fixed location when none is known
		if(loc.latitude==0){
			loc.longitude=11631509;
			loc.latitude=4007420;
		}
		map.SetProperty(width,height,loc,13);
		
		oldPosX=HLGoogleMaps.lngToPixel(loc.longitude,map.zoom);
		oldPosY=HLGoogleMaps.latToPixel(loc.latitude, map.zoom);
		
		orPosX=oldPosX;
		orPosY=oldPosY;
		image=new HLImage();
		{
			HLMarks mark=new HLMarks();
			mark.AddPos(loc.longitude,loc.latitude);
			map.AddMarks(mark);
		}
		
		
		map.GetMap(image);
		map.eventIsFind=new IEvent(){

			@Override
			public void Action(Object sender, Object data) {
			}
			
		};
	}

	public void Logic()
	{
		

		if(HLInputManager.IsInputDown(131072))
		{
			Remove();
		}
		if(HLInputManager.IsInputDown(2048))
		{
			// Pixel coordinates depend on zoom, so the center is rebuilt from loc at the new level
			// before the next pan adds offsets to it.
			map.zoom++;

			oldPosX=HLGoogleMaps.lngToPixel(loc.longitude,map.zoom);
			oldPosY=HLGoogleMaps.latToPixel(loc.latitude, map.zoom);
			map.GetMap(image);
			
		}
		if(HLInputManager.IsInputDown(1024))
		{
			map.zoom--;

			oldPosX=HLGoogleMaps.lngToPixel(loc.longitude,map.zoom);
			oldPosY=HLGoogleMaps.latToPixel(loc.latitude, map.zoom);
			map.GetMap(image);
			
		}
		if(HLInputManager.IsInputDownOrRepeat(16400))
		{
			// Each pan step moves the center 20 world pixels; the new pixel x becomes the
			// longitude passed to SetLocation1 before a fresh image is requested.
			oldPosX-=20;
			loc.longitude=HLGoogleMaps.pixelToLng(oldPosX, map.zoom);
			map.SetLocation1(loc.longitude,loc.latitude);
			map.GetMap(image);
		}
		if(HLInputManager.IsInputDownOrRepeat(32832))
		{
			oldPosX+=20;
			loc.longitude=HLGoogleMaps.pixelToLng(oldPosX, map.zoom);
			map.SetLocation1(loc.longitude,loc.latitude);
			map.GetMap(image);
		}
		if(HLInputManager.IsInputDownOrRepeat(4100))
		{
			oldPosY-=20;
			loc.latitude=HLGoogleMaps.pixelToLat(oldPosY, map.zoom);
			map.SetLocation1(loc.longitude,loc.latitude);
			map.GetMap(image);
		}
		if(HLInputManager.IsInputDownOrRepeat(8448))
		{
			oldPosY+=20;
			loc.latitude=HLGoogleMaps.pixelToLat(oldPosY, map.zoom);
			map.SetLocation1(loc.longitude,loc.latitude);
			map.GetMap(image);
		}
		if(HLInputManager.IsInputDown(134217728))
		{
			oldX=HLInputManager.pointerX;
			oldY=HLInputManager.pointerY;			
		}
		if(HLInputManager.IsInputUp(134217728))
		{
			// A drag only pans when it is released inside the region 0,0,240,280.
			if(HLRectangle.IsRectContainsPoint(0, 0, 240, 280, HLInputManager.pointerX, HLInputManager.pointerY)){
				// The view moves opposite the drag: a release 30 pixels right of the press
				// subtracts 30 from oldPosX.
				oldPosY-=(long)(HLInputManager.pointerY-oldY);
				oldPosX-=(long)(HLInputManager.pointerX-oldX);
				loc.longitude=HLGoogleMaps.pixelToLng(oldPosX, map.zoom);
				loc.latitude=HLGoogleMaps.pixelToLat(oldPosY, map.zoom);
				map.SetLocation1(loc.longitude,loc.latitude);
				map.GetMap(image);
			}
			
		}
		
	}
	public void Render(HLGraphics g)
	{
		g.Clear(0);
		g.DrawImage(image, 0, 0, 0);
		g.DrawString(new HLString("经度："+loc.longitude), 0, 0, 0xff0000, 0, 0);
		g.DrawString(new HLString("维度:"+loc.latitude), 0, 40, 0xff0000, 0, 0);
		g.DrawString(new HLString("zoom:"+map.zoom), 0, 80, 0xff0000, 0, 0);
		// Marks the fixed fallback point: its world-pixel offset from the view center is added to
		// the screen center, so with the view on that point (disX = disY = 0) the 20x20 square
		// sits centered on screen.
		int lon=11631509;
		int lat=4007420;
		long px=HLGoogleMaps.lngToPixel(lon,map.zoom);
		long py=HLGoogleMaps.latToPixel(lat, map.zoom);
		int disX=(int)(px-oldPosX);
		int disY=(int)(py-oldPosY);
		int xx=HLScreen.Width()/2+disX;
		int yy=HLScreen.Height()/2+disY;
		
		g.FillRect(xx-10, yy-10, 20, 20, 0xff0000);
	}
	public static boolean isLocationApiSupported() {  
	    // Returns true only when the microedition.location.version property exists and is
	    // non-empty.
	    String version = System.getProperty("microedition.location.version");  
	    return version != null && !version.equals("");  
	}  
}
