/*
 * Map view for script code that keeps a screen rectangle, center and zoom, and rebuilds its image
 * through googleMap.GetMap when these change. Conversions between coordinates and view points go
 * through the HLGoogleMaps pixel helpers at the current googleMap.zoom. curCenterPoint, set by
 * LoadImage and SetMove, is the view center in those pixels and is used by GetPoint and
 * GetCoordinate. curPosX and curPosY track the center for SetMove. InitByRectAndCenterAndZoom sets
 * the width, height and marker that the other setters reuse.
 */
package MidaDex.map;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLPoint;
import MidaDex.map.HLGoogleMap.HLGoogleMaps;
import MidaDex.map.HLGoogleMap.HLMarks;
import MidaDex.map.HLGoogleMap.HLMathDouble;

public class HLMKMap extends MidaDexObject implements HLMKMap_H 
{

	public int width, height;
	public int longitude, latitude;
	public int zoomLevel;
	public HLImage image;
	private boolean visiable;
	private HLPoint curCenterPoint = new HLPoint();
	public int x, y;
	private HLGoogleMaps googleMap = new HLGoogleMaps(); 
	private int curPosX, curPosY;
	/**
	 * Set by the constructor and by SetVisiable(true), and cleared by SetVisiable(false).
	 */
	public static HLMKMap map;
	
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(9, 3);
	}
	
	/**
	 * Indices 0 to 6 map to x, y, width, height, zoomLevel, longitude and latitude, and any other
	 * index reads 0.
	 */
	public int GetInt(int index)
	{
		int result = 0;
		
		switch(index)
		{
			case 0:
			{
				result = this.x;
				break;
			}
			case 1:
			{
				result = this.y;
				break;
			}
			case 2:
			{
				result = this.width;
				break;
			}
			case 3:
			{
				result = this.height;
				break;
			}
			case 4:
			{
				result = this.zoomLevel;
				break;
			}
			case 5:
			{
				result = this.longitude;
				break;
			}
			case 6:
			{
				result = this.latitude;
				break;
			}
		}
		
		return result;
	}
	
	public void SetInt(int index, int value)
	{	
		switch(index)
		{
			case 0:
			{
				this.x = value;
				break;
			}
			case 1:
			{
				this.y = value;
				break;
			}
			case 2:
			{
				this.width = value;
				break;
			}
			case 3:
			{
				this.height = value;
				break;
			}
			case 4:
			{
				this.zoomLevel = value;
				break;
			}
			case 5:
			{
				this.longitude = value;
				break;
			}
			case 6:
			{
				this.latitude = value;
				break;
			}
		}		
	}	
	
	/**
	 * The index is ignored, so every object slot is the current image.
	 */
	public HLObject GetObject(int index)
	{	 
		return image;
	}
	
	public void SetObject(int index, HLObject value)
	{	
		image = (HLImage)value;
	}		
	
	public HLMKMap()
	{
		map = this;
	}
	
	public void InitByRectAndCenterAndZoom(int x, int y, int width, int height, int latitude, int longitude, int zoomLevel)
	{
		HLLocation location = new HLLocation(latitude, longitude);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		this.zoomLevel = zoomLevel;
		this.latitude = latitude;
		this.longitude = longitude;
		// The zoom is inverted and scaled into the range 0 to 20 with integer division. For
		// example, zoomLevel 5000 gives (10000-5000)*20/10000 = 10, 0 gives 20, and 10000 gives 0.
		googleMap.SetProperty(width, height, location, (ZOOM_LEVEL_MAX - zoomLevel) * 20 / ZOOM_LEVEL_MAX);
		// A marker is added only here, at the initial center, with longitude before latitude.
		HLMarks mark = new HLMarks();
		mark.AddPos(longitude, latitude);
		googleMap.AddMarks(mark);
		LoadImage();
		// Pixel position of the center at googleMap.zoom, which is the base that SetMove shifts.
		curPosY = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
		curPosX = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
	}
	
	public void SetCenter(int latitude, int longitude)
	{
		HLLocation location = new HLLocation(latitude, longitude);
		this.latitude = latitude;
		this.longitude = longitude;
		googleMap.SetProperty(width, height, location, (ZOOM_LEVEL_MAX - zoomLevel) * 20 / ZOOM_LEVEL_MAX);
		LoadImage();	
		curPosY = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
		curPosX = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
	}
	
	public void SetZoom(int zoomLevel)
	{
		HLLocation location = new HLLocation(latitude, longitude);
		this.zoomLevel = zoomLevel;
		// SetProperty must run before the pixel conversions so that googleMap.zoom reflects the
		// new level.
		googleMap.SetProperty(width, height, location, (ZOOM_LEVEL_MAX - zoomLevel) * 20 / ZOOM_LEVEL_MAX);
		curPosY = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
		curPosX = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
		LoadImage();
	}
	
	public void SetZoomAtCentre(int zoomLevel, int x, int y)
	{
		
	}
	
	public void SetZoomAtCentreBySize(int x, int y, int sizeX, int sizeY)
	{
		
	}
	
	/**
	 * Pans the map by (x, y) screen pixels. The new center is the old center pixel minus the
	 * offset. For example, with curPosX 1000 and x 10, the center moves to pixel 990. The zoom
	 * passed on is googleMap.zoom unchanged.
	 */
	public void SetMove(int x, int y)
	{
		HLLocation location = new HLLocation(latitude, longitude);
		
		location.latitude = HLGoogleMaps.pixelToLat(curPosY - y, googleMap.zoom);
		location.longitude = HLGoogleMaps.pixelToLng(curPosX - x, googleMap.zoom);
		
		latitude = location.latitude;
		longitude = location.longitude;
		
		googleMap.SetProperty(width, height, location, googleMap.zoom);
		curPosY -= y;
		curPosX -= x;
		
		// The old image is drawn shifted by (x, y) into a blank image of the view size, and GetMap
		// then paints onto it.
		HLImage tempImage = HLImage.CreateImageBySize(width, height);
		HLGraphics g = tempImage.GetGraphics();
		g.DrawImage(image, x, y, 0);
		
		image = new HLImage();
		
		image.image = tempImage.image;
		image.SetSize(width, height);
		
		googleMap.GetMap(image);
		
		curCenterPoint.x = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
		curCenterPoint.y = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
	}
	
	public HLPoint GetPoint(int latitude, int longitude)
	{
		HLPoint point = new HLPoint();
		point.x = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
		point.y = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
		// The view center sits at (width/2, height/2). With width 320 and a point 10 pixels east
		// of curCenterPoint.x, x = 160 + 10 = 170.
		point.x = this.width / 2 + point.x - curCenterPoint.x;
		point.y = this.height / 2 + point.y - curCenterPoint.y;
		return point;
	}
	
	/**
	 * Inverse of GetPoint: the view offset from (width/2, height/2) is added to curCenterPoint,
	 * and the result is turned back into latitude and longitude.
	 */
	public HLLocation GetCoordinate(int x, int y)
	{
		HLLocation location = new HLLocation(latitude, longitude);
		
		int i = curCenterPoint.x + x - this.width / 2;
		location.latitude = HLGoogleMaps.pixelToLat(curCenterPoint.y + y - this.height / 2, googleMap.zoom);
		
		location.longitude = HLGoogleMaps.pixelToLng(i, googleMap.zoom);
		
		return location;
	}
	
	public void SetMapType(int type)
	{
		googleMap.SetMapType(type);
		if(type != googleMap.mapType)
		{
			LoadImage();
		}
	}
	
	/**
	 * The visible flag also decides whether the static map refers to this instance.
	 */
	public void SetVisiable(boolean visiable)
	{
		this.visiable = visiable;
		if(visiable)
		{
			map = this;
		}
		else
		{
			map = null;
		}
	}
	
	/**
	 * Replaces image with a fresh one of the view size and recenters curCenterPoint, which
	 * GetPoint and GetCoordinate depend on.
	 */
	private void LoadImage()
	{
		image = new HLImage();
		image.SetSize(width, height);
		googleMap.GetMap(image);
		curCenterPoint.x = (int)HLGoogleMaps.lngToPixel(longitude, googleMap.zoom);
		curCenterPoint.y = (int)HLGoogleMaps.latToPixel(latitude, googleMap.zoom);
	}
	
	/**
	 * Inputs are divided by 100000 to give degrees, in float precision before widening to double.
	 * The spherical law of cosines with radius 6370000 then gives the distance, truncated to an
	 * int. For identical points, vv is about 1, acos gives about 0, and the result is 0.
	 */
	public static int GetDistanse(int latitude1, int longitude1, int latitude2, int longitude2)
	{
		double radLatitude1 = latitude1/100000f;
		double radLongitude1 = longitude1/100000f;
		double radLatitude2 = latitude2/100000f;
		double radLongitude2 = longitude2/100000f;
		double EARTH_RADIUS = 6370000;
		double vv = Math.cos(Math.PI*radLatitude2/180)*Math.cos(Math.PI*radLatitude1/180) * Math.cos(Math.PI*radLongitude1/180 - Math.PI*radLongitude2/180) + Math.sin(Math.PI*radLatitude1/180)*Math.sin(Math.PI*radLatitude2/180);
		double ac = HLMathDouble.acos(vv);
		double distance = EARTH_RADIUS*ac;
		return (int)distance;
	}
	
	/**
	 * Returns a new object each call, with the same fixed coordinates that StartUpdateLocation
	 * reports.
	 */
	public HLLocation GetUserLocation()
	{
		return new HLLocation(4007420, 11631509);
	}
}
