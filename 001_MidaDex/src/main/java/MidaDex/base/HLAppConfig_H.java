/*
 * Shared integer constants: single-bit masks, and result-type codes for handfere HTTP requests.
 * ONE_LEFT_n equals 1 shifted left by n, for n from 0 to 16. HLAppConfig tests bit ONE_LEFT_16
 * (0x10000) of a button code to choose that button's soft-key position. The result-type codes run
 * consecutively from -1 down to -11, one per request kind.
 */
package MidaDex.base;

public interface HLAppConfig_H
{
	/**
	 * Mask for bit n; for example, ONE_LEFT_4 is 1 << 4, which is 0x10.
	 */
	public final static int ONE_LEFT_0=0x0001;
	public final static int ONE_LEFT_1=0x0002;
	public final static int ONE_LEFT_2=0x0004;
	public final static int ONE_LEFT_3=0x0008;
	public final static int ONE_LEFT_4=0x0010;
	public final static int ONE_LEFT_5=0x0020;
	public final static int ONE_LEFT_6=0x0040;
	public final static int ONE_LEFT_7=0x0080;
	public final static int ONE_LEFT_8=0x0100;
	public final static int ONE_LEFT_9=0x0200;
	public final static int ONE_LEFT_10=0x0400;
	public final static int ONE_LEFT_11=0x0800;
	public final static int ONE_LEFT_12=0x1000;
	public final static int ONE_LEFT_13=0x2000;
	public final static int ONE_LEFT_14=0x4000;
	public final static int ONE_LEFT_15=0x8000;
	public final static int ONE_LEFT_16=0x10000;
	
	/**
	 * Each code is distinct, so a result can be routed by a single equality test.
	 */
	public final static int HANDFERE_HTTP_RESLUT_TYPE_SCORE = -1;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_EXCHANGE = -2;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_CREATE_CHA = -3;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_SUBMIT_CHA = -4;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_REQUEST_CHALL = -5;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_SUBMIT_CHALL = -6;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_GET_CHA_LIST = -7;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_GET_MY_LIST = -8;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_GET_MY_JOINED_CHA = -9;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_GET_FINAL_RECORD = -10;
	public final static int HANDFERE_HTTP_RESLUT_TYPE_LOOK_OWNER_RECORD = -11;
}
