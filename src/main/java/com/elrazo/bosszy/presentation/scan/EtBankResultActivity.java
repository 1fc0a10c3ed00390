/*
 * Shows one bank card recognition result received through Intent extras: the card number as a char
 * array, four text fields and an optional 400 by 80 pixel image strip. onCreate sets up a
 * full-screen portrait window and runs layoutViews, which sizes and places every view in pixels
 * from the screen dimensions. It then fills labels and values only if the card number extra is
 * present. The bitmap made from the strip belongs to this activity and is recycled in onDestroy.
 * Both buttons and the back key close the activity.
 */
package com.elrazo.bosszy.presentation.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrazo.bosszy.R;

public class EtBankResultActivity extends Activity {

	private ImageButton backButton;
	private ImageButton okButton;
	private ImageView showImage;
	private TextView cardNoText;
	private TextView bankNameText;
	private TextView bankCodeText;
	private TextView cardNameText;
	private TextView cardTypeText;
	private TextView cardNoLabel;
	private TextView bankNameLabel;
	private TextView bankCodeLabel;
	private TextView cardNameLabel;
	private TextView cardTypeLabel;

	/**
	 * Base text measure in pixels, derived from the back button height in layoutViews. All text
	 * sizes and row gaps are built from it.
	 */
	private int textUnit;
	private int[] picData;
	private Bitmap bitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws when content
		// is already set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.etop_activity_show_result);
		Intent intent = getIntent();

		// The extra keys must match what the launching code puts in. A missing "Success" reads as
		// 0, and missing arrays or strings read as null.
		picData = intent.getIntArrayExtra("PicR");
        char[] StringR = intent.getCharArrayExtra("StringR");
        String StringBN = intent.getStringExtra("StringBN");
        String StringCN = intent.getStringExtra("StringCN");
        String StringBC = intent.getStringExtra("StringBC");
        String StringCT = intent.getStringExtra("StringCT");
        int Success = intent.getIntExtra("Success", 0);
        // layoutViews must run before the block below, because it is what assigns the view fields
        // that block writes to. Calling it later would hit null fields.
        layoutViews(Success);

