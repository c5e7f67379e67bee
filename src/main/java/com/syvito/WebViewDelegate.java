/*
 * Hosts one embedded WebView inside an absolute-position layout laid over the current activity,
 * driven through static entry points that forward to a single shared instance. Opening, removing
 * and showing or hiding the view are posted to the UI thread with runOnUiThread, so the static
 * calls may come from any thread but take effect later, in posting order. SetHeaderData fills the
 * static header map that openWebView reads when it loads the page, so headers must be set before
 * OpenWebView to be sent. Inside the page, some intent URIs are handed to other activities, and
 * the back key either steps back through page history or calls the native OnBackButton.
 */
package com.syvito;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields m_webView and m_webLayout are read and written inside runnables posted to
 * the UI thread and inside WebView callbacks, which also run there.
 */
public class WebViewDelegate 
{
	/**
	 * Created eagerly when the class loads, so GetInstance never returns null.
	 */
	private static WebViewDelegate s_instance = new WebViewDelegate();
	private static boolean isLineSticker = false;
	/**
	 * Shared by every web view and only added to here: a repeated key overwrites its value, and
	 * nothing in this class removes entries, so headers carry over into every later OpenWebView.
	 */
	public static Map<String, String> mExtraHeaders = new HashMap<String,String>();
	/**
	 * Points at the view made by the latest openWebView call and is reset to null by
	 * removeWebView; setVisible does nothing while it is null.
	 */
	private WebView m_webView = null;
	/**
	 * Created on the first open and reused afterwards; removeWebView empties it but leaves it
	 * attached to the activity.
	 */
	private AbsoluteLayout m_webLayout = null;
	
