/*
 * Schedules special monster waves from the monster types reported through AddMonster. Init builds
 * nine condition sequences, each with a spawn chance out of 1000. Each Run call consumes the batch
 * collected since the previous call and checks it two ways: against those sequences, and by how
 * many distinct types 0–11 it holds. Either check may pick a wave. Picking a wave means one of
 * Set1–Set4 rebuilds four parallel spawn lists and sets type to its own number; batches are
 * examined only while type is 0. A frame_Num above 12000 can switch to Set2 or Set3 before any
 * batch is checked.
 */
package LorlaNo;

import JalveLix.HLObject;

import WeldaTra.Tag_Monster_H;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLRandom;

public class SpecialMonsterManager extends HLObject implements Tag_Monster_H{

	public int screenWidth;
	public int screenHeight;
	public int screenWidth2;
	public int screenHeight2;
	/**
	 * frame_Num is never advanced in this class; Run only compares it against 12000 and resets it
	 * to 0.
	 */
	public int frame_Num;
	/**
	 * type 0 means no wave is set up; Set1..Set4 store 1..4 and reset frame to 0.
	 */
	public int type;
	public int frame;
	/**
	 * conditionList holds nine HLIntList sequences of monster types. conditionNumList holds, per
	 * sequence, how many steps have matched in consecutive batches, and conditionProbabilityList
	 * holds its chance out of 1000.
	 */
	public HLList conditionList;
	public HLIntList conditionNumList;
	/**
	 * curMonsterList collects types passed to AddMonster until the next Run clears it.
	 */
	public HLIntList curMonsterList;
	public HLIntList conditionProbabilityList;
	/**
	 * The spawn lists are index-aligned. Entry n uses monsterTypeList[n], moveStateTypeList[n],
	 * frameList[n] as its spawn frame, and pointList[4n..4n+3]. Those four values are start x and
	 * start y in plain pixels, then end x and end y converted by HLMathFP.ToFP. The lists stay
	 * null until a Set method runs.
	 */
	public HLIntList monsterTypeList;
	public HLIntList frameList;
	public HLIntList moveStateTypeList;
	public HLIntList pointList;
	public HLRandom random;
	
	public void Init(int screenWidth, int screenHeight, int screenWidth2, int screenHeight2) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.screenWidth2 = screenWidth2;
		this.screenHeight2 = screenHeight2;
		
		type = 0;
		random = new HLRandom();
		conditionList = new HLList();
		conditionNumList = new HLIntList();
		curMonsterList = new HLIntList();
		// conditionProbabilityList must exist before the loop, since AddConditionList appends to
		// it.
		conditionProbabilityList = new HLIntList();
		
		for(int i = 0; i < 9; i++){
			AddConditionList(i);
		}
		
