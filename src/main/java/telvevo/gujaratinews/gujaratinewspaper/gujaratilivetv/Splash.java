/*
 * Shows a full-screen splash and initialises the StartApp SDK, then waits about 1.2 seconds on a
 * background thread. It then opens MenuActivity and finishes itself, so Back from the menu does
 * not return here.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Splash extends AppCompatActivity{
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, since window
        // features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // SDK init comes before MenuActivity creates its banner and interstitial.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = Splash.this;
        new MainLauncher().execute();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Drops the root view's reference to its background drawable when the activity is
        // destroyed.
        View v = findViewById(R.id.splash_root_view);
        if (v != null) {
            v.setBackgroundDrawable(null);
        }
    }
    private class MainLauncher extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            waitOnSplash();
            return true;
        }

        @Override
        final protected void onPostExecute(Boolean result) {
            Intent intent = new Intent(Splash.this,
                    MenuActivity.class);
            startActivity(intent);
            finish();
        }

        private void waitOnSplash() {
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
