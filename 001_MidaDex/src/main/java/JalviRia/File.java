/*
 * Holds the player's save state and stores it in ZombieHunter_1.sav as an HLCollection whose bytes
 * are XORed with 222. Load decodes the file and checks the stored mac against the device
 * identifier. It falls back to NewData when the file fails to load or the mac differs, and NewData
 * writes its defaults to disk at once. While the game runs, money, energy, exp, level and build
 * level live in listEncrypted at indices 0, 1, 3, 4 and 5, and Save copies them back into
 * dataIntList before writing. The class also keeps kill counters and capped per-type monster
 * counts.
 */
package JalviRia;

import JalveLix.HLObject;

import WeldaTra.Tag_Monster_H;

import MidaDex.base.HLByteList;
import MidaDex.base.HLCollection;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLIntList;
import MidaDex.base.HLIntListEncrypted;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLString;
import MidaDex.base.HLTime;
import MidaDex.device.HLDevice;
import MidaDex.device.HLDevice_H;
import MidaDex.io.HLFile;
import MidaDex.io.HLFile_H;

public class File extends HLObject 
	implements HLFile_H, HLInputManager_H, HLDevice_H, Tag_Monster_H {
	
	/**
	 * 200 slots: 0 money, 1 energy, 2 saveTime, 3 exp, 4 level, 5 build level, 6 and 7 gunlocks, 8
	 * endTime, 9 load count, 10 soundPlay, 14 language, 15 noticePlay, 16, 17 and 20 kill totals,
	 * and 101 to 114 per-type kills.
	 */
	public HLIntList dataIntList;
	
	/**
	 * The device's unique identifier, written into every save and compared on Load.
	 */
	public HLString mac;
	
	public HLString Name;
	
	/**
	 * Ten slots, of which only 0, 1, 3, 4 and 5 are used; during play these override the same
	 * slots of dataIntList.
	 */
	public HLIntListEncrypted listEncrypted;

	/**
	 * Stored and loaded under the key of the same name; NewData starts this list and the next
	 * three empty.
	 */
	public HLIntList homeIdList;
	
	public HLIntList homeTypeList;
	
	public HLIntList homeTimeList;
	
	public HLIntList homeHungerList;
	
	public int gameMax;
	
	public int bulletCurCD;
	
	/**
	 * Four values, whose first entry, 5, matches the starting bulletCD.
	 */
	public HLIntList bulletCdList;
	
	public int bulletCD;
	
	public int timeParagliding;
	
	/**
	 * Twelve caps indexed by monster type, compared against numMonsterList by
	 * NumMonsterList_check.
	 */
	public HLIntList maxMonsterList;
	
	/**
	 * Twelve counters starting at 0, changed by NumMonsterList_add and NumMonsterList_sub.
	 */
	public HLIntList numMonsterList;
	
	public int gunlock1;
	
	public int gunlock2;
	
	/**
	 * Slot 8; Save only moves it forward in time.
	 */
	public int endTime;
	
	/**
	 * Slot 2; NewData sets it to the current second, and Save writes it back unchanged.
	 */
	public int saveTime;
	
	public int numScene;
	
	public int soundPlay;
	
	public int noticePlay;
	
	public int nextExp;
	
	public int expWidth;
	
	public LanguageManager languageManager;
	
	public File() {
		HLDevice dv = HLDevice.GetCurrentDevice();
		this.mac = dv.uniqueIdentifier;
		
		this.Name = new HLString();
		this.Name.SetString("ZombieHunter_1.sav");

		listEncrypted = new HLIntListEncrypted();
		listEncrypted.SetCount(10);

		gameMax = 30;

		bulletCdList = new HLIntList();
		bulletCdList.Add(5);
		bulletCdList.Add(18);
		bulletCdList.Add(35);
		bulletCdList.Add(15);

		bulletCD = 5;

		maxMonsterList = new HLIntList();
		maxMonsterList.Add(12);
		maxMonsterList.Add(4);
		maxMonsterList.Add(20);
		maxMonsterList.Add(20);
		maxMonsterList.Add(20);
		maxMonsterList.Add(20);
		maxMonsterList.Add(20);
		maxMonsterList.Add(4);
		maxMonsterList.Add(5);
		maxMonsterList.Add(3);
		maxMonsterList.Add(1);
		maxMonsterList.Add(1);

		numMonsterList = new HLIntList();
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		numMonsterList.Add(0);
		
		this.languageManager = new LanguageManager();
	}
	
	public void Load() {
		HLFile file = new HLFile();
		file.type = 2;
		
		// A failed load leaves this branch and reaches the NewData call at the end.
		if (file.Load(this.Name)) {
			HLByteList bytes = file.GetData();
			
			// xor
			int c = bytes.Count();
			// XOR with 222 is its own inverse, so this loop undoes the encoding Save applied. A
			// stored 222 becomes 0. The loop must run before parsing.
			for (int i = 0; i < c; ++i) {
				int byt = bytes.GetItem(i);
				byt = HLMath.XorInt(byt, 222);
				bytes.SetItem(i, byt);
			}
			
			HLCollection collection = new HLCollection();
			collection.ReadFromOld(file);
			
			HLString txt = new HLString();
			txt.SetString("mac");
			HLString ma = collection.GetString(txt);
			int l = ma.Length();
			// An empty stored mac skips the device check, so such a save loads on any device. A
			// mismatch replaces the save with defaults.
			if (l > 0) {
				boolean tempT = this.mac.Equals(ma);
				if (!tempT) {
					this.NewData();
					return;
				}
			}
			
			txt.SetString("dataIntList");
			this.dataIntList = collection.GetIntList(txt);
			// Pads a shorter stored list to 200 so every slot index used elsewhere exists.
			this.dataIntList.SetCount(200);
			
			int moneyNum = this.dataIntList.GetItem(0);
			this.EncryptedSet(0, moneyNum);
			int energy = this.dataIntList.GetItem(1);
			this.EncryptedSet(1, energy);
			this.saveTime = this.dataIntList.GetItem(2);
			int curExp = this.dataIntList.GetItem(3);
			this.EncryptedSet(3, curExp);
			int level = this.dataIntList.GetItem(4);
			this.EncryptedSet(4, level);
			int buildLevel = this.dataIntList.GetItem(5);
			this.EncryptedSet(5, buildLevel);
			this.gunlock1 = this.dataIntList.GetItem(6);
			this.gunlock2 = this.dataIntList.GetItem(7);
			this.endTime = this.dataIntList.GetItem(8);
			
			// Counts successful loads; the new value reaches disk on the next Save.
			int nn = this.dataIntList.GetItem(9);
			++nn;
			this.dataIntList.SetItem(9, nn);

			this.soundPlay = this.dataIntList.GetItem(10);
			this.noticePlay = this.dataIntList.GetItem(15);
			
			txt.SetString("homeIdList");
			this.homeIdList = collection.GetIntList(txt);
			txt.SetString("homeTypeList");
			this.homeTypeList = collection.GetIntList(txt);
			txt.SetString("homeTimeList");
			this.homeTimeList = collection.GetIntList(txt);
			txt.SetString("homeHungerList");
			this.homeHungerList = collection.GetIntList(txt);
			
			return;
		}

		this.NewData();
	}

	/**
	 * Resets to defaults: 500 money, level 1, build level 1, 2000 in slot 20, times set to now and
	 * the language taken from LanguageManager into slot 14. It then saves with the same keys and
	 * XOR encoding as Save.
	 */
	public void NewData() {
		this.dataIntList = new HLIntList();
		this.dataIntList.SetCount(200);
		this.dataIntList.SetItem(0, 500);
		this.dataIntList.SetItem(1, 0);
		this.saveTime = HLTime.CurrentSecond();
		this.dataIntList.SetItem(2, this.saveTime);
		this.dataIntList.SetItem(3, 0);
		this.dataIntList.SetItem(4, 1);
		this.dataIntList.SetItem(5, 1);
		this.dataIntList.SetItem(6, 0);
		this.dataIntList.SetItem(7, 0);

		this.endTime = this.saveTime;
		this.dataIntList.SetItem(8, this.endTime);
		this.dataIntList.SetItem(9, 0);
		this.dataIntList.SetItem(10, 0);
		this.dataIntList.SetItem(11, 0);
		this.dataIntList.SetItem(12, 0);
		this.dataIntList.SetItem(13, this.saveTime);
		
		int lang = this.languageManager.GetLanguage();
		this.dataIntList.SetItem(14, lang);
		
		this.dataIntList.SetItem(15, 0);

		// kill counters
		this.dataIntList.SetItem(16, 0);
		this.dataIntList.SetItem(17, 0);
		this.dataIntList.SetItem(18, 0);
		this.dataIntList.SetItem(19, 0);
		this.dataIntList.SetItem(20, 2000);

		// kill count per monster type
		this.dataIntList.SetItem(101, 0);
		this.dataIntList.SetItem(102, 0);
		this.dataIntList.SetItem(103, 0);
		this.dataIntList.SetItem(104, 0);
		this.dataIntList.SetItem(105, 0);
		this.dataIntList.SetItem(106, 0);
		this.dataIntList.SetItem(107, 0);
		this.dataIntList.SetItem(108, 0);
		this.dataIntList.SetItem(109, 0);
		this.dataIntList.SetItem(110, 0);
		this.dataIntList.SetItem(111, 0);
		this.dataIntList.SetItem(112, 0);
		this.dataIntList.SetItem(113, 0);
		this.dataIntList.SetItem(114, 0);
		
		this.EncryptedSet(0, 500);
		int curExp = 0;
		this.EncryptedSet(3, curExp);
		int level = 1;
		this.EncryptedSet(4, level);
		int buildLevel = 1;
		this.EncryptedSet(5, buildLevel);

		this.homeIdList = new HLIntList();
		this.homeTypeList = new HLIntList();
		this.homeTimeList = new HLIntList();
		this.homeHungerList = new HLIntList();
		
		HLCollection dictionary = new HLCollection();
		HLString txt = new HLString();
		txt.SetString("dataIntList");
		dictionary.PutIntList(txt, this.dataIntList);
		txt.SetString("homeIdList");
		dictionary.PutIntList(txt, this.homeIdList);
		txt.SetString("homeTypeList");
		dictionary.PutIntList(txt, this.homeTypeList);
		txt.SetString("homeTimeList");
		dictionary.PutIntList(txt, this.homeTimeList);
		txt.SetString("homeHungerList");
		dictionary.PutIntList(txt, this.homeHungerList);
		
		txt.SetString("mac");
		dictionary.PutString(txt, this.mac);

		HLFile file = new HLFile();
		file.type = 2;
		dictionary.WriteTo(file);
		
		// xor
		HLByteList bytes = file.GetData();
		
		int c = bytes.Count();
		for (int i = 0; i < c; ++i) {
			int byt = HLMath.XorInt(bytes.GetItem(i), 222);
			bytes.SetItem(i, byt);
		}
		
		file.Save(this.Name);
	}

	/**
	 * Copies the listEncrypted values into their dataIntList slots first, because those slots are
	 * not updated during play.
	 */
	public void Save() {
		HLCollection dictionary = new HLCollection();
		HLString txt = new HLString();
		
		int moneyNum = this.EncryptedGet(0);
		this.dataIntList.SetItem(0, moneyNum);
		int energy = this.EncryptedGet(1);
		this.dataIntList.SetItem(1, energy);
		this.dataIntList.SetItem(2, this.saveTime);
		int curExp = this.EncryptedGet(3);
		this.dataIntList.SetItem(3, curExp);
		int level = this.EncryptedGet(4);
		this.dataIntList.SetItem(4, level);
		int buildLevel = this.EncryptedGet(5);
		this.dataIntList.SetItem(5, buildLevel);
		this.dataIntList.SetItem(6, this.gunlock1);
		this.dataIntList.SetItem(7, this.gunlock2);
		
		int ctime = HLTime.CurrentSecond();
		// endTime only advances, so a clock set backwards keeps the later stored time.
		if (ctime > this.endTime) {
			this.endTime = ctime;
			this.dataIntList.SetItem(8, this.endTime);
		}
		
		txt.SetString("dataIntList");
		dictionary.PutIntList(txt, this.dataIntList);
		txt.SetString("homeIdList");
		dictionary.PutIntList(txt, this.homeIdList);
		txt.SetString("homeTypeList");
		dictionary.PutIntList(txt, this.homeTypeList);
		txt.SetString("homeTimeList");
		dictionary.PutIntList(txt, this.homeTimeList);
		txt.SetString("homeHungerList");
		dictionary.PutIntList(txt, this.homeHungerList);
		
		txt.SetString("mac");
		dictionary.PutString(txt, this.mac);

		HLFile file = new HLFile();
		file.type = 2;
		dictionary.WriteTo(file);
		
		// xor
		HLByteList bytes = file.GetData();
		int c = bytes.Count();
		for (int i = 0; i < c; ++i) {
			int byt = HLMath.XorInt(bytes.GetItem(i), 222);
			bytes.SetItem(i, byt);
		}
		
		file.Save(this.Name);
	}
	
	/**
	 * Every call bumps slots 16, 17 and 20. Types 0 to 11 then add one to slots 101 to 112 (type 3
	 * goes to 104), type 14 to slot 113 and type 15 to slot 114. Types 12 and 13 change only the
	 * totals.
	 */
	public void KillMonster(int type) {
		int kNum = this.dataIntList.GetItem(16);
		++kNum;
		this.dataIntList.SetItem(16, kNum);
		
		kNum = this.dataIntList.GetItem(17);
		++kNum;
		this.dataIntList.SetItem(17, kNum);
		
		kNum = this.dataIntList.GetItem(20);
		++kNum;
		this.dataIntList.SetItem(20, kNum);
		
		switch (type) {
		case 0:
			kNum = this.dataIntList.GetItem(101);
			++kNum;
			this.dataIntList.SetItem(101, kNum);

			break;
		case 1:
			kNum = this.dataIntList.GetItem(102);
			++kNum;
			this.dataIntList.SetItem(102, kNum);

			break;
		case 2:
			kNum = this.dataIntList.GetItem(103);
			++kNum;
			this.dataIntList.SetItem(103, kNum);

			break;
		case 3:
			kNum = this.dataIntList.GetItem(104);
			++kNum;
			this.dataIntList.SetItem(104, kNum);

			break;
		case 4:
			kNum = this.dataIntList.GetItem(105);
			++kNum;
			this.dataIntList.SetItem(105, kNum);

			break;
		case 5:
			kNum = this.dataIntList.GetItem(106);
			++kNum;
			this.dataIntList.SetItem(106, kNum);

			break;
		case 6:
			kNum = this.dataIntList.GetItem(107);
			++kNum;
			this.dataIntList.SetItem(107, kNum);

			break;
		case 7:
			kNum = this.dataIntList.GetItem(108);
			++kNum;
			this.dataIntList.SetItem(108, kNum);

			break;
		case 8:
			kNum = this.dataIntList.GetItem(109);
			++kNum;
			this.dataIntList.SetItem(109, kNum);

			break;
		case 9:
			kNum = this.dataIntList.GetItem(110);
			++kNum;
			this.dataIntList.SetItem(110, kNum);

			break;
		case 10:
			kNum = this.dataIntList.GetItem(111);
			++kNum;
			this.dataIntList.SetItem(111, kNum);

			break;
		case 11:
			kNum = this.dataIntList.GetItem(112);
			++kNum;
			this.dataIntList.SetItem(112, kNum);

			break;
		case 14:
			kNum = this.dataIntList.GetItem(113);
			++kNum;
			this.dataIntList.SetItem(113, kNum);

			break;
		case 15:
			kNum = this.dataIntList.GetItem(114);
			++kNum;
			this.dataIntList.SetItem(114, kNum);

			break;
		}
	}

	/**
	 * Ignores types at or beyond the list size of 12 and applies no upper limit.
	 */
	public void NumMonsterList_add(int typ, int n) {
		int c = this.numMonsterList.Count();
		if (typ < c) {
			int nm = this.numMonsterList.GetItem(typ);
			nm += n;
			this.numMonsterList.SetItem(typ, nm);
		}
	}

	/**
	 * Ignores types at or beyond 12 and does not stop the count at 0.
	 */
	public void NumMonsterList_sub(int typ, int n) {
		int c = this.numMonsterList.Count();
		if (typ < c) {
			int nm = this.numMonsterList.GetItem(typ);
			nm -= n;
			this.numMonsterList.SetItem(typ, nm);
		}
	}

	/**
	 * True while the count is below the cap; type 1 has a cap of 4, so with 4 counted it returns
	 * false.
	 */
	public boolean NumMonsterList_check(int typ) {
		int n = this.numMonsterList.GetItem(typ);
		int m = this.maxMonsterList.GetItem(typ);
		return n < m;
	}
	
	// exp
	
	public int GetLevelExp(int leve) {
		// Computes 8 * int(15 * level^p + 35) in fixed point, where p is ToFPEX(2, 200). Level 1
		// gives 1 * 15 + 35 = 50, times 8 = 400.
		int temp1 = HLMathFP.ToFP(leve);
		int temp2 = HLMathFP.ToFPEX(2, 200);
		int exp = HLMathFP.pow(temp1, temp2);
		temp1 = HLMathFP.ToFP(15);
		exp = HLMathFP.mul(exp, temp1);
		temp1 = HLMathFP.ToFP(35);

		return HLMathFP.ToInt(exp + temp1) * 8;
	}

	// EncryptedIntList
	
	public int EncryptedGet(int index) {
		// Reads slot 0, 1, 3, 4 or 5, which Load or NewData fill before any use.
		return this.listEncrypted.GetItem(index);
	}
	
	public void EncryptedSet(int index, int i) {
		this.listEncrypted.SetItem(index, i);
	}
	
}
