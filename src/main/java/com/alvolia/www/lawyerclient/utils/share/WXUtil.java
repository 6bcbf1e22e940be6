/*
 * Wraps the WeChat open SDK to open the client and to share text, a web page or an image file to a
 * chat or to the timeline. Each constructor calls initWX, which creates and registers the API
 * object and records once whether the client is installed. Every share method checks that flag and
 * shows a tip instead when it is false. The three-argument constructor also passes an incoming
 * intent to the given event handler, for screens that receive WeChat's responses. Each share
 * method builds a WXMediaMessage, wraps it in a SendMessageToWX.Req and chooses the scene from
 * isFriendCircle.
 */
package com.alvolia.www.lawyerclient.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

//实现分享
public class WXUtil {
    private Context context;
    private IWXAPI api;
    private boolean isInstalled;

    /**
     * Divisor for the image-share thumbnail size; shareSDCardImage raises it until the thumbnail
     * is small enough and sets it back to 2 after sending.
     */
    int scale = 2;

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private Intent intent;
    private IWXAPIEventHandler listener;

    public WXUtil(Context context) {
        this.context = context;
        initWX();
    }

    public WXUtil(Context context, Intent intent, IWXAPIEventHandler listener) {
        this.context = context;
        this.intent = intent;
        this.listener = listener;
        initWX();
    }

    protected void initWX() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // The installed state is checked only here, so installing or removing WeChat after
        // construction is not seen until a new WXUtil is made.
        isInstalled = api.isWXAppInstalled();
        if (listener != null) {
            api.handleIntent(intent, listener);
        }
        AllUtil.printMsg(isInstalled + "微信是否安装");
    }

    public boolean isCanShareFriendCircle() {
        // Timeline sharing needs the client's API level to be at least TIMELINE_SUPPORTED_VERSION.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 打开微信
     */
    public void openWXClient() {
        if (isInstalled) {
            api.openWXApp();
        } else {
            AllUtil.tip(context, "微信客户端未安装！");
        }
    }

    public void unRegistApp() {
        api.unregisterApp();
    }

    /**
     * 分享文字
     */
    public void shareText(String text, String des, boolean isFriendCircle) {
        if (isInstalled) {
            des = des == null ? "" : des;
            if (text == null || text.equals("")) {
                tip("请选择分享的文本内容");
                return;
            }
            // text长度不能超过10k
            if (text.getBytes().length > 10 * 1024) {
                tip("分享的文本太长，请适当删除部分文本后再分享");
                return;
            }
            // 初始化一个WXTextObject对象，填写分享的文本内容
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;

            // 用WXTextObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = des;
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            if (isFriendCircle) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
        } else {
            tip("未安装微信客服端");
        }

    }

    public void shareUrl(String url, String title, String des, Bitmap bitmap, boolean isFriendCircle) {
        if (isInstalled) {
            // An empty or null url falls back to a fixed page, and a null title or description
            // becomes an empty string, so the null checks on the msg fields below always pass.
            url = (url == null || url.equals("")) ? "http://www.demo-site.example/test/index.html" : url;
            title = title == null ? "" : title;
            des = des == null ? "" : des;
            if (url.getBytes().length > 10 * 1024) {
                tip("链接长度太长");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (title != null) {
                msg.title = title;
            }
            if (des != null) {
                msg.description = des;
            }
            //向微信分享的图片不能超过32K，否则返回-2
            if (null != bitmap && !bitmap.isRecycled() && (bitmap.getRowBytes() * bitmap.getHeight()) < 30 * 1024) {
                msg.setThumbImage(bitmap);
            }
            if (bitmap != null && !bitmap.isRecycled() && (bitmap.getRowBytes() * bitmap.getHeight()) > 30 * 1024) {
                Bitmap bitmap32 = WXBitmapUtil.compress(bitmap);
                if (bitmap32 != null) {
                    msg.setThumbImage(bitmap32);
                }
            }
            // The app logo is used only when no bitmap was passed at all.
            if (bitmap == null) {
                msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo));
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            if (isFriendCircle) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
            AllUtil.printMsg("微信分享，代码运行完毕");
        } else {
            tip("未安装微信客服端");
        }

    }

    public void shareSDCardImage(String imgPath, boolean isFriendCircle) {
        if (isInstalled) {
            File file = new File(imgPath);
            if (!file.exists()) {
                tip("文件不存在");
                return;
            }
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(imgPath);
            WXMediaMessage msg_img = new WXMediaMessage();
            msg_img.mediaObject = imgObj;
            //设置缩略图
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            // Example: a 1200×800 image starts at 600×400. If WXBitmapUtil.isTooLarge reports it
            // too large, scale 3 gives 400×266, using integer division.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / scale, bmp.getHeight() / scale, true);
            // 若thumbBmp 大于32kb，则继续压缩thumbBmp
            while (WXBitmapUtil.isTooLarge(thumbBmp)) {
                scale++;
                thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / scale, bmp.getHeight() / scale, true);
            }
            // The full-size bitmap is no longer needed once the thumbnail exists, so its memory is
            // freed before the thumbnail is encoded.
            bmp.recycle();
            msg_img.thumbData = WXBitmapUtil.bmpToByteArray(thumbBmp, false);
            //初始化req
            SendMessageToWX.Req req_img = new SendMessageToWX.Req();
            // The transaction string tags this request so that a response handler can recognize
            // image shares.
            req_img.transaction = "img";
            req_img.message = msg_img;
            // 朋友圈是SendMessageToWX.Req.WXSceneTimeline，单聊是SendMessageToWX.Req.WXSceneSession
            if (isFriendCircle) {
                req_img.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req_img.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req_img);
            scale = 2;
        } else {
            tip("未安装微信客服端");
        }
    }

    /**
     * Shows content through AllUtil.tip with the stored context.
     */
    public void tip(String content) {
        AllUtil.tip(context, content);
    }
}
