/*
 * Shows an edited image and offers ways to share it. onCreate reads a "uri" string extra and
 * finishes at once when it is missing or empty. Otherwise it parses the extra into shareUri, crops
 * a preview bitmap and calls initView to wire the buttons. Every share listener reads shareUri at
 * click time and hands it to a per-app helper, and when the device language is Chinese five button
 * slots are rebound to Chinese services. onResume fills a recommendation card from asset images,
 * and onDestroy recycles the bitmaps the screen holds.
 */
package com.miribex.colorsplashfaceeffect.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.collage.activity.HomeActivity;
import com.miribex.colorsplashfaceeffect.Application.ColorSpalshFaceEffectApplication;
import com.miribex.colorsplashfaceeffect.R;

import org.aurona.lib.activity.FragmentActivityTemplate;
import org.aurona.lib.bitmap.BitmapCrop;
import org.aurona.lib.bitmap.BitmapUtil;
import org.aurona.lib.bitmap.output.share.ShareToApp;
import org.aurona.lib.bitmap.output.share.ShareToFacebook;
import org.aurona.lib.bitmap.output.share.ShareToInstagram;
import org.aurona.lib.bitmap.output.share.ShareToNoTagApp;
import org.aurona.lib.bitmap.output.share.ShareToQQ;
import org.aurona.lib.bitmap.output.share.ShareToQzone;
import org.aurona.lib.bitmap.output.share.ShareToWeChat;
import org.aurona.lib.bitmap.output.share.ShareToWeibo;
import org.aurona.lib.otherapp.OtherApp;
import org.aurona.lib.packages.AppPackages;
import org.aurona.lib.packages.OtherAppPackages;
import org.aurona.lib.sysutillib.LangInfoUtil;

public class ShareActivity1 extends FragmentActivityTemplate {
    private LinearLayout adView;
    private int AD_INDEX = 0;
    private ViewGroup facebookNativeView;
    private FrameLayout native_ad;
    private LinearLayout nativeAdContainer;
    /**
     * Cropped in onCreate, shown in the top preview by initView and released in onDestroy through
     * clearRecommendView.
     */
    private Bitmap previewBitmap;
    private ImageView previewImageView;
    private FrameLayout recommend_ad;
    /**
     * Decoded from assets on every onResume and released by clearRecommendView, like
     * recommendMain.
     */
    private Bitmap recommendIcon;
    private ImageView recommendIconImageView;
    private Bitmap recommendMain;
    private ImageView recommendMainImageView;
    private TextView recommendTextTextView;
    private TextView recommendTitelTextView;
    /**
     * Set once in onCreate before initView attaches any listener, so every click handler sees a
     * non-null value; without a uri the activity finishes instead.
     */
    private Uri shareUri;
    private LayoutInflater inflater;

    private class emailOnClickListener implements View.OnClickListener {
        private emailOnClickListener() {
        }

        public void onClick(View v) {
            Intent mailEmail = new Intent("android.intent.action.SEND");
            mailEmail.putExtra("android.intent.extra.TEXT", "");
            mailEmail.putExtra("android.intent.extra.SUBJECT", "subject");
            mailEmail.putExtra("android.intent.extra.STREAM", ShareActivity1.this.shareUri);
            // An Intent keeps only the last type set, so the chooser is built for message/rfc822,
            // which email apps handle; the image still travels as the EXTRA_STREAM uri.
            mailEmail.setType("image/*");
            mailEmail.setType("message/rfc822");
            ShareActivity1.this.startActivity(Intent.createChooser(mailEmail, "Choose Email Client"));
        }
    }

    private class facebookOnClickListener implements View.OnClickListener {
        private facebookOnClickListener() {
        }

