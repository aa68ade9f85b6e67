/*
 * Shows one promotion, looked up by the id passed in the intent, and lets the user open its PDF or
 * its extra text. onCreate reads the id, styles the views and calls cridaWS_2_2. That call's
 * callback fills the screen from the web service result, or, when the call fails, from the first
 * stored promo in the database result; swipe-to-refresh repeats the same call. The loaded promo in
 * p is shared by initBtns, initContent and onClick. The references button downloads the PDF on a
 * background AsyncTask into the app's files directory and then hands it to a viewer through a
 * FileProvider URI.
 */
package com.alletia.acldirectpromo.activities.promoKit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.FileDownloader;
import com.alletia.acldirectpromo.databinding.ActivityPromoDetailBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_2;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PromoDetailActivity extends ACLFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key for the promo id; PromosListActivity fills it from the tapped list item.
     */
    public static final String KEY_ID_PROMO = "idPromo";
    ActivityPromoDetailBinding mBind;
    private int id;
    private Model_Promo p;
    /**
     * Read once in getFromPreferences and passed to showBoto and showProgress each time the
     * buttons are restyled.
     */
    private int c4, c6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_promo_detail);

        // Content stays hidden behind the loading panel until cridaWS_2_2 has a promo to show.
        mBind.scrollContent.setVisibility(View.GONE);
        mBind.rlDownloadingPromo.setVisibility(View.VISIBLE);

        // Order matters: the values and id read here are used by initStyles and cridaWS_2_2 below.
        getFromPreferences();
        getFromIntent();
        initToolbar();
        initStyles();
        initOnClicks();
        cridaWS_2_2();
        setOnSwipeRefresh();
    }

    private void getFromPreferences() {
        c4 = PreferencesStyle.getColor4(mContext);
        c6 = PreferencesStyle.getColor6(mContext);
    }

    private void getFromIntent() {
        if(getIntent() != null){
            // -1 marks a missing extra, so any other value, including 0, is taken as the promo id.
            if(getIntent().getIntExtra(KEY_ID_PROMO,-1) != -1){
                id = getIntent().getIntExtra(KEY_ID_PROMO,-1);
            }else{
                this.finish();
            }
        }else{
            this.finish();
        }
    }

    private void initToolbar() {
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.promoDetailActivity_title,true,true,false,false,null);
    }

    private void initStyles() {
        mBind.tvDesc.black().regular().textSize2();

        // Draws each button in its idle state and hides its progress bar; onResume repeats this,
        // which brings back a button that downloadPdf switched to its progress state.
        showBoto(mBind.btnReferences, 200, 60, 0,
                mBind.pbLoadingReferences, c4, c6, R.string.promoDetailActivity_btnReferences);
        mBind.pbLoadingReferences.setVisibility(View.GONE);

        showBoto(mBind.btnMoreInfo, 200, 60, 0,
                mBind.pbLoadingMoreInfo, c4, c6, R.string.promoDetailActivity_btnMoreInfo);
        mBind.pbLoadingMoreInfo.setVisibility(View.GONE);

        mBind.swipe.setColorSchemeColors(PreferencesStyle.getColor4(mContext));
    }

    private void initOnClicks() {
        mBind.btnReferences.setOnClickListener(this);
        mBind.btnMoreInfo.setOnClickListener(this);
    }

    private void cridaWS_2_2() {
        // The same callback serves the first load and every swipe refresh; refreshing is stopped
        // first so the spinner ends whichever branch follows.
        DatamanagerAPI.Crida_2_2(mContext, id, new SDMAPIListener() {
            @Override
            public void onCompletion(DataManagerResult _result) {
                mBind.swipe.setRefreshing(false);
                ResponseWS_2_2 result = (ResponseWS_2_2) _result.getWsresult();
                if(result.isOK()){
                    mBind.scrollContent.setVisibility(View.VISIBLE);
                    mBind.rlDownloadingPromo.setVisibility(View.GONE);
                    p = result.getPromo();
                    initBtns();
                    initContent();
                }else{
                    ACLUtils.showError(mContext,getString(R.string.error_no_connection_available),getString(R.string.error_no_connection_ok));

                    // Fallback when the web service fails: the first stored promo from the
                    // database result is used, and a null or empty array leaves p null.
                    ArrayList<Model_Promo> arrayPromos = (ArrayList<Model_Promo>) _result.getDbresultGet().getArray();
                    p = (arrayPromos != null && !arrayPromos.isEmpty()) ? arrayPromos.get(0) : null;
                    if(p!=null) {
                        mBind.scrollContent.setVisibility(View.VISIBLE);
                        mBind.rlDownloadingPromo.setVisibility(View.GONE);
                        initBtns();
                        initContent();
                    }else{
                        // Nothing to show: the panel stays but its spinner and text are hidden,
                        // and only the dialog's positive button is handled, dismissing it and
                        // finishing the activity.
                        mBind.scrollContent.setVisibility(View.GONE);
                        mBind.rlDownloadingPromo.setVisibility(View.VISIBLE);
                        mBind.pbDownloadingPromo.setVisibility(View.GONE);
                        mBind.tvDownloadingPromo.setVisibility(View.GONE);
                        ACLUtils.showAlertDialogCustom(mContext,getString(R.string.promoDetailActivity_error_dialogTitle),
                                getString(R.string.promoDetailActivity_error_dialogBody),
                                getString(R.string.promoDetailActivity_error_dialogButton),"","",false,
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialogInterface.dismiss();
                                        finish();
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    private void setOnSwipeRefresh() {
        mBind.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cridaWS_2_2();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the PDF viewer lands here, so restyling puts the references button back
        // from its progress state.
        initStyles();
    }

    @Override
    public void onClick(View view) {
        // The case is chosen by the clicked view's id, and both cases read fields of p, which is
        // set before initBtns decides which buttons are visible.
        switch (view.getId()){
            case R.id.btnReferences:
                downloadPdf(p.getstrUrlPdf());
                break;
            case R.id.btnMoreInfo:
                moreInfo(p.getStrMoreInfo());
                break;
        }

    }

    private void initBtns() {
        // TextUtils.isEmpty is true for null as well as an empty string, so a promo without a PDF
        // URL or more-info text hides that button.
        if(TextUtils.isEmpty(p.getstrUrlPdf())){
            //esborrem botó de referencies
            mBind.btnReferences.setVisibility(View.GONE);
        }else{
            mBind.btnReferences.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(p.getStrMoreInfo())){
            //esborrem botó de més informació
            mBind.btnMoreInfo.setVisibility(View.GONE);
        }else{
            mBind.btnMoreInfo.setVisibility(View.VISIBLE);
        }
    }

    private void initContent() {
        // Each field is optional; an empty one leaves the default toolbar title, image and
        // description as they were.
        if(!TextUtils.isEmpty(p.getstrTitle())){
            setupToolbar(p.getstrTitle(),true,true,false,false,null);
        }
        if(!TextUtils.isEmpty(p.getstrUrlImg())){
            // Picasso loads the image asynchronously; if loading fails, a grey placeholder
            // drawable is set instead.
            Picasso.with(mContext).load(p.getstrUrlImg()).into(mBind.ivPromo, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    mBind.ivPromo.invalidate();
                }

                @Override
                public void onError() {
                    mBind.ivPromo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_photo_grey));
                }
            });
        }
        if(!TextUtils.isEmpty(p.getstrHtmlDesc())){
            mBind.tvDesc.setText(Html.fromHtml(p.getstrHtmlDesc()));
        }
    }

    private void downloadPdf(String _url) {
        // The button switches to its progress state before the download starts and stays so until
        // initStyles resets it, from onResume or from the no-viewer branch of viewPdf.
        showProgress(mBind.btnReferences, 60, 60,
                mBind.pbLoadingReferences, mBind.getRoot(), c4, c6);
        mBind.pbLoadingReferences.setVisibility(View.VISIBLE);
        startDownloadPdf(_url);
    }

    private void moreInfo(String _contentMoreInfo) {
        // The title goes as a string resource id, which PromosHelpActivity reads with getIntExtra;
        // that activity finishes when the content is empty.
        Intent intent = new Intent(mContext, PromosHelpActivity.class);
        intent.putExtra(PromosHelpActivity.KEY_TITLE,R.string.moreInfo_title);
        intent.putExtra(PromosHelpActivity.KEY_CONTENT,_contentMoreInfo);
        startActivity(intent);
    }

    public void startDownloadPdf(String _url) {
        DownloadFile downloadFile = new DownloadFile();
        // The task receives the URL and the file name derived from it; viewPdf later derives the
        // same name to find the file.
        downloadFile.execute(_url,getPdfName(_url));
    }

    public void viewPdf(String _url) {
        // Must match the folder and name used by DownloadFile, or the viewer is pointed at a file
        // that does not exist.
        File pathDoc = new File(mContext.getFilesDir(),"pdfs");
        File pdfFile = new File(pathDoc, getPdfName(_url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider", which has to equal the FileProvider
        // authority declared for the app for getUriForFile to resolve the file.
        intent.setDataAndType(FileProvider.getUriForFile(mContext,mContext.getPackageName()+".provider",pdfFile), "application/pdf");
        // The read grant lets the external viewer open the app's private file through the content
        // URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            // No viewer opens, so onResume will not bring the references button back.
            initStyles();
        }

    }

    private String getPdfName(String _url){
        // The name is the text after the last slash, e.g. "docs/offers/offer.pdf" gives
        // "offer.pdf". String.split drops trailing empty parts, so "docs/offers/" gives "offers",
        // and a URL without a slash is returned whole.
        String[] splitted = _url.split("/");

        return splitted[splitted.length - 1];
    }

    /**
     * Runs the download off the main thread; url is kept in a field so onPostExecute, which runs
     * on the main thread, can open the same file.
     */
    private class DownloadFile extends AsyncTask<String,Void,Void> {
        String url = "";
        @Override
        protected Void doInBackground(String... strings) {
            url = strings[0];
            String fileName = strings[1];

            Environment.getDataDirectory().toString();

            File folder = new File(mContext.getFilesDir(),"pdfs");
            // mkdir creates the pdfs folder when absent; its result is not checked, so an existing
            // folder is no problem.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                // An IOException here is only printed, and the download is still attempted into
                // the same File.
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            FileDownloader.downloadFile(url, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after doInBackground returns, so the viewer is started only once downloadFile
            // has returned.
            viewPdf(url);
        }
    }
}
