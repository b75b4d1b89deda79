/*
 * Exposes HLFile to the script runtime through numbered function codes. Execute casts the receiver
 * ins to HLFile, takes arguments from par slot 0, and for calls with a result writes it into res
 * at slot index. StaticExecute does the same for the two path-level operations that need no
 * instance. Loads, reads and writes all go through the one HLFile passed as ins, so each call sees
 * whatever state that object holds after the previous ones.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLClassFile extends MidaDexClass {

	public HLClassFile(HLClassManager categoryManager) {
		super(categoryManager);
	}

	@Override
	public HLObject NewObject() {
		return new HLFile();
	}

	/**
	 * Every getter below is invoked even when res is null, so the call still runs and its value is
	 * dropped rather than stored.
	 */
	@Override
	public void Execute(HLObject ins, int function, HLObject par, HLObject res, int index) {
		// MARK: 函数映射
		switch(function) {
		case 0: // createByLength(length: Int)
			((HLFile)ins).CreateByLength(par.GetInt(0));
			break;
		case 1: // length()-->Int
			if (res==null) ((HLFile)ins).Length();
			else res.SetInt(index, ((HLFile)ins).Length());
			break;
		// The load variants differ only in which HLFile method is called; the Boolean that method
		// returns is written with SetBoolean.
		case 2: // load(url: String)-->Boolean
			if (res==null) ((HLFile)ins).Load((HLString)par.GetObject(0));
			else res.SetBoolean(index, ((HLFile)ins).Load((HLString)par.GetObject(0)));
			break;
		case 3: // loadFromLocal(url: String)-->Boolean
			if (res==null) ((HLFile)ins).LoadFromLocal((HLString)par.GetObject(0));
			else res.SetBoolean(index, ((HLFile)ins).LoadFromLocal((HLString)par.GetObject(0)));
			break;
		case 4: // loadFromNet(url: String)-->Boolean
			if (res==null) ((HLFile)ins).LoadFromNet((HLString)par.GetObject(0));
			else res.SetBoolean(index, ((HLFile)ins).LoadFromNet((HLString)par.GetObject(0)));
			break;
		case 5: // loadFromRms(name: String)-->Boolean
			if (res==null) ((HLFile)ins).LoadFromRms((HLString)par.GetObject(0));
			else res.SetBoolean(index, ((HLFile)ins).LoadFromRms((HLString)par.GetObject(0)));
			break;
		case 6: // update(name: String)
			((HLFile)ins).Update((HLString)par.GetObject(0));
			break;
		case 7: // save(name: String)
			((HLFile)ins).Save((HLString)par.GetObject(0));
			break;
		// Codes 8 to 12 differ only in the HLFile reader called, and each result goes to res as a
		// plain Int through SetInt whatever width was read.
		case 8: // readInt8()-->Int
			if (res==null) ((HLFile)ins).ReadInt8();
			else res.SetInt(index, ((HLFile)ins).ReadInt8());
			break;
		case 9: // readUInt8()-->Int
			if (res==null) ((HLFile)ins).ReadUInt8();
			else res.SetInt(index, ((HLFile)ins).ReadUInt8());
			break;
		case 10: // readInt16()-->Int
			if (res==null) ((HLFile)ins).ReadInt16();
			else res.SetInt(index, ((HLFile)ins).ReadInt16());
			break;
		case 11: // readUInt16()-->Int
			if (res==null) ((HLFile)ins).ReadUInt16();
			else res.SetInt(index, ((HLFile)ins).ReadUInt16());
			break;
		case 12: // readInt()-->Int
			if (res==null) ((HLFile)ins).ReadInt();
			else res.SetInt(index, ((HLFile)ins).ReadInt());
			break;
		case 13: // readByteList(length: Int)-->ByteList
			if (res==null) ((HLFile)ins).ReadByteList(par.GetInt(0));
			else res.SetObject(index, ((HLFile)ins).ReadByteList(par.GetInt(0)));
			break;
		// For codes 14 and 15 the byte count comes from par slot 0 as an Int.
		case 14: // readIntByByteCount(count: Int)-->Int
			if (res==null) ((HLFile)ins).ReadIntByByteCount(par.GetInt(0));
			else res.SetInt(index, ((HLFile)ins).ReadIntByByteCount(par.GetInt(0)));
			break;
		case 15: // readUIntByByteCount(count: Int)-->Int
			if (res==null) ((HLFile)ins).ReadUIntByByteCount(par.GetInt(0));
			else res.SetInt(index, ((HLFile)ins).ReadUIntByByteCount(par.GetInt(0)));
			break;
		case 16: // readString()-->String
			if (res==null) ((HLFile)ins).ReadString();
			else res.SetObject(index, ((HLFile)ins).ReadString());
			break;
		// Writes take their Int value from par slot 0 and leave res untouched, even when one is
		// given.
		case 17: // writeInt8(data: Int)
			((HLFile)ins).WriteInt8(par.GetInt(0));
			break;
		case 18: // writeUInt8(data: Int)
			((HLFile)ins).WriteUInt8(par.GetInt(0));
			break;
		case 19: // writeInt16(data: Int)
			((HLFile)ins).WriteInt16(par.GetInt(0));
			break;
		case 20: // writeUInt16(data: Int)
			((HLFile)ins).WriteUInt16(par.GetInt(0));
			break;
		case 21: // writeInt(data: Int)
			((HLFile)ins).WriteInt(par.GetInt(0));
			break;
		// The ByteList argument must be an HLByteList in par slot 0, or the cast throws
		// ClassCastException.
		case 22: // writeByteList(bytes: ByteList)
			((HLFile)ins).WriteByteList((HLByteList)par.GetObject(0));
			break;
		case 23: // writeString(data: String)
			((HLFile)ins).WriteString((HLString)par.GetObject(0));
			break;
		// get_data hands whatever GetData returns to res, and set_data passes the HLByteList from
		// par slot 0 to SetData.
		case 24: // get_data()-->ByteList
			if (res==null) ((HLFile)ins).GetData();
			else res.SetObject(index, ((HLFile)ins).GetData());
			break;
		case 25: // set_data(bytes: ByteList)
			((HLFile)ins).SetData((HLByteList)par.GetObject(0));
			break;
		// Any unlisted code, negative ones included, does nothing.
		default:
			break;
		}
	}
	
	// MARK: 静态方法
	@Override
	public void StaticExecute(int function, HLObject par, HLObject res, int index) {
		// MARK: 静态函数映射
		switch(function) {
		// Static codes are numbered apart from instance codes, so code 0 here is exists, not
		// createByLength.
		case 0: // exists(path: String)-->Boolean
			if (res==null) HLFile.Exists((HLString)par.GetObject(0));
			else res.SetBoolean(index, HLFile.Exists((HLString)par.GetObject(0)));
			break;
		// delete writes no result, even when res is given.
		case 1: // delete(path: String)
			HLFile.Delete((HLString)par.GetObject(0));
			break;
		default:
			break;
		}
	}
}
