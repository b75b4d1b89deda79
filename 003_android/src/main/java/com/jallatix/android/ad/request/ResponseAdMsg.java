/*
 * Decodes a binary ad response into fields: fillByStream reads a protocol version, a status byte
 * and then the ad fields in one fixed order. It uses readInt for 4-byte little-endian integers and
 * readBytes for length-prefixed strings. statusID is the result flag: it is reset to 0 at the
 * start and stays 0 on a version mismatch, a zero status or any exception, so it is nonzero only
 * when every field was read. The string getters replace null with a default and store it.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.ad.ActionType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseAdMsg extends AbsMessageVO implements IResAdMsg {

	private byte statusID;
	private int adID;
	private byte adType;
	private String defaultHTML;
	private ActionType actionType;
	private String clickHTML;
	
	
	
	
	
	

	
	private String checkCode;

	
	
	private int landingWidth;//广告落地页宽度

	private int landingHeight;//广告落地页高度
	
	private int intervalTime;//广告刷新周期
	
	private int tracktype;
    private int tracktimetype;
    private int logoWight;
    private int logoHeight;
    private String logoURL;
	
	//读取小端字节序的4字节整数
	private int readInt(DataInputStream   oStream) throws IOException{
    	// readByte returns a signed byte, so each value is masked with 0xff before shifting;
    	// without the mask, 0xC8 (-56) would sign-extend and set the upper bits. The bytes 0x40,
    	// 0x01, 0x00, 0x00 give 320.
    	int[] iRet = new int[4];
    	for (int i = 0; i < iRet.length; i++) {
			iRet[i] = oStream.readByte();
		}

		int i = (( iRet[ 3 ]  & 0xff ) << 24 ) |
	            (( iRet[ 2 ]  & 0xff ) << 16 ) |
	            (( iRet[ 1 ]  & 0xff ) <<  8 )  |
	            ( iRet[ 0 ]  & 0xff );
		return i;
	}
	//按长度读取字节，缓冲区随实际到达的数据增长
	private byte[] readBytes(DataInputStream oStream, int length) throws IOException {
		// A count whose high byte is 0x80 or more decodes as negative; it is rejected with
		// IOException, which the catch in fillByStream turns into statusID 0.
		if (length < 0) {
			throw new IOException("Invalid length: " + length);
		}
		// The buffer starts at no more than 8192 bytes and grows only as data arrives, so a large
		// declared length costs memory only for the bytes actually received.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buffer = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than requested, so the loop repeats until length bytes
			// are collected: length 20000 takes reads of up to 8192, 8192 and 3616. Reaching the
			// end of the stream first throws EOFException.
			int n = oStream.read(buffer, 0, Math.min(buffer.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buffer, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	//序列化响应结果为 ResponseAdMsg 对象
	public void fillByStream(InputStream a_dataStream) {
		DataInputStream dataInputStream = null;
		try {
			JallaTixDebug.log("ResponseAD:","begion-------------------");
			
			setStatusID((byte)0);
			
			dataInputStream = new  DataInputStream(a_dataStream);
			// 协议版本号 1个字节
			setProtocolVersion( dataInputStream.readByte ());
			
			// A mismatched version returns before the status byte is read, which leaves statusID
			// at 0.
			if( getProtocolVersion() != AbsMessageVO.CurrentVersion)
				return;

	        JallaTixDebug.log("ResponseAD","ProtocolVersion: "+ getProtocolVersion());
			// 请求结果状态ID 1个字节
			setStatusID( dataInputStream.readByte ());
			// 请求结果状态ID=0 表示请求失败
			if( getStatusID() == 0)
			{
				return;
			}

	        JallaTixDebug.log("ResponseAD","StatusID: "+ getStatusID());
			// 广告ID 4个字节
			
			setAdID(readInt(dataInputStream));

	        JallaTixDebug.log("ResponseAD","AdID: "+ getAdID());
	        // 广告类型 1个字节
	        setAdType(dataInputStream.readByte()) ; 

	        JallaTixDebug.log("ResponseAdMsg","AdType: "+ getAdType());
			// 默认banner，长度根据前面4个字节确定
			int length =  readInt(dataInputStream) ;
	        byte[] defaultHtmlString = readBytes(dataInputStream, length);
	        setDefaultHTML(new String(defaultHtmlString,"US-ASCII"));

	        JallaTixDebug.log("ResponseAD","defaultHTML: "+ getDefaultHTML());
	        // actionType 1个字节
	        setActionType(new ActionType( dataInputStream.readByte())) ; 

	        //广告内容实际数据
	        length =  readInt(dataInputStream) ;
	        byte[] adContentHtmlString = readBytes(dataInputStream, length);
	        setClickHTML(new String(adContentHtmlString,"US-ASCII")) ; 

	        JallaTixDebug.log("ResponseAD","clickHTML: "+getClickHTML());
	        //验证码
	        length =  readInt(dataInputStream) ;
	        byte[] checkString = readBytes(dataInputStream, length);
	        setCheckCode(new String(checkString,"US-ASCII"));
	        // 广告落地页宽度
	        setLandingWidth(readInt(dataInputStream));
	        // 广告落地页高度
	        setLandingHeight(readInt(dataInputStream)) ; 
	        //广告刷新周期
	        setIntervalTime(readInt(dataInputStream));
	        //广告内容自定义扩展数据（有长度），读出后不使用
	        int count = readInt(dataInputStream);		        
	        String extrPropString = null;
	        // The extension block must still be consumed, even though it is not kept, so that the
	        // fields below start at the right byte; a count of 0 means no bytes follow.
	        if( count != 0 ){
	        	byte[] extrPropByte = readBytes(dataInputStream, count);
	            extrPropString = new String( extrPropByte,"US-ASCII");
	        }
	        
	        // Four 4-byte integers in this fixed order: track type, track time type, logo width
	        // and logo height.
	        this.setTrackType(readInt(dataInputStream)) ; // track
	        this.setTrackTimeType(readInt(dataInputStream)) ; // tracktime
	        this.setLogoWight(readInt(dataInputStream)) ; // logownd
	        this.setLogoHeight(readInt(dataInputStream)) ; // logoheight
	        
	        length =  readInt(dataInputStream) ;
	        byte[] logoURLArr = readBytes(dataInputStream, length);
	        setLogoURL(new String(logoURLArr,"US-ASCII"));
	        JallaTixDebug.log("ResponseAD","logoURLArr: "+getLogoURL()) ;

			JallaTixDebug.log("ResponseAD:","end-------------------");
		} catch (Throwable e) {
			// Any failure, including EOFException or a negative length, resets statusID to 0;
			// fields read before the failure keep their values.
			setStatusID((byte)0);
			JallaTixDebug.log("ResponseAD", "fillByStream error: " + e.getMessage());
		}finally {
			// Closing the DataInputStream also closes a_dataStream, so the caller's stream cannot
			// be read after this method.
			if(dataInputStream != null){
				try {
					dataInputStream.close();
				} catch (Exception ex) {
					JallaTixDebug.log("inStream Close Error", ex.getMessage());
				}
				
			}
		}
	}

	public final int getLandingWidth() {
		return landingWidth;
	}

	public final void setLandingWidth(int landingWidth) {
		this.landingWidth = landingWidth;
	}

	public final int getLandingHeight() {
		return landingHeight;
	}

	public final void setLandingHeight(int landingHeight) {
		this.landingHeight = landingHeight;
	}

	public final int getIntervalTime() {
		return intervalTime;
	}

	public final void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public final byte getStatusID() {
		return statusID;
	}

	public final void setStatusID(byte statusID) {
		this.statusID = statusID;
	}

	public final int getAdID() {
		return adID;
	}

	public final void setAdID(int adID) {
		this.adID = adID;
	}

	public final byte getAdType() {
		return adType;
	}



	public final void setAdType(byte adType) {
		this.adType = adType;
	}



	public final String getDefaultHTML() {
		// A null value becomes "" and is stored, so this getter never returns null.
		if(this.defaultHTML == null)
		{
			this.defaultHTML = "";
		}	
		return defaultHTML;
	}



	public final void setDefaultHTML(String defaultHTML) {
		this.defaultHTML = defaultHTML;
	}



	public final ActionType getActionType() {
		return actionType;
	}



	public final void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}



	public final String getClickHTML() {
		if(this.clickHTML == null)
		{
			this.clickHTML = "";
		}	
		return clickHTML;
	}



	public final void setClickHTML(String clickHTML) {
		this.clickHTML = clickHTML;
	}


	public final String getCheckCode() {
		if(this.checkCode == null)
		{
			// A null checkCode becomes a single space rather than "".
			this.checkCode = " ";
		}	
		return checkCode;
	}

	public final void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	public final void setTrackType(int tracktype){
		this.tracktype=tracktype;
	}
	public final void setTrackTimeType(int tracktimetype){
		this.tracktimetype=tracktimetype;
	}

	public int getLogoWight() {
		return logoWight;
	}

	public void setLogoWight(int logoWight) {
		this.logoWight = logoWight;
	}

	public int getLogoHeight() {
		return logoHeight;
	}

	public void setLogoHeight(int logoHeight) {
		this.logoHeight = logoHeight;
	}

	public String getLogoURL() {
		if(this.logoURL == null)
		{
			this.logoURL = "";
		}	
		return logoURL;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}
	@Override
	public String toString() {
		return "ResponseAdMsg [statusID=" + statusID + ", adID=" + adID
				+ ", adType=" + adType + ", defaultHTML=" + defaultHTML
				+ ", actionType=" + actionType + ", clickHTML=" + clickHTML
				
				
				
				+ ", checkCode=" + checkCode + ", landingWidth=" + landingWidth
				
				+ ", landingHeight=" + landingHeight + ", intervalTime="
				+ intervalTime+ ", tracktype=" + tracktype
			    + ", tracktimetype=" + tracktimetype + ", logoWight=" + logoWight
			    + ", logoHeight=" + logoHeight + ", logoURL=" + logoURL + "]";
	}
	/*fill json 数据源*/
	@Override
	public void fillByString(String readstring) {
		try {
			JSONObject jsonObject = new JSONObject(readstring);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
}
