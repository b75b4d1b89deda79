/*
 * Download-manager screen with a title bar, a pause/continue button and a list of up to five
 * recent download records. initDown reads these records from JuZiDown.db on the SD card into
 * parallel arrays, which TaskListAdapter, built on this activity, displays. The button flips the
 * shared Downloader.downloads flag, and on continue it posts Downloader.loadingPack after 50 ms.
 * onStop reloads the records and refreshes the list, and onResume unregisters any leftover
 * Downloader.downapk receiver. Rows get touch handling and progress threads through
 * setItemTouchListener and startProgressThread.
 */
package com.dradalio.tool;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradalio.ad.AdConst;
import com.dradalio.adappend.AdOneOpne;

import java.io.File;
import java.io.IOException;

public class DownLing extends Activity {
    
    RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    private RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams linearFullParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    /**
     * Eight values, one x/y radius pair per corner; all zero gives the title bar square corners.
     */
    private float[] noCornerRadii = { 0, 0, 0, 0, 0, 0, 0, 0, };
    /**
     * A 5-pixel radius on every corner, used for the control button's background.
     */
    float[] allCornerRadii = { 5, 5, 5, 5, 5, 5, 5, 5 };
    Button controlButton;
    
    private JuZiAdDB5 db;
    JuZiAdDB5 db2;
    
    private ListView list;
    BaseAdapter ad;
    
    // 上面圆，下面方
    float[] cornerR3 = { 5, 5, 5, 5, 0, 0, 0, 0 };
    // 上面方，下面圆
    float[] cornerR4 = { 0, 0, 0, 0, 5, 5, 5, 5 };
    
    /**
     * Parallel record arrays of size 5, created in onCreate and filled by initDown; slot 0 holds
     * the newest record (number nmber) and slot k holds record nmber-k.
     */
    String[] doneA;
    String[] nameA, urlA, appidA;
    long[] lgA;
    
    DownLing down;
    
    Image imagepause, imageplay, imageinish;
    
    /**
     * Created when the activity is constructed and used only to delay the resume call.
     */
    Handler handle = new Handler();
    
    public DownLing() {
        // 左侧圆角
        float[] cornerR1 = { 5, 5, 0, 0, 0, 0, 5, 5 };
        // 右侧圆角
        float[] cornerR2 = { 0, 0, 5, 5, 5, 5, 0, 0 };
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        down = this;
        
        // Allocated before initDown, because initDown writes into these slots.
        doneA = new String[5];
        nameA = new String[5];
        urlA = new String[5];
        lgA = new long[5];
        appidA = new String[5];
        
        initDown();
        
        try {
            if (imagepause == null) imagepause = Image.createImage("adimage/puse.png");
            imageplay = Image.createImage("adimage/play.png");
            imageinish = Image.createImage("adimage/finish.png");
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearFullParams);
        
        linearLayout.setBackgroundColor(0xffd2d3d2);
        
        // ==========================title
        RelativeLayout title = new RelativeLayout(this);
        title.setLayoutParams(titleParams);
        // A 0x0963b2 gradient with offsets 32 and 64, a 1-pixel stroke, running bottom to top,
        // with square corners.
        title.setBackgroundDrawable(ColorTool.getColorDrawable(0xff0963b2,
                32, 64,
                1, AdConst.COLOR_DOWEN_GRAY, false, noCornerRadii));
        title.setGravity(Gravity.CENTER);
        
        TextView textview = new TextView(this);
        textview.setTextSize(16);
        textview.setText("下载管理");
        textview.setTextColor(AdConst.COLOR_WHITE);
        textview.setPadding(5, 8, 5, 8);
        
        title.addView(textview);
        linearLayout.addView(title);
        // =========================title
        
        LinearLayout linearLayout_ = new LinearLayout(this);
        linearLayout_.setPadding(0, 5, 0, 0);
        linearLayout.addView(linearLayout_);
        
        controlButton = new Button(this);
        controlButton.setBackgroundDrawable(ColorTool.getColorDrawable(0x80737173, 0, 0, allCornerRadii));
        // The label follows the same mapping as the touch handler: pauseLabel while downloads is
        // false, continueLabel while it is true.
        if (!Downloader.downloads) controlButton.setText(pauseLabel);
        else controlButton.setText(continueLabel);
        linearLayout.addView(controlButton);
        
        list = new ListView(this);
        ad = new TaskListAdapter(DownLing.this);
        list.setPadding(5, 5, 5, 5);
        list.setHorizontalScrollBarEnabled(true);
        list.setAdapter(ad);
        list.setDividerHeight(0);
        linearLayout.addView(list);
        
        controlButton.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                
                // 一次点击会产生多个触摸事件，跳过紧随其后的事件
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    // Returning true consumes the event, so no click listener also fires.
                    return true;
                }
                
                // Turning downloads off only refreshes the list. Turning them on also schedules
                // loadingPack, whose run() executes on the handler's UI thread because the Thread
                // object is only posted as a Runnable.
                if (Downloader.downloads) {
                    controlButton.setText(pauseLabel);
                    Downloader.downloads = false;
                    ad.notifyDataSetChanged();
                } else {
                    controlButton.setText(continueLabel);
                    Downloader.downloads = true;
                    handle.postDelayed(new Thread() {
                        public void run() {
                            Downloader.loadingPack();
                        };
                    }, 50);
                    
                }
                
