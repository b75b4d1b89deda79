/*
 * A horizontal search bar made of an input box and a button. The button opens InnerWebViewActivity
 * with a Baidu search URL built from the typed text and the configured search host and id.
 * Constructing the bar starts ConfigService, whose timer fills the Configuration.Baidu fields, and
 * the XML constructor also styles both children from unprefixed layout attributes. A text watcher
 * caps the input length, and every child-removal method is overridden to do nothing, so the two
 * children stay in place.
 */
package com.jallatix.android.searchbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.model.ConfigService;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.StringUtil;

import java.net.URLEncoder;

public class BaiDuSearchBar extends LinearLayout {
	
	private EditText etInput;
	private Button ibtnSearch;
	private Context context;
	private String publishId = "";
	
	public String TAG =  "BaiDuSearchBar" ;
	
	/**
	 * The code-only constructor builds the default input and button without styling.
	 * ConfigService.init runs last and does nothing if a service already exists.
	 */
	public BaiDuSearchBar(Context context) {
		super(context);
		this.context = context;
		initView();
		ConfigService.init(context);
	}

	/**
	 * Styling must come after initView, because initInputText and initSearchButton work on the
	 * children it creates.
	 */
	public BaiDuSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		initInputText(attrs);
		initSearchButton(attrs);
		ConfigService.init(context);
	}
	
	/**
	 * 初始化百度搜索条
	 */
	private void initView(){
		// Reads the publisher id once; it is passed along with each search.
		publishId = JallatixUtils.getPublishId(context);
		int width = LinearLayout.LayoutParams.FILL_PARENT;
		int height = LinearLayout.LayoutParams.FILL_PARENT;
		etInput = new EditText(context);
		// Weight 1 lets the input take whatever width is left after the wrap-content button.
		LinearLayout.LayoutParams inputParam = new LinearLayout.LayoutParams(width, height, 1f);
		etInput.setHint("百度一下，你就知道");  //设置提示
		etInput.setSingleLine(true);      //设置单行
		addView(etInput, inputParam);
		
		width = LinearLayout.LayoutParams.WRAP_CONTENT;
		height = LinearLayout.LayoutParams.FILL_PARENT;
		ibtnSearch = new Button(context);
		ibtnSearch.setText("搜索");
		LinearLayout.LayoutParams ibtnParam = new LinearLayout.LayoutParams(width, height);
		addView(ibtnSearch, ibtnParam);
		ibtnSearch.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				gotoJallaTixWebView();    //去搜索
			}
		});
	}
	
	/**
	 * 初始化文本框
	 * @param attrs - 初始化的属性集合
	 */
	private void initInputText(AttributeSet attrs){
		etInput.addTextChangedListener(watcher);          //限定输入长度
		// Attributes are read with a null namespace, so they are written without a prefix in the
		// layout XML.
		String bg = attrs.getAttributeValue(null, "EditText_background");
		if(bg != null){
			// A value starting with '#' is parsed as a color. Anything else is treated as a
			// resource reference: for example, '@drawable/bg' becomes 'pkg:drawable/bg' for
			// getIdentifier, which returns 0 when no such resource exists.
			if(bg.startsWith("#")){
				etInput.setBackgroundColor(Color.parseColor(bg));
			}else{
				bg = bg.replaceAll("@", "");
				int id = context.getResources().getIdentifier(context.getPackageName()+":"+bg , null, null);
				etInput.setBackgroundResource(id);
			}
		}
		
		String text = attrs.getAttributeValue(null, "EditText_text");
		if(text != null && ! "".equals(text)){
			// Preset text is cut to 74 units as StringUtil counts them, which is below the
			// watcher's limit of 76.
			text = StringUtil.getWord(text, 74); //截取最多74个字长
			etInput.setText(text);     //内容设置
		}
		
		String hint = attrs.getAttributeValue(null, "EditText_hint");
		if(hint != null && ! "".equals(hint)) {
			etInput.setHint(hint);     //提示设置
		}
		
		String color = attrs.getAttributeValue(null, "EditText_textColor");
		if(color != null && ! "".equals(color)) {
			etInput.setTextColor(Color.parseColor(color));
		}
		
		// A missing attribute defaults to 0, which leaves the platform text size unchanged.
		int size = attrs.getAttributeIntValue(null, "EditText_textSize", 0);
		if(size > 0){
			etInput.setTextSize(size);
		}
		
	}
	
	/**
	 * 初始化搜索按钮
	 * @param attrs - 初始化的属性集合
	 */
	private void initSearchButton(AttributeSet attrs){
		String bg = attrs.getAttributeValue(null, "Button_background");
		if(bg != null){
			if(bg.startsWith("#")){
				ibtnSearch.setBackgroundColor(Color.parseColor(bg));
			}else{
				bg = bg.replaceAll("@", "");
				int id = context.getResources().getIdentifier(context.getPackageName()+":"+bg , null, null);
				ibtnSearch.setBackgroundResource(id);
			}
		}
		
		// Values outside the listed names are ignored, and the button keeps its default gravity.
		String gravity = attrs.getAttributeValue(null, "Button_gravity");
		if(gravity != null && !"".equals(gravity)){
			if("top".equals(gravity)){
				ibtnSearch.setGravity(Gravity.TOP);
			}else if("bottom".equals(gravity)){
				ibtnSearch.setGravity(Gravity.BOTTOM);
			}else if("left".equals(gravity)){
				ibtnSearch.setGravity(Gravity.LEFT);
			}else if("right".equals(gravity)){
				ibtnSearch.setGravity(Gravity.RIGHT);
			}else if("center_vertical".equals(gravity)){
				ibtnSearch.setGravity(Gravity.CENTER_VERTICAL);
			}else if("fill_vertical".equals(gravity)){
				ibtnSearch.setGravity(Gravity.FILL_VERTICAL);
			}else if("center_horizontal".equals(gravity)){
				ibtnSearch.setGravity(Gravity.CENTER_HORIZONTAL);
			}else if("fill_horizontal".equals(gravity)){
				ibtnSearch.setGravity(Gravity.FILL_HORIZONTAL);
			}else if("center".equals(gravity)){
				ibtnSearch.setGravity(Gravity.CENTER);
			}else if("fill".equals(gravity)){
				ibtnSearch.setGravity(Gravity.FILL);
			}else if("clip_vertical".equals(gravity)){
				ibtnSearch.setGravity(Gravity.CLIP_VERTICAL);
			}else if("clip_horizontal".equals(gravity)){
				ibtnSearch.setGravity(Gravity.CLIP_HORIZONTAL);
			}
		}
		
		String text = attrs.getAttributeValue(null, "Button_text");
		if(text != null && ! "".equals(text)){
			ibtnSearch.setText(text);     //内容设置
		}
		ibtnSearch.setSingleLine(true);
		String color = attrs.getAttributeValue(null, "Button_textColor");
		if(color != null && ! "".equals(color)){
			ibtnSearch.setTextColor(Color.parseColor(color));
		}
		
		int size = attrs.getAttributeIntValue(null, "Button_textSize", 0);
		if(size > 0){
			ibtnSearch.setTextSize(size);
		}
		
		
	}
	
	/**
	 * 获取文本框
	 * @return
	 */
	public EditText getEditText(){
		return etInput;
	}
	
	/**
	 * 获取按钮
	 * @return
	 */
	public Button getButton(){
		return ibtnSearch;
	}
	
	/**
	 * 去百度搜索
	 */
	private void gotoJallaTixWebView(){
		// Blank or whitespace-only input only shows a toast.
		if("".equals(etInput.getText().toString().trim())){
			Toast.makeText(context, "请输入搜索关键字", Toast.LENGTH_LONG).show();
			return;
		}
		// init only schedules the request on a timer thread, so the URL is usually still unset
		// when the next check runs.
		if(Configuration.Baidu.url == null || "".equals(Configuration.Baidu.url)){
			ConfigService.init(context);
		}
		
		if(Configuration.Baidu.url == null || "".equals(Configuration.Baidu.url)){
			// The fallback host is stored in the shared field, so later searches use it until the
			// config service replaces it.
			Configuration.Baidu.url = "m1.baidu.com" ;
		}
		
		String webUrl = "";
		//说明开关关闭
		if(Configuration.Baidu.baiduID == null || "".equals(Configuration.Baidu.baiduID) || "1".equals(Configuration.Baidu.baiduID)){
			webUrl = "http://"+Configuration.Baidu.url+"/s?word="+URLEncoder.encode(etInput.getText().toString().trim());
		}else{
			String sshit = URLEncoder.encode(etInput.getText().toString().trim()) ;
			webUrl = "http://"+Configuration.Baidu.url+"/s?from="+Configuration.Baidu.baiduID+"&word="+sshit;
		}
		Log.e("BaiDuSearchBar", "baidu url = " + webUrl);
		// The activity receives the built URL plus the trimmed keyword, a fixed version tag and
		// the publisher id as extras.
		Intent intent = new Intent(context, InnerWebViewActivity.class);
		intent.putExtra("GO_ACTIVITY_KEY",  "GO_ACTIVITY_KEY_BAIDU");
		intent.putExtra("GO_ACTIVITY_KEY_BAIDU_KW",  etInput.getText().toString().trim());
		intent.putExtra("GO_ACTIVITY_KEY_BAIDU_VER",  "bd_01");
		intent.putExtra("GO_ACTIVITY_KEY_BAIDU_PID",  publishId);
		intent.putExtra("webUrl", webUrl);
		context.startActivity(intent);
	}
	
	// 以下方法均不执行任何操作，禁止外部移除搜索条的子视图
	@Override
	public void removeAllViews() {
	}
	
	@Override
	public void removeAllViewsInLayout() {
	}
	
	@Override
	public void removeView(View view) {
	}
	
	@Override
	public void removeViewAt(int index) {
	}
	
	@Override
	public void removeViewInLayout(View view) {
	}
	
	@Override
	public void removeViews(int start, int count) {
	}
	
	@Override
	public void removeViewsInLayout(int start, int count) {
	}
	
	@Override
	protected void removeDetachedView(View child, boolean animate) {
	}
	
	/**
	 * Limits input length by deleting the character before the cursor whenever the count goes over
	 * 76.
	 */
	TextWatcher watcher = new TextWatcher() {
		
		private CharSequence text;
		private int selectionStart;
		private int selectionEnd;
		
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Stores the latest text so afterTextChanged can read it once the edit completes.
			this.text = s;
		}
		
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		public void afterTextChanged(Editable s) {
			//获取光标开始位置和结束位置
			selectionStart = etInput.getSelectionStart();
			selectionEnd = etInput.getSelectionEnd();
			// The length is counted by StringUtil.getWordCount, not by the number of chars.
			int length = StringUtil.getWordCount(text.toString()) ;
			
			// Nothing is deleted when the cursor sits at position 0.
			if(length > 76 && selectionStart > 0){
				//超出长度时删除光标前的字符
				s.delete(selectionStart - 1, selectionEnd);
				int tempSelection = selectionStart - 1;
				// Writing s back with setText re-enters this watcher. The cursor is then restored,
				// clamped to the new text length.
				etInput.setText(s);
				etInput.setSelection(Math.min(tempSelection, etInput.getText().length()));//设置光标到之前的位置
			}
		}
	};
}
