/*
 * Builds the editing screen in onCreate. The photo and frame are read from SharedState, a TextView
 * with its own touch listener is added over the root layout, and a bottom bar of image buttons is
 * built in code. Each button hands clicks to its own listener class, which is constructed with
 * this activity. The output folder on external storage is created before the bar because the album
 * button's visibility depends on listing that folder. prepareAlertDialog wraps fontListView in the
 * font dialog, so the list must exist before it is called. onImageSaved completes the save path by
 * passing the written file to scanFile.
 */
package com.elmeza.diwaliwomenphotosuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class AndroidPhotoFrameActivity extends Activity {

	FrameLayout frameLayout, fullFrameLayout;
	RelativeLayout mainLayout;
	
	ListView fontListView;
	
	ImageView textImageView;
	private String[] fontStyleNames;
	private AlertDialog fontDialog;
	
	public static boolean frameApplied = false;
	/**
	 * Static, so it outlives this activity and is read by AndroidSavedActivity when that screen
	 * opens.
	 */
	public static int savedViewMode = 0;
	

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	ImageView imageView;
	Bitmap photoBitmap;
	public static int selectedFont = 0 ; 
	int frameIndex;
	
	int screenWidth, screenHeight;
	RelativeLayout rootLayout;
	
	int sdkVersion;
	boolean isHoneycomb;
	
	Boolean isFirstRun = true;
	
	LinearLayout bottomBar;
	
	TextView textView;
	
	/**
	 * One static matrix for all instances. onCreate does not reset it, so whatever it holds
	 * carries over between visits to this screen.
	 */
	public static Matrix imageMatrix = new Matrix();

	float[] matrixValues = null;
	float touchX = 0f;
	float touchY = 0f;
	int touchMode = 0;


	private Boolean isConnected = false;
	private NetworkChecker connectionChecker ;
	
	final Handler handler = new Handler();
	
	
	LinearLayout selectSuitLayout, saveLayout,
	rateUsLayout, moreAppsLayout,previewLayout,albumLayout;
	
	ImageView selectSuitButton,saveButton, rateUsButton,moreAppsButton,previewButton,albumButton;
	
	File savedFolder;
	File outputFile;
	
	final Context context = this;
	
	int frameCount;
	int[] frameIds;
	
	private Animation pulseAnimation;
	
	// Ask the media scanner to index a saved file so it shows up in the gallery
	static void scanFile(AndroidPhotoFrameActivity activity, File file) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		activity.sendBroadcast(intent);
	}
	
	// called by SaveImageClickListener once the JPEG is written
	void onImageSaved(File file) {
		scanFile(this, file);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	int textPadding = 20;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    // requestWindowFeature has to come before the setContentView call further down, because
	    // the framework throws if a feature is requested after content is set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(
	            WindowManager.LayoutParams.FLAG_FULLSCREEN,
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    connectionChecker = new NetworkChecker(getApplicationContext());
	    // Connectivity is sampled once here, and nothing in this class refreshes it on resume.
	    isConnected = connectionChecker.isconnect();
	    
	    setContentView(R.layout.layout_photoframe);
	    
	    mainLayout=(RelativeLayout)findViewById(R.id.root_1);

	    textImageView=(ImageView)findViewById(R.id.textimg);
	    
	    sdkVersion = Build.VERSION.SDK_INT;
	    // true on Honeycomb and every later release
	    if(sdkVersion>=Build.VERSION_CODES.HONEYCOMB)
	    	isHoneycomb = true;
	    else
	    	isHoneycomb = false;
	    	
	    // The same eight frame drawables, in the same order, as on the frame gallery screen.
	    frameIds = new int[] {
	    	R.drawable.pf1, R.drawable.pf2, R.drawable.pf3,R.drawable.pf4, R.drawable.pf5, R.drawable.pf6,R.drawable.pf7, R.drawable.pf8
	    };
	    
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // Raw pixel size of the display, used below to size the bottom bar and each of its cells.
	    screenWidth = metrics.widthPixels;
	    screenHeight = metrics.heightPixels;
	    
	    pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    pulseAnimation.setDuration(300);
	    pulseAnimation.setInterpolator(new LinearInterpolator());
	    pulseAnimation.setRepeatCount(Animation.INFINITE);
	    pulseAnimation.setRepeatMode(Animation.REVERSE);
	    
	    //Create root directory for saved files
	    savedFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DiwaliWomenPhotoSuit");
	    
	    if(!savedFolder.exists()) {//if folder not exists, create it
        	// mkdirs also creates missing parent folders. Its result is not checked, so a failed
        	// creation only shows up later, for example as listFiles returning null below.
        	savedFolder.mkdirs();
        }
	    
	    
	    imageView = (ImageView)findViewById(R.id.imageView1);
	    frameLayout = (FrameLayout)findViewById(R.id.frame);
	 
	    // The ImageView and the photoBitmap field both point at the same Bitmap object held in
	    // SharedState; neither assignment makes a copy.
	    imageView.setImageBitmap(SharedState.photoBitmap);
	    photoBitmap = SharedState.photoBitmap;
	    imageView.setOnTouchListener(new ImageTouchListener());
	    // selectedFrame is used as a drawable resource id. As a background, it is drawn behind the
	    // frame layout's children.
	    frameLayout.setBackgroundResource(SharedState.selectedFrame);

	    fullFrameLayout = (FrameLayout)findViewById(R.id.fullframe);
	    
	    
	    fontListView = new ListView(this);
	    fontStyleNames = new String[]{ "Select a font style" , "Select a font style" ,"Select a font style"
	    		,"Select a font style","Select a font style","Select a font style","Select a font style"
	    		,"Select a font style","Select a font style","Select a font style","Select a font style"
	    		,"Select a font style","Select a font style","Select a font style", "Select a font style"};
	    
	    // Fifteen entries go to the adapter, all with the same label text.
	    fontListView.setAdapter(new TitleListAdapter(this,fontStyleNames));
	    
	    // Must run after fontListView is created and given its adapter, because the dialog takes
	    // that view as its content. Setting the background colour afterwards still applies, since
	    // it is the same view object.
	    prepareAlertDialog();
	    
	    fontListView.setBackgroundColor(Color.BLACK);
		
	    
	    // Preferences file named com.elmeza, private to this app. Edits made through prefsEditor
	    // persist only once commit or apply is called.
	    prefs = this.getSharedPreferences("com.elmeza", Context.MODE_PRIVATE); 
	    prefsEditor = prefs.edit();
	    
	    rootLayout=(RelativeLayout)findViewById(R.id.root);
	    
	    textView = new TextView(this);
	    textView.setTextSize(textSize);
		RelativeLayout.LayoutParams params;
		params = new RelativeLayout.LayoutParams  (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	
			// Margins are in pixels. The text starts 200 px right of and 200 px below the root
			// layout's top-left corner. The negative right and bottom margins let its WRAP_CONTENT
			// box extend up to 250 px past those edges instead of being squeezed.
			params.leftMargin=200;
			params.topMargin=200;
				params.bottomMargin=-250;
				params.rightMargin=-250;
				
		textView.setLayoutParams(params);
		rootLayout.addView(textView);
		
		// The listener gets this activity, as every click listener built below does.
		textView.setOnTouchListener(new TextTouchListener(this));
		    
		bottomBar=(LinearLayout)findViewById(R.id.blayout);
		ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
		layoutParams.width=screenWidth;
		// Mutated in place before the first layout pass to full width and an eighth of the height,
		// e.g. 1080 x 240 px on a 1080 x 1920 display.
		layoutParams.height=screenHeight/8;
	    
	    LinearLayout.LayoutParams params1,params2;
	    LinearLayout linearLayout = new LinearLayout(this);
	    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
	    // The row that holds the button cells is sized exactly like the bar it goes into.
	    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight/8));
	    
	    selectSuitLayout = new LinearLayout(this);
	    // Each cell is a fifth of the width by integer division, e.g. 1080/5 = 216 px. On a 1082
	    // px screen, five cells of 216 px leave 2 px unused at the right.
	    params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
	    params1.setMargins(0, 0, 0, 0);
	    selectSuitLayout.setLayoutParams(params1);
	    // Each cell holds a single child, so its orientation does not change where that child
	    // sits.
	    selectSuitLayout.setOrientation(LinearLayout.VERTICAL);
	    
		RelativeLayout selectSuitLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The inner layout fills the cell less 2 px on every side, leaving a thin gap between
        // neighbouring buttons.
        params2.setMargins(2,2 , 2, 2);
        selectSuitLayout_.setLayoutParams(params2);
        
        selectSuitButton = new ImageView(this);
        RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        // CENTER_IN_PARENT with WRAP_CONTENT keeps the icon at its own drawable size, centred in
        // the cell rather than stretched to fill it.
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        selectSuitButton.setLayoutParams(relparams);
        selectSuitButton.setImageResource(R.drawable.selectsuit);
        selectSuitButton.setOnClickListener(new SelectSuitClickListener(this));
        
        selectSuitLayout_.addView(selectSuitButton);
        selectSuitLayout.addView(selectSuitLayout_);
        
        saveLayout = new LinearLayout(this);
        params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
        params1.setMargins(0, 0, 0, 0);
        saveLayout.setLayoutParams(params1);
        saveLayout.setOrientation(LinearLayout.HORIZONTAL);
        
		RelativeLayout saveLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params2.setMargins(2,2 , 2, 2);
        saveLayout_.setLayoutParams(params2);
        
        saveButton = new ImageView(this);
        relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        saveButton.setLayoutParams(relparams);
        saveButton.setImageResource(R.drawable.save);
        saveButton.setOnClickListener(new SaveImageClickListener(this));
        
        saveLayout_.addView(saveButton);
        saveLayout.addView(saveLayout_);
        
        rateUsLayout = new LinearLayout(this);
        params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
        params1.setMargins(0, 0, 0, 0);
        rateUsLayout.setLayoutParams(params1);
        rateUsLayout.setOrientation(LinearLayout.HORIZONTAL);
        
		RelativeLayout rateUsLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params2.setMargins(2,2 , 2, 2);
        rateUsLayout_.setLayoutParams(params2);
        
        rateUsButton = new ImageView(this);
        relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        rateUsButton.setLayoutParams(relparams);
        rateUsButton.setImageResource(R.drawable.rateus);
        rateUsButton.setOnClickListener(new RateUsClickListener(this));
        
        rateUsLayout_.addView(rateUsButton);
        rateUsLayout.addView(rateUsLayout_);
        
        moreAppsLayout = new LinearLayout(this);
        params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
        params1.setMargins(0, 0, 0, 0);
        moreAppsLayout.setLayoutParams(params1);
        moreAppsLayout.setOrientation(LinearLayout.HORIZONTAL);
        
		RelativeLayout moreAppsLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params2.setMargins(2,2 , 2, 2);
        moreAppsLayout_.setLayoutParams(params2);
        
        moreAppsButton = new ImageView(this);
        relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        moreAppsButton.setLayoutParams(relparams);
        moreAppsButton.setImageResource(R.drawable.moreapps);
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
        
        moreAppsLayout_.addView(moreAppsButton);
        moreAppsLayout.addView(moreAppsLayout_);
        
        previewLayout = new LinearLayout(this);
	    params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
	    params1.setMargins(0, 0, 0, 0);
	    previewLayout.setLayoutParams(params1);
	    previewLayout.setOrientation(LinearLayout.HORIZONTAL);
	    
		RelativeLayout previewLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params2.setMargins(2,2 , 2, 2);
        previewLayout_.setLayoutParams(params2);
        
        previewButton = new ImageView(this);
        relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        previewButton.setLayoutParams(relparams);
        previewLayout_.addView(previewButton);
        
        previewLayout.addView(previewLayout_);
        
        albumLayout = new LinearLayout(this);
        params1 = new LinearLayout.LayoutParams(screenWidth/5, screenHeight/8);
        params1.setMargins(0, 0, 0, 0);
        albumLayout.setLayoutParams(params1);
        albumLayout.setOrientation(LinearLayout.HORIZONTAL);
        
        // listFiles returns null when the folder is missing or cannot be listed. An existing but
        // empty folder returns an empty array, so the album button still shows in that case.
        if(savedFolder.listFiles()==null) {
        	albumLayout.setVisibility(LinearLayout.GONE);
        } else {
        	albumLayout.setVisibility(LinearLayout.VISIBLE);
        }
        
		RelativeLayout albumLayout_ = new RelativeLayout(this);			
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params2.setMargins(2,2 , 2, 2);
        albumLayout_.setLayoutParams(params2);
        
        albumButton = new ImageView(this);
        relparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        relparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        albumButton.setLayoutParams(relparams);
        albumButton.setImageResource(R.drawable.album);
        
        albumButton.setOnClickListener(new OpenSavedClickListener(this));

        albumLayout_.addView(albumButton);
        
        albumLayout.addView(albumLayout_);
        
        // Insertion order sets the left-to-right order. Cells have fixed widths and no weights, so
        // if the album cell is GONE the other four keep a fifth each and the last fifth of the row
        // stays empty.
        linearLayout.addView(selectSuitLayout);
        linearLayout.addView(rateUsLayout);
        linearLayout.addView(moreAppsLayout);
        linearLayout.addView(saveLayout);
        linearLayout.addView(albumLayout);
        
        bottomBar.addView(linearLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void prepareAlertDialog() {
	    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Font Styles");
	    builder.setView(fontListView);
	    
	    // create() builds the dialog without showing it. Its window exists from here on, which the
	    // getWindow call below relies on.
	    fontDialog = builder.create();
	    lp.copyFrom(fontDialog.getWindow().getAttributes());
	}
	
	/**
	 * Declared after onCreate, but as a field initializer it is already 30 when onCreate passes it
	 * to setTextSize, which reads it as scaled pixels (sp).
	 */
	int textSize = 30;
	
	
}
