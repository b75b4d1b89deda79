/*
 * Shares one loaded atlas image among every packaged image placed on it. A static table maps a
 * "package_file" key to a "package_atlas" key. The instance dictionaries keep the atlas image and
 * a use count under the atlas key, so each AddItem for an atlas must be matched by one RemovItem
 * before its entry is dropped.
 */
package MidaDex.textureAtals;

import JalveLix.HLObject;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLImage;
import MidaDex.base.HLUtil;

import java.util.Hashtable;

public class HLResManager extends HLObject {
	public static Hashtable<String, String> keyNames = new Hashtable<String, String>();
	public HLDictionary packages;
	public HLDictionary usedCount;

	public HLResManager() {
		packages = new HLDictionary();
		usedCount = new HLDictionary();
	}

	private static String GetKey(int packageIndex, int fileIndex) {
		return packageIndex + "_" + fileIndex;
	}

	/**
	 * Files on one atlas share a name: package 2 files 3 and 5 on atlas 0 both map to "2_0".
	 */
	public static void AddKeyName(int packageIndex, int fileIndex, int atlasIndex) {
		String key = GetKey(packageIndex, fileIndex);
		String keyName = packageIndex + "_" + atlasIndex;
		keyNames.put(key, keyName);
	}

	public String GetKeyName(int packageIndex, int fileIndex) {
		String key = GetKey(packageIndex, fileIndex);
		return keyNames.containsKey(key) ? keyNames.get(key) : null;
	}

	public HLImage GetItem(int packageIndex, int fileIndex) {
		HLImage atalaImage = null;
		String key = GetKey(packageIndex, fileIndex);
		String keyName = GetKeyName(packageIndex, fileIndex);

		if (keyName != null && packages.ContainsKey1(keyName)) {
			HLUtil.DebugPrintln("成功找到纹理");
			atalaImage = (HLImage) packages.GetItem1(keyName);
		}

		return atalaImage;
	}

	/**
	 * Only the first add for an atlas keeps the given image; later adds only raise the count.
	 */
	public void AddItem(int packageIndex, int fileIndex, HLImage atala) {
		String keyName = GetKeyName(packageIndex, fileIndex);
		if (!packages.ContainsKey1(keyName)) {
			packages.Put1(keyName, atala);
			usedCount.Put1(keyName, 1);
		} else {
			usedCount.Put1(keyName, (Integer) usedCount.GetItem1(keyName) + 1);
		}
	}

	public void RemovItem(int id) {
		int packageIndex = HLImage.GetPackage(id);
		int fileIndex = HLImage.GetIndex(id);
		String keyName = GetKeyName(packageIndex, fileIndex);
		if (keyName == null) {
			HLUtil.DebugPrintln("删除图片错误，未找到图片的配置");
		}
		if (packages.ContainsKey1(keyName)) {
			int count = (Integer) (usedCount.GetItem1(keyName));
			count--;
			// Two adds give a count of 2: the first remove stores 1 and the second drops both
			// entries.
			if (count == 0) {
				HLUtil.DebugPrintln("删除atlas");
				packages.Remove1(keyName);
				usedCount.Remove1(keyName);
			} else {
				usedCount.Put1(keyName, count);
			}
		} else {
			HLUtil.DebugPrintln("HLResManager：Remove Atlas Error");
		}
	}
}