        public void onClick(View v) {
            ShareToFacebook.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri);
        }
    }

    private class homeOnClickListener implements View.OnClickListener {
        private homeOnClickListener() {
        }

        public void onClick(View view) {
            Intent intent = new Intent(ShareActivity1.this, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task. Activities
            // above it are finished, and it receives the intent through onNewIntent instead of
            // being recreated. If HomeActivity is not in the task, a new instance starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ShareActivity1.this.startActivity(intent);
        }
    }

    private class instagramOnClickListener implements View.OnClickListener {
        private instagramOnClickListener() {
        }

        public void onClick(View v) {
            ShareToInstagram.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri, true);
        }
    }

    private class lineOnClickListener implements View.OnClickListener {
        private lineOnClickListener() {
        }

        public void onClick(View v) {
            // Line, Twitter and WhatsApp all go through the generic ShareToApp helper, each with
            // its target package taken from OtherAppPackages.
            ShareToApp.shareImageFromUri(ShareActivity1.this, OtherAppPackages.linePackage, "photo", "", ShareActivity1.this.shareUri);
        }
    }

    private class momentOnClickListener implements View.OnClickListener {
        private momentOnClickListener() {
        }

        public void onClick(View v) {
            ShareToWeChat.shareImageToMoment(ShareActivity1.this, ShareActivity1.this.shareUri, "");
        }
    }

    private class moreOnClickListener implements View.OnClickListener {
        private moreOnClickListener() {
        }

        public void onClick(View v) {
            ShareToNoTagApp.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri);
        }
    }

    private class qqOnClickListener implements View.OnClickListener {
        private qqOnClickListener() {
        }

        public void onClick(View v) {
            ShareToQQ.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri);
        }
    }

    private class qzoneOnClickListener implements View.OnClickListener {
        private qzoneOnClickListener() {
        }

        public void onClick(View v) {
            ShareToQzone.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri);
        }
    }

    private class saveOnClickListener implements View.OnClickListener {
        private saveOnClickListener() {
        }

        public void onClick(View v) {
            // Writes nothing: it only reports the path of shareUri in a long toast.
            Toast.makeText(ShareActivity1.this, "SaveTo:" + ShareActivity1.this.shareUri.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private class twitterOnClickListener implements View.OnClickListener {
        private twitterOnClickListener() {
        }

        public void onClick(View v) {
            ShareToApp.shareImageFromUri(ShareActivity1.this, OtherAppPackages.twitterPackage, "shareTwitter", "#InstaBox", ShareActivity1.this.shareUri);
        }
    }

    private class weiboOnClickListener implements View.OnClickListener {
        private weiboOnClickListener() {
        }

        public void onClick(View v) {
            ShareToWeibo.shareImageFromUri(ShareActivity1.this, ShareActivity1.this.shareUri);
        }
    }

    private class wechatOnClickListener implements View.OnClickListener {
        private wechatOnClickListener() {
        }

        public void onClick(View v) {
            ShareToWeChat.shareImageToWeChat(ShareActivity1.this, ShareActivity1.this.shareUri, "");
        }
    }

    private class whatsAppOnClickListener implements View.OnClickListener {
        private whatsAppOnClickListener() {
        }

        public void onClick(View v) {
            ShareToApp.shareImageFromUri(ShareActivity1.this, OtherAppPackages.whatsappPackage, "photo", "", ShareActivity1.this.shareUri);
        }
    }

    /**
     * Each image is detached from its view before recycle, so the view is not left holding a
     * recycled bitmap. Null and already-recycled bitmaps are skipped and the fields are nulled, so
     * a second call does nothing.
     */
    private void clearRecommendView() {
        this.previewImageView.setImageBitmap(null);
        if (!(this.previewBitmap == null || this.previewBitmap.isRecycled())) {
            this.previewBitmap.recycle();
        }
        this.previewBitmap = null;
        this.recommendIconImageView.setImageBitmap(null);
        if (!(this.recommendIcon == null || this.recommendIcon.isRecycled())) {
            this.recommendIcon.recycle();
        }
        this.recommendIcon = null;
        this.recommendMainImageView.setImageBitmap(null);
        if (!(this.recommendMain == null || this.recommendMain.isRecycled())) {
            this.recommendMain.recycle();
        }
        this.recommendMain = null;
    }

    /**
     * Needs the views that initView looks up, and onCreate runs initView before onResume calls
     * this. Each call decodes both assets again into the fields and replaces the click listener on
     * recommend_cta.
     */
    private void initRecommendView() {
        this.recommendIcon = BitmapUtil.getImageFromAssetsFile(getResources(), "recommend/lidow_icon.png");
        this.recommendMain = BitmapUtil.getImageFromAssetsFile(getResources(), "recommend/lidow_pic.jpg");
        this.recommendIconImageView.setImageBitmap(this.recommendIcon);
        this.recommendMainImageView.setImageBitmap(this.recommendMain);
        this.recommendMainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.recommendTitelTextView.setText("Lidow");
        this.recommendTextTextView.setText(getResources().getString(R.string.recommend_lidow));
        findViewById(R.id.recommend_cta).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OtherApp.openIntentOrInMarket(ShareActivity1.this, AppPackages.getLidowPackage(), AppPackages.getLidowStartPage());
            }
        });
    }

    /**
     * Looks up every view by id, so it must run after setContentView; it also gives the labels the
     * shared uiTypeface.
     */
    public void initView() {
        this.native_ad = findViewById(R.id.native_ad);
        this.recommend_ad = findViewById(R.id.recommend_ad);
        TextView saveTextView = findViewById(R.id.save_text);
        saveTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView instagramTextView = findViewById(R.id.instagram_text);
        instagramTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView facebookTextView = findViewById(R.id.facebook_text);
        facebookTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView twitterTextView = findViewById(R.id.twitter_text);
        twitterTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView whatsappTextView = findViewById(R.id.tx_whatsapp);
        whatsappTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView emailTextView = findViewById(R.id.txEmail);
        emailTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView lineTextView = findViewById(R.id.txLine);
        lineTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        TextView moreTextView = findViewById(R.id.more_text);
        moreTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        // Back, home, save, Instagram and more keep the same listener in every language; only the
        // five slots handled below change.
        findViewById(R.id.share_back).setOnClickListener(new BtnBackOnClickListener());
        findViewById(R.id.share_home).setOnClickListener(new homeOnClickListener());
        findViewById(R.id.share_save).setOnClickListener(new saveOnClickListener());
        findViewById(R.id.share_instagram).setOnClickListener(new instagramOnClickListener());
        findViewById(R.id.share_more).setOnClickListener(new moreOnClickListener());
        // In Chinese, the facebook, twitter, WhatsApp, email and line slots keep their ids but get
        // WeChat, Weibo, Moments, QQ and Qzone listeners, icons and labels. Otherwise only the
        // listeners are set, and the icons and labels stay as the layout defines them.
        if (LangInfoUtil.isLangChinese()) {
            findViewById(R.id.share_facebook).setOnClickListener(new wechatOnClickListener());
            ((ImageView) findViewById(R.id.img_facebook)).setImageResource(R.drawable.selector_share_wechat);
            facebookTextView.setText("微信");
            findViewById(R.id.share_twitter).setOnClickListener(new weiboOnClickListener());
            ((ImageView) findViewById(R.id.img_twitter)).setImageResource(R.drawable.selector_share_weibo);
            twitterTextView.setText("微博");
            findViewById(R.id.shareWhatsApp).setOnClickListener(new momentOnClickListener());
            ((ImageView) findViewById(R.id.img_whatsapp)).setImageResource(R.drawable.selector_share_moment);
            whatsappTextView.setText("朋友圈");
            findViewById(R.id.shareEmail).setOnClickListener(new qqOnClickListener());
            ((ImageView) findViewById(R.id.img_email)).setImageResource(R.drawable.selector_share_qq);
            emailTextView.setText("QQ");
            findViewById(R.id.shareLine).setOnClickListener(new qzoneOnClickListener());
            ((ImageView) findViewById(R.id.img_line)).setImageResource(R.drawable.selector_share_qzone);
            lineTextView.setText("QQ空间");
        } else {
            findViewById(R.id.share_facebook).setOnClickListener(new facebookOnClickListener());
            findViewById(R.id.share_twitter).setOnClickListener(new twitterOnClickListener());
            findViewById(R.id.shareWhatsApp).setOnClickListener(new whatsAppOnClickListener());
            findViewById(R.id.shareLine).setOnClickListener(new lineOnClickListener());
            findViewById(R.id.shareEmail).setOnClickListener(new emailOnClickListener());
        }
        // previewBitmap was cropped in onCreate just before initView, so the preview is filled at
        // this point.
        this.previewImageView = findViewById(R.id.share_top_preview);
        this.previewImageView.setImageBitmap(this.previewBitmap);
        this.recommendIconImageView = findViewById(R.id.recommend_icon_image);
        this.recommendMainImageView = findViewById(R.id.recommend_main_image);
        this.recommendTitelTextView = findViewById(R.id.recommend_title);
        this.recommendTitelTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
        this.recommendTextTextView = findViewById(R.id.recommend_text);
        this.recommendTextTextView.setTypeface(ColorSpalshFaceEffectApplication.uiTypeface);
    }

    /**
     * Order matters here. The layout id is chosen before setContentView, shareUri is parsed before
     * the preview is cropped from it, and the preview exists before initView shows it.
     */
    protected final void onCreate(Bundle savedInstanceState) {
        int layoutResid = R.layout.activity_share1;
        try {
            // Any exception from the pad-screen check is swallowed, leaving the default
            // activity_share1 layout in place.
            if (SysConfig.isPadScreenMode(ColorSpalshFaceEffectApplication.getContext())) {
                layoutResid = R.layout.activity_share_pad;
            }
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        setContentView(layoutResid);
        String uri = getIntent().getStringExtra("uri");
        // shareUri is still null here on a fresh instance, so the test reduces to the extra being
        // absent or empty. Calling finish() inside onCreate skips onStart and onResume, so
        // initRecommendView does not run either.
        if (this.shareUri == null && (uri == null || uri.equals(""))) {
            finish();
            return;
        }
        // Uri.parse does not validate the string; whatever text arrives becomes shareUri.
        this.shareUri = Uri.parse(uri);
        this.previewBitmap = BitmapCrop.CropItemImage(this, this.shareUri, 100);
        initView();
    }

    protected final void onDestroy() {
        super.onDestroy();
        // Views are only set up when onCreate received a uri.
        if (this.previewImageView == null) {
            return;
        }
        // clearRecommendView already recycles and nulls previewBitmap, so the recycle step below
        // finds the field null on this path.
        clearRecommendView();
        this.previewImageView.setImageBitmap(null);
        if (!(this.previewBitmap == null || this.previewBitmap.isRecycled())) {
            this.previewBitmap.recycle();
        }
        this.previewBitmap = null;
    }

    protected final void onResume() {
        super.onResume();
        // Reloads the recommendation card on every resume, not only the first.
        initRecommendView();
    }

    protected final void onPause() {
        super.onPause();
    }
}
