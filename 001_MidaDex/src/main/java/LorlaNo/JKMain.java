/*
 * Runs a two-scene monster game: a field where a gun at the bottom centre of the screen fires at
 * spawning monsters, and a scrollable home area whose monsters carry money and hunger timers and
 * can be fed. Init loads the UI sets and sprites, builds both scaled worlds, then InitData
 * restores the session from owner.file. After that, Run advances logic and Show draws, both
 * dispatching on curState (1 game, 2 home, 3 building upgrade, 4 purchase, 5 unlock, 6 game cue, 7
 * home cue, 8 tutorial, 9 reward) unless pause is set. States change by writing nextState, which
 * Run copies into curState at the start of its next pass. Money, energy, experience, level,
 * building level and home capacity are read and written through
 * owner.file.EncryptedGet/EncryptedSet at indices 0, 1, 3, 4, 5 and 6, and overlays fade in and
 * out through SetUiAlpha and RunUiAlpha, which share uiAlphaState.
 */
package LorlaNo;

import JalveLix.HLObject;

import NorvaRo.HLMain;
import NorvaRo.SpriteMacro;
import NorvaRo.UIMacro;
import NorvaRo.language_teach;

import JalviRia.BinManager;

import WeldaTra.Ray;
import WeldaTra.SpriteTag;
import WeldaTra.Tag_Bullet1;
import WeldaTra.Tag_Bullet2;
import WeldaTra.Tag_Bullet3;
import WeldaTra.Tag_Bullet4;
import WeldaTra.Tag_Bullet_H;
import WeldaTra.Tag_Effect;
import WeldaTra.Tag_Effect_H;
import WeldaTra.Tag_Effect_broken;
import WeldaTra.Tag_Effect_money;
import WeldaTra.Tag_Effect_star;
import WeldaTra.Tag_Food;
import WeldaTra.Tag_Monster;
import WeldaTra.Tag_Monster_H;
import WeldaTra.Tag_Monster_Other;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLRandom;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLSoundManager;
import MidaDex.base.HLString;
import MidaDex.base.HLTime;
import MidaDex.control.HLTextPage;
import MidaDex.game.HLCD;
import MidaDex.game.HLCDGroupAllTrans;
import MidaDex.game.HLSprite;
import MidaDex.game.HLSpriteSeedManager;
import MidaDex.game.HLSprite_H;
import MidaDex.game.HLWorldScaled;
import MidaDex.purchase.HLPurchase;
import MidaDex.purchase.OfferAd.HLADWallManager;
import MidaDex.purchase.OfferAd.HLIAdWall;
import MidaDex.purchase.adBanner.HLADBannerManager;
import MidaDex.purchase.adBanner.HLIADBanner;
import MidaDex.social.HLSocial;
import MidaDex.ui.HLUI;
import MidaDex.ui.HLUIControlButton;
import MidaDex.ui.HLUIControlLabel;
import MidaDex.ui.HLUIControlSprite;
import MidaDex.ui.HLUIControlText;
import MidaDex.ui.HLUIFrame;
import MidaDex.ui.HLUISeedManager;
import MidaDex.userControl.HLChallenge_H;

public class JKMain extends HLObject implements HLInputManager_H, HLGraphics_H, HLChallenge_H, HLSprite_H, SpriteMacro, Tag_Bullet_H, Tag_Effect_H, Tag_Monster_H, UIMacro, language_teach{ 
	public HLMain owner;
	/**
	 * 0 makes a home tap collect money or open a monster's info panel, 1 makes it drop food; home
	 * buttons 3 and 4 set it.
	 */
	public int homePointerType;//主界面点查类型
	/**
	 * 0 idle, 1 pressed but not yet moved, 2 dragging the home camera; a move of more than 2 px on
	 * either axis turns 1 into 2.
	 */
	public int homeHold;//主界面点查状态
	public int homeHold_x;
	public int homeHold_y;
	/**
	 * Save writes owner.file only while this is true; InitData sets it.
	 */
	public boolean openSave;
	/**
	 * Eased copy of the stored money that MoneyUpdate moves toward the real value and clamps to
	 * 0..999999 before display.
	 */
	public int moneyShow ;//金钱显示

	public HLUISeedManager uiSeedManager;
	public HLUI ui_home;
	public HLUI ui_map1;
	public HLUI ui_map2;
	public HLUI ui_game_unlock;
	public HLUI ui_home_up;
	public HLUI ui_game_cue;
	public HLUI ui_home_info;
	public HLUI ui_home_cue;
	public HLUI ui_teaching;
	public HLUI ui_pause;
	public HLUI ui_game;
	public HLUI ui_purchase;
	/**
	 * Digit images from ui_game's seed, used by ShowTipValue to draw floating value numbers.
	 */
	public HLList ui_Value; 
	public HLWorldScaled world_game;
	public HLWorldScaled world_home;
	/**
	 * Holds one HLList of Tag_Monster per spawned team; a tag's teamID is its index here, and
	 * CreateMonsterTeam reuses the first empty slot.
	 */
	public HLList monsterTeamList; 
	/**
	 * 0 normal spawning, 1 driving every monster off the field, 2 prize wave; changed only through
	 * GameLogic_change.
	 */
	public int sceneState_game;
	public int curState ;//当前界面
	/**
	 * Pending state; 0 means no change. Run copies a non-zero value into curState and resets it,
	 * so a switch takes effect on the next frame.
	 */
	public int nextState ;
	/**
	 * State to return to when the purchase overlay closes, and the scene ShowPurchase draws behind
	 * it (1 game, 2 home).
	 */
	public int uiSave;
	/**
	 * 1 while an overlay fades in, 2 while it fades out, 0 once it is settled and taking input.
	 */
	public int uiAlphaState ;
	/**
	 * 0 to 3 are the selectable guns; 4 is the ray gun used when energy is full.
	 */
	public int gunID ;

	/**
	 * Ranges 1..7 and wraps at both ends; CreateBullet charges this many coins per normal shot.
	 */
	public int gunLevel ;
	/**
	 * Set by a paid shot in CreateBullet so PlayGun starts the firing animation; RunGame clears it
	 * each firing frame.
	 */
	public boolean gunPlay ;
	public HLSprite gunBaseSprite;//炮座;
	public HLSprite gunSprite;//炮
	public HLSprite gunEnergySprite;//槽
	public HLSprite gunEnergyMaxSprite;//满槽
	public HLSprite gunLevelSprite;
	
	public HLSprite build ;
	/**
	 * Id of the home monster whose info panel is open, or -1 when none is.
	 */
	public int homeMonsterInfo;
	public SpriteAI spriteAI_game;
	public SpriteAI spriteAI_home;
	public HLRandom random;
	public int LevelUpEffect_num ;
	/**
	 * Frame countdown set to 6 when leaving the game; RunHome lowers it and only honours its own
	 * back button at 0 or below, so one press cannot bounce straight back.
	 */
	public int uiHomeButton;
	public Ray ray ;
	/**
	 * Gun being swapped in by the slide animation in RunGame, or -1 when no swap is running; gun
	 * buttons are ignored during a swap.
	 */
	public int gunID_next ;
	/**
	 * Gun to swap back to when the ray ends.
	 */
	public int gunID_save ;
	
	/**
	 * Eased copy of the stored energy that drives the dial angle in EnergyUpdate.
	 */
	public int curEnergy ;//当前能量显示
	public int maxEnergy ;//最大能量
	
	/**
	 * Pending reward code that PayOK applies: 1 and 2 unlock guns, 3 starts double coin, 11 to 14
	 * raise the building, 21 to 26 add money.
	 */
	public int paySave ;//付款成功后保存
	
	//引导------------
	public int teachState ;
	public HLImage teachImg ;
	public HLTextPage teachPage ;
	/**
	 * Counter within the current tutorial step (teachState, -1 when no tutorial): 0 while fading
	 * in, then a hold count or a wait for a tap, then the fade-out.
	 */
	public int teachNum ;
	/**
	 * Index into languageTextList_teach of the text on screen; RunTeaching keys its step changes
	 * on this value.
	 */
	public int teachTextNum ;
	/**
	 * Tutorial image and text alpha, 0..255.
	 */
	public int teachAlpha ;
	/**
	 * Seconds left in the double-coin period, 0 when inactive; DoubleUpdate recomputes it from the
	 * start time kept at dataIntList index 18+1.
	 */
	public int doubleCoin;
	/**
	 * Countdown from 60 that MoneyTimeUpdate lowers once per new second while money is below 200;
	 * passing below 0 grants 5 coins.
	 */
	public int moneyTime ;
	
	public int randomSeed;
	//奖惩
	public PrizeManager prizeManager;
	/**
	 * Queues special monster spawns; GameLogic_0 defers to GameLogic_999 while its type is
	 * non-zero.
	 */
	public SpecialMonsterManager specialMonsterManager;
	
	public HLSprite gameSceneLight1 ;
	public HLSprite gameSceneLight2 ;
	
	public HLSprite gameSceneLight_home ;
	
	/**
	 * Supplies per-type money and hunger durations for home monsters and the luck number reset in
	 * RunGame.
	 */
	public BinManager binManager;
	
	/**
	 * When true, Run and Show drive only the pause overlay and the rest of the game freezes.
	 */
	public boolean pause;
	
	

	 
	/**
	 * LoadImage must run first because InitWorld reuses the sprite seed manager that LoadImage
	 * builds.
	 */
	public void Init(){
		LoadImage();
		HLLoading.SetProgress(15);
		InitWorld();
		HLInputManager.clearCurInput();
		HLLoading.SetProgress(100);
		owner.GcLoad();
	}
	
	
	/**
	 * Loads every UI set this session needs and creates the screens from them; the set ids depend
	 * on owner.Model, owner.QQ and owner.Language.
	 */
	public void LoadImage(){
		uiSeedManager =new HLUISeedManager();
		uiSeedManager.imageManager = new HLImageManager();
		uiSeedManager.spriteSeedManager = new HLSpriteSeedManager();
		uiSeedManager.languageTextDictionary = owner.file.languageManager.languageTextList_ui;
		uiSeedManager.spriteSeedManager.imageManager = uiSeedManager.imageManager;
		
		// These ids must match the CreateUI calls below, and both are chosen by the same flags, so
		// a screen is never created from a set that was not loaded.
		HLIntList ilist =new HLIntList();
		ilist.Add(5);
		ilist.Add(11);
		ilist.Add(3);
		ilist.Add(7);
		ilist.Add(14);
		// owner.Model picks the field map set: 0 gives 13, 1 gives 15, 2 gives 16.
		switch(owner.Model){
			case 0:
				ilist.Add(13);
			break;
			case 1:
				ilist.Add(15);
			break;
			case 2:
				ilist.Add(16);
			break;
		}
		
		if(owner.QQ){
			ilist.Add(20);
			ilist.Add(21);
			ilist.Add(22);
			ilist.Add(23);
			ilist.Add(24);
			ilist.Add(25);
		}else{
			if(owner.Language==1){
				ilist.Add(20);
			}else{
				ilist.Add(2);
			}
			ilist.Add(4);
			ilist.Add(6);
			ilist.Add(8);
			ilist.Add(9);
			ilist.Add(10);
		}
		uiSeedManager.LoadList(ilist,10);
		
		// Every screen is then sized to the full screen, so control areas read later by
		// FindControlArea are in screen coordinates.
		ui_home =uiSeedManager.CreateUI(5);
		ui_teaching =uiSeedManager.CreateUI(11);
		ui_game_unlock =uiSeedManager.CreateUI(3);
		ui_home_up =uiSeedManager.CreateUI(7);
		
		switch(owner.Model){
			case 0:
				ui_map1 =uiSeedManager.CreateUI(13);
			break;
			case 1:
				ui_map1 =uiSeedManager.CreateUI(15);
			break;
			case 2:
				ui_map1 =uiSeedManager.CreateUI(16);
			break;
		}
		ui_map1.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		
		// ui_map2 is the home background; ShowHome draws it at the world origin with a fixed
		// 800x512 size.
		ui_map2 =uiSeedManager.CreateUI(14);
		ui_map2.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		
		if(owner.QQ){
			ui_game =uiSeedManager.CreateUI(20);
			ui_Value = ui_game.seed.GetImageList(10);
			
			ui_game_cue =uiSeedManager.CreateUI(21);
			ui_home_info =uiSeedManager.CreateUI(22);
			ui_home_cue =uiSeedManager.CreateUI(23);
			ui_pause =uiSeedManager.CreateUI(24);
			ui_purchase=uiSeedManager.CreateUI(25);
		}else{
			if(owner.Language==1){
				ui_game =uiSeedManager.CreateUI(20);
				ui_Value = ui_game.seed.GetImageList(10);
			}else{
				ui_game =uiSeedManager.CreateUI(2);
				ui_Value = ui_game.seed.GetImageList(10);
			}
			ui_game_cue =uiSeedManager.CreateUI(4);
			ui_home_info =uiSeedManager.CreateUI(6);
			ui_home_cue =uiSeedManager.CreateUI(8);
			ui_pause =uiSeedManager.CreateUI(9);
			ui_purchase=uiSeedManager.CreateUI(10);
		}
		
		ui_game.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_home.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_teaching.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_game_unlock.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_home_up.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_game_cue.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_home_info.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_home_cue.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_pause.SetRect(0,0,owner.screenWidth,owner.screenHeight);
		ui_purchase.SetRect(0,0,owner.screenWidth,owner.screenHeight);
	}
	
	/**
	 * Builds the game world at screen size and the home world at a fixed 800x512, each with 10
	 * sprite groups; group 1 holds monsters in both, which the monster lookups rely on.
	 */
	public void InitWorld(){
		random = new HLRandom();
		world_game =new HLWorldScaled();
		world_game.spriteSeedManager =uiSeedManager.spriteSeedManager;
		world_game.WORLD_IS_3D=true;
		world_game.SPRITE_PRI_START=0;
		world_game.SPRITE_PRI_END=4;
		world_game.SPRITE_GROUP_COUNT=10;
		int i;
		// spriteGroups is filled with one empty list per group before any sprite is added, since
		// later code reads groups by index.
		for(i=0;i<world_game.SPRITE_GROUP_COUNT;i++){
			HLList list= new HLList();
			world_game.spriteGroups.Add(list);
		}
		world_game.width =(short)owner.screenWidth;
		world_game.height=(short)owner.screenHeight;
		world_game.CreateCamera();
		// The game camera's scale equals the screen width, so one world unit is one screen pixel.
		world_game.camera.SetScale(owner.screenWidth,owner.screenWidth);
		world_game.camera.SetSize(owner.screenWidth, owner.screenHeight);
		world_game.camera.SetPosOfScreen(0,0);
		world_game.camera.SetPos(0,0);
		world_game.spriteSeedManager.Loads(6,61,99);
		
		spriteAI_game =new SpriteAI();
		spriteAI_game.Init(world_game);

		monsterTeamList = new HLList();
		valueDataList = new HLList();
		
		//home world-------------------------
		world_home =new HLWorldScaled();
		world_home.spriteSeedManager =uiSeedManager.spriteSeedManager;
		world_home.WORLD_IS_3D =true;
		world_home.SPRITE_PRI_START=0;
		world_home.SPRITE_PRI_END=4;
		world_home.SPRITE_GROUP_COUNT=10;
		for(i=0;i<world_home.SPRITE_GROUP_COUNT;i++){
			HLList list= new HLList();
			world_home.spriteGroups.Add(list);
		}
		world_home.width =800;
		world_home.height=512;
		world_home.CreateCamera();
		// The home camera is scaled to the 800-wide world but sized to the screen, so the home
		// area can be larger than the view and is panned by dragging in RunHome.
		world_home.camera.SetScale(800,800);
		world_home.camera.SetSize(owner.screenWidth, owner.screenHeight);
		world_home.camera.SetPosOfScreen(0,0);
		world_home.camera.SetPos(0,0);
		
		spriteAI_home =new SpriteAI();
		spriteAI_home.Init(world_home);
		
		//-------------------------
		int temp = owner.screenHeight-27;
		// The gun base, energy dial and full-energy glow all sit at the bottom centre, 27 px above
		// the screen edge; CreateGun and the firing code use the same resting height.
		gunBaseSprite =world_game.spriteSeedManager.CreateSprite(12);
		gunBaseSprite.SetPos(owner.screenWidth2,temp);
		gunEnergySprite =world_game.spriteSeedManager.CreateSprite(12);
		gunEnergySprite.SetCurAnimate(1);
		gunEnergySprite.SetPos(owner.screenWidth2,temp);
		gunEnergyMaxSprite =world_game.spriteSeedManager.CreateSprite(12);
		gunEnergyMaxSprite.SetCurAnimate(2);
		gunEnergyMaxSprite.SetPos(owner.screenWidth2,temp);
		
		// Runs last because it creates sprites in both worlds and reads UI controls made above.
		InitData();
	}
	
