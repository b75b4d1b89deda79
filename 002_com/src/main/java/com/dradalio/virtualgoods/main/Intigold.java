/*
 * Opens TheAdVirtualGoods from the given Activity as soon as an instance is constructed. It passes
 * AdOneOpne.appid under "appid" with request code 1, so the result returns to that Activity;
 * launch failures are only printed.
 */
package com.dradalio.virtualgoods.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradalio.adappend.AdOneOpne;

public class Intigold {
	 public static int juzigole=339;
 
	 public Intigold(Activity context){
		 Intent intent = new Intent(Intent.ACTION_VIEW);
		 intent.setClass(context, TheAdVirtualGoods.class);
		 Bundle nbundle = new Bundle();
		 nbundle.putString("appid", AdOneOpne.appid);
		 intent.putExtras(nbundle);
		 try{
			 context.startActivityForResult(intent, 1);
		 }catch (Exception e) {
			 e.printStackTrace();
		}
		}

}
