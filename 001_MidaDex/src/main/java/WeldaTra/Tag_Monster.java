/*
 * Runs the life of one creature sprite. TryChange sets per-type speeds, payout and companion
 * sprites. Logic then runs each tick and sends the creature to Team when it is in a group, or else
 * to Move, Turn, Harvest, Box or FadeOut by the skin's state. GO is the shared steering step: it
 * sets a heading and a step count, which Move counts down and Turn steers toward a few degrees per
 * tick. Shock, Away and HarvestStart are not called from this class and change speed, target or
 * state; Remove and Killer end the creature, and only Remove pays coins through OutMoney. SetOther
 * pins the shadow, marker, hunger and counter sprites to the skin after each move.
 */
package WeldaTra;

import NorvaRo.SpriteMacro;

import LorlaNo.JKMain;
import LorlaNo.SpriteAI;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLMathFP_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLTime;
import MidaDex.game.HLCD;
import MidaDex.game.HLCDGroupAllTrans;
import MidaDex.game.HLSprite;

public class Tag_Monster extends SpriteTag implements SpriteMacro
								,Tag_Monster_H	//小怪物
								,Tag_Effect_H	//动画效果
								,Tag_Bullet_H	//子弹
								,HLMathFP_H
{
	/**
	 * Tick count of the drop sequence in Box. -1 means the drop has not started, and Remove sets
	 * it to 0 to start counting.
	 */
	public int dieNum;
	public boolean Jump;
	/**
	 * Added to zSpeed each tick while Jump is true. It is negative for type 12, so the upward
	 * speed decays and turns into a fall.
	 */
	public int G;
	public int dieType;
	public HLSprite shadow;
	/**
	 * Raised on every Logic call. Type 15 uses it to repeat a sound after more than 30 ticks.
	 */
	public int miscNum;
	public HLSprite hungerSprite;
	public HLSprite readSprite;
	/**
	 * Current 45-degree sector from 0 to 7, used as the animation index. -1 makes the next GO snap
	 * to its heading instead of turning.
	 */
	public int curDirection;
	public int intervalRadian;	//执行调向时，每帧转向角度
	public int nextRadian;		//下个移动方向
	public int curRadian;		//当前移动方向
	/**
	 * Grey level of the skin colour. Logic raises it by 10 per tick up to 255, so lowering it
	 * elsewhere gives a fade back to full brightness.
	 */
	public int black;
	public int money;
	public int effectZ;
	public int shadowType;
	/**
	 * Counts GO calls. In the game world, Move picks its first crossing target only while this is
	 * 0.
	 */
	public int goNum;
	public int moveStateNum;
	/**
	 * Index into main.monsterTeamList, or -1 when the creature moves on its own.
	 */
	public int teamID;
	public int frameRate_Move;
	public int moveSpeed_Move;
	public int intervalRadian_Move;
	public int frameRate_Run;
	public int moveSpeed_Run;
	public int intervalRadian_Run;
	public boolean runnIng;
	/**
	 * Ticks left of the run that Shock starts. Once it drops below 0, Logic restores the move
	 * values.
	 */
	public int runNum;
	/**
	 * Step count from the last GO. Turn restores it once the heading is reached.
	 */
	public int saveMoveNum;
	public HLIntList pointList;
	/**
	 * Set by Away. It blocks Shock and any further Away calls.
	 */
	public boolean awayIng;
	public int harvestSpeed;
	public boolean harvestIng;
	/**
	 * Amount taken off the skin and shadow scale on each Harvest tick.
	 */
	public int harvestNum;
	public boolean readMoneyIng;
	/**
	 * Hit counter for type 15, shown as three digits by SetOther. Shock lowers it, and Remove runs
	 * when it reaches 0.
	 */
	public int bombNum;
	public HLSprite bombNumS1;
	public HLSprite bombNumS2;
	public HLSprite bombNumS3;

	/**
	 * Picks a scripted path in Move: 1 and 2 are waves, 3 and 4 are arcs, and 0 is plain straight
	 * movement. moveStateNum is its tick counter, and once it is nonzero Shock ignores the
	 * creature.
	 */
	public int moveState;
	public boolean hungerIng;
	public SpriteAI spriteAI=(SpriteAI)Tag_Monster.WEAK_REFERENCE;

	/**
	 * Sets up the tag for creature type TYPE in spriteAI_. It sets the type's move and run values,
	 * then the starting speed, a random start frame, the payout and the shadow animation. In most
	 * cases the sceneState_game==2 block gives every type the same fast values in the game world.
	 */
	public void TryChange(int ID,int TYPE,HLSprite SKIN,JKMain main_,SpriteAI spriteAI_)
	{
		main=main_;
		id=ID;
		type=TYPE;
		skin=SKIN;
		spriteAI=spriteAI_;
		pointList=new HLIntList();


		// Starts at full brightness, so Logic's fade-in does nothing until black is lowered.
		black=255;
		// Type 13 never gets a shadow, which is why its payout case below leaves shadow alone.
		if(type!=13)
		{
			shadow=main.world_game.spriteSeedManager.CreateSprite(14);
			shadow.SetPos(skin.x,skin.y);
			spriteAI.AddSprite(shadow);
		}

		// Only home creatures get a hunger sprite. Its height is the negated y of the skin's
		// second collision box, and it starts hidden.
		if(spriteAI==main.spriteAI_home)
		{
			hungerSprite=main.world_game.spriteSeedManager.CreateSprite(38);
			HLCD cd=(HLCD)skin.curCDGroup.GetItem(1);
			int i=cd.y*(-1);
			int temp=skin.y+1;
			hungerSprite.SetPos3D(skin.x,temp,i);
			spriteAI.AddSprite(hungerSprite);
			hungerSprite.visibled=false;
		}

		// moveNum -1 makes the first Move pick a target, and curDirection -1 makes the first GO
		// snap the facing.
		frame=0;
		moveNum=-1;
		teamID=-1;
		harvestSpeed=HLMathFP.ToFP(15);
		curDirection=-1;
		switch(type)
		{
			case 0:

				frameRate_Move=1;
				moveSpeed_Move=HLMathFP.ToFPEX(1,900);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,900);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 1:

				frameRate_Move=4;
				moveSpeed_Move=HLMathFP.ToFPEX(0,400);
				intervalRadian_Move=HLMathFP.ToFP(1);

				frameRate_Run=3;
				moveSpeed_Run=HLMathFP.ToFPEX(0,900);
				intervalRadian_Run=HLMathFP.ToFP(1);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 2:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(1,100);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 3:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(2,100);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(3,100);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 4:

				frameRate_Move=3;
				moveSpeed_Move=HLMathFP.ToFPEX(0,500);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=2;
				moveSpeed_Run=HLMathFP.ToFPEX(1,10);
				intervalRadian_Run=HLMathFP.ToFP(4);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 5:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(0,800);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,600);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 6:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(0,900);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 7:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(0,400);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(0,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 8:

				// Types 8 and 11 take different values in the game and home worlds. In any other
				// world these fields keep their earlier values.
				if(spriteAI==main.spriteAI_game)
				{
					frameRate_Move=0;
					moveSpeed_Move=HLMathFP.ToFPEX(0,900);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=0;
					moveSpeed_Run=HLMathFP.ToFPEX(1,200);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}
				else
				if(spriteAI==main.spriteAI_home)
				{
					frameRate_Move=3;
					moveSpeed_Move=HLMathFP.ToFPEX(0,300);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=2;
					moveSpeed_Run=HLMathFP.ToFPEX(0,600);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 9:

				frameRate_Move=3;
				moveSpeed_Move=HLMathFP.ToFPEX(0,800);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=2;
				moveSpeed_Run=HLMathFP.ToFPEX(1,600);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 10:

				frameRate_Move=5;
				moveSpeed_Move=HLMathFP.ToFPEX(0,500);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=4;
				moveSpeed_Run=HLMathFP.ToFPEX(0,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				if(spriteAI==main.spriteAI_game && main.sceneState_game==2)
				{
					frameRate_Move=1;
					moveSpeed_Move=HLMathFP.ToFPEX(2,100);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=1;
					moveSpeed_Run=HLMathFP.ToFPEX(2,100);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}

				effectZ=10;

			break;

			case 11:

				if(spriteAI==main.spriteAI_game)
				{
					frameRate_Move=3;
					moveSpeed_Move=HLMathFP.ToFPEX(4,100);
					intervalRadian_Move=HLMathFP.ToFP(1);

					frameRate_Run=3;
					moveSpeed_Run=HLMathFP.ToFPEX(4,100);
					intervalRadian_Run=HLMathFP.ToFP(1);
				}
				else
				if(spriteAI==main.spriteAI_home)
				{
					frameRate_Move=4;
					moveSpeed_Move=HLMathFP.ToFPEX(0,500);
					intervalRadian_Move=HLMathFP.ToFP(2);

					frameRate_Run=3;
					moveSpeed_Run=HLMathFP.ToFPEX(0,500);
					intervalRadian_Run=HLMathFP.ToFP(2);
				}
				effectZ=60;
			break;

			case 12:

				frameRate_Move=1;
				moveSpeed_Move=0;
				intervalRadian_Move=0;

				frameRate_Run=1;
				moveSpeed_Run=0;
				intervalRadian_Run=0;

				money=5;
				effectZ=20;

				dieNum=-1;
				Jump=true;
				// Type 12 starts 60 units up with an upward speed that G lowers each tick, which
				// gives the arc that Box runs.
				G=HLMathFP.ToFPEX(0,-200);
				zSpeed=HLMathFP.ToFPEX(2,500);
				dieType=0;

				int i=main.random.NextMinMax(0,4-1);

				skin.nextAnimationIndex=(short)i;
				skin.z=60;

			break;

			case 13:
				skin.pri=1;

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(2,200);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(3,200);
				intervalRadian_Run=HLMathFP.ToFP(2);

				money=5;
				effectZ=10;

				// Set here as well as after the switch, because GO below reads moveSpeed to build
				// the velocity.
				frameRate=frameRate_Move;
				moveSpeed=moveSpeed_Move;
				intervalRadian=intervalRadian_Move;

				// Picks a screen edge (0 left, 1 right, 2 top, 3 bottom) and a random point 50
				// units beyond it.
				int xx=main.random.NextMinMax(0,4);
				int yy=0;
				switch(xx)
				{
					case 0: xx=-50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
					case 1: xx=main.owner.screenWidth+50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
					case 2: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=-50; break;
					case 3: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=main.owner.screenHeight+50; break;
				}
				xx=HLMathFP.ToFP(xx);
				yy=HLMathFP.ToFP(yy);
				GO(xx,yy);

			break;

			case 14:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(1,500);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				effectZ=10;

			break;

			case 15:

				frameRate_Move=2;
				moveSpeed_Move=HLMathFP.ToFPEX(1,800);
				intervalRadian_Move=HLMathFP.ToFP(2);

				frameRate_Run=1;
				moveSpeed_Run=HLMathFP.ToFPEX(1,800);
				intervalRadian_Run=HLMathFP.ToFP(2);

				effectZ=10;

				// Type 15 starts its counter at 200 and gets three digit sprites for hundreds,
				// tens and ones.
				bombNum=200;
				bombNumS1=main.world_game.spriteSeedManager.CreateSprite(39);
				bombNumS2=main.world_game.spriteSeedManager.CreateSprite(39);
				bombNumS3=main.world_game.spriteSeedManager.CreateSprite(39);
				bombNumS1.nextAnimationIndex=0;
				bombNumS2.nextAnimationIndex=1;
				bombNumS3.nextAnimationIndex=2;
				spriteAI.AddSprite(bombNumS1);
				spriteAI.AddSprite(bombNumS2);
				spriteAI.AddSprite(bombNumS3);

			break;
		}
		skin.nextState=0;

		// Every creature starts with its walking values. Shock and Away switch to faster ones
		// later.
		frameRate=frameRate_Move;
		moveSpeed=moveSpeed_Move;
		intervalRadian=intervalRadian_Move;

		shadowType=0;

		// Starts at a random frame of animation 0, so creatures of one type do not animate in
		// step.
		HLByteList al=(HLByteList)skin.seed.animations.GetItem(0);
		int i=al.Count();
		skin.nextFrameIndex=(short)main.random.NextMinMax(0,i);


		// Sets payout and shadow animation per type. Here and in the other methods, type 13 is
		// booked as type 7.
		switch(type)
		{
			case 0:
				money=1;
				shadow.nextAnimationIndex=0;
			break;
			case 1:
				money=2;
				shadow.nextAnimationIndex=1;
			break;
			case 2:
				money=4;
				shadow.nextAnimationIndex=2;
			break;
			case 3:
				money=7;
				shadow.nextAnimationIndex=3;
			break;
			case 4:
				money=10;
				shadow.nextAnimationIndex=4;
			break;
			case 5:
				money=20;
				shadow.nextAnimationIndex=5;
			break;
			case 6:
				money=30;
				shadow.nextAnimationIndex=6;
			break;
			case 7:
				money=40;
				if(shadow!=null)shadow.nextAnimationIndex=7;
			break;
			case 8:
				money=50;
				shadow.nextAnimationIndex=8;
			break;
			case 9:
				money=60;
				shadow.nextAnimationIndex=9;
			break;
			case 10:
				money=100;
				shadow.nextAnimationIndex=10;
			break;
			case 11:
				money=25;
				shadow.nextAnimationIndex=11;
			break;
			case 12:
				// Type 12 gets a random payout and enters state 3, so Logic runs Box for it.
				money=main.random.NextMinMax(60,200+1);
				skin.nextState=3;
				skin.nextFrameIndex=0;
				shadow.nextAnimationIndex=5;
			break;
			case 13:
				money=40;
			break;
			case 14:
				money=8;
				shadow.nextAnimationIndex=2;
			break;
			case 15:
				money=16;
				shadow.nextAnimationIndex=12;
			break;
		}

	}

	@Override
	public void AnimateEnd()
	{
	}

	/**
	 * Runs once per tick. It syncs the shadow frame, applies the fade-in and the run timeout,
	 * holds animation frames, then moves the creature by team or by skin state. When the skin is
	 * removed, only the counter and the shadow frame are updated.
	 */
	@Override
	public void Logic()
	{
		miscNum++;

		if(shadow!=null)
			shadow.nextFrameIndex=(short)shadowType;

		if(!skin.removed)
		{
			if(black<255)
			{
				black+=10;
				if(black>255)black=255;
				skin.color=HLGraphics.ARGB(255,black,black,black);
			}

			if(runnIng)
			{
				runNum--;
				if(runNum<0)
				{
					runnIng=false;
					frameRate=frameRate_Move;
					moveSpeed=moveSpeed_Move;
					intervalRadian=intervalRadian_Move;
				}
			}

			if(type==15)
			if(miscNum>30)
			{
				miscNum=0;
				main.SetEffectSound(17);
			}

			// Holds the current frame for frameRate ticks, then lets one advance through. With
			// frameRate 2, the frame advances once every 3 ticks.
			if(frame>0)
			{
				skin.nextFrameIndex=skin.curFrameIndex;
				frame--;
			}
			else
			{
				frame=frameRate;
			}

			if(teamID!=-1)
			{
				Team();
			}
			else
			{
				// State 0 runs Move, 1 Turn, 2 Harvest, 3 Box and 4 FadeOut. Any other state does
				// nothing.
				switch(skin.curState)
				{
					case 0: Move(); break;
					case 1: Turn(); break;
					case 2: Harvest(); break;
					case 3: Box(); break;
					case 4: FadeOut(); break;
				}
			}
		}
	}

	/**
	 * Reacts to a hit of kind btype. The hit is ignored while main.curState is 8, after Away, or
	 * once a scripted path has started.
	 */
	public void Shock(int btype)
	{
		if(main.curState!=8)
		if(!awayIng)
		if(moveStateNum==0)
		switch(type)
		{
			case 7:
				{
					main.CreateEffect(3,spriteAI,skin.x,skin.y,skin.z);
					Killer();
				}
			break;

			case 14: break;

			// Type 15 loses 3, 25 or 30 for btype 0, 1 or 2, and nothing for other kinds. At 0 or
			// below the counter is clamped and the creature is removed, which sets off its blast.
			case 15:
				switch(btype)
				{
					case 0: bombNum-=3; break;
					case 1: bombNum-=25; break;
					case 2: bombNum-=30; break;
				}
				if(bombNum<=0)
				{
					bombNum=0;
					Remove();
				}
			break;

			default:

				// Any other type can flee only while walking, outside scene state 2 and while on
				// screen.
				if(runnIng || harvestIng)
				return;

				if(main.sceneState_game==2)
				return;

				if(skin.x<0 || skin.x>main.owner.screenWidth || skin.y<0 || skin.y>main.owner.screenHeight)
				return;

				// num is the percent chance to flee. The -1 kept for type 11 and any unlisted type
				// makes i<=num false for every roll of 0 or more.
				int num=-1;

				switch(type)
				{
					case 0: num=50; break;
					case 1: num=50; break;
					case 2: num=50; break;
					case 3: num=50; break;
					case 4: num=50; break;
					case 5: num=50; break;
					case 6: num=50; break;
					case 7: num=30; break;
					case 8: num=50; break;
					case 9: num=50; break;
					case 10: num=50; break;
					case 11: num=-1; break;
					// Type 13 switches to its run values and returns before the roll, without
					// leaving its team or choosing a new target.
					case 13:
						runnIng=true;
						frameRate=frameRate_Run;
						moveSpeed=moveSpeed_Run;
						intervalRadian=intervalRadian_Run;
						return;
				}

				int i=main.random.NextMinMax(0,100);
				if(i<=num)
				{
					// The flee lasts a random number of ticks. The creature leaves its team so
					// that Team does not overwrite its new course.
					runNum=main.random.NextMinMax(150,900);

					RemoveTeam();

					runnIng=true;
					frameRate=frameRate_Run;
					moveSpeed=moveSpeed_Run;
					intervalRadian=intervalRadian_Run;

					int xx=main.random.NextMinMax(0,4);
					int yy=0;
					switch(xx)
					{
						case 0: xx=-50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
						case 1: xx=main.owner.screenWidth+50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
						case 2: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=-50; break;
						case 3: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=main.owner.screenHeight+50; break;
					}
					xx=HLMathFP.ToFP(xx);
					yy=HLMathFP.ToFP(yy);
					GO(xx,yy);
				}
		}
	}

	/**
	 * Sends the creature off screen at a fixed fast speed. It runs once, because awayIng stays
	 * set, and never for type 12.
	 */
	public void Away()
	{
		if(type!=12)
		if(!awayIng)
		{
			awayIng=true;
			frameRate=1;
			moveSpeed=HLMathFP.ToFP(4);
			intervalRadian=intervalRadian_Run;

			int xx=main.random.NextMinMax(0,4);
			int yy=0;
			switch(xx)
			{
				case 0: xx=-50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
				case 1: xx=main.owner.screenWidth+50; yy=main.random.NextMinMax(0,main.owner.screenHeight); break;
				case 2: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=-50; break;
				case 3: xx=main.random.NextMinMax(0,main.owner.screenWidth); yy=main.owner.screenHeight+50; break;
			}
			xx=HLMathFP.ToFP(xx);
			yy=HLMathFP.ToFP(yy);
			GO(xx,yy);
		}
	}

	/**
	 * Keeps a group in formation. The first member of the team list steers itself with Move and
	 * Turn. Every other member copies its heading, speed, step count, state and facing, then moves
	 * by that speed.
	 */
	public void Team()
	{
		HLList team=(HLList)main.monsterTeamList.GetItem(teamID);
		Tag_Monster leader=(Tag_Monster)team.GetItem(0);

		if(leader==this)
		{
			switch(skin.curState)
			{
				case 0: Move(); break;
				case 1: Turn(); break;
			}
		}
		else
		{
			// goNum 1 means Move will not treat this creature as fresh if it later leaves the
			// team.
			goNum=1;
			curDirection=leader.curDirection;
			curRadian=leader.curRadian;
			xSpeed=leader.xSpeed;
			ySpeed=leader.ySpeed;
			moveNum=leader.moveNum;
			skin.curState=leader.skin.curState;
			if(skin.nextAnimationIndex!=leader.skin.nextAnimationIndex)
			{
				skin.nextAnimationIndex=leader.skin.nextAnimationIndex;
				skin.nextFrameIndex=skin.curFrameIndex;
			}

			skin.speedXFP=(short)leader.xSpeed;
			skin.speedYFP=(short)leader.ySpeed;
			skin.MoveBySpeed2D();
			SetOther();
		}

	}

	/**
	 * Aims at the fixed-point point (x, y) and sets the velocity and the number of steps to reach
	 * it. Angles are fixed-point degrees from 0 to 360, split into eight 45-degree sectors. For
	 * example, 100 degrees gives 100/45 = 2.22, which rounds to sector 2, and 350 gives 7.78,
	 * which rounds to 8 and wraps to 0.
	 */
	public void GO(int x,int y)
	{
		goNum++;

		int distanceX=x-skin.xFP;
		int distanceY=y-skin.yFP;
		int radian=HLMathFP.atan2(distanceY,distanceX);

		if(radian<0)
		{
			int temp=HLMathFP.ToFP(360);
			radian+=temp;
		}

		nextRadian=radian;

		int dir=radian;
		int temp=HLMathFP.ToFP( 45 );
		dir=HLMathFP.div(dir,temp);
		dir=HLMathFP.Round(dir);
		dir=HLMathFP.ToInt(dir);

		if(dir==8)dir=0;

		// A fresh creature faces the target at once. Otherwise a new sector hands control to Turn
		// through state 1, which uses nextRadian and saveMoveNum.
		if(curDirection==-1)
		{
			curDirection=dir;
			curRadian=nextRadian;
			skin.nextAnimationIndex=(short)curDirection;
			skin.nextState=0;
		}
		else
		if(curDirection!=dir)
		{
			skin.nextState=1;
		}

		temp=HLMathFP.cos(radian);
		xSpeed=HLMathFP.mul(temp,moveSpeed);
		temp=HLMathFP.sin(radian);
		ySpeed=HLMathFP.mul(temp,moveSpeed);
		// Speeds are stored on the skin as shorts, so they must fit in 16 bits.
		skin.speedXFP=(short)xSpeed;
		skin.speedYFP=(short)ySpeed;

		// Steps come from the x distance over the x speed, or from the y pair when the heading is
		// vertical. With no speed at all, moveNum stays -1 and Move picks a new target on the next
		// tick.
		if(xSpeed!=0)
		{
			moveNum=HLMathFP.div(distanceX,xSpeed);
		}
		else
		{
			if(ySpeed==0)
			{
				moveNum=-1;
				return;
			}

			moveNum=HLMathFP.div(distanceY,ySpeed);
		}
		moveNum=HLMathFP.Round(moveNum);
		moveNum=HLMathFP.ToInt(moveNum);

		saveMoveNum=moveNum;
	}

	/**
	 * Takes one step per tick while moveNum counts down. At -1 or below it decides what to do
	 * next.
	 */
	public void Move()
	{
		if(moveNum<0)
		{
			// A hungry home creature goes for the nearest food; otherwise it goes to a random
			// point in the area 190..620 by 95..400.
			if(spriteAI==main.spriteAI_home)
			{
				boolean tempT=FindFood();
				if(!tempT)
				{
					int xx=main.random.NextMinMax(190,620);
					xx=HLMathFP.ToFP(xx);
					int yy=main.random.NextMinMax(95,400);
					yy=HLMathFP.ToFP(yy);
					GO(xx,yy);
				}
			}
			else
			if(goNum==0)
			{
				int xx;
				int yy;
				boolean tempT;
				// Picks an exit 50 units past the left or right edge, on the side opposite to any
				// edge it is already beyond. The random y is retried until the path crosses the
				// screen inset by 80 on each side, so the walk passes through the middle.
				do
				{
					xx=main.random.NextMinMax(0,2);
					if(xx==0)
						xx=-50;
					else
						xx=main.owner.screenWidth+50;

					if(skin.x<0)
						xx=main.owner.screenWidth+50;
					else
					if(skin.x>main.owner.screenWidth)
						xx=-50;

					yy=main.random.NextMinMax(0,main.owner.screenHeight);

					HLRectangle rect=new HLRectangle();
					rect.x=80;
					rect.y=80;
					rect.width=main.owner.screenWidth-160;
					rect.height=main.owner.screenHeight-160;

					tempT=HLCDGroupAllTrans.RectTouchLine(rect.x,rect.y,rect.width,rect.height,skin.x,skin.y,xx,yy);
				}while(!tempT);

				xx=HLMathFP.ToFP(xx);
				yy=HLMathFP.ToFP(yy);
				GO(xx,yy);
			}
			else
			if(OutCheck_game())
			{
				// After the crossing, leaving the play area removes the creature without payout.
				Killer();
			}
			else
			{
				// Otherwise the creature keeps drifting on its last velocity.
				skin.MoveBySpeed2D();
				SetOther();
			}
		}
		else
		{
			moveNum--;

			// OutCheck_home is always true in the game world. In the home world, false means the
			// creature has just retargeted, so this tick's step is skipped.
			if(OutCheck_home())
			{
				if(moveState!=0)
				{
					switch(moveState)
					{
						// Wave paths: x advances by moveSpeed while y swings 30 units around two
						// thirds of the screen height, at 8 degrees of phase per tick. Path 2
						// mirrors path 1.
						case 1:
							int i=moveStateNum*8;
							i=HLMathFP.ToFP(i);
							i=HLMathFP.sin(i);
							int sz=i*30;
							// Multiplies by 64 directly, so it relies on one fixed-point unit
							// being 64.
							int eY=main.owner.screenHeight*64*2/3;
							i=eY+sz;
							skin.xFP+=moveSpeed;
							skin.SetPosFP(skin.xFP,i);
						break;

						case 2:
							i=moveStateNum*8;
							i=HLMathFP.ToFP(i);
							i=HLMathFP.sin(i);
							sz=i*30;
							eY=main.owner.screenHeight*64*2/3;
							i=eY-sz;
							skin.xFP+=moveSpeed;
							skin.SetPosFP(skin.xFP,i);
						break;

						// Arc paths have radius 90 (path 3) or 130 (path 4) around (screenWidth2,
						// screenHeight). The angle starts at 160 degrees and grows 6 degrees every
						// 5 ticks. The facing is the tangent, angle + 90, so at the start 250/45 =
						// 5.56 rounds to sector 6. Once y reaches screenHeight + 50, the creature
						// is removed without payout.
						case 3:
							int M=HLMathFP.ToFP(90);
							i=(moveStateNum*6)/5+160;
							int r=HLMathFP.ToFP(i);

							int xR=HLMathFP.cos(r);
							xR=HLMathFP.mul(xR,M);
							int yR=HLMathFP.sin(r);
							yR=HLMathFP.mul(yR,M);

							i=r;
							int temp=HLMathFP.ToFP(90);
							i+=temp;
							temp=HLMathFP.ToFP(360);
							i%=temp;
							temp=HLMathFP.ToFP( 45 );
							i=HLMathFP.div(i,temp);
							i=HLMathFP.Round(i);
							i=HLMathFP.ToInt(i);

							if(i==8)i=0;
							if(curDirection!=i)
							{
								curDirection=i;
								skin.nextAnimationIndex=(short)curDirection;
							}

							temp=HLMathFP.ToFP(main.owner.screenHeight+50);
							yR=main.owner.screenHeight*64+yR;
							if(yR<temp)
							{
								xR=main.owner.screenWidth2*64+xR;
								skin.SetPosFP(xR,yR);
							}
							else
								Killer();
						break;

						case 4:
							M=HLMathFP.ToFP(130);
							i=(moveStateNum*6)/5+160;
							r=HLMathFP.ToFP(i);

							xR=HLMathFP.cos(r);
							xR=HLMathFP.mul(xR,M);
							yR=HLMathFP.sin(r);
							yR=HLMathFP.mul(yR,M);

							i=r;
							temp=HLMathFP.ToFP(90);
							i+=temp;
							temp=HLMathFP.ToFP(360);
							i%=temp;
							temp=HLMathFP.ToFP( 45 );
							i=HLMathFP.div(i,temp);
							i=HLMathFP.Round(i);
							i=HLMathFP.ToInt(i);

							if(i==8)i=0;
							if(curDirection!=i)
							{
								curDirection=i;
								skin.nextAnimationIndex=(short)curDirection;
							}

							temp=HLMathFP.ToFP(main.owner.screenHeight+50);
							yR=main.owner.screenHeight*64+yR;
							if(yR<temp)
							{
								xR=main.owner.screenWidth2*64+xR;
								skin.SetPosFP(xR,yR);
							}
							else
								Killer();
						break;
					}
					// Advances the scripted path by one tick; from here on Shock stays disabled.
					moveStateNum++;

				}
				else
					skin.MoveBySpeed2D();
			}

			SetOther();
		}
	}

	/**
	 * Rotates curRadian toward nextRadian by intervalRadian per tick, the shorter way round, and
	 * takes one step as it turns. Once within one interval it returns to walking with the step
	 * count that GO saved.
	 */
	public void Turn()
	{
		// When the gap is over 180 degrees, the turn passes through 0/360. For example, with cur
		// 350 and next 10, cur is greater than next, so it grows 352, 354 and so on up to 360,
		// then 362 wraps to 2.
		int i=curRadian-nextRadian;
		i=HLMath.Abs(i);
		int temp=HLMathFP.ToFP(180);

		if(i<intervalRadian)
		{
			skin.nextState=0;
			moveNum=saveMoveNum;
		}
		else
		{
			// 调节方向
			if(i>temp)
			{
				if(curRadian>nextRadian)
				{
					curRadian+=intervalRadian;
				}
				else
				{
					curRadian-=intervalRadian;
				}
			}
			else
			{
				if(curRadian>nextRadian)
				{
					curRadian-=intervalRadian;
				}
				else
				{
					curRadian+=intervalRadian;
				}
			}

			// Keeps curRadian between 0 and 360. Exactly 360 is allowed; it gives sector 8, which
			// wraps to 0.
			temp=HLMathFP.ToFP(360);
			if(curRadian>temp)
			{
				curRadian-=temp;
			}
			else
			if(curRadian<0)
			{
				curRadian+=temp;
			}

			i=curRadian;
			int dir=curRadian;
			temp=HLMathFP.ToFP( 45 );
			dir=HLMathFP.div(dir,temp);
			dir=HLMathFP.Round(dir);
			dir=HLMathFP.ToInt(dir);
			if(dir==8)dir=0;
			if(curDirection!=dir)
			{
				curDirection=dir;
				skin.nextAnimationIndex=(short)curDirection;
			}

			temp=HLMathFP.cos(i);
			xSpeed=HLMathFP.mul(temp,moveSpeed);
			temp=HLMathFP.sin(i);
			ySpeed=HLMathFP.mul(temp,moveSpeed);
			skin.speedXFP=(short)xSpeed;
			skin.speedYFP=(short)ySpeed;

			// moveNum here is moveSpeed over the x speed, about one step: at 60 degrees cos is
			// 0.5, giving 2. It is replaced by saveMoveNum when the turn ends.
			if(xSpeed!=0)
			{
				moveNum=HLMathFP.div(moveSpeed,xSpeed);
			}
			else
			{
				if(ySpeed==0)
				{
					moveNum=-1;
					return;
				}

				moveNum=HLMathFP.div(moveSpeed,ySpeed);
			}
			moveNum=HLMathFP.Round(moveNum);
			moveNum=HLMathFP.ToInt(moveNum);

			if(OutCheck_home())
				skin.MoveBySpeed2D();
			SetOther();
		}
	}

	/**
	 * When main.curState is 8, keeps the creature more than 80 units from each edge by retargeting
	 * inward, and always returns false. Otherwise returns true once the skin is more than 50 units
	 * beyond any edge.
	 */
	public boolean OutCheck_game()
	{
		boolean tempT=false;

		int x=skin.xFP;
		int y=skin.yFP;

		x=HLMathFP.ToInt(x);
		y=HLMathFP.ToInt(y);

		if(main.curState==8)
		{
			if(x<80)tempT=true;
			if(y<80)tempT=true;

			int temp=main.owner.screenWidth-80;
			if(x>temp)tempT=true;

			temp=main.owner.screenHeight-80;
			if(y>temp)tempT=true;

			if(tempT)
			{
				temp=main.owner.screenWidth-80;
				int xx=main.random.NextMinMax(80,temp);
				xx=HLMathFP.ToFP(xx);
				temp=main.owner.screenHeight-80;
				int yy=main.random.NextMinMax(80,temp);
				yy=HLMathFP.ToFP(yy);
				// curDirection -1 makes the retarget snap the facing instead of starting a Turn.
				curDirection=-1;
				GO(xx,yy);
			}

			tempT=false;
		}
		else
		{
			if(x<-50)tempT=true;
			if(y<-50)tempT=true;

			int temp=main.owner.screenWidth+50;
			if(x>temp)tempT=true;

			temp=main.owner.screenHeight+50;
			if(y>temp)tempT=true;
		}

		return tempT;
	}

	/**
	 * Checks the next step of a home creature. A step is blocked if it leaves 170..625 by 90..430
	 * or enters the first collision box of main.build. A blocked creature gets a new random target
	 * and false is returned. Outside the home world the result is always true.
	 */
	public boolean OutCheck_home()
	{
		if(spriteAI==main.spriteAI_home)
		{
			boolean tempT;

			int x=skin.xFP+xSpeed;
			int y=skin.yFP+ySpeed;

			x=HLMathFP.ToInt(x);
			y=HLMathFP.ToInt(y);

			tempT=false;
			if(x<170)tempT=true;
			if(y<90)tempT=true;
			if(x>625)tempT=true;
			if(y>430)tempT=true;

			if(!tempT)
			{
				HLList cdlist;
				cdlist=main.build.curCDGroup;
				HLCD cd=(HLCD)cdlist.GetItem(0);
				int cX=cd.x+main.build.x;
				int cY=cd.y+main.build.y;
				int cW=cd.width;
				int cH=cd.height;
				tempT=HLCDGroupAllTrans.RectTouchPoint(cX,cY,cW,cH,x,y);
			}

			if(tempT)
			{
				int xx=main.random.NextMinMax(190,620);
				xx=HLMathFP.ToFP(xx);
				int yy=main.random.NextMinMax(95,400);
				yy=HLMathFP.ToFP(yy);
				curDirection=-1;
				GO(xx,yy);
				return false;
			}
		}

		return true;
	}

	/**
	 * Moves a creature into the home collection when there is room, meaning the size of homeIdList
	 * is below the limit from EncryptedGet(6). It registers the home copy and lowers the game
	 * count. The skin then flies toward (screenWidth - 30, 30) in state 2, and the game is saved.
	 */
	public void HarvestStart()
	{
		// Type 12 drops cannot be collected.
		if(type==12)return;

		int i=main.owner.file.homeIdList.Count();
		int homeMax=main.owner.file.EncryptedGet(6);
		if(i<homeMax)
		{
			int typ=type;
			if(typ==13)typ=7;
			main.AddMonster_home(typ,id);
			main.owner.file.NumMonsterList_sub(typ,1);

			RemoveTeam();
			harvestIng=true;
			skin.nextState=2;

			int temp=main.owner.screenWidth-30;
			temp=HLMathFP.ToFP(temp);
			int distanceX=temp-skin.xFP;
			temp=HLMathFP.ToFP(30);
			int distanceY=temp-skin.yFP;

			int radian=HLMathFP.atan2(distanceY,distanceX);

			temp=HLMathFP.cos(radian);
			xSpeed=HLMathFP.mul(temp,harvestSpeed);
			temp=HLMathFP.sin(radian);
			ySpeed=HLMathFP.mul(temp,harvestSpeed);
			skin.speedXFP=(short)xSpeed;
			skin.speedYFP=(short)ySpeed;

			if(xSpeed!=0)
			{
				moveNum=HLMathFP.div(distanceX,xSpeed);
			}
			else
			{
				if(ySpeed==0)
				{
					moveNum=-1;
					return;
				}

				moveNum=HLMathFP.div(distanceY,ySpeed);
			}
			moveNum=HLMathFP.Round(moveNum);
			moveNum=HLMathFP.ToInt(moveNum);

			// Spreads about 5000 scale units of shrink over the flight, so 50 steps give 100 per
			// tick. Math.max keeps a zero or negative step count from dividing by zero.
			harvestNum=5000/Math.max(moveNum,1);
			// The skin is marked removed and then added again with group 2.
			skin.removed=true;
			skin.group=2;
			spriteAI.AddSprite(skin);

			main.Save();
		}
	}

	/**
	 * Runs the flight set up by HarvestStart, shrinking skin and shadow each step. When the steps
	 * run out, it removes both.
	 */
	public void Harvest()
	{
		if(moveNum<0)
		{
			skin.removed=true;
			if(shadow!=null)shadow.removed=true;
		}
		else
		{
			moveNum--;
			skin.MoveBySpeed2D();
			if(shadow!=null)shadow.SetPos(skin.x,skin.y);

			skin.scaleH-=harvestNum;
			skin.scaleV-=harvestNum;

			if(shadow!=null)shadow.scaleH-=harvestNum;
			if(shadow!=null)shadow.scaleV-=harvestNum;
		}
	}

	/**
	 * Shows the money marker once per collection, until GetMoney clears readMoneyIng. Any existing
	 * marker is replaced, and the new one stays hidden while the hunger sprite is visible.
	 */
	public void ReadMoney()
	{
		if(!readMoneyIng)
		{
			readMoneyIng=true;
			if(readSprite!=null)
				readSprite.removed=true;
			readSprite=main.world_game.spriteSeedManager.CreateSprite(35);
			spriteAI.AddSprite(readSprite);
			if(hungerSprite!=null)
			if(hungerSprite.visibled)
				readSprite.visibled=false;
		}
	}

	/**
	 * Marks the creature hungry. It shows the hunger marker only when no marker is up, so a
	 * pending money marker keeps priority.
	 */
	public void ReadHunger()
	{
		if(readSprite==null)
		{
			readSprite=main.world_game.spriteSeedManager.CreateSprite(37);
			spriteAI.AddSprite(readSprite);
			if(hungerSprite!=null)
			if(hungerSprite.visibled)
				readSprite.visibled=false;
		}
		hungerIng=true;
	}

	/**
	 * Drives type 12 drops. First comes the jump arc, scaled by height. Once Remove starts dieNum,
	 * it steps through a short frame sequence, pays out and fades.
	 */
	public void Box()
	{
		// Once dieNum is set, dieType steps through frames 1 to 4 and then holds at 4.
		skin.nextFrameIndex=(short)dieType;

		if(dieNum!=-1)
		{
			dieType++;
			if(dieType>4)
				dieType=4;
		}

		if(Jump)
		{
			skin.speedZFP=(short)zSpeed;
			skin.MoveBySpeed3D();

			zSpeed+=G;

			// On landing, the skin is added again to the game list with group 1.
			if(skin.z<=0)
			{
				skin.SetZ(0);

				Jump=false;
				skin.removed=true;
				skin.group=1;
				main.spriteAI_game.AddSprite(skin);

			}

			// Scale grows with height: at z 60 it is 10000 + 60*200 = 22000, and it falls back to
			// 10000 on the ground.
			skin.scaleH=10000+skin.z*200;
			skin.scaleV=skin.scaleH;

		}
		else
		if(dieNum!=-1)
		{
			dieNum++;

			// Pays out on the third tick after Remove. From tick 31 it lowers alpha by 30 per
			// tick, and after tick 38 it removes skin and shadow.
			if(dieNum==3)
			{
				/*加钱*/
				OutMoney();
			}
			else
			if(dieNum>30)
			{
				int i=HLGraphics.GetAlpha(skin.color);
				i-=30;
				skin.color=HLGraphics.SetAlpha(skin.color,i);
				shadow.color=HLGraphics.SetAlpha(shadow.color,i);
				if(dieNum>38)
				{
					skin.color=HLGraphics.SetAlpha(skin.color,0);
					shadow.color=HLGraphics.SetAlpha(shadow.color,0);

					skin.removed=true;
					shadow.removed=true;
				}
			}
		}
	}

	/**
	 * State 4 lowers alpha by 40 per tick on the skin and its companions. From 255, alpha drops
	 * below 0 on the seventh tick, and then Killer removes everything without payout.
	 */
	public void FadeOut()
	{
		int i=HLGraphics.GetAlpha(skin.color);
		i-=40;
		if(i<0)
		{
			Killer();
			i=0;
		}
		skin.color=HLGraphics.SetAlpha(skin.color,i);
		if(shadow!=null)shadow.color=HLGraphics.SetAlpha(shadow.color,i);
		if(readSprite!=null)readSprite.color=HLGraphics.SetAlpha(readSprite.color,i);
		if(hungerSprite!=null)hungerSprite.color=HLGraphics.SetAlpha(hungerSprite.color,i);
	}

	public void RemoveTeam()
	{
		if(teamID!=-1)
		{
			HLList list=(HLList)main.monsterTeamList.GetItem(teamID);
			list.Remove(this);
			teamID=-1;
		}
	}

	/**
	 * Spawns coin effects worth money, split into tens and ones: 25 gives two 10s and five 1s. It
	 * does nothing for harvested creatures.
	 */
	public void OutMoney()
	{
		if(harvestIng)return;

		int i;

		// Type 11 in the game world drops a type 12 box instead of coins; in the home world it
		// pays 200.
		if(type==11)
		{
			if(spriteAI!=main.spriteAI_home)
			{
				i=main.CreateMonsterID();
				main.CreateMonsterSprite(i,12,skin.x,skin.y,spriteAI);
				return;
			}
			else
			money=200;
		}

		// doubleCoin multiplies by 3/2 with integer division, so 25 becomes 75/2 = 37.
		if(main.doubleCoin>0)
		{
			money*=3;
			money/=2;
		}

		main.AddTipValue(skin.x,skin.y,money);

		int n1=money/10;
		int n2=money%10;
		boolean mt=true;
		// Coins are created with the flag off during a level-up effect or while main.ray exists.
		if(main.LevelUpEffect_num!=0)mt=false;
		if(main.ray!=null)mt=false;
		for(i=0;i<n1;i++)
		{
			main.CreateEffectMoney(10,mt,spriteAI,skin.x,skin.y,effectZ);
		}
		for(i=0;i<n2;i++)
		{
			main.CreateEffectMoney(1,mt,spriteAI,skin.x,skin.y,effectZ);
		}
	}

	/**
	 * Collects a pending home payout and returns false if none is pending. The amount and the next
	 * timer come from binManager for the type, and the timer is written at this creature's index
	 * in homeIdList. It needs readSprite, which is set whenever readMoneyIng is set.
	 */
	public boolean GetMoney()
	{
		if(readMoneyIng)
		{
			int typ=type;
			if(typ==13)typ=7;

			int mone=main.binManager.GetNum(typ);

			main.AddTipValue(skin.x,skin.y,mone);

			int n1=mone/10;
			int n2=mone%10;
			int i;
			for(i=0;i<n1;i++)
			{
				main.CreateEffectMoney(10,false,spriteAI,skin.x,skin.y,effectZ);
			}
			for(i=0;i<n2;i++)
			{
				main.CreateEffectMoney(1,false,spriteAI,skin.x,skin.y,effectZ);
			}
			int time=main.binManager.GetTime(typ);

			{
				int index=main.IndexOf(main.owner.file.homeIdList,id);
				main.owner.file.homeTimeList.SetItem(index,time);
			}

			readMoneyIng=false;
			readSprite.removed=true;

			if(hungerIng)
			{
				readSprite=main.world_game.spriteSeedManager.CreateSprite(37);
				spriteAI.AddSprite(readSprite);
			}
			else
				readSprite=null;

			return true;
		}
		return false;
	}

	/**
	 * Feeds a home creature: clears hunger, brings back the money marker if one is pending and
	 * resets the hunger timer from binManager. It needs hungerSprite, which only home creatures
	 * have.
	 */
	public void Eat()
	{
		hungerIng=false;
		if(readSprite!=null)readSprite.removed=true;

		if(readMoneyIng)
		{
			readSprite=main.world_game.spriteSeedManager.CreateSprite(35);
			spriteAI.AddSprite(readSprite);
			if(hungerSprite!=null)
			if(hungerSprite.visibled)
				readSprite.visibled=false;
		}
		else
		{
			readSprite=null;
		}

		int timeHunger=main.binManager.GetHunger(type);
		int index=main.IndexOf(main.owner.file.homeIdList,id);
		main.owner.file.homeHungerList.SetItem(index,timeHunger);

		hungerSprite.SetCurAnimate(5);
	}

	/**
	 * Kills the creature with payout. Type 12 only starts its drop sequence in Box and returns.
	 * Types 14 and 15 first remove others in sprite group 1: type 14 within 70 units, type 15
	 * everywhere. Both skip other 14s and 15s, so blasts do not chain. The method then updates
	 * kill stats, pays out and removes the skin and all its companions.
	 */
	@Override
	public void Remove()
	{
		switch(type)
		{
			// The dieNum -1 check means repeated hits on a falling box start its sequence only
			// once.
			case 12:
				if(dieNum==-1)
				{
					skin.removed=true;
					skin.group=2;
					main.spriteAI_game.AddSprite(skin);
					dieType=1;
					dieNum=0;
				}
			return;

			case 14:
				main.CreateBroken(23,main.spriteAI_game,168,skin.x,skin.y,10);
				main.CreateEffect(33,main.spriteAI_game,skin.x,skin.y,10);
				main.SetEffectSound(15);

				HLList list;
				HLSprite sprite1;
				Tag_Monster tag;
				list=(HLList)main.world_game.spriteGroups.GetItem(1);
				int c=list.Count();

				for(int i=0;i<c;i++)
				{
					sprite1=(HLSprite)list.GetItem(i);
					int temp1=main.DisPoint(skin.xFP,skin.yFP,sprite1.xFP,sprite1.yFP);
					int temp=HLMathFP.ToFP(70);
					if(temp1<temp)
					{
						tag=(Tag_Monster)sprite1.tag;
						if(tag.type==14)
						{
						}
						else
						if(tag.type==15)
						{
						}
						else
							tag.Remove();
					}
				}

			break;

			case 15:
				main.CreateBroken(23,main.spriteAI_game,168,skin.x,skin.y,10);
				main.CreateEffect(34,main.spriteAI_game,skin.x,skin.y,10);
				main.SetEffectSound(16);

				list=(HLList)main.world_game.spriteGroups.GetItem(1);
				c=list.Count();

				for(int i=0;i<c;i++)
				{
					sprite1=(HLSprite)list.GetItem(i);
					tag=(Tag_Monster)sprite1.tag;
					if(tag.type==14)
					{
					}
					else
					if(tag.type==15)
					{
					}
					else
						tag.Remove();
				}

			break;
		}

		int typ=type;
		if(typ==13)typ=7;
		main.owner.file.KillMonster(typ);

		// Once the values at index 17 and 20 of dataIntList exceed 4000 and 2800, they trigger
		// actions and are reset to 0. Each fires again only after its value climbs back.
		if(main.owner.file.dataIntList.GetItem(17)>4000)
		{
			main.owner.file.dataIntList.SetItem(17,0);
			main.specialMonsterManager.Set4();
		}

		if(main.owner.file.dataIntList.GetItem(20)>2800)
		if(main.doubleCoin==0)
		{
			main.owner.file.dataIntList.SetItem(20,0);
			// Stores a time one day earlier than now, plus 60 seconds, at index 19.
			int dtime=HLTime.CurrentSecond();
			dtime=dtime-86400+60;
			main.owner.file.dataIntList.SetItem(19,dtime);
		}

		OutMoney();

		// Only game-world creatures lower the count.
		if(spriteAI==main.spriteAI_game)
			main.owner.file.NumMonsterList_sub(typ,1);

		RemoveTeam();
		skin.removed=true;
		if(shadow!=null)shadow.removed=true;
		if(readSprite!=null)readSprite.removed=true;
		if(hungerSprite!=null)hungerSprite.removed=true;

		if(bombNumS1!=null)
		{
			bombNumS1.removed=true;
			bombNumS2.removed=true;
			bombNumS3.removed=true;
		}
	}

	//直接移除，不产出金钱
	public void Killer()
	{
		// Removes the creature without payout or kill stats. Type 13 is booked as 7, as elsewhere.
		int typ=type;
		if(typ==13)typ=7;
		if(spriteAI==main.spriteAI_game)
			main.owner.file.NumMonsterList_sub(typ,1);

		RemoveTeam();
		skin.removed=true;
		if(shadow!=null)shadow.removed=true;
		if(readSprite!=null)readSprite.removed=true;
		if(hungerSprite!=null)hungerSprite.removed=true;

		if(bombNumS1!=null)
		{
			bombNumS1.removed=true;
			bombNumS2.removed=true;
			bombNumS3.removed=true;
		}
	}

	/**
	 * A hungry home creature heads for the nearest sprite in home group 5 by DisPoint and returns
	 * true. It returns false when not hungry or when that group is empty.
	 */
	public boolean FindFood()
	{
		if(hungerIng)
		{
			HLList listF;
			HLSprite spriteF;

			listF=(HLList)main.world_home.spriteGroups.GetItem(5);
			int i=listF.Count();

			if(i!=0)
			{
				// The start value exceeds any expected distance, and the strict test keeps the
				// first sprite found on a tie.
				int distance=99999999;
				int jj=0;

				for(int j=0;j<i;j++)
				{
					spriteF=(HLSprite)listF.GetItem(j);

					int distance1=main.DisPoint(skin.x,skin.y,spriteF.x,spriteF.y);

					if(distance1<distance)
					{
						distance=distance1;
						jj=j;
					}
				}

				spriteF=(HLSprite)listF.GetItem(jj);

				this.curDirection=-1;
				this.GO(spriteF.xFP,spriteF.yFP);
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs after every move to keep companions on the skin. The shadow sits at the same point, the
	 * markers one unit further in y, and the digit sprites show the bomb counter.
	 */
	public void SetOther()
	{
		if(shadow!=null)
			shadow.SetPos(skin.x,skin.y);

		if(readSprite!=null)
		{
			HLCD cd=(HLCD)skin.curCDGroup.GetItem(1);
			int i=cd.y*(-1);
			int temp=skin.y+1;
			readSprite.SetPos3D(skin.x,temp,i);
		}

		if(hungerSprite!=null)
		{
			int temp=skin.y+1;
			hungerSprite.SetPos(skin.x,temp);
		}

		if(bombNumS1!=null)
		{
			// Splits bombNum into digits: 137 gives 1, 3 and 7 as frame indices.
			int digitHundreds=bombNum/100;
			int digitTens=((bombNum%100)/10);
			int digitOnes=bombNum%10;
			bombNumS1.nextFrameIndex=(short)digitHundreds;
			bombNumS2.nextFrameIndex=(short)digitTens;
			bombNumS3.nextFrameIndex=(short)digitOnes;

			int dx=skin.xFP;
			int dy=skin.yFP+1;
			// Offsets the digit sprites by the skin's current frame, by 64 or 128 fixed-point
			// units.
			switch(skin.curFrameIndex)
			{
				case 0:
				break;
				case 1:
					dx-=64;
					dy+=64;
				break;
				case 2:
					dx-=64;
					dy+=128;
				break;
				case 3:
					dx-=64;
					dy+=64;
				break;
			}

			bombNumS1.SetPosFP(dx,dy);
			bombNumS2.SetPosFP(dx,dy);
			bombNumS3.SetPosFP(dx,dy);
		}
	}

}
