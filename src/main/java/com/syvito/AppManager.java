/*
 * Collects device, memory, CPU, storage and network facts for the game, and sets up its window
 * bars and EGL surface, through one singleton built when the class loads. init must run first: it
 * stores the activity and application context that the instance methods and the network and memory
 * helpers read, and it derives the device id that GetDeviceId later returns. Several static Get
 * methods read the singleton or Linux /proc files directly, and GetProcessCpuRate keeps CPU
 * samples in static fields between calls. initGoogleService sets a flag and initHockeyCrashReport
 * sets an id; onDestroy and onResume check these before unregistering the receiver or registering
 * crash reporting.
 */
package com.syvito;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jme3.system.android.AndroidConfigChooser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import net.hockeyapp.android.Constants;
import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.NativeCrashManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppManager {
	/**
	 * Google
	 */
	public final static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID"; // Google Cloud
																// Messaging
																// Project ID
	public final static String GOOGLE_STORE_BASE64_PUBLIC_KEY = "YOUR_GOOGLE_STORE_BASE64_PUBLIC_KEY"; // Google's
																															// public
																															// key
	public final static String CRASH_SENDER_ID = "YOUR_CRASH_SENDER_ID";
	/**
	 * Google Cloud Message
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.tencent.tmgp.gumimjsg.DISPLAY_MESSAGE";

	/**
	 * AppManager instance
	 */
	private static AppManager s_instance = new AppManager();

	/**
	 * Previous and current CPU tick samples kept between GetProcessCpuRate calls. The previous
	 * values start at zero, so the first rate is taken against every tick counted so far.
	 */
	private static double s_prevTotalCpuTime = 0d;
	private static double s_prevAppCpuTime = 0d;
	private static double s_currTotalCpuTime = 0d;
	private static double s_currAppCpuTime = 0d;

	/**
	 * Set only by init. The network-mode helpers call methods on it, so init must run before them.
	 */
	private static Context m_appContext = null;

	/**
	 * Empty until init builds the UUID string.
	 */
	private static String m_deviceId = "";

	/**
	 * The instance exists before init, but its activity stays null until init runs.
	 */
	public static AppManager GetInstance() {
		return s_instance;
	}

	private Cocos2dxActivity m_activity = null;
	/**
	 * Lets onDestroy unregister only a receiver that initGoogleService registered. Android throws
	 * IllegalArgumentException when asked to unregister a receiver that is not registered.
	 */
	private boolean m_initGoogleService = false;
	/**
	 * Stays empty unless native code returns an id. An empty id turns off dump handling here and
	 * crash registration in onResume.
	 */
	private String m_hockeyAppId = "";

	protected String m_Tag = "SyviToAppManager";

	private AppManager() {
	}

	public void init(Cocos2dxActivity activity, Context appContext) {
		m_appContext = appContext;
		m_activity = activity;

		TelephonyManager tManage = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		try {
			// Without the phone-state permission a SecurityException is printed and imei stays
			// null. The concatenation below then turns it into the text "null".
			imei = tManage.getDeviceId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		
		String btmac = "";
		// If there is no adapter, or the address is null, btmac stays empty, so hashCode below is
		// never called on null.
		if (BluetoothAdapter.getDefaultAdapter() != null)
			btmac = BluetoothAdapter.getDefaultAdapter().getAddress();
		if (btmac == null)
			btmac = "";

		// The expression starts with a String, so each length % 10 is appended as one digit
		// instead of being summed. The result is "35" plus nine digits; for example, a BOARD name
		// 12 characters long adds the digit 2.
		String m_szDevIDShort = "35" +
				Build.BOARD.length() % 10 + Build.CPU_ABI.length() % 10
				+ Build.DEVICE.length() % 10 + Build.HOST.length() % 10
				+ Build.MANUFACTURER.length() % 10 + Build.PRODUCT.length()
				% 10 + Build.MODEL.length() % 10 + Build.TAGS.length() % 10
				+ Build.TYPE.length() % 10;

		String m_szImei = "" + imei;

		String m_szSerial = "" + Build.SERIAL;

		// Concatenation turns a null setting into "null", so hashCode below can still be called.
		String ANDROID_ID = "" + Settings
				.Secure
				.getString(m_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The most significant long puts the Android id hash in its lower 32 bits and ORs both the
		// Bluetooth address hash and the short id hash into its upper 32 bits. The least
		// significant long holds the IMEI hash above the serial hash. Each & 0xffffffffL stops a
		// negative int from sign-extending over the upper half.
		UUID deviceUuid = new UUID((ANDROID_ID.hashCode() & 0xffffffffL)
				| (long) btmac.hashCode() << 32 |

				(long) m_szDevIDShort.hashCode() << 32, (long) m_szImei.hashCode() << 32 | (m_szSerial.hashCode() & 0xffffffffL));
		m_deviceId = deviceUuid.toString();
	}
	
	/**
	 * Covers the empty bands above and below the 640x960 design area when the screen is taller
	 * than that shape, using the two drawable ids.
	 */
	public void fillWindow(int resTopID, int resDownID) {
		DisplayMetrics dm = new DisplayMetrics();  
		m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
        
		GumiLog.i("Sanguo", "widthPixels" + widthPixels);
        GumiLog.i("Sanguo", "heightPixels" + heightPixels); 
        
        int WIDTH = 640;
        int HEIGHT = 960;          
        // Screens whose aspect ratio is within 0.1 of 960/640 = 1.5 get no bars. Wider screens,
        // where wRate < hRate, also get none.
        if( Math.abs( (float)heightPixels/widthPixels - ((float)HEIGHT/(float)WIDTH) ) > 0.1f )
        {          
        	float wRate = (float)WIDTH/(float)widthPixels;  
        	float hRate = (float)HEIGHT/(float)heightPixels;
        	// screen is taller than the design size: fill the top and bottom bars
        	if( !(wRate < hRate) )
        	{
            	float rate = 1/wRate;
            	int fillWidth = widthPixels;
            	// Example: a 720x1600 screen gives wRate 0.889 and hRate 0.6. Then rate is 1.125,
            	// which scales the design height to 1080, so each bar is (1600 - 1080) / 2 = 260
            	// pixels tall.
            	int fillHeight = (int) ((heightPixels - HEIGHT*rate) / 2.0f);
            	addView(resTopID, fillWidth, fillHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            	addView(resDownID, fillWidth, fillHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        	}          
        }        
	}
	
	public String getDeviceId() {
		return m_deviceId;
	}

	public void initGoogleService() {
		// This registration is undone in onDestroy only when this method has run.
		m_activity.registerReceiver(m_receiver, new IntentFilter(DISPLAY_MESSAGE_ACTION));
		m_initGoogleService = true;
	}

	public void initHockeyCrashReport() {
		m_hockeyAppId = HockeyAppId();

		if (!"".equals(m_hockeyAppId)) {
			// This runs first because it fills Constants.FILES_PATH, the directory that Breakpad
			// is then told to write native dumps into. The dumps left there are handed off next.
			Constants.loadFromContext(m_activity);

			setUpBreakpad(Constants.FILES_PATH);
			NativeCrashManager.handleDumpFiles(m_activity, m_hockeyAppId);
		}
	}

	public boolean initEGLConfig(Cocos2dxGLSurfaceView glSurface) {
		// Always returns false and leaves glSurface unchanged.
		return false;
	}

	/**
	 * Asks the chooser for its config and reads each channel size back through the reused one-slot
	 * array. It then passes those sizes to the view, so the view's own chooser picks a matching
	 * config. Renderable and surface type are only logged.
	 */
	private void setEGLConfig( GLSurfaceView gsv, AndroidConfigChooser ec, EGL10 egl, EGLDisplay display )
	{
		Log.d( m_Tag, "Game AppManager.setEGLConfig" );
		int[] value = new int[1];
		EGLConfig c = ec.chooseConfig( egl, display );

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_RED_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_RED_SIZE  = %d", value[0] ) );
		int red_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_GREEN_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_GREEN_SIZE  = %d", value[0] ) );
		int green_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_BLUE_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_BLUE_SIZE  = %d", value[0] ) );
		int blue_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_ALPHA_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_ALPHA_SIZE  = %d", value[0] ) );
		int alpha_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_DEPTH_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_DEPTH_SIZE  = %d", value[0] ) );
		int depth_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_STENCIL_SIZE, value );
		Log.d( m_Tag, String.format( "EGL_STENCIL_SIZE  = %d", value[0] ) );
		int stencil_size = value[0];

		egl.eglGetConfigAttrib( display, c, EGL10.EGL_RENDERABLE_TYPE, value );
		Log.d( m_Tag, String.format( "EGL_RENDERABLE_TYPE  = %d", value[0] ) );
		
		egl.eglGetConfigAttrib( display, c, EGL10.EGL_SURFACE_TYPE, value );
		Log.d( m_Tag, String.format( "EGL_SURFACE_TYPE  = %d", value[0] ) );

		gsv.setEGLConfigChooser( red_size, green_size, blue_size, alpha_size,
				depth_size, stencil_size );
	}

	/**
	 * Returns true only when a chooser was set on glSurface. LEGACY skips the search and asks for
	 * RGB565 with 16-bit depth, no alpha and no stencil, on GLES 2. Other types probe the default
	 * display with AndroidConfigChooser and need a client GLES version of at least 2.
	 */
	public boolean setEGLConfigChooser(GLSurfaceView glSurface,
			AndroidConfigChooser.ConfigType eglConfigType) {
		boolean result = false;

		if (eglConfigType == AndroidConfigChooser.ConfigType.LEGACY) {
			// Configure EGL for RGB565 mode
			glSurface.setEGLContextClientVersion(2);
			glSurface.setEGLConfigChooser(5, 6, 5, 0, 16, 0);
			result = true;

			GumiLog.d(m_Tag, "ConfigType.LEGACY using RGB565");
		} else {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

			int[] version = new int[2];
			// A failed eglInitialize only skips the version log; the config search still runs.
			if (egl.eglInitialize(display, version)) {
				GumiLog.d(m_Tag, "Display EGL Version:" + version[0] + "."
						+ version[1]);
			}

			try {
				AndroidConfigChooser configChooser = new AndroidConfigChooser(
						eglConfigType);
				if (!configChooser.findConfig(egl, display)) {
					GumiLog.e(m_Tag,"Unable to find suitable EGL config");
				} else {
					int clientOpenGLESVersion = configChooser
							.getClientOpenGLESVersion();

					// GLES 2.0 or later is required
					if (clientOpenGLESVersion < 2) {
						GumiLog.e("GameSurfaceView",
								"OpenGL ES 2.0 is not supported on this device");
					} else {
						glSurface.setEGLContextClientVersion(clientOpenGLESVersion);
						setEGLConfig( glSurface, configChooser, egl, display );
						// The window buffer format is taken from the chooser, so it matches the
						// chosen color depth.
						glSurface.getHolder().setFormat(
								configChooser.getPixelFormat());
						result = true;
					}
				}
			} finally {
				// Terminates the display on every path, including an exception from the chooser,
				// because it was initialized here only for probing.
				if (display != null) {
					egl.eglTerminate(display);
				}
			}
		}

		return result;
	}

	public void onDestroy() {
		if (m_activity != null && m_initGoogleService == true)
			m_activity.unregisterReceiver(m_receiver);
	}

	public void onResume() {
		// Registers crash reporting on every resume, but only after initHockeyCrashReport has
		// obtained a non-empty id.
		if (m_activity != null && !"".equals(m_hockeyAppId))
			CrashManager.register(m_activity, m_hockeyAppId);
	}

	public Cocos2dxActivity getActivity() {
		return m_activity;
	}

	private static String capitalize(String s) {
		// Returns "" for null or empty input and the input itself when it already starts in upper
		// case. Otherwise only the first character is upper-cased.
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	public static String GetDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// A model that already starts with the manufacturer is not prefixed twice. With
		// manufacturer "abc", model "abc Z9" gives "Abc Z9", and model "Z9" also gives "Abc Z9".
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	public static String GetDeviceVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String GetDevicePlatform() {
		return Build.DEVICE;
	}

	/**
	 * Needs init() to have set m_appContext. Order matters: is3G holds for any active mobile
	 * network, so is2G is tried first. "NULL" means none matched.
	 */
	public static String GetDeviceNetWorkMode() {
		String deviceNetMode = "NULL";
		if (isWiFiActive(m_appContext))
			deviceNetMode = "WIFI";
		else if (is2G(m_appContext))
			deviceNetMode = "2G";
		else if (is3G(m_appContext))
			deviceNetMode = "3G";

		GumiLog.d("->>>>>>>>>>>>>>>", "deviceNetMode:" + deviceNetMode);
		return deviceNetMode;
	}

	// / <summary>
	// / 判断wifi是否可用
	// / </summary>
	// / <param name="inContext"></param>
	// / <returns></returns>
	public static boolean isWiFiActive(Context inContext) {
		// Scans every network, not only the active one, for the type name "WIFI". The first
		// connected match returns true; a missing service or network list gives false.
		Context context = inContext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					GumiLog.d("->>>>>>>>>>>>>>>",
							"info[" + i + "].getTypeName()="
									+ info[i].getTypeName() + "info[" + i
									+ "].isConnected()=" + info[i].isConnected());
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static boolean is3G(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Only the active network's type is checked, and no active network gives false.
		return activeNetInfo != null
				&& activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;

	}

	public static boolean is2G(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Only the GPRS, CDMA and EDGE subtypes of the active network count; no active network
		// gives false.
		return activeNetInfo != null
				&& (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
						|| activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA || activeNetInfo
						.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE);
	}

	/**
	 * @return DeviceId
	 */
	public static String GetDeviceId() {
		return GetInstance().getDeviceId();
	}

	/**
	 * @return (MB)
	 */
	public static double GetAvailableMemory() {
		// Uses the activity set by init and reports RAM that is free system-wide, not this app's
		// use. 1048576 = 1024 * 1024 bytes per MB, so 2147483648 bytes gives 2048.
		Activity activity = GetInstance().getActivity();

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);

		return mi.availMem / 1048576f;
	}

	// / <summary>
	// / Get physical memory
	// / </summary>
	// / <returns></returns>
	public static double GetPhysicalMemory() {
		String path = "/proc/meminfo";
		String firstLine = null;

		BufferedReader _BuffReader = null;

		try {
			_BuffReader = new BufferedReader(new FileReader(path), 8);

			firstLine = _BuffReader.readLine();
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			try {
				if (_BuffReader != null)
					_BuffReader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The first meminfo line reads like "MemTotal:  3817284 kB". The text between ':' and 'k'
		// is the total in kB, so 3817284 / 1024 gives about 3727.8 MB.
		int begin = firstLine.indexOf(':');
		int end = firstLine.indexOf('k');

		String mm = firstLine.substring(begin + 1, end).trim();
		int _PhyMemory = Integer.parseInt(mm);

		return _PhyMemory / 1024f;
	}

	/**
	 * @return (MB)
	 */
	public static double GetUsedMemory() {
		// Counts only bytes allocated on the native heap, converted to MB.
		return Debug.getNativeHeapAllocatedSize() / 1048576f;
	}

	/**
	 * @return SystemTotalCpuTime
	 */
	public static long GetTotalCpuTime() {
		String[] cpuInfos = null;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			// The first /proc/stat line starts with "cpu" and two spaces, so splitting on one
			// space leaves index 1 empty. That puts the user, nice, system, idle, iowait, irq and
			// softirq ticks at indices 2 to 8, all summed below. An IOException returns 0.
			cpuInfos = load.split(" ");
		} catch (IOException ex) {
			ex.printStackTrace();
			return 0;
		}

		long totalCpu = Long.parseLong(cpuInfos[2])
				+ Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
				+ Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
				+ Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
		return totalCpu;
	}

	/**
	 * @return AppCpuTime
	 */
	public static long GetAppCpuTime() {
		// 获取应用占用的CPU时间
		String[] cpuInfos = null;
		try {
			int pid = android.os.Process.myPid();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/" + pid + "/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			cpuInfos = load.split(" ");
		} catch (IOException ex) {
			ex.printStackTrace();
			return 0;
		}
		// After the split, indices 13 to 16 are utime, stime, cutime and cstime: CPU ticks of this
		// process and of the children it has waited for.
		long appCpuTime = Long.parseLong(cpuInfos[13])
				+ Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
				+ Long.parseLong(cpuInfos[16]);
		return appCpuTime;
	}

	/**
	 * 
	 * @return CPU Occupy Rate
	 */
	public static double GetProcessCpuRate() {
		// Returns the app's share of all CPU ticks since the previous call, from 0 to 1. For
		// example, app ticks rising by 50 while the total rises by 1000 gives 0.05.
		s_currTotalCpuTime = GetTotalCpuTime();
		s_currAppCpuTime = GetAppCpuTime();

		// When the total has not changed, this returns 0 and keeps the previous sample, so the
		// next call spans the longer interval.
		if ((s_currTotalCpuTime - s_prevTotalCpuTime) == 0) {
			return 0;
		}

		double _CpuRate = (s_currAppCpuTime - s_prevAppCpuTime)
				/ (s_currTotalCpuTime - s_prevTotalCpuTime);

		s_prevAppCpuTime = s_currAppCpuTime;
		s_prevTotalCpuTime = s_currTotalCpuTime;

		return _CpuRate;
	}

	/**
	 * @return ExternalStoragePath
	 */
	public static String GetExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * @return available storage size (Byte)
	 */
	public static double GetFreeStorageByte() {
		// 2147483647 bytes, 2 GB less one byte, returned when block count times block size
		// overflows a long.
		double availableSize = 2048d * 1024d * 1024d - 1d;

		String sdcardState = Environment.getExternalStorageState();
		// 取得sdcard文件路径
		File path = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(path.getPath());

		long lBlockSize = 0;
		long lAvailableBlocks = 0;
		// The long getters exist from API 18 (JELLY_BEAN_MR2); older devices use the int versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			lAvailableBlocks = sf.getAvailableBlocksLong();
			lBlockSize = sf.getBlockSizeLong();
		} else {
			lAvailableBlocks = sf.getAvailableBlocks();
			lBlockSize = sf.getBlockSize();
		}
		long lBytesAvailable = lBlockSize * lAvailableBlocks;

		// the product overflowed: keep the default size
		if (lAvailableBlocks > 0 && lBlockSize > 0 && lBytesAvailable < 0) {
			return availableSize;
		}

		if (lBytesAvailable > 0) {
			availableSize = lBytesAvailable;
		} else {
			// Reached when external storage reports zero or fewer free bytes. Free space is then
			// read from the internal data directory, with the same overflow fallback.
			if (lBytesAvailable <= 0 || Environment.isExternalStorageEmulated()
					|| !Environment.MEDIA_MOUNTED.equals(sdcardState)) {
				StatFs sf1 = new StatFs(Environment.getDataDirectory().getPath());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					lAvailableBlocks = sf1.getAvailableBlocksLong();
					lBlockSize = sf1.getBlockSizeLong();
				} else {
					lAvailableBlocks = sf1.getAvailableBlocks();
					lBlockSize = sf1.getBlockSize();
				}
				lBytesAvailable = lBlockSize * lAvailableBlocks;
				GumiLog.d("SANGUO",
						"getFreeStorageByte phone size available: "
								+ lBytesAvailable + " bytes, blocks: "
								+ sf1.getAvailableBlocks() + ", block size: "
								+ sf1.getBlockSize());

				if (lAvailableBlocks > 0 && lBlockSize > 0
						&& lBytesAvailable < 0) {
					return availableSize;
				}
			}

			// Whatever was measured last is returned, even zero.
			availableSize = lBytesAvailable;
		}

		return availableSize;
	}

	/**
	 * Wraps an image stretched by FIT_XY to width x height in its own FrameLayout and adds that
	 * layout to the window's decor view. The image then sits over the game view at the given
	 * gravity.
	 */
	private void addView(int id, int width, int height, int gravity) {
		ImageView image = new ImageView(m_activity);
		image.setImageResource(id);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		
		FrameLayout layout = new FrameLayout(m_activity);
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(width, height, gravity);
		layout.addView(image, lp1);
		
		ViewGroup group = (ViewGroup) m_activity.getWindow().getDecorView();		
		group.addView(layout);		
	}
	
	// ======================================================
	/**
	 * Google Cloud Message
	 */
	private final BroadcastReceiver m_receiver = new BroadcastReceiver() {

		// Called for each broadcast with DISPLAY_MESSAGE_ACTION once initGoogleService has
		// registered this receiver; it takes no action.
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	public static native boolean OnNativeBackHandle();

	public static native void NativeRegisterNotificationsToken(String token);

	/**
	 * initHockeyCrashReport passes Constants.FILES_PATH here as the directory for native crash
	 * dumps.
	 */
	private native void setUpBreakpad(String outDir);

	/**
	 * Read by initHockeyCrashReport; an empty result turns crash reporting off.
	 */
	public static native String HockeyAppId();
	
	public static native void UserTokenOutOfTime();

	/**
	 * Every GumiLog method checks this before writing a log line.
	 */
	public static native boolean IsReleaseMode();
}