	/**
	 * Rebuilds the session from saved data: clears both worlds, places decorations, restores gun,
	 * building, level, money and energy, and starts the tutorial if it has not been finished.
	 */
	public void InitData(){//new game
		openSave =true;
		binManager =new BinManager();
		
		prizeManager =new PrizeManager();
		prizeManager.Init(owner.screenWidth,owner.screenHeight,owner.screenWidth2,owner.screenHeight2);
		specialMonsterManager =new SpecialMonsterManager();
		specialMonsterManager.Init(owner.screenWidth,owner.screenHeight,owner.screenWidth2,owner.screenHeight2);
		
		// Both worlds are emptied first so calling this again does not duplicate sprites.
		world_game.ClearSprite();
		world_home.ClearSprite();
		//others
		CreateOtherSprite(3,400,482,spriteAI_home);
		// Two fixed decorations and a light are placed at home-world coordinates.
		CreateOtherSprite(4,523,321,spriteAI_home);
		gameSceneLight_home =world_game.spriteSeedManager.CreateSprite(43);
		gameSceneLight_home.SetCurAnimate(2);
		gameSceneLight_home.SetPos(540,260);
		
		// Model 2 has no grass or decoration areas on its map, so this block is skipped.
		if(owner.Model!=2){
			//grass
			HLRectangle rect = ui_map1.FindControlArea(6);
			// Scatters 15 grass sprites at random points inside control area 6 of the map, each
			// with a random animation.
			for(int i=0;i<15;i++){
				int r =random.NextMinMax(0,11);
				int xx =random.NextMinMax(0,rect.width); xx+=rect.x;
				int yy =random.NextMinMax(0,rect.height); yy +=rect.y;
				CreateGrassSprite(r,xx,yy,spriteAI_game);
			}
			//others
			rect = ui_map1.FindControlArea(1);
			// Each decoration is centred in its map area; for example an area at x 100 with width
			// 60 gives x 130.
			int tempX = rect.x+rect.width/2;
			int tempY = rect.y+rect.height/2;
			CreateOtherSprite(1,tempX,tempY,spriteAI_game);
			
			rect = ui_map1.FindControlArea(3);
			tempX = rect.x+rect.width/2;
			tempY = rect.y+rect.height/2;
			CreateOtherSprite(2,tempX,tempY,spriteAI_game);
			
			rect = ui_map1.FindControlArea(2);
			tempX = rect.x+rect.width/2;
			tempY = rect.y+rect.height/2;
			CreateOtherSprite(0,tempX,tempY,spriteAI_game);
			
			gameSceneLight1 =world_game.spriteSeedManager.CreateSprite(43);
			rect = ui_map1.FindControlArea(4);
			tempX = rect.x+rect.width/2;
			tempY = rect.y+rect.height/2;
			gameSceneLight1.SetPos(tempX,tempY);
			gameSceneLight2 =world_game.spriteSeedManager.CreateSprite(43);
			gameSceneLight2.SetCurAnimate(1);
			rect = ui_map1.FindControlArea(5);
			tempX = rect.x+rect.width/2;
			tempY = rect.y+rect.height/2;
			gameSceneLight2.SetPos(tempX,tempY);
		}
		
		// Locked guns show their locked animations on buttons 13 and 14.
		if(owner.file.gunlock1==0){
			HLUIControlSprite uis = (HLUIControlSprite)ui_game.FindControl(13);
			uis.sprite.SetCurAnimate(8);
		}
		if(owner.file.gunlock2==0){
			HLUIControlSprite uis = (HLUIControlSprite)ui_game.FindControl(14);
			uis.sprite.SetCurAnimate(11);
		}
		// nextExp must be set from the saved level before ExpUpdate compares experience against
		// it.
		int level = owner.file.EncryptedGet(4);
		owner.file.nextExp=owner.file.GetLevelExp(level);
		LevelUpdate();
	
		// Every session starts on gun 1 at level 1 with no swap running.
		gunID =1;
		gunID_next =-1;
		CreateGun();
		gunLevel =1;
		// Recreated with each new gun setup; GunLevelUpdate shows frame gunLevel-1.
		gunLevelSprite =world_game.spriteSeedManager.CreateSprite(11);
		GunLevelUpdate();
		
		// Button 10 idle and button 11 highlighted, matching the starting gun 1.
		HLUIControlSprite uis = (HLUIControlSprite)ui_game.FindControl(10);
		uis.sprite.SetCurAnimate(0);
		HLUIControlSprite uis1 = (HLUIControlSprite)ui_game.FindControl(11);
		uis1.sprite.SetCurAnimate(4);
		
		// If the saved energy is already at the 3500 maximum, a swap to the ray gun is queued,
		// returning to the current gun afterwards.
		int energy =owner.file.EncryptedGet(1);
		maxEnergy =3500;
		if(energy>=maxEnergy){
			gunID_save =gunID;
			gunID_next =4;
		}
		
		// Sets homeMax in the file as a side effect, which CreateBullet and PeopleUpdate read.
		int buildLevel =owner.file.EncryptedGet(5);
		CreateBuild(buildLevel);
		
		homeMonsterInfo =-1;
		
		MoneyUpdate(true);
		teachState =-1;
		teachNum =-1;
		moneyTime =60;
		SetMusic(1);
		// Start in the game state with no pending change; the tutorial check below can override
		// this.
		nextState =1;
		curState =nextState;
		uiSave=curState;
		
		// Flag 11 is 0 until the tutorial is finished, and RunTeaching sets it to 1 at the end;
		// until then the session opens in state 8 on the first cartoon.
		int teach =owner.file.dataIntList.GetItem(11);
		if(teach==0){
			nextState =8;
			curState =nextState;
			uiSave=curState;
			teachState =0;
			ui_teaching.curFrameIndex =0;
			HLString s =new HLString();
			s.SetString("cartoon1.png");
			teachImg =null;
			teachImg = HLImage.CreateImageFromPath(s);
			
			teachNum =0;
			teachAlpha =0;
			teachTextNum =0;
			// First tutorial text page, sized to control area 4 of frame 0.
			teachPage =new HLTextPage();
			int color =-1;
			teachPage.SettingNormal(14,0,4,0,color,0,0,6, 14);
			
			HLRectangle rect = ui_teaching.FindControlArea(4);
			teachPage.SetSize(rect.width,rect.height);
			HLString s1 = (HLString)owner.file.languageManager.languageTextList_teach.GetItem(teachTextNum);
			teachPage.SetText(s1);
			teachPage.AdjustToAllTextHeight();
		}
		
		// Grants money for time away, only while below 200 and after owner.file.endTime: one coin
		// per full minute since the time stored at index 18, capped at 200. Example: 150 coins and
		// 3000 s away gives +50, capped to 200.
		int moneyNum =owner.file.EncryptedGet(0);
		if(moneyNum<200){
			int ctime =HLTime.CurrentSecond();
			if(ctime>owner.file.endTime){
				int mtime=owner.file.dataIntList.GetItem(18);
				int temp =ctime-mtime;
				temp/=60;
				moneyNum +=temp;
				if(moneyNum>200){
					moneyNum=200;
				}
				owner.file.EncryptedSet(0,moneyNum);
			}
		}
		
		// One logic pass places the new sprites before the first frame is drawn.
		spriteAI_game.Logic();
	}
	
	/**
	 * Called each frame: while paused only the pause overlay runs; otherwise queued purchases are
	 * applied, the pending state is taken, and the current state's logic runs.
	 */
	public void Run(){
		if(pause){
			RunPause();
		}else{
			// Each code in owner.paySaveList is applied through PayOK, which also opens the
			// purchase confirmation, and the list is replaced so no code is applied twice.
			int c =owner.paySaveList.Count();
			if(c>0){
				for(int i=0;i<c;i++){
					paySave=owner.paySaveList.GetItem(i);
					PayOK();
				}
				owner.paySaveList=new HLIntList();
			}
			// Taking nextState here, before any logic, means a state set during this frame is
			// acted on only in the next one.
			if(nextState!=0){
				curState=nextState;
				nextState=0;
			}
			// A pending owner.httpResult of 1 or 2 is cleared and uses up the frame, skipping the
			// state logic and the money refresh.
			switch(owner.httpResult){
				case 1:
					owner.httpResult=0;
				break;
				case 2:
					owner.httpResult=0;
				break;
				default :
					switch(curState){
						case 1:
							RunGame();
						break;
						case 2:
							RunHome();
						break;
						case 3:
							RunHome_up();
						break;
						case 4:
							RunPurchase();
						break;
						case 5:
							RunGunUnlock();
						break;
						case 6:
							RunGameCue();
						break;
						case 7:
							RunHomeCue();
						break;
						case 8:
							RunTeaching();
						break;
						case 9:
							RunReward();
						break;
					}
					// Runs after every state so the money label follows spending made anywhere.
					MoneyUpdate(false);
				break;
			}
		}
	}
	
