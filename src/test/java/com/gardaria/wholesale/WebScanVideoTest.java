/*
 * Checks how the app routes outside content. UrlBaseRule.filterUrl opens links in the in-app web
 * screen, adds the DengAppJsBridge interface only for the shop's own pages, and routes app-scheme
 * links from the page. QrRecognizeActivity turns scan results into goods screens or copyable text,
 * whether the result comes from a direct callback or from an album picture. PageRouting hands a
 * video's play auth to the player fragment. start runs the backend and logs in before each test.
 */
package com.gardaria.wholesale;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.qrcode.QrRecognizeActivity;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.after.AliVideoPlayToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Generic web pages, the code scanner's results and video playback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScanVideoTest {

    private static Activity start() throws Exception {
        AppHost.startBackend();
        return AppHost.logIn("13800000000", "dealer123");
    }

    @Test
    public void webPageOfTheShopGetsTheBridgeAndItsLinksRouteInTheApp() throws Exception {
        Activity login = start();
        // A shop-domain https link with a title opens the customer web screen, which AppHost.next
        // returns.
        UrlBaseRule.filterUrl(login, "https://m.shop.example/rule.html", "活动规则");
        Activity page = AppHost.next(login);
        WebView web = page.findViewById(R.id.webView_customer);
        // The page loads after the activity starts, so the loaded URL is polled.
        assertTrue(AppHost.waitFor(() -> "https://m.shop.example/rule.html".equals(Shadows.shadowOf(web).getLastLoadedUrl()), 10000));
        assertTrue(AppHost.visibleTexts(page).contains("活动规则"));
        assertNotNull(Shadows.shadowOf(web).getJavascriptInterface("DengAppJsBridge"));

        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "item://key=2002");
        assertEquals("2002", Shadows.shadowOf(page).getNextStartedActivity().getStringExtra("GOODS_ID"));
    }

    @Test
    public void otherSitesOpenWithoutTheBridge() throws Exception {
        Activity login = start();
        UrlBaseRule.filterUrl(login, "url://name=帮助&url=help.other.example/faq", "");
        Activity page = AppHost.next(login);
        WebView web = page.findViewById(R.id.webView_customer);
        assertTrue(AppHost.waitFor(() -> "http://help.other.example/faq".equals(Shadows.shadowOf(web).getLastLoadedUrl()), 10000));
        assertTrue(AppHost.visibleTexts(page).contains("帮助"));
        // For a non-shop host, a toast warns the user and no bridge is added.
        assertEquals("该网页不是商城的网页", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(web).getJavascriptInterface("DengAppJsBridge"));
    }

    @Test
    public void scannedGoodsLinkOpensTheGoodsAndOtherTextCanBeCopied() throws Exception {
        start();
        QrRecognizeActivity scan = Robolectric.buildActivity(QrRecognizeActivity.class).setup().get();
        // The delegate callback is called directly, as a camera scan would call it. A goods page
        // link with id=2003 opens the detail for goods 2003.
        scan.onScanQRCodeSuccess("https://m.deng.com/goods.aspx?id=2003");
        assertEquals("2003", Shadows.shadowOf(scan).getNextStartedActivity().getStringExtra("GOODS_ID"));

        // Text that is not a goods link is shown on the scan screen with a copy action. The settle
        // gives it time to appear.
        scan.onScanQRCodeSuccess("WX-20261214-0042");
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(scan).toString(), AppHost.visibleTexts(scan).contains("WX-20261214-0042"));
        // Tapping the copy text must put the exact scanned text on the clipboard as the first clip
        // item.
        HomePageTest.tap(scan, "复制", 0);
        ClipboardManager clipboard = (ClipboardManager) scan.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WX-20261214-0042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The album's media store, holding one picture. */
    public static class Album extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test must set it
         * before the scan screen queries the provider.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not supported: insert gives null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void goodsCodeOfAnAlbumPictureOpensTheGoods() throws Exception {
        start();
        QrRecognizeActivity scan = Robolectric.buildActivity(QrRecognizeActivity.class).setup().get();
        // Encodes the goods link as a 300×300 QR matrix. The pixel loop turns set modules black
        // and the rest white, giving a picture ZXing can read back.
        BitMatrix code = new QRCodeWriter().encode("https://m.deng.com/goods.aspx?id=2003", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(scan.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.picture = file.getPath();
        // Must happen before the pick result is delivered, since the scan screen resolves the
        // returned URI through this provider to reach the file.
        Robolectric.setupContentProvider(Album.class, "media");

        scan.findViewById(R.id.choosePhoto).performClick();
        // choosePhoto starts a pick for result. The same intent is handed back to receiveResult,
        // so the activity sees its own request with the picked URI.
        Intent pick = Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The link decoded from the picture must open goods 2003, just as a camera scan would.
        Intent detail = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals("2003", detail.getStringExtra("GOODS_ID"));
    }

    @Test
    public void commentVideoIsHandedToThePlayerWithItsPlayAuth() throws Exception {
        Activity login = start();
        // The comment video's id goes to the player screen. The backend's play auth for v-501 must
        // reach the fragment inside the VIDEO_DATA argument.
        PageRouting.INSTANCE.toPlayCommentVideoById(login, "v-501");
        AppCompatActivity player = (AppCompatActivity) AppHost.next(login);
        // The fragment is added only after the play auth arrives, so it is polled.
        assertTrue(AppHost.waitFor(() -> player.getSupportFragmentManager().findFragmentById(R.id.videoContainer) != null, 10000));
        Fragment fragment = player.getSupportFragmentManager().findFragmentById(R.id.videoContainer);
        AliVideoPlayToken.AliVideoPlayTokenData data = fragment.getArguments().getParcelable("VIDEO_DATA");
        assertEquals("play-auth-v-501", data.getPlayAuth());
        assertEquals("v-501", data.getVideoMeta().getVideoId());

        // an evidence video the server doesn't know: the server's message
        PageRouting.INSTANCE.toPlayVideoById(login, "v-9999");
        AppCompatActivity missing = (AppCompatActivity) AppHost.next(login);
        assertTrue(AppHost.waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, missing.getSupportFragmentManager().findFragmentById(R.id.videoContainer));
    }
}
