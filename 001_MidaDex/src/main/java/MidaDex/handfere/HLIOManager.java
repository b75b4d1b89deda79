package MidaDex.handfere;

import MidaDex.io.HLFile;
import MidaDex.io.HLPackage;

import ElviVex.Image;

/**
 * Loads images and files from the assets. OpenPack, Count, LoadImage and ClosePack work on one
 * shared current pack.
 */
public class HLIOManager
{
	private static HLPackage pack;

	/**
	 * A leading slash is ignored, as in Image.createImage.
	 */
	public static Image LoadImage1(String path)
	{
		return Image.createImage(path);
	}

	/**
	 * Every entry of the pack decoded as an image. The current pack is left as it is.
	 */
	public static Image[] LoadImages1(String pak)
	{
		HLPackage p = new HLPackage(pak);
		Image[] images = new Image[p.GetLength()];
		for (int i = 0; i < images.length; i++)
			images[i] = CreateImage(p, i);
		return images;
	}

	/**
	 * Count then throws if the pack could not be read.
	 */
	public static void OpenPack(String pak)
	{
		pack = new HLPackage(pak);
	}

	public static int Count()
	{
		return pack.GetLength();
	}

	public static Image LoadImage(int i)
	{
		return CreateImage(pack, i);
	}

	public static void ClosePack()
	{
		pack = null;
	}

	private static Image CreateImage(HLPackage p, int i)
	{
		byte[] data = p.GetData(i).items;
		return Image.createImage(data, 0, data.length);
	}

	/**
	 * The file's bytes, or null when it cannot be read.
	 */
	public static byte[] LoadFile(String path)
	{
		HLFile file = new HLFile();
		file.Load1(path);
		return file.data;
	}
}
