/*
 * Builds a multipart/form-data body for uploading an image. The body is assembled in this order:
 * toString, fileDes, the bytes in data1, then endString. toString writes the text fields from
 * CreateHashtable, fileDes writes the file's part header, and endString closes the body. Action
 * hands a result to the listener stored by SetEvent.
 */
package MidaDex.http;

import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;

import java.util.Enumeration;
import java.util.Hashtable;

public class HLAHttpObjectFile extends HLHttpObject 
{
	public static final String BOUNDARY = "---------7d4a6d158c9"; // 分割字符串
	// 图片名称
	public String filename;
	// 图片类型
	public String extense; // 必需
	// 文件数据
	public byte data1[]; // 必需

	// 系统调用
	@Override
	public int GetInt(int index) {
		return super.GetInt(index);
	}

	@Override
	public void SetInt(int index, int value) {
		super.SetInt(index, value);
	}

	@Override
	public boolean GetBoolean(int index) {
		return super.GetBoolean(index);
	}

	@Override
	public void SetBoolean(int index, boolean value) {
		super.SetBoolean(index, value);
	}

	@Override
	public HLObject GetObject(int index) {
		return super.GetObject(index);
	}

	@Override
	public void SetObject(int index, HLObject value) {
		super.SetObject(index, value);
	}

	@Override
	public void SetEvent(HLHttpListener listener) {
		this.e=listener;
	}
	
	@Override
	public void Action(Object data)
	{
		if (e!=null) 
			e.OnFinish(data);
	}
	
	/**
	 * 将请求字符串对象的内容组成转成成Http post请求的主体部分数据内容
	 */
	@Override
	public String toString() 
	{
		Hashtable table = this.CreateHashtable();
		Enumeration enumKeys = table.keys();
		StringBuffer res = new StringBuffer(50);
		res.append("--").append(BOUNDARY).append("\r\n");
		  
		// i only marks the first field, so the opening boundary is not doubled. For example,
		// fields a=1 and b=2 give the opening boundary, a's part, then CRLF, the boundary and b's
		// part, in whatever order the Hashtable yields its keys.
		for (int i = 0; enumKeys.hasMoreElements(); i++) {
			String key = (String)enumKeys.nextElement();
			String val = (String)table.get(key);
			if (i != 0) {
				res.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
			}
			res.append("Content-Disposition: form-data; name=\"").append(
					key).append("\"").append("\r\n").append("\r\n").append(
					val);
		}
		
		
			return res.toString();
	}
		
	/**
	 * 描述文件信息
	 */
	
	public String fileDes() {
		String result = null;
		// Returns null when no file data is set; the leading CRLF ends the last text field that
		// toString wrote.
		if (data1 != null) {
			StringBuffer res = new StringBuffer(50);
			res.append("\r\n").append("--").append(BOUNDARY)
			.append("\r\n");
			res.append("Content-Disposition: form-data;name=\"attach\";filename=\""
					+ filename + "\"" + "\r\n");
			res.append("Content-Type: image/" + extense + "\r\n\r\n");
			result = res.toString();
		}
		return result;
	}

/**
 * 结束字符串
 */

	public String endString() {
		// Equals CRLF, two dashes, BOUNDARY, two dashes and CRLF, so it matches only while
		// BOUNDARY keeps its value.
		return "\r\n-----------7d4a6d158c9--\r\n";
	}
	
	public void SetFile(HLByteList bytes,HLString fileName,HLString extense)
	{
		this.extense=extense.string;
		this.filename=fileName.string;
		// data1 refers to the list's own item array rather than a copy.
		data1=bytes.items;
	}
}
