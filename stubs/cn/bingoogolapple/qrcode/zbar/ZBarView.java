// Stand-in for BGAQRCode-Android 1.3 (cn.bingoogolapple.qrcode, 1.3 not served): only the members
// this app calls. A plain stand-in: there is no camera and no barcode decoder here.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Adds nothing here; the library's ZBarView decodes with ZBar.
 */
public class ZBarView extends QRCodeView {
    public ZBarView(Context context) {
        this(context, null);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
