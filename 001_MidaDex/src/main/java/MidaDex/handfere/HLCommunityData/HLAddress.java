/*
 * Holds a province and city pair, and formats them for display, with a fallback when either one is
 * missing.
 */
package MidaDex.handfere.HLCommunityData;

public class HLAddress
{
	public String province; // 省份
	public String city; // 城市

	public static String[] COUNTRY = new String[] { "中国", "美国" };

	public HLAddress()
	{
	}



	public HLAddress(String province, String cty)
	{

		this.province = province;
		this.city = cty;
	}


	public String GetProvince()
	{
		return "北京";
	}

	public String GetCity()
	{
		return "回龙观";
	}


	/**
	 * Gives "province  city" with two spaces only when both fields are set; if either is null it
	 * returns "没填地址".
	 */
	public String toString()
	{
		if (province != null && city != null)
		return province + "  " + city;
		return "没填地址";
	}
}
