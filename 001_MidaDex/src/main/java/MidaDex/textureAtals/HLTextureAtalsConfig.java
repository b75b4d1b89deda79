/*
 * Reads a package's info file and builds the per-image atlas placement that HLImage objects are
 * created from. Load must run before CreateImage or GetImageConfig for that package, and it
 * registers each image's atlas key with HLResManager as it reads.
 */
package MidaDex.textureAtals;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLSize;
import MidaDex.io.HLFile;

public class HLTextureAtalsConfig {
	public HLList imageConfigs;
	public int atlasCount = 0;

	public void Load(int packageIndex) {
		HLFile packageInfo = new HLFile();
		packageInfo.Load1("pak" + packageIndex + "_inf.dat");
		HLList atlasSizes = new HLList();

		// Reads follow the file layout: atlas count and width-height pairs, then image count and,
		// per image, an atlas index, a transparency byte and an x, y, width, height rectangle, all
		// 16-bit except the byte.
		atlasCount=packageInfo.ReadInt16();
		for (int i = 0; i < atlasCount; i++) {
			HLSize atlasSize = new HLSize();
			atlasSize.width = packageInfo.ReadInt16();
			atlasSize.height = packageInfo.ReadInt16();
			atlasSizes.Add(atlasSize);
		}

		int imageConfigCount = packageInfo.ReadInt16();
		imageConfigs = new HLList(imageConfigCount);
		for (int i = 0; i < imageConfigCount; i++) {
			HLImageConfig imageConfig = new HLImageConfig();
			imageConfig.atlasIndex = packageInfo.ReadInt16();
			HLResManager.AddKeyName(packageIndex, i, imageConfig.atlasIndex);
			imageConfig.atlasSize = (HLSize) atlasSizes
					.GetItem(imageConfig.atlasIndex);
			// The id is built from the atlas index rather than the image index, so all images on
			// one atlas share it.
			imageConfig.id = HLImageConfig.GetId(packageIndex,
					imageConfig.atlasIndex);
			HLRectangle rect = new HLRectangle();
			imageConfig.hasTransparent = packageInfo.ReadInt8() == 1;
			rect.x = packageInfo.ReadInt16();
			rect.y = packageInfo.ReadInt16();
			rect.width = packageInfo.ReadInt16();
			rect.height = packageInfo.ReadInt16();
			imageConfig.rect = rect;
			imageConfigs.SetItem(i, imageConfig);
		}
	}

	public HLImage CreateImage(int packageIndex, int index) {
		HLImage image = new HLImage();
		image.imageType = 1;
		image.imageConfig = (HLImageConfig) imageConfigs.GetItem(index);
		image.id = HLImage.GetID(packageIndex, index);
		image.hasTransparent = image.imageConfig.hasTransparent;
		return image;
	}

	public HLImageConfig GetImageConfig(int index) {
		return (HLImageConfig) imageConfigs.GetItem(index);
	}
}
