/*
 * Shows bundled HTML help pages in a full-screen landscape WebView, with a modal notice over them
 * at start. onCreate loads the first page through show(), then wires three buttons: two switch
 * between the two asset pages, and one blanks the WebView and closes the activity. Each call to
 * show() installs mWebViewClient again, so followed links stay inside the same WebView. The static
 * context field points at the newest instance, and the start dialog is built with it.
 */
package com.talroza.dosbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lwh.hero.R;

public class FirstOperatingInstructions extends Activity{

    /**
     * Assigned in onCreate just before the dialog is built, so it holds the most recently created
     * instance.
     */
    public static FirstOperatingInstructions context = null;
    public WebView wb;
    public boolean languageChange = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.operating_instructions);
        wb = findViewById(R.id.webView1);
		show("file:///android_asset/how_to_do_01.html");
		// Must be set before showStartDialog, which receives it as the dialog's context.
		context = this;
		showStartDialog(context);
        //打開支持WEB站點相關功能  
        wb.getSettings().setJavaScriptEnabled(true);  
        wb.setWebChromeClient(new WebChromeClient());  
        Button cancelButton = findViewById(R.id.button1);
        cancelButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
                // Loading about:blank first stops the help page before the activity finishes.
                wb.loadUrl("about:blank");
				FirstOperatingInstructions.this.finish();  
			}
        });
        Button traditionalChinese = findViewById(R.id.button2);
        traditionalChinese.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				show("file:///android_asset/how_to_do_01.html");
			}
        });
        Button simplifiedChinese = findViewById(R.id.button4);
        simplifiedChinese.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				show("file:///android_asset/how_to_do_02.html");
			}
        });
    }
	
    /**
     * As a field initializer it already exists when onCreate first calls show(). Returning true
     * after loading the URL keeps navigation in this WebView instead of handing it to another app.
     */
    WebViewClient mWebViewClient = new WebViewClient() {  
    	//讓連結在此WebView內開啟  
    	@Override  
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {  
    		view.loadUrl(url);
    		return true;  
    	}  
    }; 

	public void show(String url){
        wb.setWebViewClient(mWebViewClient);   
        wb.loadUrl(url);
		//顯示縮放鈕
		wb.getSettings().setBuiltInZoomControls(true);
		//全部顯示到裝置螢幕大小
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);
        //打開支持WEB站點相關功能
        wb.getSettings().setJavaScriptEnabled(true);
        Log.d("number", " show end ");
	}
	
	public boolean showStartDialog(FirstOperatingInstructions context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("勇者傳說 懷舊版");
		builder.setMessage("更多操作說明請往下拉");
		// Not cancelable, so only the button closes it; the button's handler is empty and only
		// lets the dialog dismiss.
		builder.setCancelable(false);
		builder.setPositiveButton("確認", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

		return true;
	}
	
	public void onBackPressed() {
		wb.loadUrl("about:blank");
		super.onBackPressed();
	}
}