		// Without a card number extra nothing is written, so every view keeps its layout contents
		// and the image stays empty even when PicR was sent.
		if (StringR != null) {
            String cardNo = String.valueOf(StringR);
			cardNoLabel.setText("银行卡号:    ");
			bankCodeLabel.setText("银行代码:    ");
			bankNameLabel.setText("银行名称:    ");
			cardNameLabel.setText("卡名称:     ");
			cardTypeLabel.setText("卡类型:     ");
			cardNoText.setText(cardNo);
			bankCodeText.setText(StringBC);
			bankNameText.setText(StringBN);
			cardNameText.setText(StringCN);
			cardTypeText.setText(StringCT);

           if (picData != null) {
               // createBitmap reads width*height = 400*80 = 32,000 ints from picData, one per
               // pixel row by row, and throws if the array is shorter. The colours are stored as
               // RGB_565.
               bitmap = Bitmap.createBitmap(picData, 400, 80, Bitmap.Config.RGB_565);
               showImage.setImageBitmap(bitmap);
           }
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is only non-null when a strip was received. Recycling frees its pixel memory
        // once the ImageView is gone, and nulling the field keeps it from being touched again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

	/**
	 * Sizes and places every view in raw pixels as fractions of the screen width and height, so
	 * the layout scales with the display. Text sizes use COMPLEX_UNIT_PX to match. The success
	 * argument does not affect any of it.
	 */
	private void layoutViews(int success) {
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    int screenWidth = metrics.widthPixels;  // 屏幕宽度（像素）
	    int screenHeight = metrics.heightPixels;  // 屏幕高度（像素）
	    backButton = (ImageButton)findViewById(R.id.ib_back) ;
	    okButton = (ImageButton)findViewById(R.id.ib_ok) ;
        showImage = (ImageView)findViewById(R.id.iv_showbmp);

        cardNoText = (TextView)findViewById(R.id.CardNo) ;
        bankNameText = (TextView)findViewById(R.id.bankName) ;
        bankCodeText = (TextView)findViewById(R.id.bankCode) ;
        cardNameText = (TextView)findViewById(R.id.cardName) ;
        cardTypeText = (TextView)findViewById(R.id.cardType) ;
        
        cardNoLabel = (TextView)findViewById(R.id.CardNoS);
        bankNameLabel = (TextView)findViewById(R.id.bankNameS);
        bankCodeLabel = (TextView)findViewById(R.id.bankCodeS);
        cardNameLabel = (TextView)findViewById(R.id.cardNameS);
        cardTypeLabel = (TextView)findViewById(R.id.cardTypeS);
        
        // Example: on a 720 by 1280 screen, 1280*0.066796875 = 85.5, so the back button is an 85
        // by 85 square.
        int rectHeight = (int) (screenHeight * 0.066796875);
        int rectWidth = rectHeight * 1;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rectWidth, rectHeight);  
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        // Both margins scale with screen height, including the left one. At 1280 they give a top
        // of 99 and a left of 69.
        params.topMargin = (int) (screenHeight * 0.07734375);
        params.leftMargin = (int) (screenHeight * 0.054296875);
        backButton.setLayoutParams(params);
        
        // Integer math: with rectHeight 85, 850/22 gives a textUnit of 38. Every text size below
        // is then (int)(38*0.85) = 32 px.
        textUnit = (int)(rectHeight*10/22);
        
        int picWidth = screenWidth*1;
        // The height is a fifth of the width, matching the 5:1 shape of the 400 by 80 strip. A 720
        // px wide screen gives 720 by 144 at a top margin of 305.
        int picHeight = (int)(picWidth*0.2);
        params = new RelativeLayout.LayoutParams(picWidth, picHeight);  
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        params.topMargin = (int) (screenHeight * 0.23828125);
        showImage.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        // The first row starts at 40% of the screen height. Each following row adds another
        // textUnit*5/3, computed with integer division. With textUnit 38 and height 1280, the rows
        // sit at 512, 575, 638, 702 and 765 px.
        params1.topMargin = (int) (screenHeight * 0.4);
        params1.leftMargin = (int) (screenWidth * 0.2);
        cardNoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        cardNoLabel.setTextColor(0xff000000);
        cardNoLabel.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        // Each label aligns its left edge to the label above, chaining back to the card number
        // label, so all five labels share the x position of its 20%-of-width left margin.
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.CardNoS);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*5/3);
        bankNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        bankNameLabel.setTextColor(0xff000000);
        bankNameLabel.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*10/3);
        bankCodeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        bankCodeLabel.setTextColor(0xff000000);
        bankCodeLabel.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*5);
        cardNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        cardNameLabel.setTextColor(0xff000000);
        cardNameLabel.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*20/3);
        cardTypeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        cardTypeLabel.setTextColor(0xff000000);
        cardTypeLabel.setLayoutParams(params1);
        
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        // The value column starts at the right edge of the card number label. Each later value
        // aligns left to the one above, so all values line up in one column next to the labels.
        params1.addRule(RelativeLayout.RIGHT_OF, R.id.CardNoS);
        cardNoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        params1.topMargin = (int) (screenHeight * 0.4);
        cardNoText.setTextColor(0xff000000);
        cardNoText.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.CardNo);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*5/3);
        bankNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        bankNameText.setTextColor(0xff000000);
        bankNameText.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*10/3);
        bankCodeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        bankCodeText.setTextColor(0xff000000);
        bankCodeText.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*5);
        cardNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        cardNameText.setTextColor(0xff000000);
        cardNameText.setLayoutParams(params1);
        
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        params1.topMargin = (int) (screenHeight * 0.4 + textUnit*20/3);
        cardTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(textUnit*0.85));
        cardTypeText.setTextColor(0xff000000);
        cardTypeText.setLayoutParams(params1);
        
        // Example: a 720 px screen gives 583 px wide and (int)(583*0.1533847472150814) = 89 px
        // high, centred horizontally at 73.375% of the screen height.
        int rectokWidth = (int) (screenWidth * 0.8104166666666667) ;
        int rectokHeight = (int)(rectokWidth * 0.1533847472150814);
        params = new RelativeLayout.LayoutParams(rectokWidth, rectokHeight);  
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params.topMargin = (int) (screenHeight * 0.73375);
        okButton.setLayoutParams(params);

        // The back and OK buttons both just close the screen and return nothing to the caller.
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				EtBankResultActivity.this.finish();
			}
        });
        
        okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				EtBankResultActivity.this.finish();
			}
        });
	}
	
	@Override
    public void onBackPressed() {
        // The default back handling already finishes this activity, and the extra finish call has
        // the same result.
        super.onBackPressed();

        finish();
    }
}
