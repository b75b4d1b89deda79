/*
 * Describes the running device to script code through one lazily created HLDevice, built by
 * GetCurrentDevice on its first call. The private constructor fills the HLString fields once: the
 * unique identifier comes from the telephony service, language and country come from the resource
 * configuration's locale, and name, system, version, model and platform are fixed iOS-style
 * strings. Scripts read and write seven of these fields by slot number through GetObject and
 * SetObject. The static language and country helpers compare the stored locale with
 * java.util.Locale constants, and the screen checks use only HLScreen's height.
 */
package MidaDex.device;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLScreen;
import MidaDex.base.HLString;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;

public class HLDevice extends MidaDexObject implements HLDevice_H {

	/**
	 * Library group 3 is shared with HLDeviceMotionItem, which takes index 1.
	 */
	@Override
	public HLClass GetClass(HLClassManager cm) {
		return cm.GetLibClass(3, 0);
	}
	
	/**
	 * Slots 0 to 6 match SetObject one for one, so a new field needs a case in both. Country and
	 * locale have no slot, and any other id returns null.
	 */
	@Override
	public HLObject GetObject(int id) {
		switch (id) {
		case 0:
			return uniqueIdentifier;
		case 1:
			return name;
		case 2:
			return systemName;
		case 3:
			return systemVersion;
		case 4:
			return model;
		case 5:
			return language;
		case 6:
			return platform;
		}
		return null;
	}

	/**
	 * Each value is cast to HLString, so a value of another type throws ClassCastException. A null
	 * is stored as given, and an unknown id is ignored.
	 */
	@Override
	public void SetObject(int id, HLObject var) {
		switch (id) {
		case 0:
			uniqueIdentifier = (HLString) var;
			break;
		case 1:
			name = (HLString) var;
			break;
		case 2:
			systemName = (HLString) var;
			break;
		case 3:
			systemVersion = (HLString) var;
			break;
		case 4:
			model = (HLString) var;
			break;
		case 5:
			language = (HLString) var;
			break;
		case 6:
			platform = (HLString) var;
			break;
		}
	}
	
