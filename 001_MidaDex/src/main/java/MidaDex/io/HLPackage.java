/*
 * Loads a package that bundles several files into one encoded blob and splits it into per-entry
 * byte arrays held in packBuffer. Load1 picks assets, the store or the network by type.
 * LoadFromStream then parses the count, the offsets and the payload, and decodes each byte.
 * Network downloads are also saved raw to the store under path before parsing. Entries are
 * returned by index as raw bytes, as an HLFile, or as a decoded HLImage tagged with isHD.
 */
package MidaDex.io;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HLPackage extends MidaDexObject implements HLFile_H {
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(7, 2);
	}

	private byte[][] packBuffer;
	/**
	 * Defaults to TYPE_NORMAL (0), so packages load from assets unless this is changed.
	 */
	int type;
	public boolean isHD = false;

	public HLPackage() {
	}
	public HLPackage(String file) {
		Load1(file);
	}
	public String path = "";

	public void Load(HLString file) {
		Load1(file.string);
	}
	public int GetLength(){
		return packBuffer.length;
	}
	public boolean Load1(String file) {
		boolean r = true;

		int c = file.indexOf("/");

		if (c == 0) {
			file = file.substring(1);
		}
		// Kept as the store key under which LoadFromStream saves a downloaded package.
		path = file;
		switch (type) {
		case TYPE_NORMAL:
			r = LoadFromLocal(file);
			break;
		case TYPE_MUTABLE:
			r = LoadFromRms(file);
			break;
		case HLFile.TYPE_NET:
			r = LoadFromNet(file, true);
			break;
		default:
			break;
		}

		return r;
	}

	public boolean LoadFromLocal(String file) {
		// Assets are looked up under localResDirectory, and isHD is copied from the HLFile that
		// opened the stream.
		file = HLFile.localResDirectory + "/" + file;
		try {
			packBuffer = null;
			HLFile f = new HLFile();
			InputStream fis = f.GetResourceAsStream1(file);

			isHD = f.isHD;

			if (fis == null) {
				packBuffer = null;
				return false;
			}
			boolean r = LoadFromStream(fis, false);
			fis.close();
			return r;
		} catch (IOException e) {
			packBuffer = null;
			return false;
		}

	}

	public boolean LoadFromStream(InputStream fis, boolean isSaveRMS) {

		DataInputStream dis;

		try {

			if (isSaveRMS) {
				// The whole stream is buffered so the raw bytes can be saved and then parsed again
				// from memory.
				ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = fis.read(buffer)) != -1) {
					bStrm.write(buffer, 0, len);
				}
				// 关闭文件
				fis.close();

				byte[] receiveData = bStrm.toByteArray();

				bStrm.close();
				HLFile f = new HLFile();
				f.data = receiveData;
				f.Save1(path);
				fis = new ByteArrayInputStream(receiveData);
			}

			dis = new DataInputStream(fis);
			// Layout: a signed 16-bit entry count N, then N+1 big-endian int offsets, then the
			// entries back to back; entry i spans offset[i] to offset[i+1].
			short length = dis.readShort();
			packBuffer = new byte[length][];

			int[] filePos = new int[length + 1];
			// Each byte is stored shifted up by 2N+1. With 3 entries, 7 is subtracted, so a stored
			// 0x0A becomes 0x03.
			int decode = (length << 1) + 1;

			int i;
			for (i = 0; i < filePos.length; i++) {
				filePos[i] = dis.readInt();
			}

			for (i = 0; i < length; i++) {
				int fileLength = filePos[i + 1] - filePos[i];
				packBuffer[i] = new byte[fileLength];
				// readFully throws an EOFException, which is an IOException, if the data is
				// shorter than the offsets claim; the catch then clears packBuffer.
				dis.readFully(packBuffer[i]);
				for (int k = fileLength - 1; k >= 0; k--) {
					packBuffer[i][k] = (byte) (packBuffer[i][k] - decode);
				}
			}

			return (true);
		} catch (IOException e) {
			packBuffer = null;
			return (false);
		}
	}

	private boolean LoadFromNet(String file, boolean isSaveRMS) {
		HLFile f = new HLFile();
		f.type = HLFile.TYPE_NET;

		boolean r = f.Load1(file);
		if (r) {
			InputStream fis = new ByteArrayInputStream(f.data);
			r = LoadFromStream(fis, isSaveRMS);
		}

		return r;
	}

	public boolean LoadFromRms(String file) {
		packBuffer = null;
		HLRmsDirectory rmsDir = new HLRmsDirectory(HLFile.rmsResDirectory);
		byte[] data = rmsDir.GetFile(file);
		rmsDir.Close();
		return LoadFromFile(data);
	}

	/**
	 * A null array, such as a missing store entry, returns false without parsing.
	 */
	public boolean LoadFromFile(byte[] data) {
		boolean r;
		if (data != null) {
			InputStream fis = new ByteArrayInputStream(data);
			r = LoadFromStream(fis, false);
			try {
				fis.close();
			} catch (IOException e) {
			}
		} else {
			r = false;
		}

		return r;
	}

	public void Save(HLString file) {
		Save1(file.string);
	}

	public void Save1(String file) {

	}

	public HLList GetAllImage() {
		HLImage[] imgs = new HLImage[packBuffer.length];

		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = GetImage(i);
		}
		HLList list = new HLList();
		list.items = imgs;
		return list;
	}

	public HLByteList GetData(int index) {
		return new HLByteList(packBuffer[index]);
	}

	public HLFile GetFile(int index) {
		return new HLFile(packBuffer[index]);
	}

	public HLImage GetImage(int index) {
		HLImage image = HLImage.CreateImageFromBytes(packBuffer[index]);
		image.isHD = isHD;
		return image;
	}

}
