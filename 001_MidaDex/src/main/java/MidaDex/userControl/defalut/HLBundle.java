/*
 * Typed key-value store over a Hashtable, with put and get pairs for ints, strings, lists and
 * plain objects.
 */
package MidaDex.userControl.defalut;

import JalveLix.MidaDexObject;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;

import java.util.Hashtable;

public class HLBundle extends MidaDexObject{
	/**
	 * Hashtable rejects null keys and values, so putting a null string or object throws
	 * NullPointerException.
	 */
	Hashtable map=new Hashtable<String, Object>();
	
	public HLBundle() {

	}
	public void putInt(String key,int value){
		// Ints are boxed on the way in, so getInt must unbox them on the way out.
		map.put(key, new Integer(value));
	}
	public void putString(String key,String value){
		map.put(key, value);
	}
	public void putIntList(String key,HLIntList list){
		map.put(key, list);
	}
	public void putList(String key,HLList list){
		map.put(key, list);
	}
	public void putData(String key,Object data){
		map.put(key, data);
	}
	
	/**
	 * Throws NullPointerException if the key is missing and ClassCastException if a non-Integer
	 * was stored under it.
	 */
	public int getInt(String key){
		return ((Integer)map.get(key)).intValue();
	}
	public String getString(String key){
		return (String) map.get(key);
	}
	public HLIntList getIntList(String key){
		return (HLIntList)map.get(key);
	}
	public HLList getList(String key){
		return (HLList)map.get(key);
	}
	public Object getData(String key){
		return map.get(key);
	}
}