	/**
	 * Starts as the text "null" so the field is never null when no telephony service is returned.
	 */
	public HLString uniqueIdentifier = new HLString("null");
	public HLString name;
	public HLString systemName;
	public HLString systemVersion;
	public HLString model;
	/**
	 * The raw locale is kept because GetLanguageID and GetCountryID compare its codes directly.
	 */
	Locale locale;
	public HLString country;
	public HLString language;
	public HLString platform;
	private HLDevice() {
			TelephonyManager tm = (TelephonyManager) m()
				.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				String imei = tm.getDeviceId();
				// String.valueOf turns a null device id into the text "null", not a null field.
				uniqueIdentifier = new HLString(String.valueOf(imei));
			}
			name = new HLString("dr");
			systemName = new HLString("iPhone OS");
			systemVersion = new HLString("4.3.3");
			model = new HLString("iPhone");
			// The locale is read once here, so a locale change after the first GetCurrentDevice
			// call is not seen.
			locale = m().getResources()
					.getConfiguration().locale;
			country = new HLString(locale.getCountry());
			String displayLanguage = locale.getDisplayLanguage();
			String displayName = locale.getDisplayName();
			String lan = locale.getLanguage();
			language = new HLString(lan);
			Log.d("", "displayLanguage:" + displayLanguage + "displayName:"
					+ displayName + "lan:" + lan);
			platform = new HLString("IPad1,1");
	}

	private static HLDevice device;
	
	/**
	 * Each caller shares the one instance, so a value written through SetObject is seen by all
	 * later readers.
	 */
	public static HLDevice GetCurrentDevice() {
		if (device == null)
			device = new HLDevice();
		return device;
	}
	
	/**
	 * Always reports MODEL_IPHONE (0), whatever the hardware.
	 */
	public static int GetCurrentModel() {
		return MODEL_IPHONE;
	}
	
	public static void StartDeviceMotion() {
	}

	public static void StopDeviceMotion() {
	}

	public static HLDeviceMotionItem GetDeviceMotion() {
		// Each call returns a new item with all nine values at 0.
		return new HLDeviceMotionItem();
	}
	
	/**
	 * The language code is compared, and the country only separates the UK and Taiwan; the first
	 * matching branch wins. With no match, ret stays -1, the same value as LANGUAGE_ENGLISH.
	 */
	public static final int GetLanguageID() {
		HLDevice d = HLDevice.GetCurrentDevice();
		int ret = -1;
		// For example, zh_CN ends here with 0, while zh_TW skips this branch and reaches the
		// Taiwan branch, which gives 1.
		if (d.locale.getLanguage().equals(Locale.CHINESE.getLanguage())
				&& !d.locale.getCountry().equals(Locale.TAIWAN.getCountry())) {
			ret = LANGUAGE_CHINESE_SIMPLIFIED;
		} else if (d.locale.getLanguage().equals(Locale.CANADA.getLanguage())
				&& !d.locale.getCountry().equals(Locale.UK.getCountry())) {
			ret = LANGUAGE_ENGLISH;
		} else if (d.locale.getLanguage().equals(Locale.UK.getLanguage())) {
			ret = LANGUAGE_ENGLISH_BRITISH;
		} else if (d.locale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
			ret = LANGUAGE_FRENCH;
		} else if (d.locale.getLanguage().equals(Locale.GERMAN.getLanguage())) {
			ret = LANGUAGE_GERMAN;
		} else if (d.locale.getLanguage().equals(Locale.ITALY.getLanguage())) {
			ret = LANGUAGE_ITALIAN;
		} else if (d.locale.getLanguage().equals(Locale.JAPAN.getLanguage())) {
			ret = LANGUAGE_JAPANESE;
		} else if (d.locale.getLanguage().equals(Locale.KOREA.getLanguage())) {
			ret = LANGUAGE_KOREAN;
		} else if (d.locale.getLanguage().equals(Locale.TAIWAN.getLanguage())) {
			ret = LANGUAGE_CHINESE_TRADITIONAL;
		} else if (d.locale.getLanguage().equals(Locale.US.getLanguage())) {
			ret = LANGUAGE_ENGLISH;
		}
		return ret;
	}

	/**
	 * Get Language.
	 */
	public static final HLString GetLanguage() {
		HLDevice d = HLDevice.GetCurrentDevice();
		return d.language;
	}

	public static boolean ISHD() {
		// For example, a real height of 480 with maxMemory at 32 returns true, and a height of 320
		// always returns false.
		return (HLScreen.RealHeiht() > 320) && (HLDevice.maxMemory >= 32);
	}
	
	public static float hdScale = 2;

	public static boolean ISIPad() {
		// Heights above 720 count as a tablet, independent of the model value that GetCurrentModel
		// reports.
		return (HLScreen.RealHeiht() > 720);
	}

	/**
	 * Get Language in HLString.
	 */
	public static HLString GetLanguageByID(int languageID) {
		return new HLString("zh-Hans");
	}
	
	/**
	 * No ScreenLock.
	 */
	public static void NoLockScreen(boolean b) {
		
	}

	/**
	 * Get Country ID.
	 */
	public static int GetCountryID() {
		HLDevice d = HLDevice.GetCurrentDevice();
		// COUNTRY_CANADA is 1, so every branch except China (0) and US (-1) yields 1.
		// Locale.FRENCH and Locale.GERMAN carry an empty country, so a locale with no country also
		// yields 1. Any unmatched country returns -1.
		int ret =  -1;
		if (d.locale.getCountry().equals(Locale.CHINA.getCountry())) {
			ret = COUNTRY_CHINA;
		} else if (d.locale.getCountry().equals(Locale.CANADA.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.UK.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.FRENCH.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.GERMAN.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.ITALY.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.JAPAN.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.KOREA.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.TAIWAN.getCountry())) {
			ret = COUNTRY_CANADA;
		} else if (d.locale.getCountry().equals(Locale.US.getCountry())) {
			ret = COUNTRY_US;
		}
		return ret;
	}
}
