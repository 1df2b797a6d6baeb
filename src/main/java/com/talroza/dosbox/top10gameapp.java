/*
 * Fronts a required companion app: at start it shows a non-cancelable notice that this app cannot
 * run on its own. When the notice is confirmed, the Android release string decides the path. For
 * any release other than 4.2.2 it opens the store through a market: intent and ends the process.
 * For 4.2.2 it loads the store web page into the layout's WebView. The back key finishes the
 * activity and ends the process.
 */
package com.talroza.dosbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lwh.hero.R;

public class top10gameapp extends Activity {

	public static top10gameapp context = null;
	public WebView wb;
	public boolean languageChange = true;
	protected static final String Sensors = null;
	/**
	 * Created with the view action when the activity is constructed; its target URI is filled in
	 * only when the dialog's button is pressed.
	 */
	public Intent intent=new Intent(Intent.ACTION_VIEW);//動作，查看；檢視
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.top10gameapp);
		context = this;

	    String AndroidVersion = android.os.Build.VERSION.RELEASE;
	    Log.d( "number", "AndroidVersion = " + AndroidVersion ) ;
		showStartDialog(context);

	}

	public void show(String url){
        wb.setWebViewClient(mWebViewClient);   
        wb.loadUrl(url);
		//顯示縮放鈕
		wb.getSettings().setBuiltInZoomControls(true);
		//全部顯示到裝置螢幕大小
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);
	}
	
    WebViewClient mWebViewClient = new WebViewClient() {  
    	//讓連結在此WebView內開啟  
    	@Override  
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {  
    		view.loadUrl(url);
    		return true;  
    	}  
    };
	
	public void showStartDialog(top10gameapp context) {
		String AndroidVersion = android.os.Build.VERSION.RELEASE;
	    Log.d( "number", "AndroidVersion = " + AndroidVersion ) ;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("勇者傳說 懷舊版");
		builder.setMessage("該程式為”十大經典遊戲App”的插件。\n\n***該程式無法獨立使用***\n請先到Play商店下載安裝”十大經典遊戲App”。");
		builder.setCancelable(false);
		builder.setPositiveButton("確認", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				String AndroidVersion = android.os.Build.VERSION.RELEASE;
			    Log.d( "number", "AndroidVersion = " + AndroidVersion ) ;
			    boolean versionNot422 = true;
			    // versionNot422 becomes false only when the release text equals 4.2.2 ignoring
			    // case; for example, 4.1.2 or 9 keep it true and take the market branch.
			    if ("4.2.2" == AndroidVersion|AndroidVersion.equalsIgnoreCase("4.2.2")){
			    	versionNot422 = false;
			    }
			    Log.d( "number", "versionNot422 = " + versionNot422 ) ;
			    if (versionNot422) {
				    Log.d( "number", "AndroidVersion = 4.1.2" ) ;
					// Opening a market: URI needs an app that handles it. Without one, the https
					// store page loads in this layout's WebView and the process goes on.
					intent.setData(Uri.parse("market://details?id=com.tw.softworld.classicgame"));//設定資料來源
					try {
					startActivity(intent);//確認送出
				    // Reached only if startActivity did not throw, and it ends this process once
				    // the store is launched.
				    System.exit(0);
					} catch (ActivityNotFoundException e) {
						// wb is assigned only here, and show() needs it to be non-null.
						wb = findViewById(R.id.webView1);
						show("https://play.google.com/store/apps/details?id=com.tw.softworld.classicgame");
					}
				}else{
				    Log.d( "number", "AndroidVersion = 4.2.2" ) ;
			    	String myURL = "https://play.google.com/store/apps/details?id=com.tw.softworld.classicgame";
			    	//宣告並建立WebView 從layout取得WebView
					WebView myBrowser = findViewById(R.id.webView1); 
					
					//設定可縮放
					WebSettings websettings = myBrowser.getSettings();  
					websettings.setSupportZoom(true);  
					websettings.setBuiltInZoomControls(true);
					websettings.setJavaScriptEnabled(true);//能執行JavaScript
					
					// A plain WebViewClient makes the WebView load followed links itself rather
					// than passing them to another app.
					myBrowser.setWebViewClient(new WebViewClient());  
					myBrowser.loadUrl(myURL);//載入網址
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void onBackPressed() {
		top10gameapp.this.finish();
		// System.exit does not return, so the process ends here.
		System.exit(0);
		super.onBackPressed();
	}
}
