/*
 * Runs the app's top-level flow: a title cover, an options screen and the game, which is handed to
 * JKMain. Load reads the device type and saved settings, sets up the UI and sprite seed managers,
 * requests the product list and opens the cover. Each frame, Logic and Render both switch on
 * State, so every screen change is only an assignment to State. Store, lifecycle and HTTP
 * callbacks arrive with numeric type codes and change shared fields: purchases made before the
 * game exists wait in paySaveList, and others save the game or stop and restart music.
 */
package NorvaRo;

import JalveLix.HLObject;

import JalviRia.File;

import LorlaNo.JKMain;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLAppConfig_H;
import MidaDex.base.HLCollection;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLICallback;
import MidaDex.base.HLImage;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLInt;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLMathFP_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;
import MidaDex.base.HLSoundManager;
import MidaDex.base.HLString;
import MidaDex.base.HLTime;
import MidaDex.device.HLDevice;
import MidaDex.device.HLDevice_H;
import MidaDex.game.HLCameraScaled_H;
import MidaDex.game.HLSprite;
import MidaDex.game.HLSpriteSeedManager;
import MidaDex.http.HLHttpObject;
import MidaDex.json.HLJSONObject;
import MidaDex.map.HLError;
import MidaDex.notifiction.HLLocalAndPushNotifiction;
import MidaDex.notifiction.HLToDoItem;
import MidaDex.purchase.HLPurchase;
import MidaDex.purchase.HLTransaction;
import MidaDex.purchase.OfferAd.HLADWallManager;
import MidaDex.purchase.OfferAd.HLIAdWall;
import MidaDex.ui.HLUI;
import MidaDex.ui.HLUIControlButton;
import MidaDex.ui.HLUISeedManager;

