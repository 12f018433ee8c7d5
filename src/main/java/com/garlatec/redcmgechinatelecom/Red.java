/*
 * Hosts the native game as a NativeActivity, tying Android lifecycle events to the game's helpers,
 * audio, analytics and the UC game SDK. It loads the FMOD and game native libraries and passes the
 * app's internal files path to native code. onCreate initializes each Vu helper singleton, picks a
 * full-screen or low-profile system UI mode by API level, then registers UC SDK callbacks and
 * initializes that SDK. The two inner listener classes put the chosen UI mode back whenever the
 * system changes it, and onWindowFocusChanged reapplies immersive mode on API 19 and up. The FMOD
 * audio device and the Flurry session run only between onStart and onStop.
 */
package com.garlatec.redcmgechinatelecom;

import android.app.NativeActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.flurry.android.FlurryAgent;
import com.garlatec.VuAchievementHelper;
import com.garlatec.VuBillingHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuGamePadHelper;
import com.garlatec.VuHttpHelper;
import com.garlatec.VuLeaderboardHelper;
import com.garlatec.VuOnlineHelper;
import com.garlatec.VuSysHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.fmod.FMODAudioDevice;
import org.json.JSONException;
import org.json.JSONObject;

public class Red
  extends NativeActivity
  implements DialogInterface.OnDismissListener
{
  private static String LOGTAG = "Red";
  /**
   * Built with the activity and kept for its lifetime; started in onStart and stopped in onStop,
   * so audio runs only while the activity is visible.
   */
  private FMODAudioDevice mFMODAudioDevice;
  
  /**
   * Runs when the class initializes, before any instance or native call, so setInternalDataPath
   * can resolve against these libraries; the two FMOD libraries load ahead of the game library.
   */
  static
  {
    System.loadLibrary("fmodex");
    System.loadLibrary("fmodevent");
    System.loadLibrary("Red");
  }
  
  public Red()
  {
    super();
    this.mFMODAudioDevice = new FMODAudioDevice();
  }
  
  /**
   * Used on API 19 and up: whenever the system shows its bars, it at once puts back the immersive
   * flags set in onCreate.
   */
  private class ImmersiveStickyListener
    implements View.OnSystemUiVisibilityChangeListener
  {
    @Override
    public void onSystemUiVisibilityChange(int visibility)
    {
      Log.i(Red.LOGTAG, "onSystemUiVisibilityChange()");
      // 5894 = HIDE_NAVIGATION(2) | FULLSCREEN(4) | LAYOUT_STABLE(256) |
      // LAYOUT_HIDE_NAVIGATION(512) | LAYOUT_FULLSCREEN(1024) | IMMERSIVE_STICKY(4096).
      Red.this.findViewById(android.R.id.content).getRootView().setSystemUiVisibility(5894);
    }
  }
  
  /**
   * Used on API 11 to 18: each visibility change starts a fresh Timer that restores low-profile
   * mode after 3000 ms. Several quick changes each start their own Timer.
   */
  private class LowProfileListener
    implements View.OnSystemUiVisibilityChangeListener
  {
    @Override
    public void onSystemUiVisibilityChange(int visibility)
    {
      Log.i(Red.LOGTAG, "onSystemUiVisibilityChange()");
      final Timer timer = new Timer();
      timer.schedule(new TimerTask()
      {
        @Override
        public void run()
        {
          // One reset per Timer: ending the Timer lets its thread finish.
          timer.cancel();
          // A TimerTask runs on the Timer's own thread, but views must be changed on the UI
          // thread, so the reset is posted there.
          Red.this.runOnUiThread(new Runnable()
          {
            @Override
            public void run()
            {
              Red.this.findViewById(android.R.id.content).getRootView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
          });
        }
      }, 3000L);
    }
  }
  
  public static native void setInternalDataPath(String path);
  
  /**
   * Registers two UC SDK listeners and then initializes the SDK with an app id and key. The
   * callbacks are set before init, so they are in place for whatever init reports.
   */
  private void init()
  {
    SDKCallbackListener sdkCallbackLis = new SDKCallbackListener() {
        public void onSuccessful(int status, Response response) {
                Log.d(LOGTAG, "-------------------statusCode===" + status);
                Log.d(LOGTAG, "-------------------response.getMessage()===" + response.getMessage());
                Log.d(LOGTAG, "-------------------response.getType()===" + response.getType());
                // Only response types 100 and 101 are handled; any other type is just logged.
                if (response.getType() == 100)
                {
                    Log.d(LOGTAG,"---支付初始化成功，可以调用支付接口了");
                }
                else if (response.getType() == 101)
                {
                    // For type 101 the response message is overwritten with "00" before its data
                    // is read.
                    response.setMessage("00");
                    try
                    {
                        if (!TextUtils.isEmpty(response.getData()))
                        {
                            JSONObject jobj = new JSONObject(response.getData());

                            // The values are not kept: getString throws JSONException when a key
                            // is missing, which lands in the catch below, while the two optString
                            // calls return an empty string instead. Empty data skips parsing.
                            jobj.getString("CP_ORDER_ID");
                            jobj.getString("TRADE_ID");
                            jobj.getString("PAY_MONEY");
                            jobj.getString("PAY_TYPE");
                            jobj.getString("ORDER_STATUS");
                            jobj.getString("ORDER_FINISH_TIME");
                            jobj.getString("PRO_NAME");
                            jobj.optString("EXT_INFO");
                            jobj.optString("ATTACH_INFO");
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(SDKError error)
            {
                Log.d(LOGTAG,"-------------------error===" + error.getMessage());
            }
        };

    UCGameSdk.defaultSdk().setCallback(1, sdkCallbackLis);

    UCCallbackListener<String> ucCallbackListener = new UCCallbackListener<String>() {

        @Override
        public void callback(int statuscode, String msg)
        {
           Log.d(LOGTAG,"-------------------statuscode===" + statuscode);
           Log.d(LOGTAG,"-------------------msg===" + msg);
            // No status code has its own case, so every callback only logs.
            switch (statuscode)
            {
                default:
                    return;
            }
        }
    };
    UCGameSdk.defaultSdk().setCallback(0, ucCallbackListener);
      Bundle gameParamInfo = new Bundle();
      try{
                gameParamInfo.putString("app_id","YOUR_APP_ID");
                gameParamInfo.putString("app_key","YOUR_APP_KEY");
            UCGameSdk.defaultSdk().init(this,gameParamInfo);
          }
      catch(Exception e) {
      }
  }
  
  /**
   * Order matters here: the helpers get the activity first, native code gets the files path, the
   * system UI mode is chosen by API level (below 11 nothing is set), and only then is the UC SDK
   * initialized and told about LIFE_ON_CREATE.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    VuSysHelper.getInstance().initialize(this);
    VuGamePadHelper.getInstance().initialize(this);
    VuCommunityHelper.getInstance().initialize(this);
    VuHttpHelper.getInstance().initialize(this);
    VuOnlineHelper.getInstance().initialize(this);
    VuLeaderboardHelper.getInstance().initialize(this);
    VuAchievementHelper.getInstance().initialize(this);
    VuBillingHelper.getInstance().onCreate(this);
    setInternalDataPath(getFilesDir().getAbsolutePath());
    if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 19) {
      View main_layout = findViewById(android.R.id.content).getRootView();
      main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
      main_layout.setOnSystemUiVisibilityChangeListener(new LowProfileListener());
    } else if (Build.VERSION.SDK_INT >= 19) {
      View main_layout = findViewById(android.R.id.content).getRootView();
      main_layout.setSystemUiVisibility(5894);
      main_layout.setOnSystemUiVisibilityChangeListener(new ImmersiveStickyListener());
     }
    init();
    UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
  }
  
  @SuppressWarnings("deprecation")
	public void onWindowFocusChanged(boolean hasFocus)
  {
    Log.i(LOGTAG, "onWindowFocusChanged()");
    super.onWindowFocusChanged(hasFocus);
    // On API 19 and up the immersive flags are set again whenever the window regains focus; below
    // that, only LowProfileListener restores the UI mode.
    if (hasFocus && Build.VERSION.SDK_INT >= 19) {
      findViewById(android.R.id.content).getRootView().setSystemUiVisibility(5894);
    }
  }
  
  protected void onPause()
  {
    super.onPause();
    VuGamePadHelper.getInstance().onPause();
  }
  
  protected void onResume()
  {
    super.onResume();
    VuGamePadHelper.getInstance().onResume();
  }
  
  protected void onStart()
  {
    super.onStart();
    this.mFMODAudioDevice.start();
    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    VuOnlineHelper.getInstance().onStart();
  }
  
  /**
   * Audio and the Flurry session end before super.onStop, mirroring onStart, where they begin
   * after super.onStart; the online helper is stopped last.
   */
  protected void onStop()
  {
    this.mFMODAudioDevice.stop();
    FlurryAgent.onEndSession(this);
    super.onStop();
    VuOnlineHelper.getInstance().onStop();
  }
  
  /**
   * Every result, whatever its request code, goes to both the online and the billing helper.
   */
  public void onActivityResult(int requestCode, int responseCode, Intent intent)
  {
    super.onActivityResult(requestCode, responseCode, intent);
    VuOnlineHelper.getInstance().onActivityResult(requestCode, responseCode, intent);
    VuBillingHelper.getInstance().onActivityResult(requestCode, responseCode, intent);
  }
  
  public void onDismiss(DialogInterface dialog)
  {
  }

  /**
   * The gamepad and billing helpers are released before the activity itself is destroyed.
   */
  protected void onDestroy()
  {
    VuGamePadHelper.getInstance().onDestroy();
    VuBillingHelper.getInstance().onDestroy();
    super.onDestroy();
  }
}