		int c = conditionList.Count();
		// One progress counter per sequence, sized only after all sequences are added.
		conditionNumList.SetCount(c);
	}
	
	public void Run() {
		if(frame_Num > 12000){
			frame_Num = 0;
			// Only results 0 and 1 choose a wave; any other result falls through to the normal
			// batch check.
			int rand = random.NextMinMax(0, 2);
			switch (rand) {
			case 0:
				Set2();
				return;

				
			case 1:
				Set3();
				return;
	
			default:
				break;
			}
		}
		
		int rand;
		if(type == 0){
			int c = curMonsterList.Count();
			if(c != 0){
				// Copy then clear, so each Run sees only monsters reported since the previous Run;
				// an empty batch leaves every sequence's progress untouched.
				HLIntList mlist = new HLIntList();
				int i;
				for (i = 0; i < c; i++) {
					int m = curMonsterList.GetItem(i);
					mlist.Add(m);
				}
				curMonsterList.Clear();
				
				int ii = 0;
				// ii counts distinct types 0..11 in the batch, ignoring duplicates. A batch
				// 2,2,5,7 gives 3, so Set1 fires when rand < 300, roughly a 30% chance; four
				// distinct types raise it to 90%.
				for(i = 0; i < 12; i++){
					if(IndexOf(mlist, i) != -1){
						ii++;
					}
				}
				switch (ii) {
				case 3:
					rand = random.NextMinMax(0, 1000);
					int pro = 300;
					if (rand < pro) {
						Set1();
						return;
					}
					break;
					
				case 4:
					rand = random.NextMinMax(0, 1000);
					pro = 900;
					if (rand < pro) {
						Set1();
						return;
					}
					break;
				}

				// Each sequence advances one step per batch containing its next type and drops
				// back to 0 on a batch without it. Example: sequence 7 is {7,9} with chance 900. A
				// batch with 7 gives progress 1; a later batch with 9 reaches length 2, resets to
				// 0 and calls Set4 when rand < 900. Because progress resets on completion, num
				// always indexes inside the sequence.
				c = conditionNumList.Count();
				for(i = 0; i < c; i++){
					int num = conditionNumList.GetItem(i);
					HLIntList ilist = (HLIntList)conditionList.GetItem(i);
					int mon = ilist.GetItem(num);
					if(IndexOf(mlist, mon) == -1){
						conditionNumList.SetItem(i, 0);
					}
					else{
						num++;
						conditionNumList.SetItem(i, num);
						
						int cc = ilist.Count();
						if(num == cc){
							conditionNumList.SetItem(i, 0);
							rand = random.NextMinMax(0, 1000);
							int pro = conditionProbabilityList.GetItem(i);
							if(rand < pro){
								// Every sequence index 0..8 leads to Set4; only the chance
								// differs.
								switch (i) {
								case 0:
									Set4();
									return;
								case 1:
									Set4();
									return;
								case 2:
									Set4();
									return;
								case 3:
									Set4();
									return;
								case 4:
									Set4();
									return;
								case 5:
									Set4();
									return;
								case 6:
									Set4();
									return;
								case 7:
									Set4();
									return;
								case 8:
									Set4();
									return;

								default:
									return;
								}
							}
						}
					}
				}
			}
		}
		
	}
	
	public void AddMonster(int typ){
		curMonsterList.Add(typ);
	}
	
	/**
	 * Builds sequence id and appends its chance. Init passes ids 0..8, each adding exactly one
	 * list and one chance, so both lists stay index-aligned. Chances rise from 10 to 1000 as ids
	 * rise.
	 */
	public void AddConditionList(int id){
		HLIntList list = new HLIntList();

		switch (id) {
		case 0:
			list.Add(0);
			list.Add(1);
			list.Add(2);
			conditionProbabilityList.Add(10);
			break;

		case 1:
			list.Add(1);
			list.Add(2);
			list.Add(3);
			conditionProbabilityList.Add(20);
			break;

		case 2:
			list.Add(2);
			list.Add(3);
			list.Add(4);
			conditionProbabilityList.Add(30);
			break;

		case 3:
			list.Add(3);
			list.Add(4);
			list.Add(5);
			conditionProbabilityList.Add(100);
			break;

		case 4:
			list.Add(4);
			list.Add(5);
			list.Add(6);
			conditionProbabilityList.Add(300);
			break;

		case 5:
			list.Add(5);
			list.Add(6);
			list.Add(8);
			conditionProbabilityList.Add(500);
			break;

		case 6:
			list.Add(6);
			list.Add(8);
			list.Add(7);
			conditionProbabilityList.Add(700);
			break;

		case 7:
			list.Add(7);
			list.Add(9);
			conditionProbabilityList.Add(900);
			break;

		case 8:
			list.Add(9);
			list.Add(10);
			conditionProbabilityList.Add(1000);
			break;

		default:
			break;
		}
		
		conditionList.Add(list);
	}
	
	/**
	 * One type-14 monster crosses at screenHeight2 shifted by a random amount. It goes from the
	 * right edge plus 50 to -50, or the other way when ran is 0.
	 */
	public void Set1(){
		frame = 0;
		type = 1;

		monsterTypeList = new HLIntList();
		moveStateTypeList = new HLIntList();
		frameList = new HLIntList();
		pointList = new HLIntList();

		monsterTypeList.Add(14);
		frameList.Add(0);
		moveStateTypeList.Add(0);

		int x = screenWidth + 50;
		int xx = -50;
		int y = screenHeight2;
		int ran = random.NextMinMax(0, 2);
		if (ran == 0) {
			x = -50;
			xx = screenWidth + 50;
		}

		y += random.NextMinMax(-50, 50);

		pointList.Add(x);
		pointList.Add(y);

		xx = HLMathFP.ToFP(xx);
		y = HLMathFP.ToFP(y);

		pointList.Add(xx);
		pointList.Add(y);
	}
	
	/**
	 * Pairs of type-3 monsters: i runs 0..21. i % 2 picks move state 1 or 2 and a row 28 pixels
	 * lower, and i / 2 spaces pairs 30 frames apart, e.g. i = 4 and 5 both spawn at frame 60. A
	 * single type-11 monster joins at frame 200, giving 23 entries.
	 */
	public void Set2(){
		frame = 0;
		type = 2;

		monsterTypeList = new HLIntList();
		moveStateTypeList = new HLIntList();
		frameList = new HLIntList();
		pointList = new HLIntList();

		int framD = 30;
		int yD = 28;
		int ii = 0;
		int fram;
		int x;
		int y;
		int xx;
		int yy;
		int moveState;
		for (int i = ii; i < 12 * 2 - 2; i++) {
			ii++;
			monsterTypeList.Add(3);
			moveState = i % 2;
			moveStateTypeList.Add(moveState + 1);
			
			fram = (i / 2) * framD;
			frameList.Add(fram);

			x = -50;
			y = screenHeight - 110 + (i % 2) * yD;
			xx = screenWidth + 50;
			yy = screenHeight - 110 + (i % 2) * yD;

			xx = HLMathFP.ToFP(xx);
			yy = HLMathFP.ToFP(yy);

			pointList.Add(x);
			pointList.Add(y);
			pointList.Add(xx);
			pointList.Add(yy);
		}
		monsterTypeList.Add(11);
		moveStateTypeList.Add(0);
		
		fram = 200;
		frameList.Add(fram);
		
		x = -50;
		y = screenHeight2 - 40;
		xx = screenWidth + 50;
		yy = screenHeight2 - 40;
		
		xx = HLMathFP.ToFP(xx);
		yy = HLMathFP.ToFP(yy);
		
		pointList.Add(x);
		pointList.Add(y);
		pointList.Add(xx);
		pointList.Add(yy);
	}
	
	/**
	 * Each loop step adds a type-0 (state 3) and a type-4 (state 4) monster on the same path at
	 * frame i*20. The first loop covers i 0..3 and leaves ii at 4, so the second continues at i
	 * 4..21. The type-14 entry between them shares frame 80 with the pair for i = 4; 45 entries in
	 * all.
	 */
	public void Set3(){
		frame = 0;
		type = 3;

		monsterTypeList = new HLIntList();
		moveStateTypeList = new HLIntList();
		frameList = new HLIntList();
		pointList = new HLIntList();

		int framD = 20;
		int ii = 0;
		int fram;
		int x;
		int y;
		int xx;
		int yy;
		int moveState;
		for (int i = ii; i < 4; i++) {
			moveState = 3;
			ii++;
			monsterTypeList.Add(0);
			moveStateTypeList.Add(moveState);
			
			fram = i * framD;
			frameList.Add(fram);

			x = -50;
			y = screenHeight;
			xx = screenWidth + 50;
			yy = screenHeight;

			xx = HLMathFP.ToFP(xx);
			yy = HLMathFP.ToFP(yy);

			pointList.Add(x);
			pointList.Add(y);
			pointList.Add(xx);
			pointList.Add(yy);
			
			monsterTypeList.Add(4);
			moveStateTypeList.Add(4);
			frameList.Add(fram);
			pointList.Add(x);
			pointList.Add(y);
			pointList.Add(xx);
			pointList.Add(yy);
		}
		
		monsterTypeList.Add(14);
		moveStateTypeList.Add(0);
		
		fram = 80;
		frameList.Add(fram);
		
		x = -50;
		y = screenHeight2 - 40;
		xx = screenWidth + 50;
		yy = screenHeight2 - 40;
		
		xx = HLMathFP.ToFP(xx);
		yy = HLMathFP.ToFP(yy);
		
		pointList.Add(x);
		pointList.Add(y);
		pointList.Add(xx);
		pointList.Add(yy);
		
		for (int i = ii; i < 12 * 2 - 2; i++) {
			moveState = 3;
			ii++;
			monsterTypeList.Add(0);
			moveStateTypeList.Add(moveState);
			
			fram = i * framD;
			frameList.Add(fram);

			x = -50;
			y = screenHeight;
			xx = screenWidth + 50;
			yy = screenHeight;

			xx = HLMathFP.ToFP(xx);
			yy = HLMathFP.ToFP(yy);

			pointList.Add(x);
			pointList.Add(y);
			pointList.Add(xx);
			pointList.Add(yy);
			
			monsterTypeList.Add(4);
			moveStateTypeList.Add(4);
			frameList.Add(fram);
			pointList.Add(x);
			pointList.Add(y);
			pointList.Add(xx);
			pointList.Add(yy);
		}
	}
	
	/**
	 * One type-15 monster moves right to left, raised above screenHeight2 by NextMinMax(10, 50).
	 */
	public void Set4(){
		frame = 0;
		type = 4;

		monsterTypeList = new HLIntList();
		moveStateTypeList = new HLIntList();
		frameList = new HLIntList();
		pointList = new HLIntList();

		monsterTypeList.Add(15);
		frameList.Add(0);
		moveStateTypeList.Add(0);

		int x = screenWidth + 50;
		int xx = -50;
		int y = screenHeight2;
		int ran = random.NextMinMax(10, 50);
		y -= ran;

		pointList.Add(x);
		pointList.Add(y);

		xx = HLMathFP.ToFP(xx);
		y = HLMathFP.ToFP(y);

		pointList.Add(xx);
		pointList.Add(y);
	}
	
	/**
	 * Linear search comparing with HLMath.IsEqual; returns the first matching index or -1, which
	 * Run uses only as a membership test.
	 */
	public int IndexOf(HLIntList list, int item){
		int index = -1;
		int temp = list.Count();
		int i = 0;
		int listItem;
		for(; i < temp; i++){
			listItem = list.GetItem(i);
			if(HLMath.IsEqual(listItem, item)){
				index = i;
				break;
			}
		}
		return index;
	}
	
}