                return true;
            }
            
        });
        
        setContentView(linearLayout);
        
    }
    
    /**
     * Field initializers run at construction, so these labels are already set when onCreate uses
     * them.
     */
    String continueLabel = "续传", pauseLabel = "暂停";
    
    @Override
    protected void onStop() {
        super.onStop();
        // ad is set only in onCreate, so an activity whose list was never built skips the reload.
        if (ad != null) {
            initDown();
            Diary.Out("=================onStop===================");
            ad.notifyDataSetChanged();
        }
        
    }
    
    private void initDown() {
        
        // A getSDPath value of "null" marks a missing card; the count is reset and the shared flag
        // cleared, so nothing is shown or resumed.
        if (ToolUtil.getSDPath() == "null") {
            Toast.makeText(getApplicationContext(), "请插入SD卡", 1000).show();
            nmber2 = 0;
            Downloader.downloads = false;
            return;
        }
        
        // Creates the folder and an empty database file first, so JuZiAdDB5 has a file to open.
        File file = new File(ToolUtil.getSDPath() + "/JuZiAD");
        File file2 = new File(ToolUtil.getSDPath() + "/JuZiAD/" + "JuZiDown.db");
        
        if (!file.exists()) {
            file.mkdirs();
        }
        
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // Without an app id the screen closes, after the directory and file have been created.
        if (AdOneOpne.appid == null) {
            finish();
            return;
        }
        
        db = new JuZiAdDB5(file2);
        
        listNumber = Downloader.listnmber;
        
        // The "0" key's length is used as the total record count, and nmber2 caps the shown rows
        // at 5.
        nmber = (int)db.selectLength("0");
        if (nmber > 5) nmber2 = 5;
        else nmber2 = nmber;
        // 读取最近的至多5条下载记录
        switch (nmber - 1) {
        case 4:
            nameA[4] = db.selectName(nmber - 4 + "");
            urlA[4] = db.selectUrl(nmber - 4 + "");
            doneA[4] = db.selectDone(nmber - 4 + "");
            lgA[4] = db.selectLength(nmber - 4 + "");
            appidA[4] = db.selectAppid(nmber - 4 + "");
        case 3:
            nameA[3] = db.selectName(nmber - 3 + "");
            urlA[3] = db.selectUrl(nmber - 3 + "");
            doneA[3] = db.selectDone(nmber - 3 + "");
            lgA[3] = db.selectLength(nmber - 3 + "");
            appidA[3] = db.selectAppid(nmber - 3 + "");
        case 2:
            nameA[2] = db.selectName(nmber - 2 + "");
            urlA[2] = db.selectUrl(nmber - 2 + "");
            doneA[2] = db.selectDone(nmber - 2 + "");
            lgA[2] = db.selectLength(nmber - 2 + "");
            appidA[2] = db.selectAppid(nmber - 2 + "");
        case 1:
            nameA[1] = db.selectName(nmber - 1 + "");
            urlA[1] = db.selectUrl(nmber - 1 + "");
            doneA[1] = db.selectDone(nmber - 1 + "");
            lgA[1] = db.selectLength(nmber - 1 + "");
            appidA[1] = db.selectAppid(nmber - 1 + "");
        case 0:
            nameA[0] = db.selectName(nmber + "");
            urlA[0] = db.selectUrl(nmber + "");
            doneA[0] = db.selectDone(nmber + "");
            lgA[0] = db.selectLength(nmber + "");
            appidA[0] = db.selectAppid(nmber + "");
            break;
        
        default:
            nameA[4] = db.selectName(nmber - 4 + "");
            urlA[4] = db.selectUrl(nmber - 4 + "");
            doneA[4] = db.selectDone(nmber - 4 + "");
            lgA[4] = db.selectLength(nmber - 4 + "");
            appidA[4] = db.selectAppid(nmber - 4 + "");
            
            nameA[3] = db.selectName(nmber - 3 + "");
            urlA[3] = db.selectUrl(nmber - 3 + "");
            doneA[3] = db.selectDone(nmber - 3 + "");
            lgA[3] = db.selectLength(nmber - 3 + "");
            appidA[3] = db.selectAppid(nmber - 3 + "");
            
            nameA[2] = db.selectName(nmber - 2 + "");
            urlA[2] = db.selectUrl(nmber - 2 + "");
            doneA[2] = db.selectDone(nmber - 2 + "");
            lgA[2] = db.selectLength(nmber - 2 + "");
            appidA[2] = db.selectAppid(nmber - 2 + "");
            
            nameA[1] = db.selectName(nmber - 1 + "");
            urlA[1] = db.selectUrl(nmber - 1 + "");
            doneA[1] = db.selectDone(nmber - 1 + "");
            lgA[1] = db.selectLength(nmber - 1 + "");
            appidA[1] = db.selectAppid(nmber - 1 + "");
            
            nameA[0] = db.selectName(nmber + "");
            urlA[0] = db.selectUrl(nmber + "");
            doneA[0] = db.selectDone(nmber + "");
            lgA[0] = db.selectLength(nmber + "");
            appidA[0] = db.selectAppid(nmber + "");
            break;
        }
        
        // Closing here is safe for display, because the arrays already hold copies of the rows.
        db.closeDB();
        
    }
    
    /**
     * nmber2 is the number of rows to show, capped at 5; nmber is the total record count read from
     * the database.
     */
    int nmber2 = 0;
    int nmber = 0;
    int listNumber = 0;
    
    @Override
    protected void onResume() {
        super.onResume();
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered with
        // this context, so the error is caught and the reference is cleared anyway.
        if (Downloader.downapk != null) {
            try {
                this.unregisterReceiver(Downloader.downapk);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Downloader.downapk = null;
            
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Back closes only this screen, without touching download state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Binds a ListItemTouchListener that carries this activity and the row's position.
     */
    void setItemTouchListener(View view, int position) {
        view.setOnTouchListener(new ListItemTouchListener(this, position));
    }
    
    /**
     * Each call starts a separate ProgressRefresher thread for the given view.
     */
    void startProgressThread(TextView view) {
        new Thread(new ProgressRefresher(this, view)).start();
    }

}
