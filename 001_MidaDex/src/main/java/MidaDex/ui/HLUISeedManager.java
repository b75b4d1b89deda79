/*
 * Keeps loaded UI seeds in a list indexed by seed id, filling it on demand and releasing entries
 * one at a time. Each load grows the backing array with null slots until the id fits, builds an
 * HLUISeed with this manager as owner, and moves the HLLoading progress bar to a target value. The
 * batch loaders spread progress over their ids, keep the image package open across the loop and
 * close it once at the end. Address slots 0 to 2 expose the image manager, sprite seed manager and
 * language dictionary to the HL class system, and other addresses go to HLList.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLString;
import MidaDex.game.HLSpriteSeedManager;

public class HLUISeedManager extends HLList {

	public HLImageManager imageManager;
	public HLSpriteSeedManager spriteSeedManager;
	public HLDictionary languageTextDictionary;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(15, 19);
	}

	@Override
	public int GetInt(int address) {
		return super.GetInt(address);
	}

	@Override
	public void SetInt(int address, int value) {
		super.SetInt(address, value);
	}

	@Override
	public boolean GetBoolean(int address) {
		return super.GetBoolean(address);
	}

	@Override
	public void SetBoolean(int address, boolean value) {
		super.SetBoolean(address, value);
	}

	@Override
	public HLObject GetObject(int address) {
		HLObject result = null;
		// Addresses 0, 1 and 2 map to the three shared references; any other address is answered
		// by HLList.
		switch (address) {
		case 0:
			result = imageManager;
			break;
		case 1:
			result = spriteSeedManager;
			break;
		case 2:
			result = languageTextDictionary;
			break;
		default:
			result = super.GetObject(address);
			break;
		}
		return result;
	}

	@Override
	public void SetObject(int address, HLObject value) {
		switch (address) {
		case 0:
			this.imageManager = (HLImageManager) value;
			break;
		case 1:
			this.spriteSeedManager = (HLSpriteSeedManager) value;
			break;
		case 2:
			this.languageTextDictionary = (HLDictionary) value;
			break;
		default:
			super.SetObject(address, value);
			break;
		}
	}

	public void Load(int id, int endProgress) {
		// Pads with null entries until index id exists. A negative id skips this loop and then
		// fails on the array index below.
		while (id >= items.length) {
			Add(null);
		}
		// A slot that is already loaded is not rebuilt. Only the progress bar is moved to
		// endProgress, so a batch still advances.
		if (items[id] == null) {
			HLUISeed uiSeed = new HLUISeed(this);
			// Opens and closes the image package for this one seed, which suits a single load
			// outside a batch.
			uiSeed.Load(id, true, true, endProgress);
			items[id] = uiSeed;
		} else {
			HLLoading.SetProgress(endProgress);
		}
	}

	/**
	 * Same as Load, but the caller picks the image package flags. The batch loaders pass true and
	 * false so the package is closed only once, after the loop.
	 */
	public void LoadEX(int id, boolean needOpenImagePack, boolean needCloseImagePack, int endProgress) {
		while (id >= items.length) {
			Add(null);
		}
		if (items[id] == null) {
			HLUISeed uiSeed = new HLUISeed(this);
			uiSeed.Load(id, needOpenImagePack, needCloseImagePack, endProgress);
			items[id] = uiSeed;
		} else {
			HLLoading.SetProgress(endProgress);
		}
	}

	/**
	 * Loads ids idStart to idEnd inclusive, spreading progress evenly. Example: start 20, end 80,
	 * ids 3 to 5 give targets 40, 60 and 80. If idEnd < idStart, nothing loads, but
	 * progress is still set and the package closed.
	 */
	public void Loads(int idStart, int idEnd, int endProgress) {
		int startProgress = HLLoading.GetProgress();
		int dProgress = endProgress - startProgress;
		for (int id = idStart; id <= idEnd; id++) {
			// Multiplying before dividing keeps integer precision, and the last id always lands
			// exactly on endProgress.
			LoadEX(id, true, false, dProgress * (id - idStart + 1) / (idEnd - idStart + 1) + startProgress);
		}
		HLLoading.SetProgress(endProgress);
		HLImageManager.CloseImagePackage();
	}

	public void LoadList(HLIntList idList, int endProgress) {
		int startProgress = HLLoading.GetProgress();
		int dProgress = endProgress - startProgress;
		// Progress for entry i is start + d*(i+1)/length. For example, start 0, end 100 and four
		// ids give 25, 50, 75 and 100. An empty list loads nothing, and a repeated id only moves
		// progress.
		for (int i = 0; i < idList.items.length; i++) {
			LoadEX(idList.items[i], true, false, dProgress * (i + 1) / idList.items.length + startProgress);
		}
		HLLoading.SetProgress(endProgress);
		HLImageManager.CloseImagePackage();
	}

	public void LoadAll(int count, int endProgress) {
		int startProgress = HLLoading.GetProgress();
		int dProgress = endProgress - startProgress;
		// A count of zero or less never runs the body, so the division by count is never reached.
		for (int i = 0; i < count; i++) {
			LoadEX(i, true, false, dProgress * (i + 1) / count + startProgress);
		}
		HLLoading.SetProgress(endProgress);
		HLImageManager.CloseImagePackage();
	}

	public void UnLoad(int id) {
		// Images are released before the slot is nulled, so a later Load for this id builds a
		// fresh seed. An id past the array length throws.
		if (items[id] != null) {
			((HLUISeed) items[id]).UnLoadImages();
			items[id] = null;
		}
	}

	@Override
	public void Clear() {
		// Does not call HLList's Clear, so the array keeps its length and is left with null slots.
		for (int i = 0; i < items.length; i++) {
			UnLoad(i);
		}
	}

	@Override
	public HLObject GetItem(int address) {
		// Returns null for an id that is not loaded.
		return (HLObject) items[address];
	}

	public void SetItem(int address, HLUISeed value) {
		items[address] = value;
	}

	public HLUI CreateUI(int seedID) {
		// The seed must be loaded first; an empty slot hands null to HLUI.
		return new HLUI((HLUISeed) items[seedID]);
	}

	public HLString GetLanguageTextByScript(HLString script) {
		// Uses the dictionary set through object slot 2.
		return HLString.GetLanguageTextByScript(languageTextDictionary, script);
	}
}
