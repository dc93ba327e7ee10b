/*
 * Runs a stopwatch screen with five rotating lap slots and two ads. The start button toggles
 * runState: starting records a new startTime and begins a self-reposting Runnable on a main-thread
 * Handler, and stopping folds the run's elapsed time into timeSwapBuff and cancels it. Each tick
 * shows timeSwapBuff plus the time since startTime as minutes, seconds and milliseconds. Lap
 * copies that displayed text into the next slot, and Reset zeroes the buffer and hides the slots.
 */
package com.calnoren.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Main extends Activity {

	private TextView Time;
	private TextView Time2;
	private TextView Time3;
	private TextView Time4;
	private TextView Time5;
	private TextView timerValue;
	private Button startButton;
	private Button Lap;
	private Button Reset;
    PublisherInterstitialAd interstitialAd;
    /**
     * nextLap is the next lap slot, from 1 to 5; runState is 1 while stopped and 2 while running.
     */
    int nextLap=1;
    int runState=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //bannerview

        BannerAdmob();
        InterstitialAdmob();
        Time2=findViewById(R.id.textView2);
        Time3=findViewById(R.id.textView3);
        Time4=findViewById(R.id.textView4);
        Time5=findViewById(R.id.textView5);
        
        // Reset's listener uses timerValue and Time, which are assigned further down; this works
        // because clicks arrive only after onCreate has returned.
        Reset=findViewById(R.id.button2);
        Reset.setOnClickListener(new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			
    			// Zeroing the buffer is enough, because the next start sets startTime afresh and
    			// the first tick overwrites the old timeInMilliseconds.
    			timeSwapBuff = 0L;
    			nextLap=1;
    	    	timerValue.setText("00:00:00");
    	    	Time.setVisibility(View.INVISIBLE);
    	    	Time2.setVisibility(View.INVISIBLE);
    	    	Time3.setVisibility(View.INVISIBLE);
    	    	Time4.setVisibility(View.INVISIBLE);
    	    	Time5.setVisibility(View.INVISIBLE);

    		}
    	});
        
        timerValue = findViewById(R.id.timerValue);
        Time=findViewById(R.id.textView1);
        Lap=findViewById(R.id.button1);
        Lap.setOnClickListener(new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			// Laps are refused while the watch is stopped or paused, since runState is 1 in both
    			// cases.
    			if(runState==1){
    				
    	    		Toast.makeText(getApplication(), "1st Press 'Start'",Toast.LENGTH_SHORT).show();
    			}else{
    			// After LAP 5, nextLap goes back to 1, so the sixth lap overwrites LAP 1 and the
    			// slots already shown stay visible.
    			if (nextLap==1) {
    				  Time.setVisibility(View.VISIBLE);
    				// The lap records the text from the most recent tick, not a fresh time
    				// reading.
    				Time.setText("LAP 1: "+timerValue.getText().toString());
    				nextLap++;
    			}else
    				if (nextLap==2) {
    	    		Time2.setVisibility(View.VISIBLE);
    				Time2.setText("LAP 2: "+timerValue.getText().toString());
    				nextLap++;
    			}else
    				if (nextLap==3) {
    				Time3.setVisibility(View.VISIBLE);
    				Time3.setText("LAP 3: "+timerValue.getText().toString());
    				nextLap++;
    			}else
    				if (nextLap==4) {
    				Time4.setVisibility(View.VISIBLE);
    				Time4.setText("LAP 4: "+timerValue.getText().toString());
    				nextLap++;
    			}else
    			{
    				Time5.setVisibility(View.VISIBLE);
    				Time5.setText("LAP 5: "+timerValue.getText().toString());
    				nextLap=1;
    					}
    			}
    		}
    	});
        
        startButton = findViewById(R.id.startButton);
        
        startButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {	
				// The Reset button is hidden while the watch runs and shown again when it stops.
				Reset.setVisibility(View.VISIBLE);
				if(runState==2){
					
				startButton.setBackgroundResource(R.drawable.start);
				// Each run's length is added to the buffer, so a 3000 ms run, a pause and a 2000
				// ms run make the display continue from 5000.
				timeSwapBuff += timeInMilliseconds;
				customHandler.removeCallbacks(updateTimerThread);
				runState--;}
				else
				{
					Reset.setVisibility(View.GONE);
					
				startButton.setBackgroundResource(R.drawable.stop);
				// startTime is the baseline for this run only, and earlier runs live in
				// timeSwapBuff.
				startTime = SystemClock.uptimeMillis();
				customHandler.postDelayed(updateTimerThread, 0);	
				runState++;
				
				}	
			}
		}); 
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels the Runnable, which would otherwise keep reposting itself after the
        // activity is gone.
        customHandler.removeCallbacks(updateTimerThread);
    }
    public void InterstitialAdmob(){
    	interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
        	@Override
            public void onAdLoaded() {
             // The interstitial is shown as soon as it finishes loading, with no user action
             // needed.
             if (interstitialAd.isLoaded()) {
              interstitialAd.show();
             }
            }
        });
        
    }
    public void BannerAdmob(){
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }
    private long startTime = 0L;
    
    /**
     * Created during construction on the main thread, the Handler runs its Runnables there, so
     * they may update views.
     */
    private Handler customHandler = new Handler();
    
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private Runnable updateTimerThread = new Runnable() {
    	
    	public void run() {
    		
    		timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
    		
    		updatedTime = timeSwapBuff + timeInMilliseconds;
    		
    		// For example, updatedTime 125432 gives secs 125, mins 2, secs 5 and milliseconds 432,
    		// shown as "2:05:432"; minutes are not padded.
    		int secs = (int) (updatedTime / 1000);
    		int mins = secs / 60;
    		secs = secs % 60;
    		int milliseconds = (int) (updatedTime % 1000);
    		timerValue.setText("" + mins + ":"+ String.format("%02d", secs) + ":"
    				+ String.format("%03d", milliseconds));

    		// A zero delay requeues the tick at once, so it runs on every pass of the main looper
    		// until removeCallbacks stops it.
    		customHandler.postDelayed(this, 0);
    	}

    };
}