    public static WebViewDelegate GetInstance()
    {
    	return s_instance;
    }
    
    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it, outside the embedded view;
     * startActivity throws ActivityNotFoundException if no activity does.
     */
    public static void LaunchUrl(String path)
    {
	    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));  
	    AppManager.GetInstance().getActivity().startActivity(i); 
    }
	   	 
    public static void RemoveWebView()
    {
    	GetInstance().removeWebView();
    }
    public static void OpenWebView(final String url, final int x, final int y, final int width, final int height)
    {  
    	GetInstance().openWebView(url,x,y,width,height);    	
    }
    
    public static void SetVisible(final boolean visible){
    	GetInstance().setVisible(visible);
    }
     
    public  static void SetHeaderData(final String headerData){
    	GetInstance().setHeaderData(headerData);   	 
    }
    
    public static double GetDensity()
    {
    	return GetInstance().getDensity();
    }
    
    /**
     * Implemented in native code; called when back is pressed and the page has no history left to
     * go back to.
     */
    public static native boolean OnBackButton();
    
    /**
     * Clearing the component and selector means a URI parsed from web content cannot name one
     * specific activity, so only activities that accept CATEGORY_BROWSABLE can match the intent.
     */
    private static void limitToBrowsable(Intent intent)
    {
    	intent.addCategory(Intent.CATEGORY_BROWSABLE);
    	intent.setComponent(null);
    	intent.setSelector(null);
    }
        
    @SuppressLint("SetJavaScriptEnabled")
    private void openWebView( final String url, final int x, final int y, final int width, final int height ) {
    	
        final Activity activity = AppManager.GetInstance().getActivity();

        // All view work is posted, so this method returns before the view exists.
        activity.runOnUiThread(new Runnable() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void run() {
            	// The container is added to the activity once; if openWebView is called again
            	// before removeWebView, the new view is stacked in the same container.
            	if( m_webLayout == null )
            	{
                    m_webLayout = new AbsoluteLayout(activity);            	
                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    activity.addContentView(m_webLayout,parms);
            	}
            	
            	GumiLog.d("openWebView", "openWebView "+" x:"+x+":y:"+y);
            	
            	m_webView = new WebView(activity);
            	// Adding the view first gives it AbsoluteLayout.LayoutParams, which the cast below
            	// depends on; before addView, getLayoutParams returns null.
            	m_webLayout.addView(m_webView);
            	
            	if(url.indexOf("http://line.me/R/shop/detail")!=-1)
            	{
            		isLineSticker = true;
            	}
            	
                // x, y, width and height are used as given, in pixels, relative to the container's
                // top-left corner.
                AbsoluteLayout.LayoutParams layoutParams =(AbsoluteLayout.LayoutParams) m_webView.getLayoutParams();
                layoutParams.x = x;
                layoutParams.y = y;
                layoutParams.width = width;
                layoutParams.height = height;
          
                m_webView.setLayoutParams(layoutParams);
                
                m_webView.getSettings().setJavaScriptEnabled(true);
                m_webView.getSettings().setSupportZoom(true);
                m_webView.getSettings().setBuiltInZoomControls(true);
                m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                m_webView.getSettings().setAppCacheEnabled(false);
                                
                // The headers go with this load call only; links followed later are loaded by the
                // WebView itself whenever shouldOverrideUrlLoading returns false.
                if(mExtraHeaders!=null  && mExtraHeaders.size()>0)
                {
                	m_webView.loadUrl(url, mExtraHeaders);     
                }
                else
                {
                	m_webView.loadUrl(url);    
                }
                 
                m_webView.requestFocus();
                m_webView.setBackgroundColor(Color.parseColor("#695c50")); 
                m_webView.resumeTimers();
                m_webView.setWebViewClient(new WebViewClient(){
                	 
                	// Returning true tells the WebView the URL was handled here; returning false
                	// lets it load the URL itself.
                	@Override
                	public boolean shouldOverrideUrlLoading(WebView view, String url) 
                	{
                		GumiLog.d("m_webView", "setWebViewClient");   
                		GumiLog.d("m_webView", "setWebViewClient url="+url.toString());
                		
                		boolean isReload = false;
                		                		
                		// A URL containing this text is parsed as an intent URI and started only
                		// if the package lookup below succeeds.
                		if(url.indexOf("Intent;scheme=line")!= -1 )
                		{                			
                			boolean haveInstallLine = false;
                			GumiLog.d("m_webView", "call Intent");
                			Intent iuri = null;
                			try
                			{
                				// throws NameNotFoundException when LINE is not installed
                				PackageManager pm = activity.getPackageManager();  
                				final ApplicationInfo pkgAppsInfo = pm.getApplicationInfo("jp.naver.line.android", PackageManager.GET_UNINSTALLED_PACKAGES);
                				if(pkgAppsInfo!=null)
                				{
                				   haveInstallLine = true;
                				}
              			
            					// A parse failure here also lands in the catch and skips the
            					// launch, even when the package is installed.
            					iuri = Intent.parseUri(url, 0);
            					limitToBrowsable(iuri);
                				                				
                			}
                			catch(Exception e)
                			{
                				haveInstallLine = false;
                				GumiLog.d("m_webView", "Exception e="+e.toString());
                			}            		
        					
        					GumiLog.d("m_webView", "haveInstallLine="+haveInstallLine);
        					if(haveInstallLine)
        					{
        						activity.startActivity(iuri);
        					}
                			
                			// Whether or not anything was launched, the URL is reported as handled
                			// and the current page reloads, so the intent URI is never loaded in
                			// the view.
                			isReload = true;
                		}
                		else if(url.indexOf("market://")!= -1    )
                		{
                
                			// Store links are parsed the same way but launched without a package
                			// check; a parse failure leaves iuri null and skips the launch.
                			Intent iuri = null;
                			try{
                				iuri = Intent.parseUri(url, 0);
                				limitToBrowsable(iuri);
                			}
                			catch(Exception e)
                			{
                				
                				GumiLog.d("m_webView", "Exception e="+e.toString());
                			}            		
        					
        					if(iuri != null)
        						activity.startActivity(iuri);
        					            			
                			isReload = true;
                		}
                		
                		if(isReload)
                		{
                			 m_webView.reload();
                			 return true;	                			
                		}
                		else
                		{
                			 return false;
                		}    
                	}               	 
                }
                );
                
                // The listener consumes every key event it receives, for any key and action, so no
                // key reaches the view's default handling.
                m_webView.setOnKeyListener(new View.OnKeyListener() 
                {
                	
                    	@Override
                      	public boolean onKey(View v, int keyCode, KeyEvent event) 
                      	{
                    		// Acting only on ACTION_DOWN makes one press call goBack or
                    		// OnBackButton once, not again on ACTION_UP.
                    		if(event.getAction() ==KeyEvent.ACTION_DOWN) 
        		            {  
        		                WebView webView = (WebView) v;  
        		                switch(keyCode)
        		                { 
        		                    case KeyEvent.KEYCODE_BACK:  
        		                    	GumiLog.d("ttt", "============case KeyEvent.KEYCODE_BACK:===1");
        		                    if(webView.canGoBack()) 
        		                    {  
        		                    	GumiLog.d("ttt", "============case KeyEvent.KEYCODE_BACK:===2");
        		                        webView.goBack();  
        		                        return true;  
        		                    }
        		                    else
        		                    {
        		                    	OnBackButton();
        		                    }
        		                }  
        		            }  
                    		GumiLog.d("ttt", "============case KeyEvent.KEYCODE_BACK:===3");
        		           return true; //true 已處理
                      	}  
                 }); 
            } 
        });           	
    }      
    
    /**
     * Tears down the current view on the UI thread; the container stays attached and can host the
     * next openWebView.
     */
    private void removeWebView()
    {
    	Log.d("###", "removeWebView");    	
    	 Activity activity = AppManager.GetInstance().getActivity();
         activity.runOnUiThread(new Runnable() 
         {  
             @Override
             public void run() 
             {                    	 
                 // A second call, or a call before any open, finds null and does nothing.
                 if( m_webView!= null )                         
                 {
                	 Log.d("###"+"1", " will removeWebView");    
                	 m_webView.stopLoading();
                	 
                	 // Detaching from the layout before destroy keeps the container from holding a
                	 // destroyed view.
                	 m_webLayout.removeAllViews();
                	 
            		 m_webView.clearHistory();
                	 m_webView.clearCache(true);
                	 m_webView.loadUrl("about:blank");
                	 m_webView.freeMemory();
                	 // pauseTimers applies to every WebView in the process, which is why
                	 // openWebView calls resumeTimers on each new view.
                	 m_webView.pauseTimers();
                	 
                	 m_webView.destroy();
                	
                	 m_webView = null;   
                }
             }
         });        
    }
        
    /**
     * Returns densityDpi, the dots-per-inch value, not the scale factor: a device reporting 480
     * returns 480.0, not 3.0. This runs on the calling thread, unlike the view methods.
     */
    private double getDensity()
    {
    	Log.d("###", "getDensity");
    	Activity activity = AppManager.GetInstance().getActivity();
    	DisplayMetrics metrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	double screenDensity = metrics.densityDpi;    	
    	Log.d("###", " screenDensity="+screenDensity );
    	return screenDensity;
    }
    
    
    /**
     * GONE, unlike INVISIBLE, also removes the view from layout; the call does nothing before an
     * open or after removeWebView.
     */
    private void setVisible( final boolean visible ){
    	// 活動
        final Activity activity = AppManager.GetInstance().getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {                           	    
            	if( m_webView != null )
            	{
            		if( visible )
            		{
            			m_webView.setVisibility(View.VISIBLE);
            		} 
            		else
            		{
            			m_webView.setVisibility(View.GONE);
            		}
            	}           
            }
        });        	
    }
    
    /**
     * Expects a JSON array of objects: for example [{"A":"1"},{"B":"2"}] adds header A with value
     * 1 and header B with value 2, and each key of each object becomes a header.
     */
    private void setHeaderData(String headerData)
    {
    	Log.d("###", " setHeaderData="+headerData);
    	
    	try
    	{	    	     

    		// Malformed input throws here before any header is stored; an element that is not an
    		// object throws at getJSONObject after earlier elements were already stored.
    		JSONArray jsonHeaderData = new JSONArray( headerData );    		
    		
    		for(int i=0;i<jsonHeaderData.length();i++)
    		{    			    		
    			JSONObject jsonObjsData = jsonHeaderData.getJSONObject(i);  
    			
    			Log.d("###", " jsonObjsData="+jsonObjsData.toString());
    			
    			Iterator<String> iterator = jsonObjsData.keys(); 
    			
    			while (iterator.hasNext()) 
    			{
    				String key = iterator.next();
    				
    				Log.d("###", " key="+key);
    				Log.d("###", " value="+jsonObjsData.getString(key));
    				
    				mExtraHeaders.put(key, jsonObjsData.getString(key));
				}
    		}
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    }

}
