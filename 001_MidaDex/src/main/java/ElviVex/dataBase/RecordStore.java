/*
 * Stores numbered records as separate private app files named rsName_<id>.rms, with an index file
 * rsName + A__.idx that holds max, num and the list of live ids. openRecordStore reads that index
 * into the fields. addRecord, setRecord and deleteRecord change record files and in-memory state,
 * and closeRecordStore writes the index back. Changes to max, num or ids reach the index only when
 * closeRecordStore runs afterward.
 */
package ElviVex.dataBase;

import JalveLix.MidaDexObject;

import MidaDex.base.HLIntList;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore {

	// EXTENSIONS..
	public static final String ex = ".rms";// 扩展名
	public static final String configName = "A__.idx";// 配置文件扩展名

	/**
	 * Highest id ever assigned; new records take max + 1, so ids are not reused after a deletion.
	 */
	public int max = 0;// 最大
	/**
	 * Count of live records; deleteRecord lowers it only when the id is found in ids.
	 */
	public int num = 0;// 总记录

	/**
	 * Live record ids in the order added, written to the index after max and num.
	 */
	public HLIntList ids = new HLIntList();

	public String rsName;// 数据库文件名称

	public String GetConfigName() {
		return rsName + configName;
	}

	public RecordStore(String name) {
		rsName = name;
	}

	// 删除所有
	public static void deleteAllFiles() {
		String[] tmp = MidaDexObject.m().fileList();
		if (tmp != null) {
			for (int i = 0; i < tmp.length; i++) {
				MidaDexObject.m().deleteFile(tmp[i]);
			}
		}
	}

	// 打开数据库记录
	public static RecordStore openRecordStore(String name, boolean createIfNecessary) {
		RecordStore rs = new RecordStore(name);
		boolean has = false;
		FileOutputStream fops = null;
		// When creation is not allowed, returns null unless the index file already appears among
		// the app's files.
		if (createIfNecessary == false) {
			String[] tmp = MidaDexObject.m().fileList();
			if (tmp != null) {
				for (int i = 0; i < tmp.length; i++) {
					if (tmp[i].equals(rs.GetConfigName()))
						has = true;
				}
			}
			if (!has)
				return null;
		}
		try {
			// Opening in append mode and closing at once creates an empty index file when none
			// exists, without truncating an existing one.
			fops = MidaDexObject.m().openFileOutput(rs.GetConfigName(), Context.MODE_APPEND);
		} catch (FileNotFoundException e) {
			System.out.println("文件不存在");
		}
		try {
			fops.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		boolean bNull = false;
		try {
			FileInputStream fis = openFileInput(rs.GetConfigName());
			DataInputStream input = new DataInputStream(fis);
			try {
				// Index layout is max, num, then one int per live id until end of file.
				rs.max = input.readInt();
				rs.num = input.readInt();
			} catch (IOException e) {
				// An empty or short index, such as one just created above, fails here and is
				// rewritten below as max 0 and num 0.
				bNull = true;
			}
			if (bNull == false) {
				try {
					// 读取到文件末尾为止
					while (true) {
						// The loop ends only when readInt throws at end of file.
						int i = input.readInt();
						rs.ids.Add(i);
					}
				} catch (IOException ex) {

				}

			}

			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bNull) {
				FileOutputStream fos = openFileOutput(rs.GetConfigName());
				DataOutputStream out = new DataOutputStream(fos);
				try {
					out.writeInt(0);
					out.writeInt(0);
					rs.max = 0;
					rs.num = 0;
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return rs;
	}

	// 获取记录数
	public int getNumRecords() {
		return num;
	}

	private static FileOutputStream openFileOutput(String fileName) throws FileNotFoundException {
		return MidaDexObject.m().openFileOutput(fileName, Context.MODE_PRIVATE);
	}

	private static FileInputStream openFileInput(String fileName) throws FileNotFoundException {
		return MidaDexObject.m().openFileInput(fileName);
	}

	// 获取记录值
	public byte[] getRecord(int i) throws Exception {
		byte[] recBytes = null;
		try {
			FileInputStream ins = openFileInput(rsName + "_" + i + ex);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			while (true) {
				int len = ins.read(data); // len=-1,表示当前到达文件尾部
				if (len == -1) {
					break;
				}
				bos.write(data, 0, len);// 每次从缓存的 0 位置输出，len 长度。（防止溢出）
			}
			// 返回读取到的数据总和
			recBytes = bos.toByteArray();
			ins.close();
			bos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return recBytes;
	}

	// 添加一条记录
	public void addRecord(byte[] buf, int offset, int numBytes) {
		// With max 5, for example, the record goes to name_6.rms; max, num and ids change only
		// after the write and close succeed.
		int id = max + 1;
		try {
			FileOutputStream fos = openFileOutput(rsName + "_" + id + ex);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(buf, offset, numBytes); // 写入数据
			fos.close(); // 关闭流
			this.max++; // 最大++
			this.num++;
			ids.Add(id);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 关闭数据库
	public void closeRecordStore() {
		FileOutputStream fos = null;
		try {
			fos = openFileOutput(this.GetConfigName());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		DataOutputStream out = new DataOutputStream(fos);
		try {
			out.writeInt(max);
			out.writeInt(num);
			for (int i = 0; i < ids.Count(); i++) {
				out.writeInt(ids.items[i]);
			}
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 设置记录
	public void setRecord(int id, byte[] buf, int offset, int numBytes) {
		try {
			FileOutputStream fos = openFileOutput(rsName + "_" + id + ex);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(buf, offset, numBytes); // 写入数据
			fos.close(); // 关闭流
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// 删除一条记录
	public void deleteRecord(int i) {
		MidaDexObject.m().deleteFile(rsName + "_" + i + ex);
		for (int j = 0; j < ids.Count(); j++) {
			if (ids.items[j] == i) {
				ids.RemoveAt(j);
				this.num--;
				break;
			}
		}
	}

	// 删除一个数据库及其相关文件
	public void deleteRecordStore() {
		// Removes the index and each record file listed in ids; the in-memory fields keep their
		// values.
		MidaDexObject.m().deleteFile(rsName + configName);
		if (this.ids != null) {
			for (int j = 0; j < ids.Count(); j++) {

				MidaDexObject.m().deleteFile(rsName + "_" + ids.items[j] + ex);

			}
		}
	}

	// 删除数据库
	public static void deleteRecordStore(String adDB) {
		RecordStore rcd;
		// Opens without creating, so a name with no index file leads to no deletion.
		rcd = openRecordStore(adDB, false);
		if (rcd != null)
			rcd.deleteRecordStore();
	}
}
