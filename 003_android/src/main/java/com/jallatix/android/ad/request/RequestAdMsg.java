/*
 * Builds the binary ad request: the caller sets device, publisher and app values, and
 * GetBinaryStream writes them in one fixed order into a byte array. Integers go out little-endian
 * through writeInt, and each string goes out as a 4-byte byte count followed by its encoded bytes.
 * Getters that turn a null field into a default string store that default, so serialization writes
 * a short field instead of failing on null. setAdOfSize and setPublisherID must be called before
 * GetBinaryStream, because their getters have no fallback.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.ad.AdSize;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class RequestAdMsg extends AbsMessageVO implements IReqAdMsg {

	private int adID;
	private String  modelType; // 手机型号
	private String systemVersion;//系统版本
	/**
	 * Sent as one raw byte with no length prefix, so values from -128 to 127 fit.
	 */
	private byte networkState;//网络状态，1 字节
	private String publisherID;
	private String machineUniqueID;//设备唯一序列号
	private String keyWord;
	/**
	 * Parsed with Integer.valueOf during serialization, so it must stay a decimal string; "0"
	 * becomes the single byte 0x00.
	 */
	private final String isjailbroken = "0"; //是否已越狱
	private final String sdkVersion = "2.2.0.0";//SDK版本号
	
	/**
	 * These start as "", so their getters return "" until a setter stores another value; appName
	 * is the last field GetBinaryStream writes.
	 */
	private String macAddress = "";// mac地址
	private String appName = "";// 应用名称
	private String android_id = "";//android id
	
	public String getAndroid_id() {
		return android_id;
	}
	public void setAndroid_id(String android_id) {
		this.android_id = android_id;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getIsjailbroken() {
		return isjailbroken;
	}
	public String getSdkVersion() {
		return sdkVersion;
	} 
	public String getMacAddress() {
		return macAddress;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	private AdSize adOfSize;

	
	public final int getAdID() {
		return adID;
	}

	public final void setAdID(int adID) {
		this.adID = adID;
	}
	
	public final AdSize getAdSize() {
		return adOfSize;
	}

	public final void setAdOfSize(AdSize adOfSize) {
		this.adOfSize = adOfSize;
	}



	public final String getModelType() {
		// Storing "" back means later calls and the serialized field both see an empty value,
		// written as length 0 with no bytes after it.
		if(this.modelType == null)
		{
			this.modelType = "";
		}	
		return modelType;
	}

	public final void setModelType(String modelType) {
		this.modelType = modelType;
	}


	public final String getSystemVersion() {
		if(this.systemVersion == null)
		{
			this.systemVersion = "";
		}	
		return systemVersion;
	}

	public final void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public final byte getNetworkState() {
		return networkState;
	}

	public final void setNetworkState(byte networkState) {
		this.networkState = networkState;
	}

	public final String getPublisherID() {
		return publisherID;
	}

	public final void setPublisherID(String publisherID) {
		this.publisherID = publisherID;
	}

	public final String getMachineUniqueID() {
		
		if(this.machineUniqueID == null)
		{
			this.machineUniqueID = "";
		}
		return machineUniqueID;
	}

	public final void setMachineUniqueID(String machineUniqueID) {
		this.machineUniqueID = machineUniqueID;
	}

	public final String getKeyWord() {
		if(this.keyWord == null)
		{
			// A null keyword becomes one space, so the keyword field is sent as length 1 followed
			// by byte 0x20 rather than length 0.
			this.keyWord = " ";
		}
		return keyWord;
	}

	public final void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	// 以小端字节序写入4字节整数
	private void writeInt(DataOutputStream oStream, int v){
    	// Casting to byte keeps the low 8 bits of each shift, with the lowest byte first: v = 320
    	// (0x140) yields 0x40, 0x01, 0x00, 0x00.
    	int b1 = (byte)(v);
    	int b2 = (byte)(v >>> 8);
        int b3 = (byte)(v >>> 16);
        int b4 = (byte)(v >>> 24);
        try {
        	oStream.writeByte(b1);
			oStream.writeByte(b2);
			oStream.writeByte(b3);
			oStream.writeByte(b4);
		} catch (IOException e) {

		}
    }
	
	//请求字节流组装方法
	@Override
	public byte[] GetBinaryStream() {

		
		StringBuffer debugBuffer = new StringBuffer();
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DataOutputStream oStream = null;
		try {
			oStream = new DataOutputStream(outputStream);
			// 协议版本号（写入流中）1个字节
			oStream.writeByte(2);
			debugBuffer.append("protocolVersion="+getProtocolVersion()+",");
			// 广告尺寸（写入流中）宽和高各4个字节
			writeInt(oStream,Integer.valueOf(getAdSize().getWidth()));
			writeInt(oStream,Integer.valueOf(getAdSize().getHeight()));
			debugBuffer.append("width="+getAdSize().getWidth()+",height="+getAdSize().getHeight()+",");
			
			//手机型号
			byte[] modelType = getModelType().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(modelType.length));
			oStream.write(modelType);
			debugBuffer.append("modleType="+getModelType()+",");
			
			//手机系统版本号
			byte[] systemVersion = getSystemVersion().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(systemVersion.length));
			oStream.write(systemVersion);
			debugBuffer.append("systemVersion="+getSystemVersion()+",");
			
			//网络状态
			oStream.writeByte(getNetworkState());
			debugBuffer.append("networkState="+getNetworkState()+",");
			
			byte[] publisharID = getPublisherID().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(publisharID.length));
			oStream.write(publisharID);
			debugBuffer.append("publishID="+getPublisherID()+",");
			
			// Encoded as UTF-8, so the written length counts bytes, not characters: a
			// two-character ID where one character is é gives length 3.
			byte[] marchineUniqueID = getMachineUniqueID().getBytes("UTF-8");	
			writeInt(oStream,Integer.valueOf(marchineUniqueID.length));
			oStream.write(marchineUniqueID);
			
			byte[] keyword = getKeyWord().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(keyword.length));
			oStream.write(keyword);
			debugBuffer.append("keyword="+getKeyWord()+",");
			
			//判断手机是否越狱
			oStream.writeByte(Integer.valueOf(getIsjailbroken()));
			debugBuffer.append("isbroken="+getIsjailbroken()+",");
			
			byte[] sdkversion = getSdkVersion().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(sdkversion.length));
			oStream.write(sdkversion);
			debugBuffer.append("sdkVersion="+getSdkVersion()+",");
			//平台标识
			writeInt(oStream,Integer.valueOf(2));
			debugBuffer.append("platform=2,");
			byte[] appname = getAppName().getBytes("US-ASCII");
			writeInt(oStream,Integer.valueOf(appname.length));
			oStream.write(appname);
			debugBuffer.append("appName="+getAppName());
			
			oStream.flush();
		} catch (IOException e) {
		} finally{
			if(oStream != null){
				try {
					oStream.close();
				} catch (Exception e) {
				}
				oStream = null;
			}
		}
		
		// ByteArrayOutputStream.close has no effect, so its contents stay readable after the
		// finally block closes the wrapping stream.
		return outputStream.toByteArray();
	}
	
	@Override
	public String toString() {
		return "RequestAdMsg [adOfSize=" + adOfSize + 
				"width="+getAdSize().getWidth()+",height="+getAdSize().getHeight() +", modelType="
				+ modelType + ", systemVersion=" + systemVersion
				+ ", networkState=" + networkState
				+ ", publisherID=" + publisherID
				+ ", machineUniqueID=" + machineUniqueID + ", keyWord="
				+ keyWord + ", isjailbroken=" + isjailbroken + ", sdkVersion="
				+ sdkVersion + ", macAddress=" + macAddress + ", appName="
				+ appName 
				+", android_id="+ android_id
				+ "]";
	}
}
