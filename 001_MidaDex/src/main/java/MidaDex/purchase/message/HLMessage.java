/*
 * Sends SMS text and reports the sent status. One shared instance registers a sent receiver and a
 * delivery receiver the first time Send runs. Every Send then passes PendingIntents for those two
 * actions to SmsManager. The sent receiver forwards the result to the delegate of the latest Send,
 * or to curRun when no delegate was given; the delivery receiver only logs. Clear unregisters both
 * receivers and drops the instance.
 */
package MidaDex.purchase.message;

import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLInt;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

public class HLMessage 
	extends MidaDexObject 
	implements HLICallback
{
	/**
	 * These action strings are shared by the PendingIntents and the IntentFilters; they must match
	 * for the receivers to fire.
	 */
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	
	BroadcastReceiver sentReceive;
	BroadcastReceiver deliverRecive;
	
	HLIMessageDelegate delegate;
	
	private static HLMessage _message = null;
	
	/**
	 * Each Send sets this field, and the receiver reads it when the broadcast arrives. With
	 * overlapping sends, the result goes to the delegate stored by the latest call.
	 */
	HLIMessageDelegate messageDelegate;
	
	/**
	 * Lazy singleton. After Clear it builds a fresh instance, whose receivers register on its
	 * first Send.
	 */
	public static HLMessage shareMessageSend()
	{
		if (_message == null)
		{
			_message = new HLMessage();
		}
		return _message;
	}
	
	private void InitIntent()
	{
		// The null checks register each receiver only once per instance, however many messages are
		// sent.
		if (sentReceive == null)
		{
			sentReceive = new BroadcastReceiver()
			{ 
	            @Override 
	            public void onReceive(Context context, Intent intent) 
	            { 
	                // The system sets this result code when it fires sentPI.
	                int code = getResultCode();
	                switch (code) 
	                { 
	                    case Activity.RESULT_OK: 
	                    {
	                    	if (messageDelegate != null)
	                    	{
	                    		messageDelegate.SendSucces();
	                    	}
	                    	else
	                    	{
	                    		// With no delegate, success goes to curRun with code 31 and no
	                    		// data.
	                    		curRun.CallbackSuccess(31, null);
	                    	}
	                        HLUtil.DebugPrintln("发送短信成功"); 
	                    }
	                    break;
	                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE: 
	                    case SmsManager.RESULT_ERROR_RADIO_OFF: 
	                    case SmsManager.RESULT_ERROR_NULL_PDU: 
	                    case SmsManager.RESULT_ERROR_NO_SERVICE: 
	                    {
	                    	if (messageDelegate != null)
	                    	{
	                    		messageDelegate.SendFailed(code);
	                    	}
	                    	else
	                    	{
	                    		// Failure goes to curRun as code 32, with the SmsManager error
	                    		// code wrapped in an HLInt.
	                    		curRun.CallbackSuccess(32, new HLInt(code));
	                    	}
	                        HLUtil.DebugPrintln("发送短信失败"); 
	                    }
	                    break;
	                    
	                    // Other result codes are ignored, so neither the delegate nor curRun hears
	                    // of them.
	                    default:
	                    	
	                    break; 
	                } 
	            } 
	        }; 
	        m().registerReceiver(sentReceive, new IntentFilter(SENT)); 
		}
		
        if (deliverRecive == null)
        {
        	deliverRecive = new BroadcastReceiver(){  
                @Override 
                public void onReceive(Context intext, Intent inted){ 
                    // Delivery status is only logged; no delegate or callback is told.
                    switch (getResultCode()){ 
                       case Activity.RESULT_OK: 
                           HLUtil.DebugPrintln("deliverRecive短信成功"); 
                       break; 
                       case Activity.RESULT_CANCELED: 
                           HLUtil.DebugPrintln("deliverRecive短信失败"); 
                       break; 
                    } 
                }         
             };
             m().registerReceiver(deliverRecive, new IntentFilter(DELIVERED));  
       }
	}
	
	public void Send(HLString des, HLString content)
	{
		Send(
			des, 
			content, 
			null
		);
	}
	
	/**
	 * Synchronized on the instance, so one call's delegate assignment, receiver setup and send are
	 * not interleaved with another call's.
	 */
	public synchronized void Send(HLString des, HLString content, HLIMessageDelegate messageDelegate)
    {  
        this.messageDelegate = messageDelegate;
    	InitIntent();
        // Both PendingIntents use request code 0 and flags 0 and carry only the action, so a
        // result cannot be tied to a particular send.
        PendingIntent sentPI = PendingIntent.getBroadcast(m(), 0, new Intent(SENT), 0);       
        PendingIntent deliveredPI = PendingIntent.getBroadcast(m(), 0,new Intent(DELIVERED), 0); 
        SmsManager sms = SmsManager.getDefault();  
        // With a null service centre address, the platform default is used.
        sms.sendTextMessage(des.string, null, content.string, sentPI, deliveredPI);  
    }
	
	private void clear()
	{
		if (sentReceive != null)
		{
			m().unregisterReceiver(sentReceive);
			sentReceive = null;
		}
		if (deliverRecive != null)
		{
			m().unregisterReceiver(deliverRecive);
			deliverRecive = null;
		}
	}
	
	/**
	 * Unregisters both receivers through the instance's clear and forgets the instance; does
	 * nothing if no instance exists.
	 */
	public static void Clear()
	{
		if (_message != null)
		{
			_message.clear();
			_message = null;
		}
	}
}
