/*
 * Loads game tables from binary files and answers per-monster lookups from them. The constructor
 * reads bullet0.bin to bullet3.bin through LoadBullet, then monstertime.bin, and then picks a
 * random luck multiplier. Each file starts with a 16-bit row count followed by rows of ints.
 * GetBulletBin scales a bullet table value by luckNum / 10000, and GetHunger builds on GetTime.
 */
package JalviRia;

import JalveLix.HLObject;

import WeldaTra.Tag_Bullet_H;
import WeldaTra.Tag_Monster_H;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLRandom;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class BinManager extends HLObject
	implements Tag_Monster_H, Tag_Bullet_H {

	// items 0-3: bullet0.bin..bullet3.bin, one list of 7 values per monster type
	// item 4: monstertime.bin, one list of 2 values (num, time) per monster type
	public HLList allList;
	
	/**
	 * Chosen once per instance by InitLuckNum from six values; 10000 leaves table values unchanged
	 * and 9200 turns 1000 into 920.
	 */
	public int luckNum;
	
	public BinManager() {
		this.allList = new HLList();
		
		for (int i = 0; i < 4; ++i) {
			HLList list = LoadBullet(i);
			
			this.allList.Add(list);
		}
		
		HLList listT = new HLList();
		HLFile file = new HLFile();
		HLString s = new HLString();
		s.SetString("monstertime.bin");
		file.Load(s);

		int count = file.ReadInt16();
		for (int i = 0; i < count; ++i) {
			HLIntList intList = new HLIntList();

			for (int j = 0; j < 2; ++j) {
				int n = file.ReadInt();
				intList.Add(n);
			}

			listT.Add(intList);
		}

		this.allList.Add(listT);
		
		// Runs after all tables load, so GetBulletBin never sees the default luckNum of 0, which
		// would zero every result.
		this.InitLuckNum();
	}
	
	public HLList LoadBullet(int index) {
		HLList list = new HLList();
		
		HLFile file = new HLFile();

		HLString s = new HLString();
		s.SetString("bullet");
		HLString tempS = HLString.ValueOfInt(index);
		s = s.Concat(tempS);
		HLString tempS1 = new HLString();
		tempS1.SetString(".bin");
		s = s.Concat(tempS1);

		file.Load(s);

		int count = file.ReadInt16();
		for (int i = 0; i < count; ++i) {
			HLIntList intList = new HLIntList();

			for (int j = 0; j < 7; ++j) {
				int n = file.ReadInt();
				intList.Add(n);
			}

			list.Add(intList);
		}

		return list;
	}
	
	/**
	 * Type 15 returns 0 and type 14 returns 2000 without reading any table. The level is 1-based,
	 * so level 1 reads column 0. A table value of 500 with luckNum 10300 gives 500 * 10300 / 10000
	 * = 515, using integer division.
	 */
	public int GetBulletBin(int bulletType, int monsterType, int level) {
		int i = 0;
		if (monsterType == 15)
			return 0;
		else if (monsterType == 14)
			return 2000;
		else {
			int monsterIndex = monsterType;
			// type 13 uses the table row of type 7
			if (monsterType == 13)
				monsterIndex = 7;
			HLList list = (HLList)this.allList.GetItem(bulletType);
			HLIntList intlist = (HLIntList)list.GetItem(monsterIndex);
			int levelIndex = level - 1;
			levelIndex = intlist.GetItem(levelIndex);
		
			i = levelIndex * luckNum / 10000;
			
			return i;
		}
	}
	
	public void InitLuckNum() {
		HLIntList luckList = new HLIntList();
		luckList.Add(9200);
		luckList.Add(9500);
		luckList.Add(9800);
		luckList.Add(10000);
		luckList.Add(10300);
		luckList.Add(10600);
		
		HLRandom random = new HLRandom();
		
		int c = luckList.Count();
		int r = random.NextMinMax(0, c);
		this.luckNum = luckList.GetItem(r);
	}
	
	/**
	 * Reads column 0 of the monstertime row for the given type.
	 */
	public int GetNum(int monsterType) {
		HLList list = (HLList)this.allList.GetItem(4);
		
		int i = ((HLIntList)list.GetItem(monsterType)).GetItem(0);
		
		return i;
	}
	
	public int GetTime(int monsterType) {
		HLList list = (HLList)this.allList.GetItem(4);

		HLIntList intlist = (HLIntList)list.GetItem(monsterType);
		int i = intlist.GetItem(1);
		
		// Converts column 1 to fixed point, multiplies it by the factor ToFPEX(1, 500) and
		// truncates the product back to an int.
		i = HLMathFP.ToFP(i);
		int temp = HLMathFP.ToFPEX(1, 500);
		
		return HLMathFP.ToInt(HLMathFP.mul(i, temp));
	}
	
	/**
	 * Always three times GetTime for the same type.
	 */
	public int GetHunger(int monsterType) {
		int i = GetTime(monsterType);
		return i * 3;
	}
	
}
