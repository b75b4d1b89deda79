/*
 * Holds a byte array loaded from bundled assets, a network URL or the HLRmsDirectory store, and
 * reads or writes big-endian values through it at a moving cursor, pos. Load1 chooses the source
 * from type, whose values come from HLFile_H, and each loader replaces data and reports success.
 * The Read methods advance pos past what they consume, and the Write methods grow data at pos
 * before storing. Static directory fields set the network base URL and the store name shared by
 * every instance.
 */
package MidaDex.io;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;
import MidaDex.device.HLDevice;
import MidaDex.http.HLANetFile;
import MidaDex.http.HLHttpClientDownloadFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HLFile extends MidaDexObject implements HLFile_H {
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(7, 1);
	}

	/**
	 * Slot 0 is the cursor pos and slot 1 the source type; other indexes read as 0.
	 */
	public int GetInt(int index) {
		switch (index) {
		case 0:
			return pos;
		case 1:
			return type;
		}
		return 0;
	}

	public void SetInt(int index, int value) {
		switch (index) {
		case 0:
			pos = value;
			break;
		case 1:
			type = value;
			break;
		}
	}

	/**
	 * 网络资源路径
	 */
	public static String netResDirctory = "";
	public static String localResDirectory = "";
	public static String rmsResDirectory = "system";

	public byte[] data = new byte[0];
	public int type = TYPE_NORMAL;
	public int pos = 0;
	boolean loadOver = false;

	/**
	 * Set when GetResourceAsStream1 found the asset under the hd/ prefix.
	 */
	public boolean isHD = false;

	public HLFile(byte[] data) {
		this.data = data;
	}

	public HLFile(HLByteList data) {
		this.data = data.items;
	}

	public HLFile() {
	}

	public HLFile(int type) {
		this.type = type;
	}

	public HLFile(String file) {
		Load1(file);
	}

	public static boolean Exists(HLString file) {
		return Exists1(file.string);
	}

	public static boolean Exists1(String file) {
		HLFile temp = new HLFile();
		temp.Load1(file);
		// When the resource is missing, reading the null stream throws inside LoadFromStream's
		// try, which nulls data. A false result therefore means the asset could not be read.
		return temp.data != null;
	}

	public void CreateByLength(int length) {
		data = new byte[length];
	}

	public int Length() {
		return data.length;
	}

	public boolean Load(HLString file) {
		return Load1(file.string);
	}

	public boolean Load1(String file) {
		boolean r = true;
		int c = file.indexOf("/");

		// Only one leading slash is removed, so '/a/b' becomes 'a/b'. An unknown type leaves r
		// true without loading anything.
		if (c == 0) {
			file = file.substring(1);
		}

		switch (type) {
		case TYPE_NORMAL:
			r = LoadFromLocal1(file);
			break;
		case TYPE_MUTABLE:
			r = LoadFromRms1(file);
			break;
		case TYPE_NET:
			r = LoadFromNet1(file);
			break;
		}

		return r;
	}

	public boolean LoadFromLocal(HLString file) {
		return LoadFromLocal1(file.string);
	}

	private boolean LoadFromLocal1(String file) {
		InputStream fis = GetResourceAsStream1(file);
		return LoadFromStream(fis);
	}

	public boolean LoadFromStream(InputStream fis) {

		try {
			ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int len;
			// Reads in 2048-byte chunks until end of stream; any exception, including one from a
			// null stream, sets data to null and returns false.
			while ((len = fis.read(buffer)) != -1) {
				bStrm.write(buffer, 0, len);
			}
			// 关闭文件
			fis.close();

			data = bStrm.toByteArray();
			bStrm.close();
			return true;
		} catch (Exception e) {
			data = null;
			return false;
		}

	}

	public boolean LoadFromNet(HLString file) {
		return LoadFromNet1(file.string);
	}

	private boolean LoadFromNet1(String file) {
		// Reset so that the wait loop below ends only when this download completes.
		loadOver = false;
		HLHttpClientDownloadFile http = new HLHttpClientDownloadFile();
		http.type = 1;
		http.start();
		HLANetFile hlfile = new HLANetFile() {

			public void LoadFileByAnother(HLANetFile s) {
			}

			public boolean IsLoadOver() {
				return false;
			}

			public void LoadFileAsynchronous() {
			}

			// Called with the downloaded stream. On an IOException receiveData stays null, so data
			// becomes null and the caller returns false.
			public void Create(InputStream is) {
				byte[] receiveData = (byte[]) null;
				int ch;
				ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
				try {
					while ((ch = is.read()) != -1) {
						bStrm.write(ch);
					}
					receiveData = bStrm.toByteArray();

					bStrm.close();
				} catch (IOException e) {

				}
				HLFile.this.data = receiveData;
				HLFile.this.loadOver = true;

			}

			public void StartLoad() {
			}
		};
		// The URL is netResDirctory followed by the file path, whose leading slash Load1 has
		// already removed.
		hlfile.url = netResDirctory + file;
		http.send(hlfile);
		// Polls once per second for the callback to set loadOver. After 40 polls, about 40
		// seconds, it stops the client and returns false.
		int timer = 0;
		while (!loadOver) {
			try {
				Thread.sleep(1000);
				timer++;
			} catch (InterruptedException e) {
			}
			if (timer >= 40) {
				http.stop();
				return false;
			}
		}
		http.stop();
		return data != null;
	}

	public boolean LoadFromRms(HLString file) {
		return LoadFromRms1(file.string);
	}

	private boolean LoadFromRms1(String file) {
		HLRmsDirectory rmsDir = new HLRmsDirectory(rmsResDirectory);
		data = rmsDir.GetFile(file);
		rmsDir.Close();
		return data != null;
	}

	public void Update(HLString file) {
	}

	public void Save(HLString file) {
		Save1(file.string);
	}

	public void Save1(String file) {
		HLRmsDirectory rmsDir = new HLRmsDirectory(rmsResDirectory);
		rmsDir.CreateFile(file, data);
		rmsDir.Close();
	}

	public void CreateFile(InputStream fis) {

		byte[] receiveData = (byte[]) null;
		int ch;
		ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
		try {
			while ((ch = fis.read()) != -1) {
				bStrm.write(ch);
			}
			receiveData = bStrm.toByteArray();

			bStrm.close();
			fis.close();
		} catch (IOException e) {
		} finally {
			try {
				bStrm.close();
				fis.close();
			} catch (IOException e) {
			}
		}
		data = receiveData;
	}

	public byte ReadInt8() {
		byte r = data[pos];
		pos++;
		return r;
	}

	public short ReadUInt8() {
		int r = data[pos] & 0xFF;

		pos++;
		return (short) r;
	}

	public short ReadInt16() {
		// Big-endian: bytes 0x12, 0x34 give 0x1234. The cast to short makes 0xFF, 0xFE read as -2,
		// while ReadUInt16 returns 65534 for the same bytes.
		int r = ((data[pos + 1] & 0xFF) | (data[pos] << 8) & 0xff00);
		pos += 2;
		return (short) r;
	}

	public int ReadUInt16() {
		int r = ((data[pos + 1] & 0xFF) | (data[pos] << 8) & 0xff00);
		pos += 2;
		return r;
	}

	public int ReadInt() {
		// Big-endian over four bytes; each shifted byte is masked, so sign extension from a lower
		// byte cannot set higher bits.
		int r = (data[pos + 3] & 0xFF) | (data[pos + 2] << 8) & 0xFF00
				| (data[pos + 1] << 16) & 0xFF0000
				| (data[pos] << 24) & 0xFF000000;

		pos += 4;
		return r;
	}

	public HLByteList ReadByteList(int len) {
		return new HLByteList(ReadBytes(len));
	}

	public byte[] ReadBytes(int len) {
		byte[] b = new byte[len];

		System.arraycopy(data, pos, b, 0, len);

		pos += len;
		return b;
	}

	/**
	 * Any count other than 1, 2 or 4 returns 0 and leaves pos unchanged.
	 */
	public int ReadIntByByteCount(int count) {
		if (count == 1) {
			return ReadInt8();
		} else if (count == 2) {
			return ReadInt16();
		} else if (count == 4) {
			return ReadInt();
		}
		return 0;
	}

	public int ReadUIntByByteCount(int count) {
		if (count == 1) {
			// Masking restores the unsigned ranges 0 to 255 and 0 to 65535; four-byte reads stay
			// signed.
			return ReadInt8() & 255;
		} else if (count == 2) {
			return ReadInt16() & 65535;
		} else if (count == 4) {
			return ReadInt();
		}
		return 0;
	}

	public HLString ReadString() {
		// A string is a signed 16-bit byte count followed by that many bytes. A count of 0 or less
		// yields an empty HLString and consumes only the prefix.
		int c = ReadInt16();
		if (c > 0) {
			byte[] b = new byte[c];
			System.arraycopy(data, pos, b, 0, c);
			pos += c;
			return HLString.ValueOfBytes(b);
		} else {
			return new HLString();
		}
	}

	public void WriteInt8(int b) {
		// Resize is given the current pos and the byte count, and its result replaces data before
		// the byte is stored.
		data = HLByteList.Resize(data, pos, 1);
		data[pos] = (byte) b;
		pos++;
	}

	public void WriteUInt8(int b) {
		WriteInt8(b);
	}

	public void WriteInt16(int b) {
		WriteInt8((b >> 8) & 0xff);
		WriteInt8(b & 0xff);
	}

	public void WriteUInt16(int b) {
		WriteInt16(b);
	}

	public void WriteInt(int b) {
		// Writes the high half first, matching ReadInt's big-endian order, so 0x01020304 is
		// written as 01 02 03 04.
		WriteInt16(b >> 16);
		WriteInt16(b);
	}

	public void WriteByteList(HLByteList b) {
		WriteBytes(b.items);
	}

	public void WriteBytes(byte[] b) {
		data = HLByteList.Resize(data, pos, b.length);
		System.arraycopy(b, 0, data, pos, b.length);
		pos += b.length;
	}

	public void WriteString(HLString s) {
		WriteString1(s.string);
	}

	public void WriteString1(String s) {

		byte[] b = HLString.GetBytes1(s.toString());
		// ReadString reads back the length prefix written here.
		WriteInt16(b.length);
		if (b.length > 0) {
			WriteBytes(b);
		}
	}

	public HLByteList GetData() {
		return new HLByteList(data);
	}

	public void SetData(HLByteList data) {
		this.data = data.items;
	}

	public static InputStream GetResourceAsStream(String name) {
		if (name.charAt(0) == '/') {
			name = name.substring(1);
		}
		InputStream is = null;
		try {
			is = MidaDexObject.m().getAssets().open(name);
		} catch (IOException e) {
		}
		return is;
	}

	public InputStream GetResourceAsStream1(String name) {
		if (name.charAt(0) == '/') {
			name = name.substring(1);
		}

		InputStream is = null;

		// On HD devices the hd/ copy is tried first, and isHD records that it was used. Otherwise
		// the plain path is opened, and null is returned if neither opens.
		if (HLDevice.ISHD()) {
			try {
				is = MidaDexObject.m().getAssets()
						.open("hd/" + name);

			} catch (IOException e) {
			}
		}
		if (is != null) {
			isHD = true;
		} else {
			try {
				is = MidaDexObject.m().getAssets().open(name);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return is;
	}

	public static void Delete(HLString file) {
		HLRmsDirectory rmsDir = new HLRmsDirectory(rmsResDirectory);
		rmsDir.RemoveFile(file.string);
		rmsDir.Close();
	}
}