	/**
	 * Draws the scene for curState, mirroring Run's dispatch; while paused only the pause view is
	 * drawn.
	 */
	public void Show(HLGraphics g){
		if(pause){
			ShowPause(g);
		}else{
			switch(curState){
				case 1:
					ShowGame(g);
				break;
				case 2:
					ShowHome(g);
				break;
				case 3:
					ShowHome_up(g);
				break;
				case 4:
					ShowPurchase(g);
				break;
				case 5:
					ShowGunUnlock(g);
				break;
				case 6:
					ShowGameCue(g);
				break;
				case 7:
					ShowHomeCue(g);
				break;
				case 8:
					ShowTeaching(g);
				break;
				case 9:
					ShowReward(g);
				break;
			}
		}
	}
	
	
	/**
	 * Game frame: timers, UI buttons, scene spawning, sprite logic, ray lifetime, gun swap
	 * animation, and firing.
	 */
	public void RunGame(){
		// Every 1800 s, with the time kept at dataIntList index 12, binManager's luck number is
		// rerolled.
		int luckTime =owner.file.dataIntList.GetItem(12);
		int ctime =HLTime.CurrentSecond();
		if(ctime-luckTime>1800){//每半个小时
			owner.file.dataIntList.SetItem(12,ctime );
			binManager.InitLuckNum();
		}
		
		DoubleUpdate();
		MoneyTimeUpdate(0);
		
		
		// Logic returns the id of the activated control, or 0 or below when none was.
		int ig = ui_game.Logic();
		if(ig>0){
			boolean tempT=false;
			switch(ig){
				case 2:
					// A gun change is accepted only when the target is not already selected, the
					// ray gun is not active, and no swap is running.
					if(gunID!=3&&gunID!=4&&gunID_next==-1){
						tempT=true;
						gunID=3;
						CreateGun();
					}
				break;
				case 3:
					if(gunID!=1&&gunID!=4&&gunID_next==-1){
						tempT=true;
						gunID=1;
						CreateGun();
					}
				break;
				case 4:
					// A locked gun opens the unlock overlay on the frame for that gun (0 or 1) and
					// skips the rest of the game frame.
					if(owner.file.gunlock1==0){
						nextState=5;
						ui_game_unlock.curFrameIndex =0;
						SetUiAlpha(1,ui_game_unlock);
						return ;
					}
					if(gunID!=0&&gunID!=4&&gunID_next==-1){
						tempT=true;
						gunID=0;
						CreateGun();
					}
				break;
				case 5:
					if(owner.file.gunlock2==0){
						nextState=5;
						ui_game_unlock.curFrameIndex =1;
						SetUiAlpha(1,ui_game_unlock);
						return ;
					}
					if(gunID!=2&&gunID!=4&&gunID_next==-1){
						tempT=true;
						gunID=2;
						CreateGun();
					}
				break;
				case 6://返回
					// Leaving for home is accepted once per uiHomeButton countdown; InitHome
					// prepares the home scene before the state switches.
					if(uiHomeButton==0){
						uiHomeButton=6;
						ClearTipValue();
						InitHome();
						uiSave=2;
						nextState=uiSave;
					}
					return ;
				case 7:
					// Level buttons wrap: below 1 goes to 7, above 7 goes to 1.
					gunLevel--;
					if(gunLevel<1){ gunLevel=7; }
					SetEffectSound(14);
					GunLevelUpdate();
				break;
				case 8:
					gunLevel++;
					if(gunLevel>7){ gunLevel=1; }
					SetEffectSound(14);
					GunLevelUpdate();
				break;
				case 15://pause
					// The sound checkbox is checked when soundPlay is 1, the value under which
					// SetMusic and SetEffectSound play nothing.
					HLUIControlButton uib=(HLUIControlButton)ui_pause.FindControl(3);
					if(owner.file.soundPlay==1){
						uib.checked=true;
					}else{
						uib.checked=false;
					}
					SetUiAlpha(1,ui_pause);
					Pause();
					return ;
				case 17:
					// Opens the coin shop on frame 0, returning to the game (uiSave 1) when it
					// closes.
					uiSave=1;
					nextState=4;
					ui_purchase.curFrameIndex =0;
					SetUiAlpha(1,ui_purchase);
					return ;
				case 18:
					{
						HLIAdWall adw=HLADWallManager.GetWall();
						adw.ShowOffers();
					}
				return;
				case 20:
					// The double-coin offer opens only when no double-coin period is running.
					if(doubleCoin==0){
						uiSave=1;
						nextState=5;
						ui_game_unlock.curFrameIndex =2;
						SetUiAlpha(1,ui_game_unlock);
					}
				return ;
			}
			// After a gun change all gun buttons go back to their idle animations (locked guns
			// keep theirs), then the chosen gun's button is highlighted.
			if(tempT){
				SetEffectSound(13);
				HLUIControlSprite uis = (HLUIControlSprite)ui_game.FindControl(10);
				uis.sprite.SetCurAnimate(0);
				HLUIControlSprite uis1 = (HLUIControlSprite)ui_game.FindControl(11);
				uis1.sprite.SetCurAnimate(3);
				if(owner.file.gunlock1==1){
					HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(13);
					uis2.sprite.SetCurAnimate(6);
				}
				if(owner.file.gunlock2==1){
					HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(14);
					uis2.sprite.SetCurAnimate(9);
				}
				
				
				switch(gunID){
					case 0:
					{
						HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(13);
						uis2.sprite.SetCurAnimate(7);
					}
					break;
					case 1:
					{
						HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(11);
						uis2.sprite.SetCurAnimate(4);
					}
					break;
					case 2:
					{
						HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(14);
						uis2.sprite.SetCurAnimate(10);
					}
					break;
					case 3:
					{
						HLUIControlSprite uis2 = (HLUIControlSprite)ui_game.FindControl(10);
						uis2.sprite.SetCurAnimate(1);
					}
					break;
				}
			}
		}
		
		// Runs the spawn logic for the current scene state; see GameLogic_change.
		switch(sceneState_game){
			case 0:
				GameLogic_0();
			break;
			case 1:
				GameLogic_1();
			break;
			case 2:
				GameLogic_2();
			break;
		}
		
		// Runs before sprite logic so fireworks launched this frame move in the same pass.
		LevelUpEffect();
		spriteAI_game.Logic();
		
		// When the ray's time drops below 0 it is discarded and a swap back to the saved gun is
		// queued and saved.
		if(ray!=null){
			ray.Logic();
			if(ray.time<0){
				ray=null;
				gunID_next =gunID_save;
				Save();
			}
		}
		int temp;
		// While a swap is queued, no shots are fired; the gun slides down and back up instead.
		if(gunID_next!=-1){
			
			// The old gun sinks 2 px per frame from 27 px above the bottom to 50 px below it, a 77
			// px trip; the sound plays once at the start, when y still equals the resting height.
			if(gunID_next!=gunID){//绕到另一个
				temp=owner.screenHeight-27;
				if(gunSprite.y==temp){SetEffectSound(12);}
				temp=owner.screenHeight+50;
				if(gunSprite.y<temp){
					gunSprite.y+=2;
					gunSprite.SetY(gunSprite.y);
				}else{
					// The new gun is created at the resting height and then moved to the low
					// point, so the next frames raise it.
					gunID =gunID_next;
					CreateGun();
					
					gunSprite.SetPos(gunSprite.x,temp);
				}
			}else{
				// The new gun rises 2 px per frame until it reaches the resting height, where the
				// swap ends.
				temp=owner.screenHeight-27;
				if(gunSprite.y>temp){
					gunSprite.y-=2;
					gunSprite.SetY(gunSprite.y);
				}else{
					gunSprite.SetPos(gunSprite.x,temp);
					gunID_next =-1;
				}
			}
			
		}else{
			// Firing happens only when no UI button in the current frame is being used.
			HLUIFrame uif = ui_game.CurFrame();
			if(!uif.HasWorkingButton()){//开火
				gunPlay=false;
				owner.file.bulletCurCD++;
				boolean tempT=false;
				// The ray gun needs a fresh press; the other guns also fire while the pointer is
				// held.
				if(gunID ==4){
					if(HLInputManager.IsInputDown(134217728)){
						tempT=true;
					}
				}else if(HLInputManager.IsInputDownOrHold(134217728)){
					tempT=true;
				}
				if(tempT){
					int x =HLInputManager.CurPointerX();
					int y =HLInputManager.CurPointerY();
					// Touches in the bottom 50 px, where the gun sits, do not fire.
					temp =owner.screenHeight-50;
					if(y<=temp){
						// The aim vector runs from the screen centre, 23 px above the bottom, to
						// the touch point in world coordinates.
						int xx=world_game.camera.ScreenXToWorld(x);
						int yy=world_game.camera.ScreenYToWorld(y);
						int distanceX =xx-owner.screenWidth2;
						int distanceY =yy-owner.screenHeight+23;
						int radian =HLMathFP.atan2(distanceY,distanceX);
						radian*=10000;
						// Gun 0 turns toward the pointer every frame, even while its cooldown
						// blocks firing.
						if(gunID ==0&&ray==null){
							gunSprite.angle=HLMathFP.ToInt(radian);
						}
						// A shot needs the cooldown counter to exceed the gun's bulletCD and no
						// active ray.
						if(owner.file.bulletCurCD>owner.file.bulletCD&&ray==null){//开火
							gunSprite.angle=HLMathFP.ToInt(radian);
							// The target is passed to CreateBullet in fixed point; the origin
							// stays in whole pixels.
							xx=HLMathFP.ToFP(xx); yy=HLMathFP.ToFP(yy);
							int gx =owner.screenWidth2;
							int gy =owner.screenHeight-27;
							int energy =owner.file.EncryptedGet(1);
							// Energy exactly at the maximum turns this shot into the ray: energy
							// resets to 0 and the current gun is saved so it can be restored when
							// the ray ends.
							if(energy==maxEnergy){
								if(gunID!=4){gunID_save =gunID;}
								energy=0;
								owner.file.EncryptedSet(1,energy);
								CreateBullet(4,gx,gy,xx,yy);
							}else{
								// The cooldown restarts only if the bullet was actually created,
								// so a shot refused for lack of money can be retried next frame.
								boolean bt=CreateBullet(gunID,gx,gy,xx,yy);
								if(bt){
									owner.file.bulletCurCD=0;
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Normal scene: frame counters trigger the clearing phase and periodic type-11 teams, and each
	 * frame may start a random team.
	 */
	public void GameLogic_0(){//free
		// While a special wave is queued, the counters pause and GameLogic_999 spawns from the
		// queue instead.
		if(specialMonsterManager.type==0){
			specialMonsterManager.frame_Num++;
			owner.file.numScene ++;
			// After more than 22000 frames in this state the field is cleared ahead of a prize
			// wave.
			if(owner.file.numScene>22000){
				owner.file.numScene =0;
				GameLogic_change(1);
				return;
			}
			owner.file.timeParagliding++;
			if(owner.file.timeParagliding >16000){
				owner.file.timeParagliding =0;
				CreateMonsterTeam(11,1);
			}
		}else{
			GameLogic_999();
		}
		
		// A random type is tried each frame; a team spawns only if NumMonsterList_check allows
		// that type and group 1 holds fewer monsters than gameMax.
		int typ = random.NextMinMax(0, 11);
		boolean tempT =owner.file.NumMonsterList_check(typ);
		if(tempT){
			HLList list=(HLList)world_game.spriteGroups.GetItem(1);
			int c=list.Count();
			if(c<owner.file.gameMax){
				int num =-1;
				switch(typ){
					case 0:
						num =random.NextMinMax(3,6);
					break;
					case 1:
						num =random.NextMinMax(2,4);
					break;
					case 2:
						num =random.NextMinMax(2,4);
					break;
					case 3:
						num =random.NextMinMax(2,4);
					break;
					case 4:
						num =random.NextMinMax(2,4);
					break;
					case 5:
						num =random.NextMinMax(2,4);
					break;
					case 6:
						num =random.NextMinMax(2,4);
					break;
					case 7:
						num =1;
					break;
					case 8:
						num =1;
					break;
					case 9:
						num =1;
					break;
					case 10:
						num =1;
					break;
				}
				// Types with no case here keep num at -1 and spawn nothing.
				if(num!=-1){
					CreateMonsterTeam(typ,num);
				}
			}
		}
	}
	
	/**
	 * Clearing phase: each frame every monster is told to Away, and once group 1 is empty the
	 * prize wave starts.
	 */
	public void GameLogic_1(){
		HLList list=(HLList)world_game.spriteGroups.GetItem(1);
		int c=list.Count();
		if(c==0){
			GameLogic_change(2);
		}else{
			for(int i=0;i<c;i++){
				HLSprite sprite =(HLSprite)list.GetItem(i);
				Tag_Monster tag=(Tag_Monster)sprite.tag;
				tag.Away();
			}
		}
	}
	
	/**
	 * Prize wave: spawns monsters from the prizeManager queues, then returns to normal play once
	 * the queue is empty and the field is clear.
	 */
	public void GameLogic_2(){
		prizeManager.frame++;
		int f;
		int c=prizeManager.frameList.Count();
		if(c>0){
			// frameList holds ascending spawn frames; every one already passed is handled in this
			// frame, so several monsters can appear at once.
			f=prizeManager.frameList.GetItem(0);
			while(prizeManager.frame>f){
				int id=CreateMonsterID();
				int type=prizeManager.typeList.GetItem(0);
				prizeManager.typeList.RemoveAt(0);
				int x,y,xx,yy;
				// pointList keeps four values per monster, spawn x and y then target x and y,
				// consumed from the front in step with typeList and frameList.
				x=prizeManager.pointList.GetItem(0);
				y=prizeManager.pointList.GetItem(1);
				xx=prizeManager.pointList.GetItem(2);
				yy=prizeManager.pointList.GetItem(3);
				prizeManager.pointList.RemoveAt(0);
				prizeManager.pointList.RemoveAt(0);
				prizeManager.pointList.RemoveAt(0);
				prizeManager.pointList.RemoveAt(0);
				HLSprite sprite=CreateMonsterSprite(id,type,x,y,spriteAI_game);
				owner.file.NumMonsterList_add(type,1);
				Tag_Monster tag=(Tag_Monster)sprite.tag;
				tag.GO(xx,yy);
				prizeManager.frameList.RemoveAt(0);
				f=prizeManager.frameList.Count();
				if(f==0)return;
				f=prizeManager.frameList.GetItem(0);
			}
		}else{
			// Reached only after frameList is empty; the wave ends once every spawned monster has
			// left group 1.
			HLList list=(HLList)world_game.spriteGroups.GetItem(1);
			if(list.Count()==0){
				GameLogic_change(0);
			}
		}
	}
	/**
	 * Spawns queued special monsters as GameLogic_2 does, also applying each queued move state
	 * before the monster starts moving.
	 */
	public void GameLogic_999(){
		specialMonsterManager.frame++;
		int f;
		int c=specialMonsterManager.monsterTypeList.Count();
		if(c>0){
			f=specialMonsterManager.frameList.GetItem(0);
			while(specialMonsterManager.frame>f){
				int id=CreateMonsterID();
				int type=specialMonsterManager.monsterTypeList.GetItem(0);
				specialMonsterManager.monsterTypeList.RemoveAt(0);
				int x,y,xx,yy;
				x=specialMonsterManager.pointList.GetItem(0);
				y=specialMonsterManager.pointList.GetItem(1);
				xx=specialMonsterManager.pointList.GetItem(2);
				yy=specialMonsterManager.pointList.GetItem(3);
				specialMonsterManager.pointList.RemoveAt(0);
				specialMonsterManager.pointList.RemoveAt(0);
				specialMonsterManager.pointList.RemoveAt(0);
				specialMonsterManager.pointList.RemoveAt(0);
				HLSprite sprite=CreateMonsterSprite(id,type,x,y,spriteAI_game);
				owner.file.NumMonsterList_add(type,1);
				Tag_Monster tag=(Tag_Monster)sprite.tag;
				// moveState is set before GO so the monster starts with the queued behaviour.
				tag.moveState=specialMonsterManager.moveStateTypeList.GetItem(0);
				tag.GO(xx,yy);
				specialMonsterManager.moveStateTypeList.RemoveAt(0);
				specialMonsterManager.frameList.RemoveAt(0);
				f=specialMonsterManager.frameList.Count();
				if(f==0)return;
				f=specialMonsterManager.frameList.GetItem(0);
			}
		}else{
			// An empty queue ends the special wave and lets GameLogic_0 resume its counters.
			specialMonsterManager.type=0;
		}
	}
	
	/**
	 * Enters a scene state: 0 restores game music, 1 shows the prize-monster banner, 2 starts
	 * prize music and loads one of five prize patterns at random.
	 */
	public void GameLogic_change(int id){
		sceneState_game =id;
		switch(id){
			case 0:
				SetMusic(1);
			break;
			case 1:
				CreateEffect(6,spriteAI_game,owner.screenWidth2,owner.screenHeight2,0);
			break;
			case 2:
				SetMusic(3);
				int r;
				r = random.NextMinMax(0, 5);
				switch(r){
					case 0:
						prizeManager.Set1();
					break;
					case 1:
						prizeManager.Set2();
					break;
					case 2:
						prizeManager.Set3();
					break;
					case 3:
						prizeManager.Set4();
					break;
					case 4:
						prizeManager.Set5();
					break;
				}
			break;
		}
		
	}
	
	/**
	 * Draw order: map and world, game UI, energy dial, experience bar, gun, level badge, ray, and
	 * floating values on top.
	 */
	public void ShowGame(HLGraphics g){
		ShowGame_word(g);
		
		ui_game.Render(g);
		
		EnergyUpdate(g);
		ExpUpdate(g);
		PlayGun();
		gunSprite.Render2D(g, 0,0);//gun
		// The ray gun shows no level badge; for other guns the badge follows the gun's position
		// and angle, offset by 900000 angle units.
		if(gunID !=4){
			gunLevelSprite.angle =gunSprite.angle+900000;
			gunLevelSprite.SetPos(gunSprite.x,gunSprite.y);
			gunLevelSprite.Render2D(g, 0,0);
		}
		// The ray draws its particles first, then effect1 in State 1 or its beam skin in State 2.
		if(ray!=null){
			int c=ray.ParticleList.Count();
			for(int i=0;i<c;i++){
				HLSprite par=(HLSprite)ray.ParticleList.GetItem(i);
				par.Render2D(g, 0,0);
			}
			if(ray.State==1){
				if(ray.effect1!=null){
					ray.effect1.Render2D(g, 0,0);
				}
			}else if(ray.State==2){
				ray.skin.Render2D(g, 0,0);
			}
		}
		ShowTipValue(g);
	}
	/**
	 * Shared background for game-based screens; the two lights exist only when the map had
	 * decoration areas.
	 */
	public void ShowGame_word(HLGraphics g){
		ui_map1.Render(g);
		
		world_game.Render(g);
		
		if(gameSceneLight1!=null){
			gameSceneLight1.Render2D(g, 0,0);
			gameSceneLight2.Render2D(g, 0,0);
		}
	}
	
	/**
	 * Home frame: timers and monster upkeep, UI buttons, the info panel, then pointer gestures for
	 * dragging, collecting and feeding.
	 */
	public void RunHome(){
		// Counts down the guard set when arriving from the game.
		if(uiHomeButton>0){uiHomeButton--;}
		spriteAI_home.Logic();
		MoneyTimeUpdate(1);
		MonsterReady();
		PeopleUpdate();
		int ig = ui_home.Logic();
		if(ig>0){
			boolean tempT=false;
			switch(ig){
				case 3:
				case 4:
					tempT=true;
				break;
			}
			// Buttons 3 and 4 act as a radio pair: both are cleared, then the pressed one is
			// checked.
			if(tempT){//点查切换
				HLUIControlButton uib=(HLUIControlButton)ui_home.FindControl(3);
				uib.checked=false;
				uib=(HLUIControlButton)ui_home.FindControl(4);
				uib.checked=false;
				uib=(HLUIControlButton)ui_home.FindControl(ig);
				uib.checked=true;
			}
			switch(ig){
				case 2://主页
					// Returning to the game closes the info panel, hides the banner, clears
					// floating values, removes effects in home group 4, and restores the music for
					// the current scene state.
					if(uiHomeButton<=0){
						MonstrtInfo_Remove();
						//关闭广告。
						HLIADBanner iad=HLADBannerManager.GetAD();
						iad.HideAD();
						ClearTipValue();
						nextState=1;
						uiSave=1;
						HLList list=(HLList)world_home.spriteGroups.GetItem(4);
						int c=list.Count();
						for(int i=0;i<c;i++){
							HLSprite sprite=(HLSprite)list.GetItem(i);
							Tag_Effect tage=(Tag_Effect)sprite.tag;
							if(tage!=null){
								tage.Remove();
							}
						}
						if(sceneState_game==2){
							SetMusic(3);
						}else{
							SetMusic(1);
						}
						Save();
					}
				return ;
				case 3://get money
				{
					// Money mode hides hunger icons and shows the ready icons of home monsters.
					homePointerType =0;
					int c =owner.file.homeTimeList.Count();
					for(int i=0;i<c;i++){
						int id= owner.file.homeIdList.GetItem(i);
						Tag_Monster tagm =GetMonster_home(id);
						if(tagm!=null){
							tagm.hungerSprite.visibled=false;
							if(tagm.readSprite!=null){
								tagm.readSprite.visibled=true;
							}
						}
					}
				}
				break;
				case 4://food
				{
					// Food mode does the reverse, showing hunger icons.
					homePointerType =1;
					int c =owner.file.homeTimeList.Count();
					for(int i=0;i<c;i++){
						int id= owner.file.homeIdList.GetItem(i);
						Tag_Monster tagm =GetMonster_home(id);
						if(tagm!=null){
							tagm.hungerSprite.visibled=true;
							if(tagm.readSprite!=null){
								tagm.readSprite.visibled=false;
							}
						}
					}
				}
				break;
				case 5://upgrade
				{
					// The upgrade overlay opens only below building level 5, and its labels get
					// the coin and store prices for the next level, matching the costs in
					// RunHome_up.
					int buildLevel =owner.file.EncryptedGet(5);
					if(buildLevel<5){
						nextState=3;
						SetUiAlpha(1,ui_home_up);
						HLString m1 =new HLString();
						HLString m2 =new HLString();
						switch(buildLevel){
							case 1:
								m1.SetString("20000");
								m2.SetString("0.99$");
							break;
							case 2:
								m1.SetString("50000");
								m2.SetString("2.99$");
							break;
							case 3:
								m1.SetString("80000");
								m2.SetString("4.99$");
								
							break;
							case 4:
								m1.SetString("150000");
								m2.SetString("9.99$");
							break;
						}
						HLUIControlLabel uil =(HLUIControlLabel)ui_home_up.FindControl(5);
						uil.text = m1;
						uil =(HLUIControlLabel)ui_home_up.FindControl(4);
						uil.text = m2;
					}
				}
				break;
				case 7://buy
					// Opens the coin shop over the home scene.
					uiSave=2;
					nextState=4;
					ui_purchase.curFrameIndex =0;
					SetUiAlpha(1,ui_purchase);
				return;
				
			}
		}
		// While a monster's info panel is open it takes input: button 1 asks to release the
		// monster, button 4 closes the panel.
		if(homeMonsterInfo!=-1){
			ig = ui_home_info.Logic();
			switch(ig){
				case 1:
					nextState=7;
					SetUiAlpha(1,ui_home_cue);
				return;
				case 4:
					MonstrtInfo_Remove();
				return;
			}
		}
		// Pointer handling runs only when no home button is in use.
		HLUIFrame uif = ui_home.CurFrame();
		if(!uif.HasWorkingButton()){
			if(HLInputManager.IsInputDown(134217728)){
				int x =HLInputManager.CurPointerX();
				int y =HLInputManager.CurPointerY();
				homeHold=1;
				homeHold_x=x; homeHold_y=y;
			}else if(HLInputManager.IsInputHold(134217728)){
				int x =HLInputManager.CurPointerX();
				int y =HLInputManager.CurPointerY();
				if(homeHold==1){
					int dx=homeHold_x-x; int dy;
					dx=HLMath.Abs(dx);
					dy=homeHold_y-y; dy=HLMath.Abs(dy);
					if(dx>2){
						homeHold=2;
					}else if(dy>2){
						homeHold=2;
					}
				}
				if(homeHold==2){//拖动地图
					int dx=x-homeHold_x;
					int dy=y-homeHold_y;
					dx=world_home.camera.xOfWorld-dx;
					dy=world_home.camera.yOfWorld-dy;
					world_home.camera.SetPos(dx,dy);
					homeHold_x =x; homeHold_y=y;
				}
			}else if(HLInputManager.IsInputUp(134217728)){
				int x =HLInputManager.CurPointerX();
				int y =HLInputManager.CurPointerY();
				int xx=world_home.camera.ScreenXToWorld(x);
				int yy=world_home.camera.ScreenYToWorld(y);
				// Only a tap without a drag (homeHold 1) acts.
				switch(homePointerType){//点查小人
					case 0:
						if(homeHold==1){//没有拖动
							//money
							int c =owner.file.homeIdList.Count();
							// A 20x20 box around the tap is tested against collision box 1 of each
							// monster; the first hit monster whose GetMoney returns true stops the
							// search.
							for(int i=0;i<c;i++){
								int id= owner.file.homeIdList.GetItem(i);
								Tag_Monster tag =GetMonster_home(id);
								HLList cdlist=tag.skin.curCDGroup;
								HLCD cd=(HLCD)cdlist.GetItem(1);
								int cX=cd.x+tag.skin.x;
								int cY=cd.y+tag.skin.y;
								int cW=cd.width;
								int cH=cd.height;
								int rX=xx-10; int rY=yy-10;
								int rW=20; int rH=20;
								boolean tempT=HLCDGroupAllTrans.RectTouchRect(cX,cY,cW,cH,rX,rY,rW,rH);
								if(tempT){
									//get money 
									if(tag.skin.curState !=4){
										boolean tempB =tag.GetMoney();
										if(tempB)break;
									}
								}
							}
							//info
							for(int i=0;i<c;i++){
								// The same tap then opens the info panel of the first hit monster,
								// so one tap can both collect and open info; monsters in skin
								// state 4 are skipped in both loops.
								int id= owner.file.homeIdList.GetItem(i);
								Tag_Monster tag =GetMonster_home(id);
								HLList cdlist=tag.skin.curCDGroup;
								HLCD cd=(HLCD)cdlist.GetItem(1);
								int cX=cd.x+tag.skin.x;
								int cY=cd.y+tag.skin.y;
								int cW=cd.width;
								int cH=cd.height;
								int rX=xx-10; int rY=yy-10;
								int rW=20; int rH=20;
								boolean tempT=HLCDGroupAllTrans.RectTouchRect(cX,cY,cW,cH,rX,rY,rW,rH);
								if(tempT){
									//info 
									if(tag.skin.curState !=4){
										MonstrtInfo_Create(tag.id);
										break;
									}
								}
							}
						}
					break;
					case 1://food
						if(homeHold==1){//没有拖动
							// Food may only land inside world x 180..615 and y 90..400, and not on
							// the building's collision box 0.
							boolean tempT =true;
							if(xx<180){tempT=false;}
							else if(xx>615){tempT=false;}
							if(yy<90){tempT=false;}
							else if(yy>400){tempT=false;}
							if(tempT){
								HLList cdlist=build.curCDGroup;
								HLCD cd=(HLCD)cdlist.GetItem(0);
								int cX=cd.x+build.x;
								int cY=cd.y+build.y;
								int cW=cd.width;
								int cH=cd.height;
								tempT=HLCDGroupAllTrans.RectTouchPoint(cX,cY,cW,cH,xx,yy);
								tempT=HLMath.Not(tempT);
							}
							if(tempT){
								// Food goes through CreateBullet type 5, which takes one coin when
								// any are left.
								CreateBullet(5,xx,yy,xx,yy);
							}
						}
					break;
				}
				// Cleared on every release so the next press starts fresh.
				homeHold=0;
			}
		}
	}


	/**
	 * The map is drawn at the screen position of the world origin so it scrolls with the camera.
	 */
	public void ShowHome(HLGraphics g){
		int wtsX =world_home.camera.WorldXToScreen(0);
		int wtsY =world_home.camera.WorldYToScreen(0);
		ui_map2.RenderEX(g,wtsX,wtsY,800,512,-1);
		world_home.Render(g);
		gameSceneLight_home.Render2D(g, wtsX,wtsY);
		ShowTipValue(g);
		ui_home.Render(g);
		MonstrtInfo_Update(g);
	}
	
	/**
	 * While RunUiAlpha is fading, nothing else runs; after a fade-out the game returns home,
	 * otherwise the upgrade buttons are handled.
	 */
	public void RunHome_up(){
		if(!RunUiAlpha(ui_home_up)){
			if(uiAlphaState==2){
				nextState =2;
			}else{
				uiAlphaState=0;
				// Money is read before the buttons so a coin purchase can deduct from it.
				int moneyNum =owner.file.EncryptedGet(0);
				int ig = ui_home_up.Logic();
				switch(ig){
					case 1:
						SetUiAlpha(2,ui_home_up);
					break;
					case 2:
					{
						int buildLevel =owner.file.EncryptedGet(5);
						// Coin costs per current level are 20000, 50000, 80000 and 150000; if
						// enough, the coins are deducted and PayOK raises the building, otherwise
						// the shop opens on frame 1 over the home scene.
						switch(buildLevel){
							case 1:
								if(moneyNum>=20000){
									moneyNum-=20000;
									owner.file.EncryptedSet(0,moneyNum);
									paySave=11;
									PayOK();
								}else{
									uiSave=2;
									nextState=4;
									ui_purchase.curFrameIndex =1;
									SetUiAlpha(1,ui_purchase);
								}
							break;
							case 2:
								if(moneyNum>=50000){
									moneyNum-=50000;
									owner.file.EncryptedSet(0,moneyNum);
									paySave=12;
									PayOK();
								}else{
									uiSave=2;
									nextState=4;
									ui_purchase.curFrameIndex =1;
									SetUiAlpha(1,ui_purchase);
								}
							break;
							case 3:
								if(moneyNum>=80000){
									moneyNum-=80000;
									owner.file.EncryptedSet(0,moneyNum);
									paySave=13;
									PayOK();
								}else{
									uiSave=2;
									nextState=4;
									ui_purchase.curFrameIndex =1;
									SetUiAlpha(1,ui_purchase);
								}
							break;
							case 4:
								if(moneyNum>=150000){
									moneyNum-=150000;
									owner.file.EncryptedSet(0,moneyNum);
									paySave=14;
									PayOK();
								}else{
									uiSave=2;
									nextState=4;
									ui_purchase.curFrameIndex =1;
									SetUiAlpha(1,ui_purchase);
								}
							break;
						}
					}
					break;
					case 3:
					{
						int buildLevel =owner.file.EncryptedGet(5);
						switch(buildLevel){
							case 1:
							{
								// A store purchase only records the code in paySave here; PayOK is
								// not called in this method.
								paySave=11;
								HLString s =new HLString();
								s.SetString("G00001");
								HLPurchase.PayProduct(s,1);
							}
							break;
							case 2:
							{
								paySave=12;
								HLString s =new HLString();
								s.SetString("G00003");
								HLPurchase.PayProduct(s,1);
							}
							break;
							case 3:
							{
								paySave=13;
								HLString s =new HLString();
								s.SetString("G00005");
								HLPurchase.PayProduct(s,1);
							}
							break;
							case 4:
							{
								paySave=14;
								HLString s =new HLString();
								s.SetString("G00010");
								HLPurchase.PayProduct(s,1);
							}
							break;
						}
					}
					break;
				}
			}
		}
	}
	
	public void ShowHome_up(HLGraphics g){
		ShowHome(g);
		ui_home_up.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_home_up.color);
	}
	
	/**
	 * Pause overlay: after its fade-out the game resumes; button 2 goes back to the cover, 3
	 * toggles sound, 4 replays the reward screen.
	 */
	public void RunPause(){
		if(!RunUiAlpha(ui_pause)){
			if(uiAlphaState==2){
				Resume();
			}else{
				uiAlphaState=0;
				int ig = ui_pause.Logic();
				switch(ig){
					case 1:
						SetUiAlpha(2,ui_pause);
					break;
					case 2:
					{
						owner.InitCover();
						//关闭广告。
						HLIADBanner iad=HLADBannerManager.GetAD();
						iad.HideAD();
					}
					break;
					case 3://sound
						// soundPlay 0 means sound on; switching to 1 stops the music, switching to
						// 0 restarts game music, and the value is stored at dataIntList index 10.
						if(owner.file.soundPlay==0){
							owner.file.soundPlay=1;
							HLSoundManager.StopBackgroundMusic();
						}else{
							owner.file.soundPlay=0;
							SetMusic(1);
						}
						owner.file.dataIntList.SetItem(10,owner.file.soundPlay);
					break;
					case 4://teaching
						// Resumes, then sets curState directly, so state 9 runs from the next
						// frame with tutorial frame 8 fading in.
						Resume();
						curState =9;
						ui_teaching.curFrameIndex =8;
						SetUiAlpha(1,ui_teaching);
					break;
				}
			}
		}
	}
	
	public void ShowPause(HLGraphics g){
		ShowGame_word(g);
		ui_pause.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_pause.color);
	}
	
	/**
	 * Coin shop: buttons 2 to 7 start store purchases (codes 21 to 26), 8 to 11 close, and 12
	 * grants 1000 coins immediately before opening the store comment page.
	 */
	public void RunPurchase(){
		if(!RunUiAlpha(ui_purchase)){
			if(uiAlphaState==2){
				nextState=uiSave;
			}else{
				uiAlphaState=0;
				int ig = ui_purchase.Logic();
				switch(ig){
					case 1:
						SetUiAlpha(2,ui_purchase);
					break;
					case 2:
					{
						paySave =21;
						HLString s =new HLString();
						s.SetString("c00001");
						HLPurchase.PayProduct(s,1);
					}
					break;//500
					case 3:
					{
						paySave =22;
						HLString s =new HLString();
						s.SetString("c00003");
						HLPurchase.PayProduct(s,1);
					}
					break;//3000
					case 4:
					{
						paySave =23;
						HLString s =new HLString();
						s.SetString("c00007");
						HLPurchase.PayProduct(s,1);
					}
					break;//7000
					case 5:
					{
						paySave =24;
						HLString s =new HLString();
						s.SetString("c00016");
						HLPurchase.PayProduct(s,1);
					}
					break;//16000
					case 6:
					{
						paySave =25;
						HLString s =new HLString();
						s.SetString("c00045");
						HLPurchase.PayProduct(s,1);
					}
					break;//45000
					case 7:
					{
						paySave =26;
						HLString s =new HLString();
						s.SetString("c00100");
						HLPurchase.PayProduct(s,1);
					}
					break;//100000
					case 8:
						SetUiAlpha(2,ui_purchase);
					break;
					case 9:
						SetUiAlpha(2,ui_purchase);
					break;
					case 10:
						SetUiAlpha(2,ui_purchase);
					break;
					case 11:
						SetUiAlpha(2,ui_purchase);
					break;
					case 12:
						{
							// This grant is saved at once and the overlay fades out before the
							// comment page opens.
							int moneyNum =owner.file.EncryptedGet(0);
							moneyNum +=1000;
							owner.file.EncryptedSet(0,moneyNum);
							Save();
							SetUiAlpha(2,ui_purchase);
							HLSocial.CommentInAppStore();
						}
					break;
				}
			}
		}
	}
	/**
	 * The scene behind the shop depends on where it was opened from, kept in uiSave.
	 */
	public void ShowPurchase(HLGraphics g){
		switch(uiSave){
			case 1:
				ShowGame_word(g);
				ui_game.Render(g);
				EnergyUpdate(g);
				ExpUpdate(g);
				PlayGun();
				gunSprite.Render2D(g, 0,0);//gun
				gunLevelSprite.Render2D(g, 0,0);
			break;
			case 2:
				ShowHome(g);
				MonstrtInfo_Update(g);
			break;
		}
		ui_purchase.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_purchase.color);
	}
	
	/**
	 * Unlock overlay for the two locked guns and for double coin; after its fade-out the game
	 * resumes.
	 */
	public void RunGunUnlock(){
		if(!RunUiAlpha(ui_game_unlock)){
			if(uiAlphaState==2){
				nextState =1;
			}else{
				uiAlphaState=0;
				int moneyNum =owner.file.EncryptedGet(0);
				int ig = ui_game_unlock.Logic();
				switch(ig){
					case 1:
					case 4:
						SetUiAlpha(2,ui_game_unlock);
					break;
					case 2:
						// Slot 1 costs 20000 coins and slot 2 costs 50000; without enough coins
						// the shop opens on frame 1.
						if(moneyNum>=20000){
							moneyNum-=20000;
							owner.file.EncryptedSet(0,moneyNum);
							paySave=1;
							PayOK();
						}else{
							uiSave=1;
							nextState=4;
							ui_purchase.curFrameIndex =1;
							SetUiAlpha(1,ui_purchase);
						}
					break;
					case 3:
					{
						// Store route for the same unlock: only the pending code is recorded here.
						paySave=1;
						HLString s =new HLString();
						s.SetString("w00001");
						HLPurchase.PayProduct(s,1);
					}
					break;
					case 5:
						if(moneyNum>=50000){
							moneyNum-=50000;
							owner.file.EncryptedSet(0,moneyNum);
							paySave=2;
							PayOK();
						}else{
							uiSave=1;
							nextState=4;
							ui_purchase.curFrameIndex =1;
							SetUiAlpha(1,ui_purchase);
						}
					break;
					case 6:
					{
						paySave=2;
						HLString s =new HLString();
						s.SetString("w00003");
						HLPurchase.PayProduct(s,1);
					}
					break;
					case 7:
						SetUiAlpha(2,ui_game_cue);
					break;
					case 9:
					{
						paySave=3;
						HLString s =new HLString();
						s.SetString("d00001");
						HLPurchase.PayProduct(s,1);
					}
					break;
				}
			}
		}
	}
	
	public void ShowGunUnlock(HLGraphics g){
		ShowGame_word(g);
		ui_game.Render(g);
		EnergyUpdate(g);
		ExpUpdate(g);
		PlayGun();
		gunSprite.Render2D(g, 0,0);//gun
		gunLevelSprite.Render2D(g, 0,0);
		ui_game_unlock.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_game_unlock.color);
	}
	
	/**
	 * Capacity warning shown when a robot shot is refused; its single button fades it out back to
	 * the game.
	 */
	public void RunGameCue(){
		if(!RunUiAlpha(ui_game_cue)){
			if(uiAlphaState==2){
				nextState =1;
			}else{
				uiAlphaState=0;
				int ig = ui_game_cue.Logic();
				switch(ig){
					case 1:
						SetUiAlpha(2,ui_game_cue);
					break;
				}
			}
		}
	}
	
	public void ShowGameCue(HLGraphics g){
		ShowGame_word(g);
		ui_game.Render(g);
		EnergyUpdate(g);
		ExpUpdate(g);
		PlayGun();
		gunSprite.Render2D(g, 0,0);//gun
		gunLevelSprite.Render2D(g, 0,0);
		ui_game_cue.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_game_cue.color);
	}
	
	/**
	 * Release confirmation: button 1 removes the monster from the home world and from all four
	 * home lists.
	 */
	public void RunHomeCue(){
		if(!RunUiAlpha(ui_home_cue)){
			if(uiAlphaState==2){
				nextState =2;
			}else{
				uiAlphaState=0;
				int ig = ui_home_cue.Logic();
				switch(ig){
					case 1:
					{
						// The four home lists are parallel by index, so the same index must be
						// removed from each to keep them aligned.
						int index =IndexOf(owner.file.homeIdList,homeMonsterInfo);
						owner.file.homeIdList.RemoveAt(index);
						owner.file.homeTypeList.RemoveAt(index);
						owner.file.homeTimeList.RemoveAt(index);
						owner.file.homeHungerList.RemoveAt(index);
						// The sprite is found by id before MonstrtInfo_Remove clears
						// homeMonsterInfo.
						Tag_Monster tag =GetMonster_home(homeMonsterInfo);
						tag.Remove();
					
						MonstrtInfo_Remove();
						Save();
						nextState =2;
					}
					break;
					case 2:
						SetUiAlpha(2,ui_home_cue);
					break;
				}
			}
		}
	}
	
	public void ShowHomeCue(HLGraphics g){
		ShowHome(g);
		ui_home_cue.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_home_cue.color);
	}
	
	//Teaching-===========================================================================
	public void RunTeaching(){
		// Tutorial state machine; home sprites update only once the text index passes 33, when the
		// home scene is in use, while game sprites always update.
		if(teachTextNum>33){
			spriteAI_home.Logic();
		}
		spriteAI_game.Logic();
		// Step 0 shows four cartoon pages, step 1 a speaker page, step 2 paged text, and steps 3
		// to 10 are interactive tasks that return to step 2 when done.
		switch(teachState){
			case 0:
				// Each page fades in by 20 per frame, holds while teachNum counts up to 120, then
				// fades out by 30 per frame.
				if(teachNum==0){
					if(teachAlpha<255){
						teachAlpha+=20;
						if(teachAlpha>255)teachAlpha=255;
					}else{
						teachNum =1;
					}
				}else if(teachNum<120){
					teachNum++;
				}else if(teachNum==120){
					if(teachAlpha>0){
						teachAlpha-=30;
						if(teachAlpha<0)teachAlpha=0;
					}else{
						teachNum =0;
						teachTextNum ++;
						HLString s =new HLString();
						// Text 4 ends the cartoons and switches to step 1 with a larger text style
						// in area 5; the image and text below still load for this index.
						switch(teachTextNum){
							case 1:
								s.SetString("cartoon2.png");
							break;
							case 2:
								s.SetString("cartoon3.png");
							break;
							case 3:
								s.SetString("cartoon4.png");
							break;
							case 4:
								s.SetString("head1.png");
								teachState =1;
								teachNum =0;
								teachPage =new HLTextPage();
								int color =-1;
								teachPage.SettingNormal(18,0,2,0,color,0,0,3, 18);
								ui_teaching.curFrameIndex =1;
								HLRectangle rect = ui_teaching.FindControlArea(5);
								teachPage.SetSize(rect.width,rect.height);
							break;
						}
						teachImg =null;
						teachImg = HLImage.CreateImageFromPath(s);
						HLString ss = (HLString)owner.file.languageManager.languageTextList_teach.GetItem(teachTextNum);
						teachPage.SetText(ss);
						teachPage.AdjustToAllTextHeight();
					}
				}
			break;
			case 1:
			{
				// Keeps at least three monsters on the field during this page.
				HLList list=(HLList)world_game.spriteGroups.GetItem(1);
				if(list.Count()<3){
					CreateMonsterTeam(0,1);
				}
				// Same fade-in, but the hold ends at 90 and the fade-out uses 20 per frame.
				if(teachNum==0){
					if(teachAlpha<255){
						teachAlpha+=20;
						if(teachAlpha>255)teachAlpha=255;
					}else{
						teachNum =1;
					}
				}else if(teachNum<90){
					teachNum++;
				}else if(teachNum==90){
					if(teachAlpha>0){
						teachAlpha-=20;
						if(teachAlpha<0)teachAlpha=0;
					}else{
						// Moves to paged text with the next string, sized to area 6.
						teachState =2;
						teachNum=0;
						teachTextNum++;
						teachAlpha =0;
						teachPage=new HLTextPage();
						int color =-1;
						teachPage.SettingPage(14,1,1,0,color,-16777216,256,6, 14);
						ui_teaching.curFrameIndex =2;
						HLRectangle rect = ui_teaching.FindControlArea(6);
						teachPage.SetSize(rect.width,rect.height);
						HLString ss=(HLString)owner.file.languageManager.languageTextList_teach.GetItem(teachTextNum);
						teachPage.SetText(ss);
						teachPage.AdjustToPageHeight();
					}
				}
			}
			break;
			case 2:
				// Some text pages keep monsters on the field while they are read: text 10 tops up
				// to 5, text 20 sends five when the field is empty.
				switch(teachTextNum){
					case 10:
					{
						HLList list=(HLList)world_game.spriteGroups.GetItem(1);
						if(list.Count()<5){
							CreateMonsterTeam(2,1);
						}
					}
					break;
					case 20:
					{
						HLList list=(HLList)world_game.spriteGroups.GetItem(1);
						if(list.Count()<1){
							CreateMonsterTeam(0,5);
						}
					}
					break;
				}
				
				// Fading by 90 per frame reaches full opacity in three frames (90, 180, 255), then
				// the page waits for a release before fading out.
				if(teachNum==0){
					if(teachAlpha<255){
						teachAlpha+=90;
						if(teachAlpha>255)teachAlpha=255;
					}else{
						teachNum =1;
					}
				}else if(teachNum==1){//文字
					if(HLInputManager.IsInputUp(134217728)){
						teachNum =2;
					}
				}else if(teachNum==2){//文字消失
					if(teachAlpha>0){
						teachAlpha-=90;
						if(teachAlpha<0)teachAlpha=0;
					}else{
						teachNum =0;
						boolean tempT;
						// NextPage returns false once the text has no more pages, and only then
						// does the tutorial move on to the next string.
						tempT = teachPage.NextPage();
						if(!tempT){	
							switch(teachTextNum){
								case 39://end 
									// Text 39 is the last; step 9 shows the closing home screen.
									teachState =9;
									ui_teaching.curFrameIndex =7;
								break;
								default:
									teachTextNum++;
									teachPage=new HLTextPage();
									int color =-1;
									teachPage.SettingPage(14,1,1,0,color,-16777216,256,6, 14);
									ui_teaching.curFrameIndex =2;
									HLRectangle rect = ui_teaching.FindControlArea(6);
									teachPage.SetSize(rect.width,rect.height);
									HLString ss=(HLString)owner.file.languageManager.languageTextList_teach.GetItem(teachTextNum);
									teachPage.SetText(ss);
									teachPage.AdjustToPageHeight();
									// Reaching these text indices switches to a task step; text 34
									// asks for a robot only when no monster is at home yet.
									switch(teachTextNum){
										case 9://gun
											teachState =3;
										break;
										case 11://gun levelUp
											teachState =4;
											ui_teaching.curFrameIndex =3;
										break;
										case 19://gun upgrade
											teachState =10;
											ui_teaching.curFrameIndex =8;
										break;
										case 27://gun changeType
											teachState =5;
											ui_teaching.curFrameIndex =3;
										break;
										case 34://create robot
										{
											int c =owner.file.homeIdList.Count();
											if(c==0){
												teachState =6;
												ui_teaching.curFrameIndex =4;
											}
										}
										break;
										case 36://get monster
											teachState =8;
											ui_teaching.curFrameIndex =6;
										break;
									}
								break;
							}
						}
					}
				}
			break;
			// Firing practice ends when the field is empty.
			case 3://gun 
				TeachingGun();
				{
					HLList list=(HLList)world_game.spriteGroups.GetItem(1);
					int c=list.Count();
					if(c ==0){
						teachState =2;
						teachNum =0;
					}
				}
			break;
			// Level-button practice: the tutorial UI's buttons 1 and 2 change the level as in
			// RunGame, and the step ends when the field is empty.
			case 4:
			case 5:
			{
				int ig = ui_teaching.Logic();
				switch(ig){
					case 1:
						gunLevel--;
						if(gunLevel<1){ gunLevel=7; }
						SetEffectSound(14);
						GunLevelUpdate();
					break;
					case 2:
						gunLevel++;
						if(gunLevel>7){ gunLevel=1; }
						SetEffectSound(14);
						GunLevelUpdate();
					break;
				}
				TeachingGun();
				{
					HLList list=(HLList)world_game.spriteGroups.GetItem(1);
					int c=list.Count();
					if(c ==0){
						teachState =2;
						teachNum =0;
						ui_teaching.curFrameIndex =2;
					}
				}
			}
			break;
			// Keeps up to five monsters on the field until button 11 selects gun 3, which moves to
			// step 7.
			case 6://create Monster
			{
				HLList list=(HLList)world_game.spriteGroups.GetItem(1);
				if(list.Count()<5){
					CreateMonsterTeam(0,2);
				}
				int ig = ui_teaching.Logic();
				switch(ig){
					case 11:
						// Only a real change creates a new gun.
						if(gunID!=3){
							gunID=3;
							CreateGun();
							ui_teaching.curFrameIndex =5;
							teachState =7;
						}
					break;
				}
			}
			break;
			// Robot practice: shooting continues until a monster reaches the home list.
			case 7://upgrade
			{
				int ig = ui_teaching.Logic();
				switch(ig){
					case 7:
						gunLevel--;
						if(gunLevel<1){ gunLevel=7; }
						SetEffectSound(14);
						GunLevelUpdate();
					break;
					case 8:
						gunLevel++;
						if(gunLevel>7){ gunLevel=1; }
						SetEffectSound(14);
						GunLevelUpdate();
					break;
				}
				TeachingGun();
				int c =owner.file.homeIdList.Count();
				if(c >0){
					teachState =2;
					teachNum =0;
					ui_teaching.curFrameIndex =2;
				}
			}
			break;
			// Button 9 opens the home scene for the money-collecting lesson.
			case 8:
			{
				int ig = ui_teaching.Logic();
				switch(ig){
					case 9://get money
						teachState =2;
						teachNum =0;
						ui_teaching.curFrameIndex =2;
						InitHome();
					break;
				}
			}
			break;
			// Closing home screen: home upkeep runs, and button 10 ends the tutorial.
			case 9:
			{
				MonsterReady();
				PeopleUpdate();
				int ig =ui_teaching.Logic();
				switch(ig){
					case 10:
						teachState =2;
						teachNum =0;
						//关闭广告。
						HLIADBanner iad=HLADBannerManager.GetAD();
						iad.HideAD();
						
						curState =1;
						teachImg =null;
						// Marks the tutorial finished so InitData skips it in later sessions, then
						// resets the gun to 1 at level 1.
						owner.file.dataIntList.SetItem(11,1);
						SetMusic(1);
						gunID=1;
						gunID_next =-1;
						CreateGun();
						gunLevel =1;
						// A fresh level badge is made so it matches the new gun.
						gunLevelSprite =world_game.spriteSeedManager.CreateSprite(11);
						GunLevelUpdate();
						
						ClearTipValue();
						
					break;
				}
			}
			break;
			// Upgrade-menu lesson; button 12 returns to the paged text.
			case 10://show upgrade menu
			{
				int ig = ui_teaching.Logic();
				switch(ig){
					case 12:
						teachState =2;
						teachNum =0;
						ui_teaching.curFrameIndex =2;
					break;
				}
			}
			break;
		}
	}
	
	/**
	 * Draws the current tutorial step; steps 3 to 10 draw the field or home plus the tutorial UI.
	 */
	public void ShowTeaching(HLGraphics g){
		switch(teachState){
			case 0://show teaching only
			{
				HLRectangle rect = ui_teaching.FindControlArea(3);
				rect.x+=rect.width/2;
				rect.y+=rect.height/2;
				// Image and text share the alpha from teachAlpha; the cartoon is centred in area 3
				// at scale 6000, against the 10000 used for the step 2 image.
				int color =HLGraphics.SetAlpha(ui_teaching.color,teachAlpha);
				g.DrawImageEX(teachImg, rect.x,rect.y, 0, false, 6000, 6000,color , 0, 0, 0);
				rect = ui_teaching.FindControlArea(4);
				teachPage.color =color;
				teachPage.RenderAdjustable(g,rect.x,rect.y,rect.width,rect.height,3);
				
			}
			break;
			case 1://show teaching only
			{
				HLRectangle rect; int color;
				color =HLGraphics.SetAlpha(ui_teaching.color,teachAlpha);
				rect = ui_teaching.FindControlArea(5);
				teachPage.color =color;
				teachPage.RenderAdjustable(g,rect.x,rect.y,rect.width,rect.height,3);
			}
			break;
			case 2://show teaching has Monster
			{
				// Texts 36 to 39 are shown over the home scene, all others over the field.
				if(teachTextNum<36){
					ShowGame_word(g);
				}else if(teachTextNum>39){
					ShowGame_word(g);
				}else{
					int wtsX =world_home.camera.WorldXToScreen(0);
					int wtsY =world_home.camera.WorldYToScreen(0);
					ui_map2.RenderEX(g,wtsX,wtsY,800,512,-1);
					world_home.Render(g);
					gameSceneLight_home.Render2D(g, wtsX,wtsY);
				}
				int color =HLGraphics.SetAlpha(ui_teaching.color,teachAlpha);
				g.DrawImageEX(teachImg, owner.screenWidth2,owner.screenHeight2, 0, false, 10000, 10000,color, 0, 0, 0);
				HLRectangle rect= ui_teaching.FindControlArea(6);
				teachPage.color =color;
				teachPage.RenderAdjustable(g,rect.x,rect.y,rect.width,rect.height,3);
			}
			break;
			case 3://show gun 
				ShowGame_word(g);
				TeachingShowGun(g);
			break;
			case 4:
			case 5:
				ShowGame_word(g);
				ui_teaching.Render(g);
				TeachingShowGun(g);
			break;
			case 6://create Monster
				ShowGame_word(g);
				ui_teaching.Render(g);
				TeachingShowGun(g);
			break;
			case 7:
				ShowGame_word(g);
				ui_teaching.Render(g);
				TeachingShowGun(g);
			break;
			case 8:
				ShowGame_word(g);
				ui_teaching.Render(g);
			break;
			case 9:
			{
				int wtsX =world_home.camera.WorldXToScreen(0);
				int wtsY =world_home.camera.WorldYToScreen(0);
				ui_map2.RenderEX(g,wtsX,wtsY,800,512,-1);
				world_home.Render(g);
				gameSceneLight_home.Render2D(g, wtsX,wtsY);
				ui_teaching.Render(g);
			}
			break;
			case 10:
				ShowGame_word(g);
				ui_teaching.Render(g);
			break;
		}
	}
	
	/**
	 * Tutorial firing: like RunGame but with no ray, energy or swap, and shots cost nothing
	 * because CreateBullet skips payment while curState is 8.
	 */
	public void TeachingGun(){
		owner.file.bulletCurCD++;
		if(HLInputManager.IsInputDownOrHold(134217728)){
			int x =HLInputManager.CurPointerX();
			int y =HLInputManager.CurPointerY();
			// Touches in the bottom 50 px are ignored, as in RunGame.
			int temp =owner.screenHeight-50;
			if(y<=temp){
				int xx=world_game.camera.ScreenXToWorld(x);
				int yy=world_game.camera.ScreenYToWorld(y);
				int distanceX =xx-owner.screenWidth2;
				int distanceY =yy-owner.screenHeight+23;
				int radian =HLMathFP.atan2(distanceY,distanceX);
				radian*=10000;
				
				// The gun turns only when a shot fires, and the cooldown restarts only when a
				// bullet is created.
				if(owner.file.bulletCurCD>owner.file.bulletCD){//开火
					gunSprite.angle=HLMathFP.ToInt(radian);
					xx=HLMathFP.ToFP(xx); yy=HLMathFP.ToFP(yy);
					int gx =owner.screenWidth2;
					int gy =owner.screenHeight-27;
					boolean tempT=CreateBullet(gunID,gx,gy,xx,yy);
					if(tempT){owner.file.bulletCurCD=0;}
				}
				
				
			}
		}
	}
	
	/**
	 * Same gun and badge drawing as ShowGame, without the ray.
	 */
	public void TeachingShowGun(HLGraphics g){
		gunSprite.Render2D(g, 0,0);
		gunLevelSprite.angle=gunSprite.angle+900000;
		gunLevelSprite.SetPos(gunSprite.x,gunSprite.y);
		gunLevelSprite.Render2D(g, 0,0);
	}
	
	
	
	/**
	 * Reward screen opened from the pause menu; button 12 fades it out and returns to the game.
	 */
	public void RunReward(){
		if(!RunUiAlpha(ui_teaching)){
			if(uiAlphaState==2){
				nextState =1;
			}else{
				uiAlphaState=0;
				int ig = ui_teaching.Logic();
				switch(ig){
					case 12:
						SetUiAlpha(2,ui_teaching);
					break;
				}
			}
		}
	}
	
	public void ShowReward(HLGraphics g){
		ShowGame_word(g);
		ui_teaching.RenderEX(g,0,0,owner.screenWidth,owner.screenHeight,ui_teaching.color);
	}
	
	/**
	 * Prepares the home scene: makes a sprite for each saved monster that lacks one, scatters all
	 * of them, centres the camera, selects money mode, saves, and starts home music and the
	 * banner.
	 */
	public void InitHome(){
		int c =owner.file.homeIdList.Count();
		for(int i=0;i<c;i++){
			int id= owner.file.homeIdList.GetItem(i);
			Tag_Monster tag =GetMonster_home(id);
			HLSprite sprite;
			// Monsters already in the home world keep their sprite and are only moved.
			if(tag==null){
				int typ =owner.file.homeTypeList.GetItem(i);
				sprite=CreateMonsterSprite(id,typ,0,0,spriteAI_home);
				tag =(Tag_Monster)sprite.tag;
			}else{
				sprite=tag.skin;
			}
			// Each monster lands at a random point within x 190..620 and y 200..400.
			int xx =random.NextMinMax(190,620);
			int yy =random.NextMinMax(200,400);
			sprite.SetPos(xx,yy);
			tag.SetOther();
			tag.hungerSprite.visibled=false;
			if(tag.readSprite!=null)tag.readSprite.visibled=true;
		}
		// Centres the view on the 800x512 area; a 480x320 screen gives camera position 160, 96.
		int cX=(800 -owner.screenWidth)/2;
		int cY=(512-owner.screenHeight)/2;
		world_home.camera.SetPos(cX,cY);
		((HLUIControlButton)ui_home.FindControl(3)).checked =true;
		((HLUIControlButton)ui_home.FindControl(4)).checked =false;
		// Matches buttons 3 checked and 4 unchecked set just above.
		homePointerType =0;
		spriteAI_home.Logic();
		Save();
		SetMusic(2);
		HLADBannerManager.GetAD().ShowAD(17);
	}
	
	/**
	 * Decoration sprite from seed 40 with the chosen animation, tagged Tag_Monster_Other and added
	 * to the given AI.
	 */
	public void CreateOtherSprite(int id,int x,int y,SpriteAI spAi){
		HLSprite sprite =world_game.spriteSeedManager.CreateSprite(40);
		sprite.nextAnimationIndex =(short)id;
		sprite.SetPos(x,y);
		Tag_Monster_Other other=new Tag_Monster_Other();
		sprite.tag =other;
		spAi.AddSprite(sprite);
	}
	
	/**
	 * Replaces the home building with the sprite for the given level and stores capacity five
	 * times the level at index 6, for example level 3 gives 15.
	 */
	public void CreateBuild(int buildLevel){
		// The old building is flagged removed, not deleted here.
		if(build!=null){build.removed=true;}
		HLSprite sprite=null;
		int homeMax=0;
		switch(buildLevel){
			case 1:
				world_game.spriteSeedManager.Load(1);
				sprite=world_game.spriteSeedManager.CreateSprite(1);
				homeMax=5;
			break;
			case 2:
				world_game.spriteSeedManager.Load(2);
				sprite=world_game.spriteSeedManager.CreateSprite(2);
				homeMax=10;
			break;
			case 3:
				world_game.spriteSeedManager.Load(3);
				sprite=world_game.spriteSeedManager.CreateSprite(3);
				homeMax=15;
			break;
			case 4:
				world_game.spriteSeedManager.Load(4);
				sprite=world_game.spriteSeedManager.CreateSprite(4);
				homeMax=20;
			break;
			case 5:
				world_game.spriteSeedManager.Load(5);
				sprite=world_game.spriteSeedManager.CreateSprite(5);
				homeMax=25;
			break;
		}
		// Stored before the sprite is placed so capacity checks see the new value.
		owner.file.EncryptedSet(6,homeMax);
		build=sprite;
		sprite.SetPos(401,0);
		Tag_Monster_Other other=new Tag_Monster_Other();
		sprite.tag =other;
		spriteAI_home.AddSprite(sprite);
	}
	
	
	/**
	 * Grass sprite from seed 42, set up like CreateOtherSprite.
	 */
	public void CreateGrassSprite(int id,int x,int y,SpriteAI spAi){
		HLSprite sprite =world_game.spriteSeedManager.CreateSprite(42);
		sprite.nextAnimationIndex =(short)id;
		sprite.SetPos(x,y);
		Tag_Monster_Other other=new Tag_Monster_Other();
		sprite.tag =other;
		spAi.AddSprite(sprite);
	}
	
	/**
	 * Builds a monster sprite for a type, tags it with a Tag_Monster, and adds it to the given AI;
	 * types 8 and 11 use different seeds in the game and home worlds.
	 */
	public HLSprite CreateMonsterSprite(int id,int type,int x,int y,SpriteAI spAi){
		HLSprite sprite=null;
		switch(type){
			case 0:
				sprite=world_game.spriteSeedManager.CreateSprite(44);
			break;
			case 1:
				sprite=world_game.spriteSeedManager.CreateSprite(45);
			break;
			case 2:
				sprite=world_game.spriteSeedManager.CreateSprite(46);
			break;
			case 3:
				sprite=world_game.spriteSeedManager.CreateSprite(50);
			break;
			case 4:
				sprite=world_game.spriteSeedManager.CreateSprite(49);
			break;
			case 5:
				sprite=world_game.spriteSeedManager.CreateSprite(54);
			break;
			case 6:
				sprite=world_game.spriteSeedManager.CreateSprite(55);
			break;
			case 7:
				sprite=world_game.spriteSeedManager.CreateSprite(51);
			break;
			case 8:
				if(spAi==spriteAI_game){
					sprite=world_game.spriteSeedManager.CreateSprite(59);
				}else if(spAi==spriteAI_home){
					sprite=world_game.spriteSeedManager.CreateSprite(58);
				}
			break;
			case 9:
				sprite=world_game.spriteSeedManager.CreateSprite(57);
			break;
			case 10:
				sprite=world_game.spriteSeedManager.CreateSprite(56);
			break;
			case 11:
				if(spAi==spriteAI_game){
					sprite=world_game.spriteSeedManager.CreateSprite(61);
				}else if(spAi==spriteAI_home){
					sprite=world_game.spriteSeedManager.CreateSprite(60);
				}
			break;
			// Type 12 goes into sprite group 2 and is kept at least 10 px inside the screen on
			// both axes.
			case 12://boy
				{
					sprite=world_game.spriteSeedManager.CreateSprite(41);
					sprite.group = 2;
					int temp =owner.screenWidth-10;
					if(x>temp){x=temp;}else if(x<10){x=10;}
					temp =owner.screenHeight-10;
					if(y>temp){y=temp;}else if(y<10){y=10;}
				}
			break;
			case 13:
				sprite=world_game.spriteSeedManager.CreateSprite(53);
			break;
			case 14:
				sprite=world_game.spriteSeedManager.CreateSprite(47);
			break;
			case 15:
				sprite=world_game.spriteSeedManager.CreateSprite(48);
			break;
		}
		// TryChange sets up the tag with this object and the AI before the sprite joins the AI's
		// logic.
		Tag_Monster monster=new Tag_Monster();
		sprite.SetPos(x,y);
		sprite.tag =monster;
		monster.TryChange(id,type,sprite,this,spAi);
		spAi.AddSprite(sprite);
		return sprite;
	}
	
	/**
	 * Spawns a team of n monsters just off the left, right or top edge, records the count, and
	 * stores the team in the first free monsterTeamList slot.
	 */
	public void CreateMonsterTeam(int type,int n){
		owner.file.NumMonsterList_add(type,n);
		// The random side picks the start: 0 left at x -50, 1 right at screen width plus 50, 2 top
		// at y -50 with a random x.
		int x =random.NextMinMax(0,3);
		int y=0;
		switch(x){
			case 0://left
				x=-50;
				y =owner.screenHeight-50;
				y =random.NextMinMax(0,y);
			break;
			case 1://right
				x=owner.screenWidth+50;
				y =owner.screenHeight-50;
				y =random.NextMinMax(0,y);
			break;
			case 2://top
				x=random.NextMinMax(0,owner.screenWidth);
				y = -50;
			break;
		}
		// An empty list in monsterTeamList marks a free slot; with none free, the team goes at the
		// end.
		int teamID=-1;
		HLList list;
		int c=monsterTeamList.Count();
		for(int i=0;i<c;i++){
			list =(HLList)monsterTeamList.GetItem(i);
			int cc =list.Count();
			if(cc==0){
				teamID=i;
				break;
			}
		}
		if(teamID==-1){
			teamID=monsterTeamList.Count();
		}
		list=new HLList();
		for(int i=0;i<n;i++){
			int xx=x;
			// Members spread 30 px apart away from the screen: from x -50 they go to -80, -110 and
			// so on; a positive start goes further right.
			if(xx>0){
				xx=x+i*30;
			}else{
				xx=x-i*30;
			}
			// Each member gets a vertical jitter from the random draw, minus 20.
			int yy =random.NextMinMax(0,40);
			yy =yy+y-20;
			int id=CreateMonsterID();
			HLSprite sprite=CreateMonsterSprite(id,type,xx,yy,spriteAI_game);
			Tag_Monster tag =(Tag_Monster)sprite.tag;
			tag.teamID =teamID;
			list.Add(tag);
		}
		// Appends when the slot is past the end, otherwise overwrites the free slot.
		if(monsterTeamList.Count()==teamID){
			monsterTeamList.Add(list);
		}else{
			monsterTeamList.SetItem(teamID,list);
		}
		
	}
	
	/**
	 * Draws random ids until one matches no monster in the home world.
	 */
	public int CreateMonsterID(){
		int i;
		Tag_Monster tmp;
		do{
			i = random.NextMinMax(1,99999999);
			tmp=GetMonster_home(i);
		}while((tmp!=null)||(tmp!=null));
		return i;
	}
	
	/**
	 * Linear search of game-world group 1 for the monster with this id; returns null when absent.
	 */
	public SpriteTag GetMonster_game(int id){
		HLList list=(HLList)world_game.spriteGroups.GetItem(1);
		int c=list.Count();
		Tag_Monster tag;
		for(int t=0;t<c;t++){
			HLSprite sprite =(HLSprite)list.GetItem(t);
			tag =(Tag_Monster)sprite.tag;
			if(tag!=null){
				if(tag.id ==id){
					return tag;
				}
			}
		}
		tag=null;
		return tag;
	}
	
	/**
	 * Linear search of home-world group 1; every sprite in that group must carry a Tag_Monster,
	 * because its tag is read without a null check.
	 */
	public Tag_Monster GetMonster_home(int id){
		HLList list=(HLList)world_home.spriteGroups.GetItem(1);
		int c=list.Count();
		Tag_Monster tag;
		for(int t=0;t<c;t++){
			HLSprite sprite =(HLSprite)list.GetItem(t);
			// Returns null when no home monster has this id.
			tag =(Tag_Monster)sprite.tag;
			if(tag.id ==id){
				return tag;
			}
		}
		tag=null;
		return tag;
	}
	
	/**
	 * Adds a home monster to the four parallel lists with its type's full money and hunger timers
	 * from binManager.
	 */
	public void AddMonster_home(int typ,int id){
		int timeMoney =binManager.GetTime(typ);
		int timeHunger =binManager.GetHunger(typ);
		owner.file.homeIdList.Add(id);
		owner.file.homeTypeList.Add(typ);
		owner.file.homeTimeList.Add(timeMoney);
		owner.file.homeHungerList.Add(timeHunger);
	}
	
	/**
	 * Ages every home monster by the seconds since the last call, updates its hunger icon, and
	 * switches it to its hungry or money-ready pose.
	 */
	public void MonsterReady(){
		int ctime =HLTime.CurrentSecond();
		// Time is applied only when the current time is at or past owner.file.endTime, and at most
		// once per second.
		if(ctime>=owner.file.endTime){
			int temp =ctime-owner.file.saveTime;
			if(temp==0){return;}
			owner.file.saveTime=ctime;
			int c =owner.file.homeIdList.Count();
			for(int i=0;i<c;i++){
				int hungerT=owner.file.homeHungerList.GetItem(i);
				int moneyT=owner.file.homeTimeList.GetItem(i);
				// The money timer only counts down while hunger remains. Example: hunger 30, money
				// 100, 50 seconds elapsed. Hunger runs out after 30 of them, so money drops by 30
				// to 70 and hunger becomes 0. A monster with hunger already at 0 changes
				// nothing.
				if(hungerT!=0){
					if(hungerT<=temp){//变0且有剩余
						hungerT-=temp;
						moneyT -=hungerT+temp;
						hungerT=0;
					}else if(hungerT>temp){
						hungerT-=temp;
						moneyT -=temp;
					}
				}
				owner.file.homeTimeList.SetItem(i, moneyT);
				owner.file.homeHungerList.SetItem(i, hungerT);
				//hunger
				int id= owner.file.homeIdList.GetItem(i);
				// The world sprite may be missing, for example before InitHome has run, so its
				// display update is skipped.
				Tag_Monster tag =GetMonster_home(id);
				if(tag!=null){
					// Icon frame is hunger plus an offset, divided by one fifth of full hunger,
					// clamped 0..5. Full 1000 gives fifth 200 and offset 60; hunger 450 gives
					// 510/200 = 2. When the fifth is 60 or less the offset drops to 10.
					int h5=binManager.GetHunger(tag.type);
					h5/=5;
					int temp1 =60;
					if(temp1>=h5){temp1=10;}
					int ani =(hungerT+temp1)/h5;
					if(ani>5){
						ani=5;
					}else if(ani<0){
						ani=0;
					}
					tag.hungerSprite.SetCurAnimate(ani);
					// Empty hunger takes priority; the money pose shows only for a fed monster
					// whose money timer has run out.
					if(hungerT<=0){//当前没有饱食度
						tag.ReadHunger();
					}else if(moneyT<=0){//饱食度没变0
						tag.ReadMoney();
					}
				}
			}
		}
	}
	
	/**
	 * Draws the experience bar as the clipped width curExp/nextExp of area 9, eased toward that
	 * width, and levels up once the bar is full.
	 */
	public void ExpUpdate(HLGraphics g){
		HLRectangle rect = ui_game.FindControlArea(9);
		int curExp=owner.file.EncryptedGet(3);
		int temp1=HLMathFP.ToFP(curExp);
		int temp2=HLMathFP.ToFP(owner.file.nextExp);
		// For example curExp 50, nextExp 200 and width 120 give a target of 30 px.
		int loadWidth=HLMathFP.div(temp1,temp2);
		temp1=HLMathFP.ToFP(rect.width);
		loadWidth=HLMathFP.ToInt(HLMathFP.mul(loadWidth,temp1));
		owner.file.expWidth=HLMath.GetPosBuffer(owner.file.expWidth,loadWidth,10,999999,1);
		// The clip limits frame 5 to the animated width, and the full-screen clip is restored
		// afterwards.
		g.SetClip(rect.x,rect.y,owner.file.expWidth,rect.height);
		HLUIFrame uif=(HLUIFrame)ui_game.seed.frames.GetItem(5);
		uif.RenderEX(g,rect.x,rect.y,rect.width,rect.height,-1);
		g.SetClip(0,0, owner.screenWidth, owner.screenHeight);
		// Leveling waits for the animation to fill the bar; the excess experience carries into the
		// next level and the fireworks start.
		if((owner.file.expWidth>=rect.width)&&(curExp>=owner.file.nextExp)){//升级
			curExp-=owner.file.nextExp;
			owner.file.EncryptedSet(3,curExp);
			owner.file.expWidth=0;
			int level =owner.file.EncryptedGet(4);
			level++;
			owner.file.EncryptedSet(4,level);
			owner.file.nextExp=owner.file.GetLevelExp(level);//next exp num
			Save();
			LevelUpdate();
			CreateEffect(0,spriteAI_game,owner.screenWidth2,owner.screenHeight2,0);
			LevelUpEffect_num=1;
		}
	}
	/**
	 * Writes the level to control 12 and a value chosen from level bands to control 16; level 10,
	 * for example, falls in the band below 15 and gives 3.
	 */
	public void LevelUpdate(){//exp num
		int level =owner.file.EncryptedGet(4);
		HLUIControlText uct = (HLUIControlText)ui_game.FindControl(12);
		HLString text=HLString.ValueOfInt(level);
		uct.SetText(text,'0');
		if(level<3){
			text =HLString.ValueOfInt(1);
		}else if(level<8){
			text =HLString.ValueOfInt(2);
		}else if(level<15){
			text =HLString.ValueOfInt(3);
		}else if(level<20){
			text =HLString.ValueOfInt(4);
		}else if(level<30){
			text =HLString.ValueOfInt(0);
		}else if(level<40){
			text =HLString.ValueOfInt(50);
		}else if(level<50){
			text =HLString.ValueOfInt(60);
		}else if(level<60){
			text =HLString.ValueOfInt(70);
		}else if(level<80){
			text =HLString.ValueOfInt(80);
		}else{
			text =HLString.ValueOfInt(90);
		}
		HLUIControlText uct1= (HLUIControlText)ui_game.FindControl(16);
		uct1.SetText(text,'0');
	}
	/**
	 * Level-up fireworks: the counter runs to 160, and every fourth value up to 110 (4, 8, ...
	 * 108, 27 launches) sends a shell from below the screen to a random point.
	 */
	public void LevelUpEffect(){
		if(LevelUpEffect_num>0){
			LevelUpEffect_num++;
			int temp =LevelUpEffect_num%4;
			if(LevelUpEffect_num>160){
				LevelUpEffect_num=0;
			}else if(LevelUpEffect_num<=110&& temp==0){
					temp =owner.screenWidth-18;
				int x =random.NextMinMax(18,temp);
					temp=owner.screenHeight-30;
				int y =random.NextMinMax(18,temp);
				int xx=HLMathFP.ToFP(x);
				int yy=HLMathFP.ToFP(y);
				
				// Shells use the bomb seed and Tag_Bullet3 with type 2 at level 7.
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(30);
				temp=random.NextMinMax(0,360)*10000;
				sprite.angle=temp;
				temp=owner.screenHeight+20;
				sprite.SetPos3D(x,temp,5);
				
				Tag_Bullet3 bullet=new Tag_Bullet3();
				bullet.TryChange(2,7,sprite,this);
				bullet.GO3(xx,yy,0);
				sprite.tag =bullet;
				spriteAI_game.AddSprite(sprite);
			}
		}
	}
	/**
	 * Updates the money labels on both screens when forced or when the shown value differs from
	 * the stored one.
	 */
	public void MoneyUpdate(boolean muat){
		int moneyNum =owner.file.EncryptedGet(0);
		if(muat||(moneyShow!=moneyNum)){
			// Eases toward the stored amount rather than jumping, then clamps to what six digits
			// can show.
			moneyShow =HLMath.GetPosBuffer(moneyShow,moneyNum,10,999999,1);
			if(moneyShow>999999)moneyShow=999999;
			if(moneyShow<0)moneyShow=0;
			HLUIControlText uct = (HLUIControlText)ui_game.FindControl(1);
			// Padded to six digits, so 1234 shows as 001234.
			HLString text=HLString.ValueOfInt(moneyShow).PadLeft(6,'0');
			uct.SetText(text,'0');
			if(ui_home!=null){
				HLUIControlText uct1 = (HLUIControlText)ui_home.FindControl(1);
				uct1.SetText(text,'0');
			}
		}
	}
	/**
	 * Free-money timer: below 200 coins, each new second (measured against index 18) lowers
	 * moveTime's countdown, and passing below 0 adds 5 coins and resets to 60; state 0 writes the
	 * game label, other values the home label.
	 */
	public void MoneyTimeUpdate(int state){//奖励时间
		HLString tempS = new HLString();
		HLUIControlText uct;
		if(state==0){
			uct = (HLUIControlText)ui_game.FindControl(21);
		}else{
			uct = (HLUIControlText)ui_home.FindControl(8);
		}
		int moneyNum =owner.file.EncryptedGet(0);
		// At 200 coins or more the timer is held at 60.
		if(moneyNum<200){
			int ctime =HLTime.CurrentSecond();
			int mtime=owner.file.dataIntList.GetItem(18);
			int temp =ctime-mtime;
			// The stored time moves forward on every tick, and InitData uses the same index to
			// credit time spent away.
			if(temp>0){
				owner.file.dataIntList.SetItem(18,ctime );
				moneyTime--;
				if(moneyTime<0){
					moneyTime=60;
					moneyNum +=5;
					owner.file.EncryptedSet(0,moneyNum );
				}
			}
			tempS =HLString.ValueOfInt(moneyTime);
			tempS =tempS.PadLeft(2,'0');	
		}else{
			moneyTime=60;
			tempS =HLString.ValueOfInt(60);
		}
		uct.SetText(tempS,'0');	
	}
	
	/**
	 * Writes the home capacity text built from ';', the monster count, ':' and homeMax, for
	 * example ;3:10.
	 */
	public void PeopleUpdate(){
		int c =owner.file.homeIdList.Count();
		HLString text=HLString.ValueOfChar(';');
		HLString text1=HLString.ValueOfInt(c);
		text=text.Concat(text1);
		text1=HLString.ValueOfChar(':');
		text=text.Concat(text1);
		int homeMax=owner.file.EncryptedGet(6);
		text1=HLString.ValueOfInt(homeMax);
		text=text.Concat(text1);
		HLUIControlText te =(HLUIControlText)ui_home.FindControl(6);
		te.SetText(text,'0');
	}
	
	/**
	 * Draws the energy dial: stored energy is capped at maxEnergy, curEnergy eases toward it, and
	 * the dial turns over half a circle.
	 */
	public void EnergyUpdate(HLGraphics g){
		int energy =owner.file.EncryptedGet(1);
		if(energy>maxEnergy){
			energy=maxEnergy;owner.file.EncryptedSet(1, energy);}
		curEnergy=HLMath.GetPosBuffer(curEnergy,energy,15,1000,1);
		int temp1,temp2,angle;
		temp1=HLMathFP.ToFP(curEnergy);
		temp2=HLMathFP.ToFP(maxEnergy);
		angle=HLMathFP.div(temp1,temp2);
		temp1=HLMathFP.ToFP(180);
		angle=HLMathFP.ToInt(HLMathFP.mul(angle,temp1));
		// The angle is curEnergy/maxEnergy times 180, minus 180, times 10000; half energy (1750 of
		// 3500) gives -900000.
		gunEnergySprite.angle=(angle-180)*10000;
		gunEnergySprite.Render2D(g, 0,0);
		gunBaseSprite.Render2D(g, 0,0);
		// The glow animates only when the eased display has reached the maximum.
		if(curEnergy == maxEnergy){
			gunEnergyMaxSprite.NextCurFrameCyc();
			gunEnergyMaxSprite.Render2D(g, 0,0);
		}
	}
	
	/**
	 * Tracks the 86400-second double-coin period that starts at the time PayOK stores at index 19,
	 * showing the time left on control 19 and disabling button 20 while it runs.
	 */
	public void DoubleUpdate(){
		int ctime=HLTime.CurrentSecond();
		if(ctime>=owner.file.endTime){
			int dtime=owner.file.dataIntList.GetItem(19);
			HLUIControlButton ucb=(HLUIControlButton)ui_game.FindControl(20);
			HLUIControlText te =(HLUIControlText)ui_game.FindControl(19);
			
			// Seconds left equal 86400 minus the time since the start.
			int temp =ctime-dtime;
			temp =86400-temp;
			if(dtime!=0){
				// The first active frame disables the offer button, shows the timer, and plays the
				// double-coin banner; an already expired start is cleared instead.
				if(doubleCoin==0){
					if(temp<=0){
						owner.file.dataIntList.SetItem(19,0 );
						return ;
					}
					ucb.enable=false;
					te.visible=true;
					CreateEffect(7,spriteAI_game,owner.screenWidth2,owner.screenHeight2,0);	
				}
				// The label is rebuilt only when the remaining time changes, and reaching 0 clears
				// the period and re-enables the button.
				if(temp !=doubleCoin){
					doubleCoin=temp;
					if(doubleCoin<=0){
						owner.file.dataIntList.SetItem(19,0 );
						doubleCoin=0;
						ucb.enable=true;
						te.visible=false;
					}
					HLString tempS =new HLString();
					if(doubleCoin>0){
						// Above 300 s the time shows as hh:mm, for example 7500 s as 02:05; below
						// that as plain seconds.
						if(doubleCoin>300){//5m
							int h=doubleCoin/3600;
							int m=(doubleCoin-h*3600)/60;
							HLString ht=HLString.ValueOfInt(h).PadLeft(2,'0');
							HLString mt=HLString.ValueOfInt(m).PadLeft(2,'0');
							HLString ft=HLString.ValueOfChar(':');
							tempS=tempS.Concat(ht);
							tempS=tempS.Concat(ft);
							tempS=tempS.Concat(mt);
						}else{
							tempS=HLString.ValueOfInt(doubleCoin);
						}
					}
					te.SetText(tempS,'0');
				}
			}
		}else{
			// Before owner.file.endTime the period is cleared.
			owner.file.dataIntList.SetItem(19,0);
			doubleCoin=0;
		}
	}
	
	/**
	 * Level badge frames are 0-based, so level 1 shows frame 0.
	 */
	public void GunLevelUpdate(){
		int temp =gunLevel-1;
		gunLevelSprite.SetCurFrame(temp);
	}
	
	/**
	 * Creates a new gun sprite pointing at angle -900000 at the resting position and loads its
	 * cooldown from bulletCdList.
	 */
	public void CreateGun(){
		switch(gunID){
			case 0:
				gunSprite =world_game.spriteSeedManager.CreateSprite(6);
				gunSprite.angle =-900000;
			break;
			case 1:
				gunSprite =world_game.spriteSeedManager.CreateSprite(7);
				gunSprite.angle =-900000;
			break;
			case 2:
				gunSprite =world_game.spriteSeedManager.CreateSprite(8);
				gunSprite.angle =-900000;
			break;
			case 3:
				gunSprite =world_game.spriteSeedManager.CreateSprite(9);
				gunSprite.angle =-900000;
			break;
			// The ray gun returns early and keeps the previous cooldown.
			case 4:
				gunSprite =world_game.spriteSeedManager.CreateSprite(10);
				gunSprite.angle =-900000;
				gunSprite.SetCurAnimate(1);
				int temp=owner.screenHeight-27;
				gunSprite.SetPos(owner.screenWidth2,temp);
			return ;
		}
		int temp=owner.screenHeight-27;
		gunSprite.SetPos(owner.screenWidth2,temp);
		owner.file.bulletCD= owner.file.bulletCdList.GetItem(gunID);
	}
	
	/**
	 * Starts the firing animation when a paid shot set gunPlay, and goes back to idle at the end
	 * of a cycle once firing stops; the ray gun stays animated.
	 */
	public void PlayGun(){
		if(gunSprite.curAnimationIndex ==0){
			if(gunPlay){
				gunSprite.SetCurAnimate(1);
			}
		}else{
			if(!gunPlay&&gunID !=4){
				if(gunSprite.IsCurFrameEnd()){
					gunSprite.SetCurAnimate(0);
				}
			}
			gunSprite.NextCurFrameCyc();
		}
	}
	
	/**
	 * Pays for and spawns one projectile or food item; returns false when the shot is refused,
	 * either because the home is full or because there is not enough money.
	 */
	public boolean CreateBullet(int type,int x,int y,int gx,int gy){
		int moneyNum=owner.file.EncryptedGet(0);
		// A robot shot is refused when the home list already holds homeMax monsters, and the
		// capacity warning opens.
		if(type==3){//home
			int c =owner.file.homeIdList.Count();
			int homeMax=owner.file.EncryptedGet(6);
			if(c>=homeMax){
				nextState=6;
				SetUiAlpha(1,ui_game_cue);
				return false;
			}
		}
		// Food costs one coin when any are left and is free at 0.
		if(type==5){//food
			if(moneyNum>0){
				moneyNum--;
			}
		}else if((type!=4)&& curState!=8){
			int useMoney =gunLevel;
			if(useMoney>moneyNum){
				return false;
			}else{
				gunPlay=true;
				moneyNum-=useMoney;
			}
		}
		// The balance is written back even when unchanged.
		owner.file.EncryptedSet(0,moneyNum );
		
		// Types 0 to 3 spawn projectiles aimed with the gun's angle; they differ in seed, tag
		// class, and the Skip amount given to their tag.
		switch(type){
			case 0:
			{
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(28);
				sprite.angle=gunSprite.angle;
				sprite.SetPos(x,y);
				Tag_Bullet1 bullet1= new Tag_Bullet1();
				bullet1.TryChange(type,gunLevel,sprite,this);
				bullet1.GO(gx,gy);
				bullet1.Skip(2);
				sprite.tag =bullet1;
				spriteAI_game.AddSprite(sprite);
			}
			break;
			case 1://gun
			{
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(29);
				sprite.angle=gunSprite.angle;
				sprite.SetPos(x,y);
				Tag_Bullet2 bullet2= new Tag_Bullet2();
				bullet2.TryChange(type,gunLevel,sprite,this);
				bullet2.GO(gx,gy);
				bullet2.Skip(3);
				sprite.tag =bullet2;
				spriteAI_game.AddSprite(sprite);
			}
			break;
			case 2://boom
			{
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(30);
				sprite.angle=gunSprite.angle;
				sprite.SetPos3D(x,y,5);
				Tag_Bullet3 bullet3= new Tag_Bullet3();
				bullet3.TryChange(type,gunLevel,sprite,this);
				bullet3.Skip();
				bullet3.GO3(gx,gy,0);
				sprite.tag =bullet3;
				spriteAI_game.AddSprite(sprite);
			}
			break;
			case 3://robot
			{
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(31);
				sprite.angle=gunSprite.angle;
				sprite.SetPos(x,y);
				Tag_Bullet4 bullet4= new Tag_Bullet4();
				bullet4.TryChange(type,gunLevel,sprite,this);
				bullet4.GO(gx,gy);
				bullet4.Skip(7);
				sprite.tag =bullet4;
				spriteAI_game.AddSprite(sprite);
			}
			break;
			
			case 4://ray
				if(ray==null){
					ray =new Ray();
					// The ray takes the target back in whole pixels and is created only when none
					// is active.
					int temp1=HLMathFP.ToInt(gx);int temp2=HLMathFP.ToInt(gy);
					ray.Init(this,x,y,temp1,temp2);
					gunSprite.SetCurAnimate(0);
				}
				
			break;
			
			// Food lands in the home world, 20 px below the tap at height 20.
			case 5://food
			{
				HLSprite sprite=world_game.spriteSeedManager.CreateSprite(36);
				int temp=y+20;
				sprite.SetPos3D(x,temp,20);
				Tag_Food food = new Tag_Food();
				food.TryChange(type,sprite,this);
				sprite.tag =food;
				spriteAI_home.AddSprite(sprite);
			}
			break;
		}
		return true;
	}
	
	/**
	 * Spawns n debris sprites at one point with random animations, started by typ 21, 22 or 23,
	 * and adds them to the AI as one list.
	 */
	public void CreateBroken(int typ,SpriteAI spAi,int n,int x,int y,int z){
		HLList list=new HLList();
		list.SetCount(n);
		for(int i=0;i<n;i++){
			int ani = random.NextMinMax(0,10);
			HLSprite sprite =world_game.spriteSeedManager.CreateSprite(15);
			sprite.nextAnimationIndex =(short)ani;
			Tag_Effect_broken effect;
			effect = new Tag_Effect_broken();
			sprite.SetPos3D(x,y,z);
			sprite.tag =effect;
			effect.TryChange(typ,sprite,this);
			// Other typ values leave the debris without a start call.
			switch(typ){
				case 21:
					effect.GO();
				break;
				case 22:
					effect.GoFly();
				break;
				case 23:
					effect.GoFly1();
				break;
			}
			list.SetItem(i,sprite);
		}
		spAi.AddSpriteList(list);
	}
	
	/**
	 * Creates a one-off effect sprite for the given id and returns it; ids without a case return
	 * null and add nothing.
	 */
	public HLSprite CreateEffect(int id,SpriteAI spAi,int x,int y,int z){
		HLSprite sprite =null;
		Tag_Effect effect =null;
		switch(id){
			case 0://level up
				if(owner.QQ){
					sprite =world_game.spriteSeedManager.CreateSprite(24);
				}else{
					sprite =world_game.spriteSeedManager.CreateSprite(23);
				}
				effect = new Tag_Effect();
			break;
			case 2:
				sprite =world_game.spriteSeedManager.CreateSprite(17);
				effect = new Tag_Effect();
			break;
			case 3:
				sprite =world_game.spriteSeedManager.CreateSprite(52);
				effect = new Tag_Effect();
			break;
			case 5:
				sprite =world_game.spriteSeedManager.CreateSprite(21);
				effect = new Tag_Effect();
			break;
			case 6://prize monster
				if(owner.Language==1){
					sprite =world_game.spriteSeedManager.CreateSprite(26);
				}else{
					sprite =world_game.spriteSeedManager.CreateSprite(25);
				}
				effect = new Tag_Effect();
			break;
			case 7://double coin
				sprite =world_game.spriteSeedManager.CreateSprite(22);
				effect = new Tag_Effect();
				SetEffectSound(18);
			break;
			case 31:
				sprite =world_game.spriteSeedManager.CreateSprite(16);
				effect = new Tag_Effect();
			break;
			case 32:
				sprite =world_game.spriteSeedManager.CreateSprite(15);
				effect = new Tag_Effect();
			break;
			case 33:
				sprite =world_game.spriteSeedManager.CreateSprite(20);
				effect = new Tag_Effect();
			break;
			case 34:
				sprite =world_game.spriteSeedManager.CreateSprite(20);
				effect = new Tag_Effect();
			break;
		}
		// The tag is attached before TryChange so the effect is set up on a tagged sprite.
		if(sprite!=null){
			sprite.SetPos3D(x,y,z);
			sprite.tag=effect;
			effect.TryChange(id,sprite,this);
			spAi.AddSprite(sprite);
		}
		return sprite;
	}
	/**
	 * Money pickup effect: 10 uses seed 32, any other amount seed 33.
	 */
	public void CreateEffectMoney(int Num,boolean mt,SpriteAI spAi,int x,int y,int z){
		HLSprite sprite;
		if(Num==10){
			sprite =world_game.spriteSeedManager.CreateSprite(32);
		}else{
			sprite =world_game.spriteSeedManager.CreateSprite(33);
		}
		
		sprite.SetPos3D(x,y,z);
		Tag_Effect_money mone=new Tag_Effect_money();
		mone.TryChange_m(sprite,mt,this,Num,spAi);
		spAi.AddSprite(sprite);
		sprite.tag =mone;
	}
	
	/**
	 * Star effect from seed 19 with the given animation.
	 */
	public void CreateEffectStar(SpriteAI spAi,int ani,int x,int y,int z){
		HLSprite sprite;
		sprite =world_game.spriteSeedManager.CreateSprite(19);
		sprite.SetPos3D(x,y,z);
		Tag_Effect_star star=new Tag_Effect_star();
		star.TryChange(ani,sprite,this);
		spAi.AddSprite(sprite);
		sprite.tag =star;
	}
	
	/**
	 * Opens a monster's info panel: any open panel is closed first, which also shows the banner,
	 * then the banner is hidden and the monster marked with shadowType 1.
	 */
	public void MonstrtInfo_Create(int id){
		MonstrtInfo_Remove();
		HLIADBanner iad=HLADBannerManager.GetAD();
		iad.HideAD();
		GetMonster_home(id).shadowType=1;
		homeMonsterInfo =id;
	}
	
	/**
	 * Closes the info panel, clearing the monster's mark and showing the banner again.
	 */
	public void MonstrtInfo_Remove(){
		if(homeMonsterInfo!=-1){
			HLADBannerManager.GetAD().ShowAD(17);
			GetMonster_home(homeMonsterInfo).shadowType=0;
			homeMonsterInfo=-1;
		}
	}
	
	/**
	 * Draws the info panel: the money timer as hh:mm:ss, a hunger bar, an empty-hunger marker, and
	 * the monster's current frame as a portrait.
	 */
	public void MonstrtInfo_Update(HLGraphics g){
		if(homeMonsterInfo!=-1){
			int index =IndexOf(owner.file.homeIdList,homeMonsterInfo);
			int tim=owner.file.homeTimeList.GetItem(index);
			if(tim<0){tim=0;}
			// Negative timers show as 0; 3725 s shows as 01:02:05.
			int h=tim/3600;
			int m=(tim-h*3600)/60;
			int s=tim%60;
			HLString ht=HLString.ValueOfInt(h);ht=ht.PadLeft(2,'0');
			HLString mt=HLString.ValueOfInt(m);mt=mt.PadLeft(2,'0');
			HLString st=HLString.ValueOfInt(s);st=st.PadLeft(2,'0');
			HLString ft=HLString.ValueOfChar(':');
			HLString tt=new HLString();
			tt=tt.Concat(ht);
			tt=tt.Concat(ft);
			tt=tt.Concat(mt);
			tt=tt.Concat(ft);
			tt=tt.Concat(st);
			HLUIControlText te =(HLUIControlText)ui_home_info.FindControl(2);
			te.SetText(tt,'0');
			ui_home_info.Render(g);
			int hunger =owner.file.homeHungerList.GetItem(index);
			if(hunger<0){hunger=0;}
			Tag_Monster tag =GetMonster_home(homeMonsterInfo);
			int temp1,temp2;
			// The bar width is remaining hunger over full hunger times the width of area 3.
			temp1=HLMathFP.ToFP(hunger);
			temp2=binManager.GetHunger(tag.type);
			temp2=HLMathFP.ToFP(temp2);
			hunger =HLMathFP.div(temp1,temp2);
			HLRectangle rect = ui_home_info.FindControlArea(3);
			temp1=HLMathFP.ToFP(rect.width);
			int hungerWidth =HLMathFP.mul(hunger,temp1);
			hungerWidth=HLMathFP.ToInt(hungerWidth);
			g.SetClip(rect.x,rect.y,hungerWidth,rect.height);
			HLUIFrame uif=(HLUIFrame)ui_home_info.seed.frames.GetItem(2);
			uif.RenderEX(g,rect.x,rect.y,rect.width,rect.height,-1);
			// The empty-hunger frame is drawn only when the hunger fraction is 0.
			if(hunger<=0){
				rect = ui_home_info.FindControlArea(6);
				g.SetClip(rect.x,rect.y,rect.width,rect.height);
				HLUIFrame uif1=(HLUIFrame)ui_home_info.seed.frames.GetItem(8);
				uif1.RenderEX(g,rect.x,rect.y,rect.width,rect.height,-1);
			}
			rect = ui_home_info.FindControlArea(5);
			g.SetClip(rect.x,rect.y,rect.width,rect.height);
			
			// The portrait is drawn from bottom centre in area 5, clipped to it.
			int x=rect.x+rect.width/2;
			int y=rect.y+rect.height;
			HLSprite sp =tag.skin;
			sp.seed.RenderEX(g,x,y,sp.curAnimationIndex,sp.curFrameIndex,0,0,10000,10000,sp.color,0,0,0);
			// The full-screen clip must be restored so later drawing is not cut off.
			g.SetClip(0, 0, owner.screenWidth, owner.screenHeight);
		}
	}
	
	/**
	 * Plays game (1), home (2) or prize (3) music; nothing plays while soundPlay is non-zero.
	 */
	public void SetMusic(int type){
		HLString s =new HLString();
		switch(type){
			case 1:
				s.SetString("misc_game.mp3");
			break;
			case 2:
				s.SetString("misc_home.mp3");
			break;
			case 3:
				s.SetString("misc_prize.mp3");
			break;
		}
		if(owner.file.soundPlay ==0){
			HLSoundManager.PlayBackgroundMusic(s);
		}
	}
	
	/**
	 * Plays a sound effect at its set gain, 100 unless listed lower, only while soundPlay is 0.
	 */
	public void SetEffectSound(int type){
		HLString s =new HLString();
		int v=100;
		switch(type){
			case 1:
				s.SetString("misc_money1.wav");
				v=20;
			break;
			case 2:
				s.SetString("misc_money2.wav");
				v=20;
			break;
			case 3:
				s.SetString("misc_gun1_shoot.wav");
				v=20;
			break;
			case 4:
				s.SetString("misc_gun1_hit.wav");
				v=30;
			break;
			case 5:
				s.SetString("misc_gun2_shoot.wav");
				v=10;
			break;
			case 6:
				s.SetString("misc_gun2_hit.wav");
				v=40;
			break;
			case 7:
				s.SetString("misc_gun3_shoot.wav");
				v=50;
			break;
			case 8:
				s.SetString("misc_gun3_hit.wav");
				v=30;
			break;
			case 9:
				s.SetString("misc_gun_ray_shoot.wav");
			break;
			case 10:
				s.SetString("misc_gun_ray_hit.wav");
			break;
			case 11:
				s.SetString("misc_money3.wav");
				v=20;
			break;
			case 12:
				s.SetString("misc_gun_run.wav");
			break;
			case 13:
				s.SetString("misc_gun_select.wav");
			break;
			case 14:
				s.SetString("misc_gun_level.wav");
			break;
			case 15:
				s.SetString("misc_bomb.mp3");
				v=40;
			break;
			case 16:
				s.SetString("misc_bomb.mp3");
			break;
			case 17:
				s.SetString("misc_car.mp3");
			break;
			case 18:
				s.SetString("misc_money_double.wav");
			break;
		}
		if(owner.file.soundPlay ==0){
			HLSoundManager.PlayEffectWithPitchPanGain(s,100,0,v);
		}
	}
	
		
	/**
	 * Queues a floating value record of value, remaining life 40, x, y and a scale that rises with
	 * the value, from 5000 below 5 to 14000 below 300; 25 gives 8900, and 300 or more uses 10000.
	 */
	public void AddTipValue(int x,int y,int num){
		HLIntList ilist =new HLIntList();
		ilist.Add(num);
		ilist.Add(40);
		ilist.Add(x);
		ilist.Add(y);
		int scale=10000;
		if(num<5){
			scale=5000;
		}else if(num<10){
			scale=8500;
		}else if(num<20){
			scale=8700;
		}else if(num<30){
			scale=8900;
		}else if(num<40){
			scale=9100;
		}else if(num<50){
			scale=9300;
		}else if(num<60){
			scale=9500;
		}else if(num<70){
			scale=9700;
		}else if(num<100){
			scale=9900;
		}else if(num<200){
			scale=11000;
		}else if(num<300){
			scale=14000;
		}
		ilist.Add(scale);
		valueDataList.Add(ilist);
	}
	
	/**
	 * Each entry is an HLIntList laid out as AddTipValue builds it.
	 */
	public HLList valueDataList;
	public void ClearTipValue(){
		valueDataList =new HLList();
	}
	/**
	 * Draws every floating value, counting its life down each frame and dropping it once life goes
	 * below 0.
	 */
	public void ShowTipValue(HLGraphics g){
		int temp = valueDataList.Count();
		if(!HLMath.IsEqual(temp,0)){
			int wi=0;
			while(wi<temp){
				HLIntList ilist =(HLIntList)valueDataList.GetItem(wi);
				int num=ilist.GetItem(1);
				// Removing does not advance wi, and the count is re-read, so the next entry moves
				// into this index and is not skipped.
				if(num<0){
					valueDataList.RemoveAt(wi);
				}else{
					int value=ilist.GetItem(0);int xx=ilist.GetItem(2);int yy=ilist.GetItem(3);
					int scale=ilist.GetItem(4);
					// Outside the game, positions are home-world coordinates and are shifted by
					// the home camera.
					if(curState!=1){xx-=world_home.camera.xOfWorld;yy-=world_home.camera.yOfWorld;}												
					// The value rises as it ages, from 20 px above its point at life 40 to 60 px
					// above at life 0.
					yy=yy+num-60;
					// Alpha falls from 255 at life 40 to 0 at life 0.
					int alpha=num*255/40;
					alpha=HLGraphics.SetAlpha(-1,alpha);
					HLString text1 =HLString.ValueOfInt(value);
					HLString text2 =HLString.ValueOfChar(':');
					text2=text2.Concat(text1);
					g.DrawImageStringAdjustableEX(ui_Value,'0',1,text2,xx,yy,0,0,33,0,scale,scale,alpha,0,0,0);
					num--;
					ilist.SetItem(1,num);
					valueDataList.SetItem(wi,ilist);
					wi++;
				}
				temp = valueDataList.Count();
			}
		}
	}
	
	/**
	 * Returns the first index holding o, or -1 when absent.
	 */
	public int IndexOf(HLIntList list,int o){
		int index=-1;
		int temp =list.Count();
		for(int i=0;i<temp;i++){
			int temp1 = list.GetItem(i);
			if(HLMath.IsEqual(temp1,o)){
				index=i;
				break;
			}
		}
		return index;
	}
	/**
	 * Squares the differences with HLMathFP.mul and takes HLMathFP.sqrt, so the arguments are
	 * treated as fixed-point values.
	 */
	public int DisPoint(int x1,int y1,int x2,int y2){
		int xx=x1-x2;
		xx=HLMathFP.mul(xx,xx);
		int yy=y1-y2;
		yy=HLMathFP.mul(yy,yy);
		return HLMathFP.sqrt(xx+yy);
	}

	/**
	 * All saving goes through here so openSave can turn it off.
	 */
	public void Save(){
		if(openSave){
			owner.file.Save();
		}
	}

	/**
	 * Saves on entering pause and shows the banner; repeated calls do nothing.
	 */
	public void Pause(){
		if(!pause){
			pause=true;
			Save();
			HLADBannerManager.GetAD().ShowAD(33);
		}
	}
	/**
	 * Hides the banner on leaving pause.
	 */
	public void Resume(){
		if(pause){
			pause=false;
			
			HLIADBanner iad=HLADBannerManager.GetAD();
			iad.HideAD();
		}
	}
	
	/**
	 * Applies the reward for paySave, then saves, clears the code, and opens the purchase
	 * confirmation (frame 2) for every code, including coin-paid ones.
	 */
	public void PayOK(){
		switch(paySave){
			case 21:
				int moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=500;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			case 22:
				moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=3000;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			case 23:
				moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=7000;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			case 24:
				moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=16000;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			case 25://45000
				moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=45000;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			case 26://100000
				moneyNum =owner.file.EncryptedGet(0);
				moneyNum +=100000;
				owner.file.EncryptedSet(0,moneyNum);
			break;
			// Unlocks a gun slot and switches its button to the unlocked animation.
			case 1:
				owner.file.gunlock1=1;
				HLUIControlSprite uis = (HLUIControlSprite)ui_game.FindControl(13);
				uis.sprite.SetCurAnimate(6);
			break;
			case 2:
				owner.file.gunlock2=1;
				HLUIControlSprite uis1 = (HLUIControlSprite)ui_game.FindControl(14);
				uis1.sprite.SetCurAnimate(9);
			break;
			// Starts the double-coin period now; DoubleUpdate counts it down.
			case 3:
				int ctime=HLTime.CurrentSecond();
				owner.file.dataIntList.SetItem(19, ctime);
			break;
			// Each building code raises the stored level by one from its current value and
			// rebuilds the building.
			case 11:
			case 12:
			case 13:
			case 14:
				int buildLevel =owner.file.EncryptedGet(5);
				buildLevel++;
				owner.file.EncryptedSet(5,buildLevel);
				CreateBuild(buildLevel);
			break;
			
		}
		Save();
		paySave=0;
		nextState=4;
		ui_purchase.curFrameIndex =2;
		SetUiAlpha(1,ui_purchase);
	}
	
	/**
	 * 1 starts an overlay transparent so it fades in, 2 starts it opaque so it fades out; the
	 * state is kept for RunUiAlpha.
	 */
	public void SetUiAlpha(int typ,HLUI u){
		uiAlphaState=typ;
		switch(typ){
			case 1:
				u.color=HLGraphics.SetAlpha(u.color, 0);
			break;
			case 2:
				u.color=HLGraphics.SetAlpha(u.color, 255);
			break;
		}
	
	}
	/**
	 * Steps the fade by 40 per frame and returns true while it runs; 0 to 255 takes seven frames
	 * (240 after six, then the clamp).
	 */
	public boolean RunUiAlpha(HLUI u){
		boolean z=true;
		int alpha=HLGraphics.GetAlpha(u.color);
		switch(uiAlphaState){
			case 1:
				if(alpha<255){
					alpha+=40;
					if(alpha>255)alpha=255;
					u.color=HLGraphics.SetAlpha(u.color, alpha);
					return z;
				}
			break;
			case 2:
				if(alpha>0){
					alpha-=40;
					if(alpha<0)alpha=0;
					u.color=HLGraphics.SetAlpha(u.color, alpha);
					return z;
				}
			break;
		}
		// Returns false once the fade is done or none is running, and callers then read
		// uiAlphaState to tell a finished fade-out (2) from a settled overlay.
		return false;
	}
	
	
	
	
}