public class HLMain extends HLObject implements HLDevice_H, HLInputManager_H
, HLGraphics_H
, HLCameraScaled_H
, HLMathFP_H
, HLAppConfig_H
, SpriteMacro
, UIMacro
, HLICallback{

/**
 * When true, Logic returns -1 and skips all screen logic for that frame.
 */
public boolean logicResult;
	
	/**
	 * Set by the HTTP callbacks: 0 for a failed request of type -6 or -4, 1 for any other failed
	 * request, and 2 when a type -1 response arrives.
	 */
	public int httpResult;
	/**
	 * The request of the last type -6 or -4 failure, kept so that it can be used again.
	 */
	public HLHttpObject sendData;
	/**
	 * Value under the "message" key of the last type -6 or -4 response.
	 */
	public HLString 		message;
	/**
	 * Collection from the last type -1 response.
	 */
	public HLCollection		dictionary;
	
	public void Load()
	{		
		// Fixes the frame rate at 30, so each Logic/Render step below (a +20 fade or a 25-pixel
		// drop) happens 30 times a second.
		HLAppConfig.SetFrameCountPerSecond(30);
		
		Ver = 1000;
		
		screenWidth = HLScreen.Width();
		
		screenHeight = HLScreen.Height();
		
		screenWidth2 = screenWidth / 2;
		
		screenHeight2 = screenHeight / 2;
		
		HLDevice os = HLDevice.GetCurrentDevice();
		
		// Model is 1 when the device model equals "iPad", 2 for other screens wider than 480
		// pixels, and 0 otherwise.
		Model = 0;
		
		HLString NewModel = new HLString(); NewModel.SetString("iPad");
		
		if(os.model.Equals(NewModel)) Model = 1;
		
		else
		{
			
			if(screenWidth > 480) Model = 2;
			
		}
		
		lowMemory = 0;
		
		HLString lowDevice = new HLString(); lowDevice.SetString("iPad1,1");
		
		// lowMemory becomes 1 only on an exact platform match with "iPad1,1".
		if(os.platform.Equals(lowDevice)) lowMemory = 1;
		
		file = new File();
		
		file.Load();
		
		// Slot 14 of the saved int list holds the language; 0 means none has been chosen yet, so
		// the language manager's value is used and written back.
		Language = file.dataIntList.GetItem(14);
		
		if(Language == 0){
			
			int lang = file.languageManager.GetLanguage();
			
			file.dataIntList.SetItem(14, lang);
			
			Language = lang;
			
		}
		
		// The language texts must be loaded before the UI seed manager takes its text dictionary
		// on the next lines.
		file.languageManager.Load(Language);
		
		uiSeedManager = new HLUISeedManager();
		
		uiSeedManager.languageTextDictionary = file.languageManager.languageTextList_ui;
		
		uiSeedManager.imageManager = new HLImageManager();
		
		spriteSeedManager = new HLSpriteSeedManager();
		
		// The UI and sprite seed managers share one image manager, so images are loaded only once
		// for both.
		spriteSeedManager.imageManager = uiSeedManager.imageManager;
		
		uiSeedManager.spriteSeedManager = spriteSeedManager;
		
		paySaveList = new HLIntList();
		
		HLList proList = new HLList();
		
		// Builds the 12 product ids that are sent to the store; CallbackSuccess type 13 maps the
		// same ids to pay codes.
		for(int i = 0; i < 12; i++){
			
			HLString proid = new HLString();
			
			switch(i){
			case 0:
				proid.SetString("c00001");
				proList.Add(proid);
				break;
			case 1:
				proid.SetString("c00003");
				proList.Add(proid);
				break;
			case 2:
				proid.SetString("c00007");
				proList.Add(proid);
				break;
			case 3:
				proid.SetString("c00016");
				proList.Add(proid);
				break;
			case 4:
				proid.SetString("c00045");
				proList.Add(proid);
				break;
			case 5:
				proid.SetString("c00100");
				proList.Add(proid);
				break;
			case 6:
				proid.SetString("g00001");
				proList.Add(proid);
				break;
			case 7:
				proid.SetString("g00003");
				proList.Add(proid);
				break;
			case 8:
				proid.SetString("g00005");
				proList.Add(proid);
				break;
			case 9:
				proid.SetString("g00010");
				proList.Add(proid);
				break;
			case 10:
				proid.SetString("w00001");
				proList.Add(proid);
				break;
			case 11:
				proid.SetString("w00003");
				proList.Add(proid);
				break;
			}
			
		}
		
		HLPurchase.GetProducts(proList);
		
		// The cover is opened last, after the file, language and seed managers are all ready.
		InitCover();
		
	}
	
	/*--------------------------------------------------------------------------------------------------------*/
	/*-                                              封面及主菜单                                            -*/
	/*--------------------------------------------------------------------------------------------------------*/
	
	public 	File				file;
	
	/**
	 * Set to 1 in Load on the "iPad1,1" platform; nothing in this class reads it.
	 */
	public 	int lowMemory;
	public 	int			Model;
	public int			Language;
	public boolean QQ;
	/**
	 * Set to 1000 in Load.
	 */
	public int Ver;
	/**
	 * Logic and Render both switch on this value.
	 */
	public int			State;
	/*
	 1：封面
	 2：游戏
	 3：选项
	 */
	
	public 	int			screenWidth;
	public 	int			screenHeight;
	public 	int			screenWidth2;
	/**
	 * Half the screen size; the background is drawn centred on this point.
	 */
	public 	int			screenHeight2;		

	/**
	 * Strength of a white full-screen overlay that Render fades by 0x10 per frame until it reaches
	 * 0.
	 */
	public 	int				shotAlpha;	
	
	public 	HLImage			img_Background;
	public 	HLUI    		ui_cover;
	public 	HLUI    		ui_option;	
	
	public 	HLUI    		ui_loading;
	
	public 	JKMain    		main;	
	
	public 	HLUISeedManager	uiSeedManager;
	public 	HLSpriteSeedManager	spriteSeedManager;
	
	/**
	 * Fade-in alpha of the cover background, from 0 to 255.
	 */
	public 	int				alpha_Background;
	public 	HLSprite	sp_Titles;
	/**
	 * Changed only by RunTitles and InitCover; once it is 4, Logic passes input to the cover UI.
	 */
	public 	int				TitlesState;
	/*
	 1：背景出现
	 2：文字落下
	 3：亮
	 4： 等待点击开始
	 */	
	public 	HLIntList		paySaveList; 
	
	/**
	 * Product list received through CallbackSuccess type 12.
	 */
	public 	HLList			list_PRODUCTS;
	
	/**
	 * Seed ids depend on QQ: 17 and 19 when it is set, otherwise 0 and 12, and only the non-QQ
	 * path creates the title sprite.
	 */
	public void InitCover()
	{
		// UI, sprites and sound effects are built only on the first call; later calls only reload
		// the background and restart the title sequence.
		if ( ui_cover == null ) {
			if(QQ){
				uiSeedManager.Load(17, -1);
				ui_cover = uiSeedManager.CreateUI(17);
				ui_cover.SetRect(0, 0, screenWidth, screenHeight);
				uiSeedManager.Load(19, -1);
				ui_option = uiSeedManager.CreateUI(19);
				ui_option.SetRect(0, 0, screenWidth, screenHeight);
			}
			else{
				uiSeedManager.Load(0, -1);
				ui_cover = uiSeedManager.CreateUI(0);
				ui_cover.SetRect(0, 0, screenWidth, screenHeight);
				
				
				uiSeedManager.Load(12, -1);
				ui_option = uiSeedManager.CreateUI(12);
				ui_option.SetRect(0, 0, screenWidth, screenHeight);
				
				spriteSeedManager.Load(0);
				sp_Titles = spriteSeedManager.CreateSprite(0);
			}
			
			// Preloads the sound effects for keys 1 to 17, one file name per key.
			for(int i = 1; i < 18; i++){
				HLString effectpath = new HLString();
				switch(i){
				case 1:
					effectpath.SetString("misc_money1.wav");
					break;
				case 2:
					effectpath.SetString("misc_money2.wav");
					break;
				case 3:
					effectpath.SetString("misc_gun1_shoot.wav");
					break;
				case 4:
					effectpath.SetString("misc_gun1_hit.wav");
					break;
				case 5:
					effectpath.SetString("misc_gun2_shoot.wav");
					break;
				case 6:
					effectpath.SetString("misc_gun2_hit.wav");
					break;
				case 7:
					effectpath.SetString("misc_gun3_shoot.wav");
					break;
				case 8:
					effectpath.SetString("misc_gun3_hit.wav");
					break;
				case 9:
					effectpath.SetString("misc_gun_ray_shoot.wav");
					break;
				case 10:
					effectpath.SetString("misc_gun_ray_hit.wav");
					break;
				case 11:
					effectpath.SetString("misc_money3.wav");
					break;
				case 12:
					effectpath.SetString("misc_gun_run.wav");
					break;
				case 13:
					effectpath.SetString("misc_gun_select.wav");
					break;
				case 14:
					effectpath.SetString("misc_gun_level.wav");
					break;
				case 15:
					effectpath.SetString("misc_bomb.mp3");
					break;
				case 16:
					effectpath.SetString("misc_bomb.mp3");
					break;
				case 17:
					effectpath.SetString("misc_car.mp3");
					break;
				}
				
				HLSoundManager.PreloadEffect(effectpath);
				
			}
			
			
		}
		
		HLString bgpath = new HLString();
		
		bgpath.SetString("cbg.png");
		
		// Loaded again on each call because GcLoad sets it to null when loading ends.
		img_Background = HLImage.CreateImageFromPath(bgpath);
		
		alpha_Background = 0;
		
		if(!(QQ)){
			// The title sprite starts 160 pixels above the screen, horizontally centred on cover
			// control 3, and RunTitles drops it onto that control.
			HLRectangle area = ui_cover.FindControlArea(3);
			
			int tempX = area.x + area.width / 2;
			
			sp_Titles.SetCurFrame(0);
			
			sp_Titles.SetPos(tempX, -160);
		}
		
		State = 1;
		
		TitlesState = 1;
		
		// With QQ there is no title sprite, so the fade and drop are skipped and the cover accepts
		// input at once.
		if(QQ){
			alpha_Background = 255;
			TitlesState = 4;
		}
		
	}
	
	/**
	 * The first call builds the loading UI, starts loading and creates JKMain with a
	 * back-reference to this object before calling Init; later calls only resume the existing
	 * game.
	 */
	public void InitJKMain()
	{		
		
		// State is set first, so Render draws the game from the next frame whether the game is new
		// or resumed.
		State = 2;
		
		if ( main == null ) {
			
			if(QQ){
				uiSeedManager.Load(18, -1);
				ui_loading = uiSeedManager.CreateUI(18);
			}
			else{
				uiSeedManager.Load(1, -1);
				ui_loading = uiSeedManager.CreateUI(1);
			}
			
			ui_loading.SetRect(0, 0, screenWidth, screenHeight);
			
			HLLoading.Start();
			
			main = new JKMain();
			
			main.owner = this;
			
			main.Init();
			
		}
		else main.Resume();

	}
	
	/**
	 * Returns -1 when logicResult is set and 0 in every other case.
	 */
	public int Logic()
	{	
		int result = 0;
		
		int ig = 0;
		
		if(logicResult){
			result = -1;
		}
		else{
			
		switch(State){
		case 1:
			
			if(TitlesState == 4){
				
				ig = ui_cover.Logic();
				
				// Cover button 1 starts or resumes the game; button 2 sets the option checkboxes
				// from the saved settings before the options screen opens.
				switch(ig){
				case 1:
					InitJKMain();
					break;
				case 2:
					HLUIControlButton uib = (HLUIControlButton)ui_option.FindControl(1);
					// Checkbox 1 is ticked when soundPlay is 1, and checkbox 3 (not shown with QQ)
					// is ticked when noticePlay is 0.
					if(file.soundPlay == 1) uib.checked = true;
					else uib.checked = false;
					
					if(!(QQ)){
						uib = (HLUIControlButton)ui_option.FindControl(3);
						if(file.noticePlay == 0) uib.checked = true;
						else uib.checked = false;
					}
					

					
					State = 3;
					break;
				};
				
				break;
			}
			
			// Until TitlesState reaches 4, only the title animation runs.
			RunTitles();
			break;
		case 2:
			
			main.Run();
			break;
		case 3:
			RunOption();
			break;
		}
		}

		return result;
	}
	
	/**
	 * Handles the button the options UI reports this frame; buttons 5 to 18 each pick one language
	 * code, and LanguageUiSet then saves and loads it.
	 */
	public void RunOption()
	{
		int ig = ui_option.Logic();
		
		switch(ig){
		case 1:
			// soundPlay 0 means music is on: switching to 1 stops the background music, and
			// switching back to 0 asks the game, if it exists, to play music again.
			if(file.soundPlay == 0){
				file.soundPlay = 1;
				HLSoundManager.StopBackgroundMusic();
			}
			else{
				file.soundPlay = 0;
				if(main != null) main.SetMusic(1);
			}
			// Sound and notification settings are saved right away to slots 10 and 15.
			file.dataIntList.SetItem(10, file.soundPlay);
			break;
		case 2:
			State = 1;
			break;
		case 3:
			if(file.noticePlay == 0){
				file.noticePlay = 1;
			}
			else{
				file.noticePlay = 0;
			}
			file.dataIntList.SetItem(15, file.noticePlay);
			break;
		case 4:
			// Button 4 resets the options UI to frame 0 before returning to the cover, while
			// button 2 returns and keeps the current frame.
			ui_option.curFrameIndex = 0;
			State = 1;
			break;
		case 5:
			Language = 1;
			LanguageUiSet();
			break;
		case 6:
			Language = 5;
			LanguageUiSet();
			break;
		case 7:
			Language = 6;
			LanguageUiSet();
			break;
		case 8:
			Language = 11;
			LanguageUiSet();
			break;
		case 9:
			Language = 13;
			LanguageUiSet();
			break;
		case 10:
			Language = 2;
			LanguageUiSet();
			break;
		case 11:
			Language = 8;
			LanguageUiSet();
			break;
		case 12:
			Language = 7;
			LanguageUiSet();
			break;
		case 13:
			Language = 10;
			LanguageUiSet();
			break;
		case 14:
			Language = 9;
			LanguageUiSet();
			break;
		case 15:
			Language = 3;
			LanguageUiSet();
			break;
		case 16:
			Language = 4;
			LanguageUiSet();
			break;
		case 17:
			Language = 12;
			LanguageUiSet();
			break;
		case 18:
			Language = 14;
			LanguageUiSet();
			break;
		case 19:
			// Button 19 changes the options UI to frame 1 and refreshes the language ticks without
			// changing Language.
			ui_option.curFrameIndex = 1;
			LanguageUiSet();
			break;
		};
		
	}
	
	/*--------------------------------------------------------------------------------------------------------*/
	/*-                                              通用                                                    -*/
	/*--------------------------------------------------------------------------------------------------------*/
	
	public void LanguageUiSet()
	{
		// Clears the tick on every language button (controls 5 to 18), then ticks the one for
		// Language, so only one stays ticked.
		int c = 19;
		
		for(int i = 5; i < c; i++){
			((HLUIControlButton)ui_option.FindControl(i)).checked = false;
		}
		
		HLUIControlButton uib = null;
		
		// This is the reverse of the button-to-code mapping in RunOption; for example, code 11
		// ticks control 8.
		switch(Language){
		case 1:
			uib = (HLUIControlButton)ui_option.FindControl(5);
			break;
		case 2:
			uib = (HLUIControlButton)ui_option.FindControl(10);
			break;
		case 3:
			uib = (HLUIControlButton)ui_option.FindControl(15);
			break;
		case 4:
			uib = (HLUIControlButton)ui_option.FindControl(16);
			break;
		case 5:
			uib = (HLUIControlButton)ui_option.FindControl(6);
			break;
		case 6:
			uib = (HLUIControlButton)ui_option.FindControl(7);
			break;
		case 7:
			uib = (HLUIControlButton)ui_option.FindControl(12);
			break;
		case 8:
			uib = (HLUIControlButton)ui_option.FindControl(11);
			break;
		case 9:
			uib = (HLUIControlButton)ui_option.FindControl(14);
			break;
		case 10:
			uib = (HLUIControlButton)ui_option.FindControl(13);
			break;
		case 11:
			uib = (HLUIControlButton)ui_option.FindControl(8);
			break;
		case 12:
			uib = (HLUIControlButton)ui_option.FindControl(17);
			break;
		case 13:
			uib = (HLUIControlButton)ui_option.FindControl(9);
			break;
		case 14:
			uib = (HLUIControlButton)ui_option.FindControl(18);
			break;
		};
		
		uib.checked = true;
		
		// Saves the choice to slot 14 and reloads the language texts at once.
		file.dataIntList.SetItem(14, Language);
		
		file.languageManager.Load(Language);
		
	}
	
	/**
	 * Each call moves the title animation one step forward.
	 */
	public void RunTitles()
	{
		switch(TitlesState){
		case 1:
			// Adds 20 per frame and caps at 255: after 12 frames alpha is 240, and the 13th frame
			// gives 260, which is clamped to 255.
			alpha_Background += 20;
			if(alpha_Background >= 255){
				alpha_Background = 255;
				TitlesState = 2;
			}
			break;
		case 2:
			// Drops 25 pixels per frame; when the sprite passes the vertical centre of cover
			// control 3 it is placed on that centre, so it never ends lower.
			sp_Titles.y += 25;
			sp_Titles.SetPos(sp_Titles.x, sp_Titles.y);
			HLRectangle area = ui_cover.FindControlArea(3);
			int tempY = area.y + area.height/2;
			if(sp_Titles.y > tempY){
				sp_Titles.SetPos(sp_Titles.x, tempY);
				TitlesState = 3;
			}
			break;
		case 3:
			// Steps through the sprite's frames once; when the last frame is shown, the cover
			// accepts input.
			boolean tempT = sp_Titles.IsCurFrameEnd();
			if(tempT == true){
				TitlesState = 4;
			}
			else{
				sp_Titles.NextCurFrame();
			}
			break;
		};

	}
	
	/*--------------------------------------------------------------------------------------------------------*/
	/*-                                              渲染                                                    -*/
	/*--------------------------------------------------------------------------------------------------------*/
	
	public void Render(HLGraphics g)
	{
		
		// The screen is cleared to opaque black first, so any part the background leaves uncovered
		// stays black.
		g.Clear(0xFF000000);
		
		switch(State){
		case 1:
			ShowTitles(g);
			break;
		case 2:
			main.Show(g);
			break;
		case 3:
			// The options screen draws over the cover instead of replacing it.
			ShowTitles(g);
			ui_option.Render(g);
			break;
		}
		
        if ( shotAlpha > 0 ) {
            // White at the current overlay strength; for example, 0x40 becomes 0x30 on the next
            // frame, and it drops to 0 after four frames.
            int c = HLGraphics.ARGB( shotAlpha, 0xff, 0xff, 0xff );
            g.FillRectAlpha(0, 0, screenWidth, screenHeight,  c);
            
            shotAlpha -= 0x10;
            
            if(shotAlpha < 0) shotAlpha = 0;
            
        }
		
	}
	
	public void LoadingRender(HLGraphics g)
	{
		// The background is scaled to the screen from a 1140x768 reference size, as a ratio times
		// 10000; a 570-pixel-wide screen gives 5000.
		int scaleW = 10000 * screenWidth / 1140;
		int scaleH = 10000 * screenHeight / 768;
		
		g.DrawImageEX(img_Background, screenWidth2, screenHeight2, 0, false, scaleW, scaleH, 0xffffffff, 0, 0, 0);
		
		ui_loading.Render(g);
	}
	
	public void ShowTitles(HLGraphics g)
	{
		
		// The cover colour with its alpha replaced by the fade value, so the background fades in
		// as alpha_Background rises.
		int color = HLGraphics.SetAlpha(ui_cover.color, alpha_Background);
		
		int scaleW = 10000 * screenWidth / 1140;
		
		int scaleH = 10000 * screenHeight / 768;
		
		g.DrawImageEX(img_Background, screenWidth2, screenHeight2, 0, false, scaleW, scaleH, color, 0, 0, 0);
		
		if(!(QQ)){
			// The title sprite is hidden during the first fade step, while it is still above the
			// screen.
			if(TitlesState > 1){
				sp_Titles.Render2D(g, 0, 0);
			}
		}
		
		ui_cover.Render(g);
		
	}
	
	/**
	 * Frees the loading screen's resources; the UI seed id unloaded (18 or 1) matches the one
	 * InitJKMain loaded.
	 */
	public void GcLoad()
	{
		img_Background = null;
		
		ui_loading = null;
		
		uiSeedManager.UnLoad(QQ ? 18 : 1);
		
	}
	
	public void HttpReceived(HLHttpObject data, HLJSONObject jo)
	{		

		//do nothing
	}
	
	/**
	 * A null request is ignored; types -6 and -4 keep the request in sendData and set httpResult
	 * to 0, and any other type sets it to 1.
	 */
	public void HttpFailed(HLHttpObject senddata)
	{
		if(senddata != null){
			switch(senddata.type){
			case -6:
				httpResult = 0;
				
				sendData = senddata;
				break;
			case -4:
				httpResult = 0;
				
				sendData = senddata;
				break;
			
			default:
				httpResult = 1;
				break;				
			}
		}
	}
	
	/**
	 * Types -6 and -4 keep the "message" text; type -1 sets httpResult to 2 and keeps the whole
	 * collection.
	 */
	public void HandfereHttpReceived(int type, HLCollection dictionary)
	{
		
		HLString messageKey = new HLString(); messageKey.SetString("message");
		
		switch(type){
		case -6:
			message = dictionary.GetString(messageKey);
			
			break;
		case -4:
			message = dictionary.GetString(messageKey);
			
			break;
		case -1:
			httpResult = 2;
			
			this.dictionary = dictionary;
			
			break;
		}
	}
	
	/*--------------------------------------------------------------------------------------------------------*/
	/*-                                              回调                                                    -*/
	/*--------------------------------------------------------------------------------------------------------*/
	
	public void CallbackSuccess(int type, HLObject data)
	{
		// Type 12 receives the product list, 13 a finished purchase, 16 and 18 save the game and
		// stop music, 17 and 19 restart music, 20 saves, and 25 adds money.
		switch (type) {
		case 12:
			{
				HLList list = (HLList)data;
				
				list_PRODUCTS = list;
				
			}
			break;	
			
		case 13:
			{
				HLTransaction t = (HLTransaction)data;
				
				if(t != null){
				
					HLString st = t.productID;
					
					HLString c00001 = new HLString("c00001");
					
				
					HLString c00003 = new HLString("c00003");
					
				
					HLString c00007 = new HLString("c00007");
					
				
					HLString c00016 = new HLString("c00016");
					
				
					HLString c00045 = new HLString("c00045");
					
				
					HLString c00100 = new HLString("c00100");
					
				
					HLString G00001 = new HLString("g00001");
					
				
					HLString G00003 = new HLString("g00003");
					
				
					HLString G00005 = new HLString("g00005");
					
				
					HLString G00010 = new HLString("g00010");
					
				
					HLString w00001 = new HLString("w00001");
					
				
					HLString w00003 = new HLString("w00003");
					
					HLString d00001 = new HLString("d00001");
					
					// Each known product id maps to a pay code (c-ids 21 to 26, g-ids 11 to 14,
					// w-ids 1 and 2, d00001 to 3); any other id gives 0.
					int ps = 0;
					
					if(st.Equals(c00001)){
						ps = 21;
					}
					else if(st.Equals(c00003)){
						ps = 22;
					}
					else if(st.Equals(c00007)){
						ps = 23;
					}
					else if(st.Equals(c00016)){
						ps = 24;
					}
					else if(st.Equals(c00045)){
						ps = 25;
					}
					else if(st.Equals(c00100)){
						ps = 26;
					}
					
					else if(st.Equals(G00001)){
						ps = 11;
					}
					else if(st.Equals(G00003)){
						ps = 12;
					}
					else if(st.Equals(G00005)){
						ps = 13;
					}
					else if(st.Equals(G00010)){
						ps = 14;
					}
					
					else if(st.Equals(w00001)){
						ps = 1;
					}
					else if(st.Equals(w00003)){
						ps = 2;
					}
					else if(st.Equals(d00001)){
						ps = 3;
					}
					
					// Before the game exists, the code waits in paySaveList; after that, the game
					// gets it through paySave and PayOK at once.
					if(main == null){
						paySaveList.Add(ps);
					}
					else{
						
						main.paySave = ps;
					
						main.PayOK();
					}
					
					// Each non-null transaction is finished, whether or not its id matched a
					// product.
					HLPurchase.FinishPay(t);
				}
				
			}
			break;
			
		case 16:
			
			
			if(main != null){
				// Notifications are scheduled and the game saved only when a game exists; the
				// music is stopped in either case.
				CreateNotice();
				main.Save();
			}
			
			HLSoundManager.StopBackgroundMusic();
			
			break;
			
			
		case 17:
			
			
			// Music restarts only when sound is on and the game has been created.
			if(file.soundPlay == 0){
						
				if(main != null){
					
					HLSoundManager.RestartBackgroundMusic();
					
				}
			}
				
			break;
			
		case 18:
			
			
			if(main != null){
				main.Save();
			}
			
			HLSoundManager.StopBackgroundMusic();
			
			break;
			
		case 19:
			
			if(file.soundPlay == 0){
								
				if(main != null){
							
					HLSoundManager.RestartBackgroundMusic();
							
					HLIAdWall adw = HLADWallManager.GetWall();
							
					adw.GetPoints();
							
				}
			}
					
					
					break;	
			
		case 20:
			
			
			if(main != null){
				main.Save();
			}
			
			break;	
			
		case 25:
			{
				int money;
				
				HLInt i;
				{
					i = (HLInt)data;
				}
				
				money = i.theValue;
				
				// Only a positive amount is added to the encrypted value in slot 0; zero and
				// negative amounts change nothing.
				if(money > 0){
					int moneyNum = file.EncryptedGet(0);
					
					moneyNum += money;
					
					file.EncryptedSet(0, moneyNum);
				}
				
			}
			break;
		}
	}
	
	public void CallbackFailed(int type, HLError object)
	{
		switch(type){
		case 13:
			if(main != null){
				// A failed purchase clears the game's pending pay code.
				main.paySave = 0;
			}
			break;
		}
	}
	
	/**
	 * Schedules notifications only when noticePlay is not 0: one 3 days ahead, and up to two more
	 * at the longest hunger and money timers.
	 */
	public void CreateNotice()
	{
		if(file.noticePlay == 0){
			
			
		}
		else{
			int ctime = HLTime.CurrentSecond();
			int time = 0;
			
			time = ctime + 259200;//3天后
			
			Notice(0, time);
			
			int htimeMax = 0;
			
			int mtimeMax = 0;
			
			// Both lists are read with the hunger list's count, so homeTimeList must have at least
			// as many items.
			int c = file.homeHungerList.Count();
			
			//search timeMax
			for(int i = 0; i < c; i++){
				int hungerT = file.homeHungerList.GetItem(i);
				
				if(hungerT > htimeMax) htimeMax = hungerT;
				
				int moneyT = file.homeTimeList.GetItem(i);
				
				if(moneyT > mtimeMax) mtimeMax = moneyT;
				
			}
			
			time = ctime + htimeMax;
			
			// A notice is scheduled only for a positive maximum; for example, hunger values of 100
			// and 3600 schedule notice 1 an hour ahead, and all-zero values schedule none.
			if(time > ctime){
				Notice(1, time);
			}
			
			time = ctime + mtimeMax;
			
			if(time > ctime){
				Notice(2, time);
			}
		
		}

		
	}
	
	/**
	 * typ 0 to 2 picks the notice text at the same index, and time is the absolute second when it
	 * should fire.
	 */
	public void Notice(int typ, int time)
	{
		HLToDoItem todo = new HLToDoItem();
		
		todo.second = time;
		
		HLString s = new HLString();
		
		switch(typ){
		case 0:
			s = (HLString)file.languageManager.languageTextList_notice.GetItem(0);
			break;
		case 1:
			s = (HLString)file.languageManager.languageTextList_notice.GetItem(1);
			break;
		case 2:
			s = (HLString)file.languageManager.languageTextList_notice.GetItem(2);
			break;
		}
		
		todo.eventName = s;
		
		HLLocalAndPushNotifiction.ScheduleNotificationWithItem(todo);
		
		
	}
	
}
