/*
 * A callback through which a screen receives new data as an untyped Object.
 */
package MidaDex.handfere;

public  interface HLIScreenUpData
{
	void UpData(Object data);
}
